/*
 * Shows sticker bitmaps in a RecyclerView and reports which one was tapped. Each cell inflates
 * sticker_item and is made square, one sixth of the screen wide. On a tap, the adapter looks up
 * the holder's current position and passes that bitmap and position to the listener.
 * refreshAdapter replaces the whole list and redraws every cell.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video.sticker

import android.content.res.Resources
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.fenvebex.TattoPhoto.R

class StickersAdapter(
    var stickersImagesList: List<Bitmap>,
    val listener: OnItemClickListener,
) : RecyclerView.Adapter<StickersAdapter.StickerViewHolder>() {

    interface OnItemClickListener {
        fun onStickerItemClicked(bitmap : Bitmap, position:Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickerViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.sticker_item, parent, false)
        return StickerViewHolder(view)
    }

    override fun getItemCount(): Int = stickersImagesList.size

    override fun onBindViewHolder(holder: StickerViewHolder, position: Int) {
        holder.sticker.setImageBitmap(stickersImagesList[position])
        holder.sticker.setOnClickListener {
            // The position is read when the tap happens, not captured at bind time, so a cell that
            // has moved still reports its own bitmap.
            val clickedPosition = holder.absoluteAdapterPosition
            // NO_POSITION means the holder is no longer tied to a list item, so the tap is
            // dropped.
            if (clickedPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            listener.onStickerItemClicked(stickersImagesList[clickedPosition],clickedPosition)
        }
    }

    fun refreshAdapter(items: List<Bitmap>) {
        stickersImagesList = items
        notifyDataSetChanged()
    }

    inner class StickerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
         val sticker: ImageView = itemView.findViewById(R.id.effect_IV)
        var relativeLayout: RelativeLayout = itemView.findViewById(R.id.Rel_id)
        /**
         * This uses the whole device screen width, not the RecyclerView's width. For example, on a
         * 1080-pixel-wide screen each cell is 180 by 180 pixels.
         */
        var width: Int = Resources.getSystem().displayMetrics.widthPixels / 6
        var params: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(width, width)

        init {
            relativeLayout.layoutParams = params
        }
    }


}
