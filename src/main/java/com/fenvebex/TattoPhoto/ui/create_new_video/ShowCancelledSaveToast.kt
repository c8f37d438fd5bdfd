/*
 * Hides the loading overlay and shows a toast with the cancel string. Call it on the main thread,
 * since it changes views.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video

import android.view.View
import com.fenvebex.TattoPhoto.R
import com.fenvebex.TattoPhoto.base.extensions.showToast

internal suspend fun showCancelledSaveToast(fragment: CreateNewVideoFragment) {
    fragment.binding.loadingLayout.root.visibility = View.GONE
    fragment.showToast(fragment.getString(R.string.cancel))
}
