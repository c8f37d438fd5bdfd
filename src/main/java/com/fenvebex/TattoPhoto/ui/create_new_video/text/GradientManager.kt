/*
 * Builds a two-color linear gradient, clamped at its ends, from (x, 0) to the corner given by the
 * stored size.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video.text

import android.graphics.LinearGradient
import android.graphics.Point
import android.graphics.Shader

class GradientManager(size: Point?) {
    private var mSize: Point? = size

    fun getRandomLinearGradient(
        x: Int,
        leftColor: Int,
        rightColor: Int
    ): LinearGradient? {
        // mSize must be non-null here, or !! throws NullPointerException.
        return LinearGradient(
            x.toFloat(),
            0.0f,
            mSize!!.x.toFloat(),
            mSize!!.y.toFloat(),
            intArrayOf(leftColor, rightColor),
            null,
            Shader.TileMode.CLAMP
        )
    }
}
