/*
 * Matches tool items by their tool enum when diffing a list, so a tool whose fields change keeps
 * its row. The row is rebound whenever the old and new items are not equal.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video.adapters

import androidx.recyclerview.widget.DiffUtil
import com.fenvebex.TattoPhoto.model.CreateNewVideoToolItem

class VideoToolsDiffUtil: DiffUtil.ItemCallback<CreateNewVideoToolItem>() {
    override fun areItemsTheSame( oldItem: CreateNewVideoToolItem,
        newItem: CreateNewVideoToolItem
    ): Boolean {
        return oldItem.toolEnum == newItem.toolEnum
    }

    override fun areContentsTheSame(
        oldItem: CreateNewVideoToolItem,
        newItem: CreateNewVideoToolItem
    ): Boolean {
        return oldItem == newItem
    }
}
