/*
 * Shows a toast with the error string and hides the loading overlay, mirroring the cancel handler.
 */
package com.fenvebex.TattoPhoto.ui.trim_video

import androidx.core.view.isVisible

import com.fenvebex.TattoPhoto.R
import com.fenvebex.TattoPhoto.base.extensions.showToast

internal fun TrimVideoFragment.showFfmpegError() {
    showToast(getString(R.string.error))
    binding.loadingLayout.root.isVisible = false
}
