/*
 * Handles a font pick by applying the typeface to the bubble's text and stroke views, then closing
 * the dialog and resetting the text tools list.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video

import android.app.Dialog
import android.graphics.Typeface
import com.fenvebex.TattoPhoto.ui.create_new_video.adapters.FontsAdapter
import com.fenvebex.TattoPhoto.ui.create_new_video.text.createNewVideoTextToolsList
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.text_time_line.BubbleTextView

internal class FontsItemClickListener(
    private val bubbleTextView: BubbleTextView,
    private val fontsDialog: Dialog,
    private val fragment: CreateNewVideoFragment,
) : FontsAdapter.OnItemClickListener {
    override fun onItemClicked(position: Int, typeface: Typeface) {
        bubbleTextView.text?.setTypeface(typeface)
        // Setting both keeps the stroke outline in the same face as the fill text.
        bubbleTextView.strokeText?.setTypeface(typeface)
        fontsDialog.dismiss()
        fragment.textToolsAdapter.setData(createNewVideoTextToolsList)
        fragment.textToolsAdapter.notifyDataSetChanged()
    }
}
