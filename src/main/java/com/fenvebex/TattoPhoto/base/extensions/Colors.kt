/*
 * Parses a color string into an int, falling back to white when parsing throws.
 */
package com.fenvebex.TattoPhoto.base.extensions

import android.graphics.Color

fun String.stringToColorInt(): Int {
    return try {
        Color.parseColor(this)
    } catch (e: IllegalArgumentException) {
        e.printStackTrace()
        Color.WHITE
    }
}
