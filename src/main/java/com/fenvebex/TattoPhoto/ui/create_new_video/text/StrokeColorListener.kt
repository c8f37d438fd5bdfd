/*
 * On OK from the stroke color picker, saves the color on the manager, applies it as the selected
 * bubble's stroke and shows it in the stroke panel's swatch.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video.text

import com.fenvebex.TattoPhoto.databinding.BaseTextStrokeLayoutBinding
import com.fenvebex.TattoPhoto.ui.create_new_video.CreateNewVideoFragment.Companion.mCurrentBubbleTextView
import yuku.ambilwarna.AmbilWarnaDialog
import yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener

class StrokeColorListener(
    private val manager: TextOnVideoManager,
    private val binding: BaseTextStrokeLayoutBinding
) : OnAmbilWarnaListener {

    override fun onOk(dialog: AmbilWarnaDialog, color: Int) {
        // The color is stored on the manager first, and the next two lines read it back from
        // there.
        manager.strokeColor = color
        mCurrentBubbleTextView.value?.setColorStroke(manager.strokeColor)
        binding.currentTextStrokeColor.setBackgroundColor(manager.strokeColor)
    }

    override fun onCancel(dialog: AmbilWarnaDialog) {}
}
