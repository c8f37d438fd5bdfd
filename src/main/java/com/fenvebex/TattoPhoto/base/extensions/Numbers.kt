/*
 * Converts numbers to truncated integer strings and dp values to pixels.
 */
package com.fenvebex.TattoPhoto.base.extensions

import android.content.Context
import kotlin.math.ceil

fun Float.asStrInt() = this.toInt().toString()
fun Double.asStrInt() = this.toInt().toString()

/**
 * Scales by display density and rounds up, so 1.5f at density 2.75 gives ceil(4.125) = 5.
 */
fun Float.dp(context: Context): Int {
    return if (this == 0f) {
        0
    } else ceil(context.resources.displayMetrics.density * this).toInt()
}
@JvmName("dpOf") fun dp(value: Float, context: Context): Int = value.dp(context)
