/*
 * Matches background rows by their backgroundEnum and treats a matched row as unchanged only when
 * the old and new items are equal by ==. ListAdapter therefore rebinds only the rows whose items
 * differ.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video.adapters

import androidx.recyclerview.widget.DiffUtil
import com.fenvebex.TattoPhoto.model.BackgroundItem

class BackgroundDiffUtil : DiffUtil.ItemCallback<BackgroundItem>() {
    override fun areItemsTheSame(oldItem: BackgroundItem, newItem: BackgroundItem): Boolean {
        return oldItem.backgroundEnum == newItem.backgroundEnum
    }

    override fun areContentsTheSame(oldItem: BackgroundItem, newItem: BackgroundItem): Boolean {
        return oldItem == newItem
    }
}
