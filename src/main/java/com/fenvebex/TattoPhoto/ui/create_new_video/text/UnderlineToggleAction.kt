/*
 * A click action that toggles underline on the selected bubble's text and its stroke copy. It
 * tints the underline button from the style read before the toggle, so the tint matches the state
 * after it.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video.text

import androidx.core.content.ContextCompat
import com.fenvebex.TattoPhoto.R
import com.fenvebex.TattoPhoto.base.extensions.applyOrRemoveUnderline
import com.fenvebex.TattoPhoto.base.extensions.hasUnderlineStyle
import com.fenvebex.TattoPhoto.base.extensions.setBackgroundTint
import com.fenvebex.TattoPhoto.databinding.BaseTextStyleLayoutBinding
import com.fenvebex.TattoPhoto.ui.create_new_video.CreateNewVideoFragment.Companion.mCurrentBubbleTextView

class UnderlineToggleAction(
    private val binding: BaseTextStyleLayoutBinding,
    private val manager: TextOnVideoManager
) : () -> Unit {

    override fun invoke() {
        val isUnderlined = mCurrentBubbleTextView.value?.text?.hasUnderlineStyle() == true
        // For example, if the text is already underlined, the toggle removes the underline and the
        // button turns gray; otherwise the button turns purple.
        val colorRes = if (isUnderlined) R.color.gray else R.color.purple_color
        binding.btnUnderline.setBackgroundTint(
            ContextCompat.getColor(
                manager.context,
                colorRes
            )
        )
        mCurrentBubbleTextView.value?.text?.applyOrRemoveUnderline()
        mCurrentBubbleTextView.value?.strokeText?.applyOrRemoveUnderline()
    }
}
