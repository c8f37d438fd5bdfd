/*
 * A click action that centers the selected bubble's text and its stroke overlay. It then tints the
 * center button purple and the left and right buttons gray, so only one of the three alignment
 * buttons looks active.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video.text

import androidx.core.content.ContextCompat
import com.fenvebex.TattoPhoto.R
import com.fenvebex.TattoPhoto.base.extensions.setBackgroundTint
import com.fenvebex.TattoPhoto.base.extensions.setGravityCenter
import com.fenvebex.TattoPhoto.databinding.BaseTextStyleLayoutBinding
import com.fenvebex.TattoPhoto.ui.create_new_video.CreateNewVideoFragment.Companion.mCurrentBubbleTextView

class CenterAlignAction(
    private val binding: BaseTextStyleLayoutBinding,
    private val manager: TextOnVideoManager
) : () -> Unit {

    override fun invoke() {
        // Both views get the same gravity so the fill and its stroke copy line up. With no bubble
        // selected these calls do nothing, but the buttons are still retinted.
        mCurrentBubbleTextView.value?.text?.setGravityCenter()
        mCurrentBubbleTextView.value?.strokeText?.setGravityCenter()
        binding.btnAlignCenter.setBackgroundTint(
            ContextCompat.getColor(
                manager.context,
                R.color.purple_color
            )
        )
        binding.btnAlignLeft.setBackgroundTint(
            ContextCompat.getColor(
                manager.context,
                R.color.gray
            )
        )
        binding.btnAlignRight.setBackgroundTint(
            ContextCompat.getColor(
                manager.context,
                R.color.gray
            )
        )
    }
}
