/*
 * A click action that toggles bold on the selected bubble. It reads the style before flipping it,
 * so the button tint shows the new state. The main text and its stroke copy get the same toggle so
 * the two stay in step.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video.text

import androidx.core.content.ContextCompat
import com.fenvebex.TattoPhoto.R
import com.fenvebex.TattoPhoto.base.extensions.applyOrRemoveBold
import com.fenvebex.TattoPhoto.base.extensions.hasBoldStyle
import com.fenvebex.TattoPhoto.base.extensions.setBackgroundTint
import com.fenvebex.TattoPhoto.databinding.BaseTextStyleLayoutBinding
import com.fenvebex.TattoPhoto.ui.create_new_video.CreateNewVideoFragment.Companion.mCurrentBubbleTextView

class BoldToggleAction(
    private val binding: BaseTextStyleLayoutBinding,
    private val manager: TextOnVideoManager
) : () -> Unit {

    override fun invoke() {
        val isBold = mCurrentBubbleTextView.value?.text?.hasBoldStyle() == true
        // The tint comes from the old state. If the text is bold now, the toggle makes it plain,
        // so the button turns gray; otherwise it turns purple.
        val colorRes = if (isBold) R.color.gray else R.color.purple_color
        binding.btnBold.setBackgroundTint(
            ContextCompat.getColor(
                manager.context,
                colorRes
            )
        )
        mCurrentBubbleTextView.value?.text?.applyOrRemoveBold()
        mCurrentBubbleTextView.value?.strokeText?.applyOrRemoveBold()
    }
}
