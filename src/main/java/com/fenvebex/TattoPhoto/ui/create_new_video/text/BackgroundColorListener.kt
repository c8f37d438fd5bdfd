/*
 * Handles the color picker's result for the text background: on OK the picked color fills the
 * selected bubble's card and the background swatch, while cancel changes nothing.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video.text

import com.fenvebex.TattoPhoto.ui.create_new_video.CreateNewVideoFragment.Companion.mCurrentBubbleTextView
import yuku.ambilwarna.AmbilWarnaDialog
import yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener

class BackgroundColorListener(private val manager: TextOnVideoManager) :
    OnAmbilWarnaListener {

    override fun onOk(dialog: AmbilWarnaDialog, color: Int) {
        // This line does nothing when no bubble is selected, but the swatch below is still
        // recolored.
        mCurrentBubbleTextView.value?.cardView?.setCardBackgroundColor(color)
        manager.binding.colorViewBackground.currentTextBgColor.setBackgroundColor(color)
    }

    override fun onCancel(dialog: AmbilWarnaDialog) {}
}
