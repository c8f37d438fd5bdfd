/*
 * Speed presets pairing a playback rate with an FFmpeg setpts filter whose multiplier is its
 * reciprocal, e.g. 0.25 with 4.0*PTS and 0.4 with 2.5*PTS.
 */
package com.fenvebex.TattoPhoto.enums

enum class DecreaseCommandsEnum(val liveSpeed: Float, val command: String) {
    SLOW_2X(0.5f, "-filter_complex [0:v]setpts=2.0*PTS"),
    SLOW_3X(0.3f,"-filter_complex [0:v]setpts=3.333*PTS"),
    SLOW_4X(0.25f,"-filter_complex [0:v]setpts=4.0*PTS"),
    SLOW_5X(0.4f,"-filter_complex [0:v]setpts=2.5*PTS"),
    SLOW_6X(0.6f,"-filter_complex [0:v]setpts=1.6667*PTS"),
    NORMAL_SPEED(1f,"-filter_complex [0:v]setpts=1.0*PTS")

}
