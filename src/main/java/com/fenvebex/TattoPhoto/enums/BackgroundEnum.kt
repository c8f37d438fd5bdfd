/*
 * The four kinds of background: image, color, gradient or pattern.
 */
package com.fenvebex.TattoPhoto.enums

enum class BackgroundEnum {
    IMAGE,
    COLOR,
    GRADIENT,
    PATTERN
}
