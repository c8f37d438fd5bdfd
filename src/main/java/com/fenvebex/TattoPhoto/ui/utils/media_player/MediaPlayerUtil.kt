package com.fenvebex.TattoPhoto.ui.utils.media_player

import android.media.MediaPlayer

/**
 * Formats a second count as HH:MM:SS, so 3725 gives "01:02:05". Hours are not capped, so 360000
 * gives "100:00:00".
 */
fun MediaPlayer.videoLength(seconds: Int): String {
    val hour = seconds / 3600 // Calculate hours
    val minute = (seconds % 3600) / 60 // Calculate minutes
    val second = seconds % 60 // Calculate seconds
    // Format the result with leading zeros
    return String.format("%02d", hour) + ":" + String.format(
        "%02d",
        minute
    ) + ":" + String.format("%02d", second)
}

/**
 * Converts the millisecond duration to whole seconds by truncation, so 2999 ms gives 2.
 */
fun MediaPlayer.duration() = this.duration / 1000
