/*
 * Pairs each aspect-ratio label with a width and height held as strings; for example, RATIO_4_5
 * gives 1280 by 1350.
 */
package com.fenvebex.TattoPhoto.enums

enum class AspectRatiosEnum(val width: String, val height: String, val ratio :String){
    RATIO_ORIGINAL("","","Original"),
    RATIO_1_1("1280","1280","1:1"),
    RATIO_4_5("1280","1350","4:5"),
    RATIO_9_16("1080","1920","9:16"),
    RATIO_16_9("1920"," 1080","16:9"),
    RATIO_4_3("1280"," 960","4:3"),
    RATIO_2_1("1280"," 640","2:1"),
    RATIO_3_4("1280"," 1706.67","3:4")
}
