/*
 * One aspect-ratio option: resource ids, pixel size, ratio parts as text, and a selection flag.
 */
package com.fenvebex.TattoPhoto.ui.canvas_video

data class AspectRatioDetail(
    val title:Int,
    val frame:Int,
    val icon:Int,
    val width:Int,
    val height: Int,
    val aspectWidth:String,
    val aspectHeight:String,
    var isSelect:Boolean = false
)
