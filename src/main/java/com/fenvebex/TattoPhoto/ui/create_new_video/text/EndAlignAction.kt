/*
 * A click action that aligns the selected bubble's text and its stroke copy to the end edge. It
 * then marks the right button purple and the left and center buttons gray, in the same pattern as
 * the start and center actions.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video.text

import androidx.core.content.ContextCompat
import com.fenvebex.TattoPhoto.R
import com.fenvebex.TattoPhoto.base.extensions.setBackgroundTint
import com.fenvebex.TattoPhoto.base.extensions.setGravityEnd
import com.fenvebex.TattoPhoto.databinding.BaseTextStyleLayoutBinding
import com.fenvebex.TattoPhoto.ui.create_new_video.CreateNewVideoFragment.Companion.mCurrentBubbleTextView

class EndAlignAction(
    private val binding: BaseTextStyleLayoutBinding,
    private val manager: TextOnVideoManager
) : () -> Unit {
    override fun invoke() {
        // setGravityEnd goes to both views so the fill and the outline sit on the same side. The
        // button tints change even when no bubble is selected.
        mCurrentBubbleTextView.value?.text?.setGravityEnd()
        mCurrentBubbleTextView.value?.strokeText?.setGravityEnd()
        binding.btnAlignRight.setBackgroundTint(
            ContextCompat.getColor(
                manager.context,
                R.color.purple_color
            )
        )
        binding.btnAlignCenter.setBackgroundTint(
            ContextCompat.getColor(
                manager.context,
                R.color.gray
            )
        )
        binding.btnAlignLeft.setBackgroundTint(
            ContextCompat.getColor(
                manager.context,
                R.color.gray
            )
        )
    }
}
