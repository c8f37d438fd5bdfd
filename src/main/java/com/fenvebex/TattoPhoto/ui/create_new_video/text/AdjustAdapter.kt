/*
 * Shows adjustment tools, each with an icon, title and progress bar. It uses ListAdapter, so list
 * updates are diffed by AdjustDiffUtil. A tap first toggles selection through updateItem, then
 * passes the tapped item to the callback. Selected rows draw their icon and title in purple, and
 * the others in gray.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video.text

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.fenvebex.TattoPhoto.R
import com.fenvebex.TattoPhoto.databinding.ItemAdjustBinding
import com.fenvebex.TattoPhoto.model.AdjustItem

class AdjustAdapter(
    private val onClickListener: (AdjustItem) -> Unit
) : ListAdapter<AdjustItem, AdjustAdapter.AdjustViewHolder>(AdjustDiffUtil()) {

    class AdjustViewHolder(val binding: ItemAdjustBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdjustViewHolder {
        val binding = ItemAdjustBinding.inflate(
            parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            parent,
            false
        )
        return AdjustViewHolder(binding)
    }


    override fun onBindViewHolder(holder: AdjustViewHolder, position: Int) {
        val item = getItem(holder.absoluteAdapterPosition)

        holder.binding.apply {
            val primaryColor = ContextCompat.getColor(holder.itemView.context, R.color.purple_color)
            val color = ContextCompat.getColor(holder.itemView.context, R.color.gray)

            adjustToolIcon.setImageResource(item.drawable)
            toolTitleTxt.text = item.title
            adjustProgress.progress = item.progressValue.toInt()

            if (item.isSelected) {
                adjustToolIcon.setColorFilter(primaryColor)
                toolTitleTxt.setTextColor(primaryColor)
            } else {
                adjustToolIcon.setColorFilter(color)
                toolTitleTxt.setTextColor(color)
            }
            adjustLayout.setOnClickListener {
                updateItem(item)
                // The callback receives the item as it was when bound, so its isSelected still
                // holds the value from before the toggle.
                onClickListener(item)
            }

        }
    }

    fun updateItem(item: AdjustItem) {
        val currentList = currentList.toMutableList()
        val updatedList =
            currentList.map { it.copy(isSelected = it == item && !item.isSelected) }
        submitList(updatedList)
    }

}
