/*
 * Shows adjustment tools as rows, each with an icon, a title and a progress bar, and tracks one
 * current row by index. A tap moves the selection to that row and reports the item through the
 * item-click callback. updateCurrentProgressBar and resetProgress then change the current row's
 * value. Items are edited in place rather than replaced, so each change is redrawn with
 * notifyItemChanged, not submitList.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video.adapters

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fenvebex.TattoPhoto.R
import com.fenvebex.TattoPhoto.base.extensions.onClick
import com.fenvebex.TattoPhoto.base.extensions.setSvgColor
import com.fenvebex.TattoPhoto.databinding.ItemAdjustV2Binding
import com.fenvebex.TattoPhoto.model.AdjustItem
import com.fenvebex.TattoPhoto.ui.create_new_video.text.adjustToolsList

class AdjustAdapter : ListAdapter<AdjustItem, AdjustAdapter.AdjustVH>(
    AdjustDiffUtil()
) {
    /**
     * Index of the row used by resetProgress, updateCurrentProgressBar and the click handler. It
     * starts at 0, so the list must be non-empty before any of them run, or getItem throws.
     */
    private var currentPosition = 0
    private var onItemClick: ((AdjustItem) -> Unit)? = null
    private var onProgressChanged: ((AdjustItem) -> Unit)? = null
    private var onResetProgeress: ((AdjustItem) -> Unit)? = null

    fun setOnItemClick(onItemClick: ((AdjustItem) -> Unit)?) {
        this.onItemClick = onItemClick
    }

    /**
     * Restores the value from the entry at the same index in adjustToolsList, so the submitted
     * list must keep that order. Because it goes through updateCurrentProgressBar, isTouched is
     * set and the progress callback fires before the reset callback.
     */
    fun resetProgress() {
        val currentAdjustItem = getItem(currentPosition)
        currentAdjustItem.progressValue = adjustToolsList[currentPosition].progressValue

        notifyItemChanged(currentPosition)
        updateCurrentProgressBar(currentAdjustItem.progressValue.toInt())
        onResetProgeress?.invoke(currentAdjustItem)
    }

    fun setonOnProgressChanged(onProgressChanged: ((AdjustItem) -> Unit)?) {
        this.onProgressChanged = onProgressChanged
    }

    fun setOnResetProgeress(onResetProgeress: ((AdjustItem) -> Unit)?) {
        this.onResetProgeress = onResetProgeress
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdjustVH {
        val inflater = parent.context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater
        return AdjustVH(
            ItemAdjustV2Binding.inflate(inflater, parent, false)
        )
    }

    override fun onBindViewHolder(holder: AdjustVH, position: Int) {
        val position = holder.absoluteAdapterPosition
        val adjustItem = getItem(position)

        // Negative values draw as a mirrored bar. A value of -30 turns reverse on, sets scaleX to
        // -1 and uses the red fill. A value of 40 keeps scaleX at 1 with the purple fill.
        val isProgressReverse = adjustItem.progressValue < 0
        // This one colour is used for both the bar background and the title text: purple for the
        // selected row, gray otherwise.
        val purpleColor =
            if (adjustItem.isSelected) Color.parseColor(PURPLE_COLOR) else Color.parseColor(
                GRAY_COLOR
            )
        val toolColorId = if (adjustItem.isSelected)
            R.color.purple_color else
            R.color.text_color_gray
        val scale = if (adjustItem.progressValue >= 0) 1f else -1f
        val colorProgressBar = if (adjustItem.progressValue >= 0)
            Color.parseColor(PURPLE_COLOR) else Color.parseColor(RED_COLOR)

        holder.binding.apply {
            this.adjustProgress.apply {
                setReverseEnabled(isProgressReverse)
                setProgressColor(colorProgressBar)
                setBackgroundAlphaEnabled(false)
                this.scaleX = scale
                setBackgroundColor(purpleColor)
                setProgress(adjustItem.progressValue.toFloat())
            }.also {
                Log.e(
                    "onBindViewHolder: ",
                    "${adjustItem.adjustEnum.name}:${adjustItem.progressValue}"
                )
            }

            tvToolTitle.text = root.context.getString(adjustItem.title)
            tvToolTitle.setTextColor(purpleColor)
            adjustToolIcon.setImageResource(adjustItem.drawable)

            adjustToolIcon.setSvgColor(toolColorId)
            // The old row is cleared first and the tapped row is toggled after. So a tap on the
            // row already selected, say index 2, sets it false and then flips it back to true, and
            // it stays selected.
            root.onClick {
                getItem(currentPosition).isSelected = false
                notifyItemChanged(currentPosition)

                currentPosition = holder.absoluteAdapterPosition
                adjustItem.isSelected = !adjustItem.isSelected
                notifyItemChanged(currentPosition)

                onItemClick?.invoke(adjustItem)
            }
        }
    }

    /**
     * Callers pass an Int and the item stores it as a Double, so 25 becomes 25.0. A negative
     * number switches the row to the mirrored red bar on its next bind.
     */
    fun updateCurrentProgressBar(progressValue: Int) {
        val currentAdjustItem = getItem(currentPosition)

        currentAdjustItem.progressValue = progressValue.toDouble()
        currentAdjustItem.isTouched = true
        notifyItemChanged(currentPosition)

        onProgressChanged?.invoke(currentAdjustItem)
    }

    companion object {
        private const val PURPLE_COLOR = "#7D6DDE"
        private const val GRAY_COLOR = "#777777"
        private const val RED_COLOR = "#D5426C"
        private const val CROP_BACKGROUND_DARK_COLOR = "#444444"
    }

    class AdjustVH(
        val binding: ItemAdjustV2Binding
    ) : RecyclerView.ViewHolder(binding.root)
}
