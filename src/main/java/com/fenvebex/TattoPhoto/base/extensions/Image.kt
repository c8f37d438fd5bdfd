/*
 * Tints image views and buttons with PorterDuff color filters.
 */
package com.fenvebex.TattoPhoto.base.extensions

import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.widget.ImageButton
import android.widget.ImageView
import androidx.core.content.ContextCompat

/**
 * Changes the button's background drawable in place, and throws if the button has no background.
 */
fun ImageButton.setBackgroundTint(color: Int) {
    val background = this.background;
    background.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
}

/**
 * Takes a color resource id, not a color int. SRC_IN keeps the image's shape and replaces its
 * colors.
 */
@SuppressLint("ResourceAsColor")
fun ImageView.setSvgColor(color: Int) {
    setColorFilter(
        ContextCompat.getColor(context, color),
        PorterDuff.Mode.SRC_IN
    )
}
