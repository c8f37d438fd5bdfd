/*
 * Wraps one FFmpeg command argument string as a typed value.
 */
package com.fenvebex.TattoPhoto.base.ffmpeg

data class FFmpegCommandParams(
    val params: String
)
