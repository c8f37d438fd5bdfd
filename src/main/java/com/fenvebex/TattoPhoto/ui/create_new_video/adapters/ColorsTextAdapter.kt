/*
 * Lists colour swatches built from colour strings and reports the tapped position through a
 * listener interface. It holds a plain list rather than diffing, so a new list goes through
 * refreshAdapter, which redraws every row.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.fenvebex.TattoPhoto.R

class ColorsTextAdapter(var colorsList: List<String>) :
    RecyclerView.Adapter<ColorsTextAdapter.ColorsTextViewHolder>() {

    var onColorClickListener: OnItemClickListener? = null

    inner class ColorsTextViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var imgView: ImageView = view.findViewById(R.id.saved_IV)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorsTextViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.choose_color_item, parent, false)
        return ColorsTextViewHolder(view)
    }

    fun refreshAdapter(colorsList:List<String>){
        this.colorsList=colorsList
        notifyDataSetChanged()
    }
    override fun onBindViewHolder(holder: ColorsTextViewHolder, position: Int) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, so every
        // entry must be a valid colour string such as "#RRGGBB".
        holder.imgView.setBackgroundColor(Color.parseColor(colorsList[position]))
        // The click handler is attached only if the listener is already set at bind time. Rows
        // bound earlier pick it up only on their next bind.
        if (onColorClickListener!= null) {
            holder.itemView.setOnClickListener{
                onColorClickListener!!.onItemClicked(position)
            }
        }
    }

    override fun getItemCount(): Int {
        return colorsList.size
    }

    interface OnItemClickListener {
        fun onItemClicked(positionOfClickedColor: Int)
    }
}
