/*
 * Shows a RecyclerView row per FilterType and reports clicks, with the item and its bound
 * position, to one listener; the list must be set before layout, since binding and counting
 * dereference it unchecked.
 */
package com.fenvebex.TattoPhoto.ui.effects_video

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenvebex.TattoPhoto.R

class VideoFilterAdapter() : RecyclerView.Adapter<VideoFilterAdapter.VideoFilterVH>() {

    private var onItemClickListener: OnItemClickListener? = null
    private var videoFiltersList: List<FilterType>? = null

    /**
     * Unlike refreshAdapter, this swaps the list without notifying, so visible rows stay stale
     * until something else rebinds them.
     */
    fun setVideoFilters(list: List<FilterType>?) {
        videoFiltersList = list
    }

    fun setOnFilterClickListener(onFilterClickListener: OnItemClickListener?) {
        onItemClickListener = onFilterClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoFilterVH {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_filter, parent, false)
        return VideoFilterVH(((itemView)))
    }

    override fun onBindViewHolder(holder: VideoFilterVH, position: Int) {
        val type: FilterType = videoFiltersList!![position]
        // Rows get a click handler only if a listener exists when bound; one set later applies
        // only to rows bound afterwards.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener {
                if (onItemClickListener != null) {
                    onItemClickListener!!.onItemClick(type, position)
                }
            }
        }

    }


    override fun getItemCount(): Int {
        return videoFiltersList!!.size
    }


    interface OnItemClickListener {
        fun onItemClick(item: FilterType?, position: Int)
    }

    fun refreshAdapter(items: List<FilterType>?) {
        videoFiltersList = items
        notifyDataSetChanged()
    }

    class VideoFilterVH(itemView: View) : RecyclerView.ViewHolder(itemView)
}
