/*
 * Shows the editor's tool rows, each tinted purple when selected and gray otherwise. A tap first
 * rebuilds the list through updateItem and submits it, so VideoToolsDiffUtil rebinds the rows
 * whose selection changed. The tapped item is then passed to the constructor callback.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fenvebex.TattoPhoto.R
import com.fenvebex.TattoPhoto.databinding.ItemToolBinding
import com.fenvebex.TattoPhoto.model.CreateNewVideoToolItem

class CreateNewVideoToolsAdapter(
    private val onClickListener: (CreateNewVideoToolItem) -> Unit
) : ListAdapter<CreateNewVideoToolItem, CreateNewVideoToolsAdapter.ViewHolder>(
    VideoToolsDiffUtil()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = parent.context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater
        return ViewHolder(
            ItemToolBinding.inflate(inflater, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentItem = getItem(holder.absoluteAdapterPosition)

        holder.binding.apply {
            toolIc.setImageResource(currentItem.drawable)

            val colorSelected = ContextCompat.getColor(holder.itemView.context, R.color.purple_color)
            val colorNotSelected = ContextCompat.getColor(holder.itemView.context, R.color.gray)

            toolTitleTxt.setText(currentItem.title)
            if (currentItem.isSelected) {
                toolIc.setColorFilter(colorSelected)
                toolTitleTxt.setTextColor(colorSelected)
            } else {
                toolIc.setColorFilter(colorNotSelected)
                toolTitleTxt.setTextColor(colorNotSelected)
            }



            toolItemLayout.setOnClickListener {
                // The callback gets the item captured at bind time. Its isSelected still holds the
                // value from before this tap, not the value in the copy just submitted.
                updateItem(currentItem)
                onClickListener(currentItem)
            }
        }
    }

    // Toggles the clicked item; every other item is deselected.
    fun updateItem(currentItem: CreateNewVideoToolItem) {
        // Every item is copied rather than edited, so DiffUtil sees a real change. With A
        // selected, tapping B makes A false and B true, and tapping B again makes every item
        // false. Any items equal to the clicked one by == all get the same value.
        val updatedList = currentList.toList().map {
            it.copy(
                isSelected = it == currentItem && !currentItem.isSelected
            )
        }
        submitList(updatedList)
    }

    class ViewHolder(
        val binding: ItemToolBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
