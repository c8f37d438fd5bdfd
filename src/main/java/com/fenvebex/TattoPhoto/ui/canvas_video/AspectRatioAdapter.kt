/*
 * Shows aspect-ratio options as rows and tracks the selected one through the isSelect flag on each
 * AspectRatioDetail. Callers supply the rows with setAspects, plus a ratioChoiceList whose indexes
 * line up with those rows. A tap updates the flags and reports the position and matching
 * RatioChoice to the listener. It then passes the row to the optional lambda and redraws every row
 * so the highlight follows the flags.
 */
package com.fenvebex.TattoPhoto.ui.canvas_video

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenvebex.TattoPhoto.R
import com.fenvebex.TattoPhoto.databinding.ItemAspectRatioBinding
import com.fenvebex.TattoPhoto.ui.create_new_video.canvas.RatioChoice

class AspectRatioAdapter(val lisitner: AspectRatioClick) : RecyclerView.Adapter<AspectRatioAdapter.AspectRatioVH>() {
    private var defaultSelection = 0
    private var aspects: List<AspectRatioDetail> = emptyList()
    private var onAspectClick: ((AspectRatioDetail) -> Unit)? = null
    var list: List<String> = emptyList()
    var ratioChoiceList: List<RatioChoice> = emptyList()

    fun setOnAspectClick(onClick: (AspectRatioDetail) -> Unit) {
        onAspectClick = onClick
    }

    fun setAspects(aspects: List<AspectRatioDetail>) {
        this.aspects = aspects
    }

    inner class AspectRatioVH(
        private val binding: ItemAspectRatioBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        private val context = binding.root.context


        fun bind(position: Int) {
            val item = aspects[absoluteAdapterPosition]
            binding.tvAspectRatio.text = context.getString(item.title)
            binding.ivFrame.setImageResource(item.frame)
            binding.ivAspectRatio.setImageResource(item.icon)
            // Selected rows draw text and icon in purple and all others in gray, so each bind
            // overwrites colors left by a recycled row.
            if (aspects[position].isSelect) {
                binding.tvAspectRatio.setTextColor(context.getColor(R.color.purple_color))
                binding.ivAspectRatio.setColorFilter(
                    ContextCompat.getColor(
                        context,
                        R.color.purple_color
                    )
                )
            } else {
                binding.tvAspectRatio.setTextColor(Color.GRAY)
                binding.ivAspectRatio.setColorFilter(
                    ContextCompat.getColor(
                        context,
                        R.color.text_color_gray
                    )
                )
            }
        }

        /**
         * The click listener is attached once per holder and reads the position only at tap time,
         * so it stays correct after the holder is rebound.
         */
        init {
            onClick()
        }

        private fun onClick() {
            binding.root.setOnClickListener {
                // Ignores taps on a holder that has no position, such as one being removed, and on
                // a position past the end of the rows.
                if (absoluteAdapterPosition != RecyclerView.NO_POSITION && absoluteAdapterPosition < aspects.size) {
                    // A row with no RatioChoice at the same index does nothing when tapped.
                    if (absoluteAdapterPosition < ratioChoiceList.size) {
                        defaultSelection = absoluteAdapterPosition
                        val selectedItem = aspects[absoluteAdapterPosition]
                        // Toggles the tapped item and clears every other selection
                        aspects.forEach {
                            // For example, tapping row 2 while row 0 is selected leaves only row 2
                            // selected, and tapping row 2 again leaves no row selected.
                            it.isSelect = (it == selectedItem && !it.isSelect)
                        }
                        lisitner.onAspectClick(
                            absoluteAdapterPosition,
                            ratioChoiceList[absoluteAdapterPosition]
                        )
                        onAspectClick?.invoke(selectedItem)
                        // Every row is rebound because the tap may have cleared the flag on any
                        // other row.
                        notifyDataSetChanged()
                    }
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AspectRatioVH {
        return AspectRatioVH(
            ItemAspectRatioBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = aspects.size

    override fun onBindViewHolder(holder: AspectRatioVH, position: Int) {
        holder.bind(position)
    }

    interface AspectRatioClick {
        fun onAspectClick(position: Int, aspect: RatioChoice)
    }

}
