/*
 * Enum with a single value, so no other colour can be chosen.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video.canvas

/**
 * Colour of the area around a cropped scene; RatioManager keeps BROWN.
 */
enum class SceneCropColor {
    BROWN
}
