/*
 * Shows background choices as image rows and hands the tapped row's backgroundEnum to the callback
 * given to the constructor. The adapter keeps no selection state. New lists arrive through
 * submitList and are diffed by BackgroundDiffUtil.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fenvebex.TattoPhoto.databinding.ItemBackgroundBinding
import com.fenvebex.TattoPhoto.enums.BackgroundEnum
import com.fenvebex.TattoPhoto.model.BackgroundItem

class BackgroundAdapter(
    private val onClickListener: (BackgroundEnum) -> Unit
) : ListAdapter<BackgroundItem, BackgroundAdapter.ViewHolder>(
    BackgroundDiffUtil()
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = parent.context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater
        return ViewHolder(
            ItemBackgroundBinding.inflate(inflater, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentItem = getItem(holder.absoluteAdapterPosition)

        holder.binding.apply {
            backgroundImgV.setImageResource(currentItem.drawable)
            // The listener captures the item bound at this moment, so a tap reports that item's
            // enum until the row is bound again.
            backgroundItemLayout.setOnClickListener {
                onClickListener(currentItem.backgroundEnum)
            }
        }
    }

    class ViewHolder(
        val binding: ItemBackgroundBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
