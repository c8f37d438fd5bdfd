/*
 * Tells the user the audio conversion was canceled with a toast, hides the loading overlay, then
 * re-enables the fragment's views.
 */
package com.fenvebex.TattoPhoto.ui.convert_mp3

import android.view.View
import com.fenvebex.TattoPhoto.R
import com.fenvebex.TattoPhoto.base.extensions.showToast

internal fun ConvertMp3Fragment.onConversionCanceled() {
    showToast(getString(R.string.converting_to_audio_canceled))
    binding.loadingLayout.root.visibility = View.GONE
    // re-enable all views
    enableLayout(binding.root)
}
