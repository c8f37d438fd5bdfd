/*
 * Shows one row per typeface, each drawing the same caption in that typeface, and reports a tap
 * with the row position and typeface. refreshAdapter replaces both the list and the caption and
 * redraws every row.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video.adapters

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvebex.TattoPhoto.R

class FontsAdapter(
    private var fontsTypefacesList: List<Typeface>,
    private var text: String
) : RecyclerView.Adapter<FontsAdapter.FontsViewHolder>() {

    /**
     * Checked when a row is bound, so rows bound before it is assigned get no tap handler until
     * they are bound again.
     */
    var onItemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClicked(position: Int,typeface: Typeface)
    }

    inner class FontsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(R.id.txt_viewId)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FontsViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.fonts_view, parent, false)
        return FontsViewHolder(view)
    }

    override fun onBindViewHolder(holder: FontsViewHolder, position: Int) {
        val pos = position
        val currentTypeface = fontsTypefacesList[pos]
        val fontName = text
        // Numbering starts at one: position 0 shows "1 . " followed by the caption.
        holder.textView.text = "${pos + 1} . $fontName"
        holder.textView.typeface = currentTypeface

        onItemClickListener?.let { listener ->
            holder.itemView.setOnClickListener {
                listener.onItemClicked( position,currentTypeface)

            }
        }
    }

    override fun getItemCount() = fontsTypefacesList.size

    /**
     * Keeps the passed list by reference, then rebinds every row because no diff is computed.
     */
    fun refreshAdapter(fontsTypefaces: List<Typeface>, currentText: String) {
        this.fontsTypefacesList = fontsTypefaces
        this.text = currentText
        this.notifyDataSetChanged()
    }

}
