/*
 * Shows each color string from a list as a row painted in that color, and reports a tapped row by
 * its index in the list. Set the click listener before the list: setting the list rebinds every
 * row, so each row then gets that listener.
 */
package com.fenvebex.TattoPhoto.ui.canvas_video

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.fenvebex.TattoPhoto.R

// adapter of the colors press options
class ColorsAdapter : RecyclerView.Adapter<ColorsAdapter.ColorsVH>() {

    /**
     * Starts empty, so no rows show until setColorsList is called.
     */
    private  var colorsList: List<String> = listOf()
    private var onColorClickListener :OnItemClickListener?=null

    fun setColorsList(colorsList: List<String>){
        this.colorsList =colorsList
        notifyDataSetChanged()
    }

     fun setOnColorClickListener(onColorClickListener: OnItemClickListener?){
        this.onColorClickListener =onColorClickListener
    }

    inner class ColorsVH(view: View) : RecyclerView.ViewHolder(view) {
        var imgView: ImageView = view.findViewById(R.id.saved_IV)
    }

   interface OnItemClickListener{
       fun onItemClicked(positionOfClickedColor: Int)
   }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorsVH {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_colors, parent, false)
        return ColorsVH(view)
    }

    override fun onBindViewHolder(holder: ColorsVH, position: Int) {
        val imgView = holder.imgView
        val colorCode = colorsList[position]
        // Color.parseColor accepts strings such as "#FF0000" or "red"; any other string makes
        // binding this row throw.
        imgView.setBackgroundColor(Color.parseColor(colorCode))
        // the listener set at bind time is the one that gets the click
        val listener = onColorClickListener
        if (listener != null){
          holder.itemView.setOnClickListener {
              // The position is fixed when the row is bound, so tapping the third row sends 2.
              listener.onItemClicked(position)
          }
        }

    }

    override fun getItemCount(): Int {
        return colorsList.size
    }
}
