/*
 * Shows a toast with the cancel string and hides the loading overlay.
 */
package com.fenvebex.TattoPhoto.ui.trim_video

import androidx.core.view.isVisible

import com.fenvebex.TattoPhoto.R
import com.fenvebex.TattoPhoto.base.extensions.showToast

internal fun TrimVideoFragment.showFfmpegCancelled() {
    showToast(getString(R.string.cancel))
    binding.loadingLayout.root.isVisible = false
}
