/*
 * Lists sticker category names as text labels and shows the chosen one in purple. The selection
 * lives in currentPosition and previousPosition, which are both -1 until row 0 is first bound and
 * becomes the default choice. A click tells the listener, paints its own row at once, and asks for
 * the previously chosen row to be rebound so it turns grey. refreshAdapter replaces the list but
 * leaves both indices as they are.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video.sticker

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.fenvebex.TattoPhoto.R
import com.fenvebex.TattoPhoto.model.TypeOfStickerItem

class TypeOfStickerAdapter(
    private var textOfStickersList: List<TypeOfStickerItem>,
    private val listener: OnItemClickListener,
) : RecyclerView.Adapter<TypeOfStickerAdapter.StickerViewHolder>() {
    /**
     * -1 means no row has been chosen yet. Otherwise this is the index of the highlighted row.
     */
    private var currentPosition = -1
    private var previousPosition = -1

    interface OnItemClickListener {
        fun onTypeOfStickerItemClicked(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickerViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.type_of_sticker_item, parent, false)
        return StickerViewHolder(view)
    }


    override fun onBindViewHolder(holder: StickerViewHolder, position: Int) {
        val item = textOfStickersList[position]

        holder.buttonBackground.apply {
            text = item.typeOfStickerName
            compoundDrawablePadding = 6
            // Every bind paints the chosen row purple and the rest grey. The default case below
            // and a click also paint a row purple.
            setTextColor(
                if (position == currentPosition) ContextCompat.getColor(context, R.color.purple_color)
                else Color.parseColor("#777777")
            )
        }
        // This runs only while both indices are still -1, so the first category becomes the
        // default choice just once. After that, row 0 follows the normal colour rule above.
        if ((currentPosition == -1) && (previousPosition == -1) && position == 0) {
            holder.buttonBackground.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.purple_color
                )
            )
            currentPosition = position
            previousPosition = position
        }

        holder.itemView.setOnClickListener {
            // position is the value captured when the row was bound, not the holder's current
            // position.
            listener.onTypeOfStickerItemClicked(position)

            holder.buttonBackground.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.purple_color
                )
            )
            currentPosition = position
            // Only the old row is rebound. For example, moving from row 0 to row 3 rebinds row 0,
            // which then turns grey because currentPosition is 3. Tapping the row that is already
            // chosen rebinds nothing.
            if (previousPosition != -1 && (position != previousPosition)) {
                notifyItemChanged(previousPosition)
            }
            previousPosition = position
        }
    }

    override fun getItemCount(): Int = textOfStickersList.size

    fun refreshAdapter(listOfStickersData: List<TypeOfStickerItem>) {
        textOfStickersList = listOfStickersData
        notifyDataSetChanged()
    }

    class StickerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val buttonBackground: TextView = itemView.findViewById(R.id.btn_sticker_id)
    }


}
