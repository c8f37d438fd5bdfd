/*
 * Lets a ListAdapter match filter items by their filter enum. A matched pair is treated as
 * changed, and rebound, only when the two items are not equal.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video.adapters

import androidx.recyclerview.widget.DiffUtil
import com.fenvebex.TattoPhoto.model.VideoFilterItem

class VideoFilterDiffUtil : DiffUtil.ItemCallback<VideoFilterItem>() {
    override fun areItemsTheSame(oldItem: VideoFilterItem, newItem: VideoFilterItem): Boolean {
        return oldItem.videoFilterEnum == newItem.videoFilterEnum
    }

    override fun areContentsTheSame(oldItem: VideoFilterItem, newItem: VideoFilterItem): Boolean {
        return oldItem == newItem
    }

}
