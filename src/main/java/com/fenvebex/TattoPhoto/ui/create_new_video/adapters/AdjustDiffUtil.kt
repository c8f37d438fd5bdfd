/*
 * Treats two adjust items as the same row when their adjustEnum matches, and leaves a matched row
 * unredrawn only when the old and new items are equal by ==.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video.adapters

import androidx.recyclerview.widget.DiffUtil
import com.fenvebex.TattoPhoto.model.AdjustItem

class AdjustDiffUtil : DiffUtil.ItemCallback<AdjustItem>() {
    override fun areItemsTheSame(oldItem: AdjustItem, newItem: AdjustItem): Boolean {
        return oldItem.adjustEnum == newItem.adjustEnum
    }

    override fun areContentsTheSame(oldItem: AdjustItem, newItem: AdjustItem): Boolean {
        return oldItem == newItem
    }
}
