package com.fenvebex.TattoPhoto.ui.create_new_video.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fenvebex.TattoPhoto.base.extensions.onClick
import com.fenvebex.TattoPhoto.databinding.ItemFilterBinding
import com.fenvebex.TattoPhoto.enums.VideoFiltersEnum
import com.fenvebex.TattoPhoto.model.VideoFilterItem

/**
 * Rows are keyed by filter enum through VideoFilterDiffUtil.
 */
class VideoFiltersAdapter : ListAdapter<VideoFilterItem, VideoFiltersAdapter.VideoFilterVH>(VideoFilterDiffUtil()) {

    class VideoFilterVH(val binding: ItemFilterBinding) : RecyclerView.ViewHolder(binding.root)


    private var onItemClick: ((VideoFilterItem) -> Unit)? = null
    fun setOnItemClick(onItemClick: ((VideoFilterItem) -> Unit)?) {
        this.onItemClick = onItemClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoFilterVH =
        VideoFilterVH(
            ItemFilterBinding.inflate(
                (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: VideoFilterVH, position: Int) {
        val context = holder.binding.root.context
        val filterItem = getItem(holder.absoluteAdapterPosition)

        holder.binding.apply {
            // Extract the item properties to local variables for reuse
            val filterName = filterItem.title
            val filterDrawable = filterItem.drawable
            // A selected card gets a stroke of 4, and an unselected one gets none.
            val strokeWidth = when (filterItem.isSelected) {
                true -> 4
                false -> 0
            }

            // Set the text for the TextView using the extracted property
            tvFilterName.text = context.getString(filterName)

            // Set the image resource for the ImageView using the extracted property
            ivFilterDrawable.setImageResource(filterDrawable)

            // Set the stroke width for the root card to indicate if it's selected or not
            root.strokeWidth = strokeWidth

            // Hide the filter name for the "none" filter

            tvFilterName.visibility = when (filterItem.videoFilterEnum) {
                VideoFiltersEnum.NONE -> {
                    View.GONE
                }

                else -> {
                    View.VISIBLE
                }
            }

            // Add a click listener to the root card
            root.onClick {
                // updateItem runs first, so the selection flags are already changed when the
                // callback runs.
                updateItem(filterItem)
                onItemClick?.invoke(filterItem)
            }
        }
    }

    /**
     * Flags are changed in place on the items of currentList and no new list is submitted. The
     * differ therefore sees no change, and notifyDataSetChanged redraws every row instead.
     * Clicking the selected filter clears it, and clicking another selects it and clears the rest.
     */
    private fun updateItem(videoFilterItem: VideoFilterItem) {
        val newList = currentList
        newList.map { item ->
            item.isSelected = item == videoFilterItem && !videoFilterItem.isSelected
        }
        notifyDataSetChanged()

    }
}
