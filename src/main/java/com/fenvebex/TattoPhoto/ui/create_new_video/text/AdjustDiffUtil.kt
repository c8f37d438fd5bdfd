/*
 * Tells ListAdapter that two AdjustItems are the same row when their adjustEnum matches. Such a
 * row is rebound whenever equals reports a difference, so a change in isSelected alone redraws it.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video.text

import androidx.recyclerview.widget.DiffUtil

import com.fenvebex.TattoPhoto.model.AdjustItem

class AdjustDiffUtil : DiffUtil.ItemCallback<AdjustItem>() {
    override fun areItemsTheSame(oldItem: AdjustItem, newItem: AdjustItem) = oldItem.adjustEnum == newItem.adjustEnum

    override fun areContentsTheSame(oldItem: AdjustItem, newItem: AdjustItem) = oldItem == newItem
}
