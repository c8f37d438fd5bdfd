/*
 * Immutable tool entry: drawable and title ids, a subtitle and its destination enum.
 */
package com.fenvebex.TattoPhoto.model.home

import com.fenvebex.TattoPhoto.enums.VideoToolsEnum

data class VideoToolItem(
    val drawable: Int,
    val title: Int,
    val subTitle: String,
    val fragmentDestination: VideoToolsEnum
)
