/*
 * Lists the video tools a user can pick, one constant per operation.
 */
package com.fenvebex.TattoPhoto.enums

enum class VideoToolsEnum {
    TRIM_VIDEO,
     SPEED_VIDEO,
     MERGE_VIDEO,
     CANVAS_VIDEO,
    EFFECTS_ON_VIDEO,
    ADJUST_VIDEO,
    VIDEO_TO_GIF,
    VIDEO_TO_MP3,
    CREATE_NEW_VIDEO

}
