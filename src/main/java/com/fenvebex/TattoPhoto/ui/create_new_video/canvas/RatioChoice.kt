/*
 * Lists the aspect ratios the user can pick for the new video.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video.canvas

enum class RatioChoice(index: Int) {
    ORIGINAL(0),
    _1_1(1),
    _16_9(2),
    _9_16(3),
    _4_3(4),
    _3_4(5),
    _4_5(6)
}
