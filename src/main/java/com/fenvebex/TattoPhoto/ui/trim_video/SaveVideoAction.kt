/*
 * Stops playback, saves the video, then hides the bottom sheet; videoPlayer must be non-null.
 */
package com.fenvebex.TattoPhoto.ui.trim_video

internal fun TrimVideoFragment.onSaveVideoAction() {

    videoPlayer!!.playWhenReady = false
    saveVideo()

    hideBottomSheet()
}
