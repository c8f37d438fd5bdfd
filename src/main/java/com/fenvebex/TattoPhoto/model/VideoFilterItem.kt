/*
 * Video filter entry keyed by a filter enum, with mutable selected, active and type state.
 */
package com.fenvebex.TattoPhoto.model

import com.fenvebex.TattoPhoto.enums.VideoFiltersEnum

data class VideoFilterItem(
    val drawable: Int,
    val title: Int,
    val videoFilterEnum: VideoFiltersEnum,
    var isSelected: Boolean = false,
    var isActive: Boolean = true,
    var  filterType:Int = 0
)
