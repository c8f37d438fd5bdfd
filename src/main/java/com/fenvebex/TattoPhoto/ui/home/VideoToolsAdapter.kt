/*
 * Shows video tool entries in a RecyclerView, one row per entry, each with an icon, a title and a
 * fixed background. Taps on a row are passed on to an optional listener. The caller assigns data
 * and onItemClickListener. onBindViewHolder runs bind first, then attaches the click handler.
 */
package com.fenvebex.TattoPhoto.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenvebex.TattoPhoto.R
import com.fenvebex.TattoPhoto.databinding.ItemVideoToolBinding
import com.fenvebex.TattoPhoto.model.home.VideoToolItem
import com.fenvebex.TattoPhoto.ui.utils.OnItemClickListener
import java.util.Collections

class VideoToolsAdapter : RecyclerView.Adapter<VideoToolsAdapter.VideoToolsVH>() {
    var onItemClickListener: OnItemClickListener? = null
    /**
     * Starts empty, so getItemCount is zero until a list is assigned. Assigning a new list does
     * not notify the adapter.
     */
    var data: List<VideoToolItem> = Collections.emptyList()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoToolsVH {
        val binding = ItemVideoToolBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return VideoToolsVH(binding)
    }

    override fun getItemCount() = data.size
    override fun onBindViewHolder(holder: VideoToolsVH, position: Int) {
        holder.bind()
        val item = data[position]
        // The handler is attached only if a listener is set when the row binds, so rows bound
        // before that stay without a click handler.
        if (onItemClickListener != null) {

            holder.itemView?.setOnClickListener {
                onItemClickListener?.onItemClick(item, position)
            }

        }
    }

    inner class VideoToolsVH(private val binding: ItemVideoToolBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // bind looks up its item through absoluteAdapterPosition, not the position given to
            // onBindViewHolder.
            val item = data[absoluteAdapterPosition]
            binding.apply {
                root.setBackgroundResource(R.drawable.create_video_custom_bg)
                // drawable and title are resource ids, resolved here into an image and a string.
                ivVideoTool.setImageResource(item.drawable)
                tvVideoToolTitle.text = root.context.getString(item.title)

            }
        }
    }
}
