/*
 * Reports a failed audio conversion with a toast, hides the loading overlay and re-enables the
 * fragment's views.
 */
package com.fenvebex.TattoPhoto.ui.convert_mp3

import android.view.View
import com.fenvebex.TattoPhoto.R
import com.fenvebex.TattoPhoto.base.extensions.showToast

internal fun ConvertMp3Fragment.onConversionError() {
    showToast(getString(R.string.converting_to_audio_error))
    binding.loadingLayout.root.visibility = View.GONE
    // re-enable all views
    enableLayout(binding.root)
}
