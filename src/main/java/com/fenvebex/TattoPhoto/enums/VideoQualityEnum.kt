/*
 * Maps each output quality to a video bitrate string such as 2M.
 */
package com.fenvebex.TattoPhoto.enums

enum class VideoQualityEnum(val quality: String) {
    QUALITY_480("500K"),
    QUALITY_720("2M"),
    QUALITY_1080("5M"),
    QUALITY_HD("10M")
}
