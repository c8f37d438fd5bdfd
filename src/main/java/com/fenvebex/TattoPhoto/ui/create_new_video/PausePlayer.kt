/*
 * Stops playback by clearing playWhenReady; throws if the player is null.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video

/**
 * Pause video playback
 */
internal fun CreateNewVideoFragment.pausePlayer() {
    videoPlayerManager.videoPlayer!!.playWhenReady = false
}
