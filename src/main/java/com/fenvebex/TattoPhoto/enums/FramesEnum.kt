/*
 * Frame-rate choices kept as strings, from 24 to 60 fps.
 */
package com.fenvebex.TattoPhoto.enums

enum class FramesEnum(val fps: String) {
    FPS_24("24"),
    FPS_25("25"),
    FPS_30("30"),
    FPS_50("50"),
    FPS_60("60"),
}
