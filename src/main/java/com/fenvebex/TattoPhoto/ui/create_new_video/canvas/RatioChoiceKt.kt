/*
 * Maps each fixed aspect-ratio choice to an output size in pixels.
 */
@file:JvmName("RatioChoiceKt")

package com.fenvebex.TattoPhoto.ui.create_new_video.canvas

import android.util.Size

/**
 * ORIGINAL falls to the else branch and gets 1x1, so callers must size it from the source video
 * instead.
 */
fun getResolution(ratioChoice: RatioChoice) = when (ratioChoice) {
    RatioChoice._1_1 -> Size(720, 720)
    RatioChoice._16_9 -> Size(1280, 720)
    RatioChoice._9_16 -> Size(720, 1280)
    RatioChoice._4_3 -> Size(960, 720)
    RatioChoice._3_4 -> Size(720, 960)
    RatioChoice._4_5 -> Size(720, 900)
    else -> Size(1, 1)
}
