/*
 * Lists tool items with an icon and title in one of two modes chosen by hasState. Without state
 * only the first tool is enabled and clickable, and the rest are dimmed. With state every tool is
 * enabled and at most one is highlighted; a tap toggles that tool, clears the others and redraws
 * the list. setData and updateState only store values, so rows change only at the next rebind.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenvebex.TattoPhoto.R
import com.fenvebex.TattoPhoto.databinding.ItemToolBinding
import com.fenvebex.TattoPhoto.model.CreateNewVideoToolItem

class TextOnVideoToolsAdapter(
    private val onClickListener: (CreateNewVideoToolItem) -> Unit
) : RecyclerView.Adapter<TextOnVideoToolsAdapter.ViewHolder>() {

    /**
     * false means only the first tool is usable; true lets any tool be selected.
     */
    private var hasState = false
    private var data: List<CreateNewVideoToolItem> = listOf()


    /**
     * Does not notify the adapter, so the caller has to trigger the redraw.
     */
    fun setData(
        data: List<CreateNewVideoToolItem>
    ) {
        this.data = data

    }

    fun updateState(hasState: Boolean) {
        this.hasState = hasState
    }

    class ViewHolder( val binding: ItemToolBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Both colors are resolved once per view holder from the item view's context.
         */
        val selectedColor: Int =
            ContextCompat.getColor(binding.root.context, R.color.purple_color)
        val unSelectedColor: Int =
            ContextCompat.getColor(binding.root.context, R.color.gray)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            ItemToolBinding.inflate(
                parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        holder.binding.apply {
            toolIc.setImageResource(item.drawable)
            toolTitleTxt.setText(item.title)

            // Stateless mode: position 0 is highlighted and active, and every other row gets alpha
            // 0.2 and ignores clicks.
            if (!hasState) {

                when (position) {
                    0 -> {
                        toolIc.setColorFilter(holder.selectedColor)
                        toolTitleTxt.setTextColor(holder.selectedColor)
                        toolItemLayout.alpha = 1f
                        toolItemLayout.isClickable = true
                    }

                    else -> {
                        toolIc.setColorFilter(holder.unSelectedColor)
                        toolTitleTxt.setTextColor(holder.unSelectedColor)
                        toolItemLayout.alpha = 0.2f
                        toolItemLayout.isClickable = false
                    }
                }

            } else {
                toolItemLayout.alpha = 1f
                toolItemLayout.isClickable = true

                // Stateful mode: the highlight follows the item's isSelected flag.
                when (item.isSelected) {
                    true -> {
                        toolIc.setColorFilter(holder.selectedColor)
                        toolTitleTxt.setTextColor(holder.selectedColor)
                    }
                    else ->  {
                        toolIc.setColorFilter(holder.unSelectedColor)
                        toolTitleTxt.setTextColor(holder.unSelectedColor)
                    }
                }
            }

            toolItemLayout.setOnClickListener {
                // Reads hasState at tap time, not at bind time.
                when (!hasState) {
                    true -> {
                        when (position) {
                            0 -> {
                                onClickListener(item)
                            }
                        }
                    }

                    false -> {
                        // Recolors the tapped row to its toggled state at once; the full rebind
                        // below then repaints it from the new data.
                        if (!item.isSelected) {
                            toolIc.setColorFilter(holder.selectedColor)
                            toolTitleTxt.setTextColor(holder.selectedColor)
                        } else {
                            toolIc.setColorFilter(holder.unSelectedColor)
                            toolTitleTxt.setTextColor(holder.unSelectedColor)

                        }
                        // The callback gets the item as bound, so its isSelected still holds the
                        // value from before this tap.
                        onClickListener(item)
                        // Builds a new list in which items equal to the tapped one flip their flag
                        // and all others are cleared. For example, with A selected, tapping B
                        // gives A false and B true, and tapping B again gives all false.
                        data = data.map { toolItem ->
                            when (toolItem) {
                                item -> toolItem.copy(isSelected = toolItem == item && !item.isSelected)
                                else -> toolItem.copy(isSelected = false)
                            }
                        }

                        notifyDataSetChanged()
                    }
                }
            }

        }


    }

    override fun getItemCount(): Int = data.size


}
