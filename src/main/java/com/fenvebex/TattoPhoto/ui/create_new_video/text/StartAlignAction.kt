/*
 * A click action that aligns the selected bubble's text and its stroke copy to the start edge. It
 * tints the left button purple and the center and right buttons gray.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video.text

import androidx.core.content.ContextCompat
import com.fenvebex.TattoPhoto.R
import com.fenvebex.TattoPhoto.base.extensions.setBackgroundTint
import com.fenvebex.TattoPhoto.base.extensions.setGravityStart
import com.fenvebex.TattoPhoto.databinding.BaseTextStyleLayoutBinding
import com.fenvebex.TattoPhoto.ui.create_new_video.CreateNewVideoFragment.Companion.mCurrentBubbleTextView

class StartAlignAction(
    private val binding: BaseTextStyleLayoutBinding,
    private val manager: TextOnVideoManager
) :
    () -> Unit {

    override fun invoke() {
        mCurrentBubbleTextView.value?.text?.setGravityStart()
        mCurrentBubbleTextView.value?.strokeText?.setGravityStart()
        // Only the left button is purple afterwards. The center and end actions each make their
        // own button purple and the other two gray.
        binding.btnAlignLeft.setBackgroundTint(
            ContextCompat.getColor(
                manager.context,
                R.color.purple_color
            )
        )
        binding.btnAlignRight.setBackgroundTint(
            ContextCompat.getColor(
                manager.context,
                R.color.gray
            )
        )
        binding.btnAlignCenter.setBackgroundTint(
            ContextCompat.getColor(
                manager.context,
                R.color.gray
            )
        )
    }
}
