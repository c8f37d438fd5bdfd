package com.fenvebex.TattoPhoto.ui.create_new_video.text

import androidx.core.content.ContextCompat
import com.fenvebex.TattoPhoto.R
import com.fenvebex.TattoPhoto.base.extensions.applyOrRemoveItalic
import com.fenvebex.TattoPhoto.base.extensions.hasItalicStyle
import com.fenvebex.TattoPhoto.base.extensions.setBackgroundTint
import com.fenvebex.TattoPhoto.databinding.BaseTextStyleLayoutBinding
import com.fenvebex.TattoPhoto.ui.create_new_video.CreateNewVideoFragment
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.text_time_line.BubbleTextView

/**
 * Functional class to handle the toggle of italic style.
 * Changes button color based on whether italic is applied.
 */
internal class ItalicToggleAction(
    private val binding: BaseTextStyleLayoutBinding,
    private val manager: TextOnVideoManager
) : () -> Unit {

    /**
     * Lets the action be passed anywhere a no-argument click handler is expected.
     */
    override fun invoke() {
        applyItalicToCurrentBubble()
    }

    /**
     * Updates both the text and the stroke text of the current [BubbleTextView]
     * to toggle italic formatting. Also updates the button's color to reflect the state.
     */
    private fun applyItalicToCurrentBubble() {
        val currentBubble = CreateNewVideoFragment.mCurrentBubbleTextView.value
        // A missing bubble or text counts as not italic.
        val hasItalic = currentBubble?.text?.hasItalicStyle() == true
        // The colour is picked from the state before toggling: if italic is already on, this click
        // removes it, so the button goes gray.
        val colorRes = if (hasItalic) R.color.gray else R.color.purple_color
        binding.btnItalic.setBackgroundTint(
            ContextCompat.getColor(manager.context, colorRes)
        )

        // Main text and stroke text are toggled separately so the outline keeps the same slant.
        CreateNewVideoFragment.mCurrentBubbleTextView.value?.text?.applyOrRemoveItalic()
        CreateNewVideoFragment.mCurrentBubbleTextView.value?.strokeText?.applyOrRemoveItalic()
    }
}
