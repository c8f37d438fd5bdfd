/*
 * Copies the player's position and playing flag into the caller's refs and its duration into the
 * manager; throws if the player is null.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video

import kotlin.jvm.internal.Ref

/**
 * Update video playback state information
 */
internal fun CreateNewVideoFragment.updatePlaybackState(
    currentPosition: Ref.LongRef,
    isPlaying: Ref.BooleanRef
) {
    currentPosition.element = videoPlayerManager.videoPlayer!!.currentPosition
    isPlaying.element = videoPlayerManager.videoPlayer!!.isPlaying
    videoPlayerManager.videoDuration = videoPlayerManager.videoPlayer!!.duration
}
