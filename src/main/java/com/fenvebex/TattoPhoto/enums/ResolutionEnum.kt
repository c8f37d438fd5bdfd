/*
 * Output resolutions as width:height strings, e.g. RESOLUTION_720 is 1280:720.
 */
package com.fenvebex.TattoPhoto.enums

enum class ResolutionEnum(val resolution: String) {
    RESOLUTION_480("720:480"),
    RESOLUTION_720("1280:720"),
    RESOLUTION_1080("1920:1080"),
}
