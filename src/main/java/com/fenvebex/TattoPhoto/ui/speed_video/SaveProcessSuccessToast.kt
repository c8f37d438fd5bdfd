/*
 * Shows a success toast and hides the loading frame.
 */
package com.fenvebex.TattoPhoto.ui.speed_video

import com.fenvebex.TattoPhoto.base.extensions.showToast

suspend fun SpeedFragment.saveProcessSuccessToast() {
    showToast("Video extraction succeeded!")
    hideLoadingFrame()
}
