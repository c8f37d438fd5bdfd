/*
 * Lists the video editing tools, each carrying the resource id of the layout or list it belongs
 * to; CROP_VIDEO, ADD_TEXT_ON_VIDEO and TEXT_ON_VIDEO_FONT take no argument and so carry -1.
 */
package com.fenvebex.TattoPhoto.enums

import com.fenvebex.TattoPhoto.R

enum class CreateNewVideoToolsEnum(
    val viewId: Int = -1  // Default to -1 if no view ID is needed
) {
    MUSIC_ON_VIDEO(R.id.musicLayout),
    TEXT_ON_VIDEO(R.id.textToolsRV),
    STICKER_ON_VIDEO(R.id.stickerPickLayout),
    TRIM_VIDEO(R.id.trimLayout),
    SPEED_VIDEO(R.id.speedLayout),
    CANVAS_VIDEO(R.id.rvAspectRatios),
    BACKGROUND_OF_VIDEO(R.id.backgroundLayout),
    ADJUST_VIDEO(R.id.adjustLayout),
    FILTER_ON_VIDEO(R.id.filterLayout),
    CROP_VIDEO(),
    ROTATE_VIDEO(R.id.rotateLayout),
    FLIP_VIDEO(R.id.flipLayout),
    VOLUME_OF_VIDEO(R.id.volumeLayout),

    //to add text
    ADD_TEXT_ON_VIDEO(),
    TEXT_ON_VIDEO_FONT(),
    /**
     * From here on, the text sub-tools each point at their own options layout, such as colors or
     * stroke.
     */
    TEXT_ON_VIDEO_COLOR(R.id.colorsLayout),
    TEXT_ON_VIDEO_BACKGROUND_COLOR(R.id.colorsBackgroundLayout),
    TEXT_ON_VIDEO_SIZE(R.id.textSizeLayout),
    TEXT_ON_VIDEO_SHADOW(R.id.textShadowLayout),
    TEXT_ON_VIDEO_ROTATE(R.id.textRotateLayout),
    TEXT_ON_VIDEO_STYLE(R.id.textStyleLayout),
    TEXT_ON_VIDEO_STROKE(R.id.textStrokeLayout),

}
