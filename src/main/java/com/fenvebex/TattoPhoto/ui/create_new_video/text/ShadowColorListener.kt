/*
 * On OK from the shadow color picker, stores the color on the selected bubble and gives the shadow
 * a visible default when its radius is zero. It then copies the bubble's radius, offsets and color
 * into the stroke text's shadow layer and updates the swatch.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video.text

import com.fenvebex.TattoPhoto.ui.create_new_video.CreateNewVideoFragment.Companion.mCurrentBubbleTextView
import yuku.ambilwarna.AmbilWarnaDialog
import yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener

class ShadowColorListener(private val manager: TextOnVideoManager) : OnAmbilWarnaListener {

    override fun onOk(dialog: AmbilWarnaDialog, color: Int) {
        mCurrentBubbleTextView.value?.shadowColor = color

        // A zero radius would keep the shadow invisible, so give it a default size and distance
        if (mCurrentBubbleTextView.value?.shadowRadius == 0F) {
            mCurrentBubbleTextView.value?.shadowRadius = 1.0f
            // The sliders are moved as well, so the shadow panel shows the new defaults instead of
            // zero.
            manager.binding.textShadowView.shadowSizeSeekBar.value = 1F
            manager.binding.textShadowView.textShadowDistanceSeekBar.value = 5F
        }

        // The shadow is drawn on the stroke text view from the bubble's stored values, so the
        // default radius set above takes effect here.
        mCurrentBubbleTextView.value?.strokeText?.setShadowLayer(
            mCurrentBubbleTextView.value?.shadowRadius!!,
            mCurrentBubbleTextView.value?.shadowX!!,
            mCurrentBubbleTextView.value?.shadowY!!,
            mCurrentBubbleTextView.value?.shadowColor!!
        )
        manager.binding.textShadowView.currentTextShadowColor.setBackgroundColor(color)
    }

    override fun onCancel(dialog: AmbilWarnaDialog) {}
}
