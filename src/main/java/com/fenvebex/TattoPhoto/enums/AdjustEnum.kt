/*
 * The adjustment kinds, from brightness to hue, as ten distinct constants.
 */
package com.fenvebex.TattoPhoto.enums

enum class AdjustEnum {
    BRIGHTNESS,
    CONTRAST,
    HIGHLIGHT,
    SATURATION,
    SHARPEN,
    SHADOW,
    TEMP,
    DARK,
    BLUR,
    HUE
}
