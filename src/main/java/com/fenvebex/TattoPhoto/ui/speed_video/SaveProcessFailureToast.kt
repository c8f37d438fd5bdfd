/*
 * Reports a failed FFmpeg session with a toast, then hides the loading frame.
 */
package com.fenvebex.TattoPhoto.ui.speed_video

import com.fenvebex.TattoPhoto.base.extensions.showToast
import com.arthenica.ffmpegkit.Session

suspend fun SpeedFragment.saveProcessFailureToast(processState: Session) {
    showToast("Video extraction failed with rc=$processState")
    // The view may already be destroyed, and with a null binding the loading frame is left
    // untouched.
    if (_binding == null) return
    hideLoadingFrame()
}
