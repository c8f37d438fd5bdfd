/*
 * Shows or hides the sticker at index in the shared StickerFinal sticker list, depending on
 * whether currentPosition falls within its duration window.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video

import android.view.View
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.sticker.BubbleStickerView
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.text_time_line.StickerFinal

internal class StickerVisibilityUpdate(
    private val index: Int,
    private val currentPosition: Long
) {
    fun update() {
        // Both bounds are inclusive: with start 1000 and end 3000, positions 1000 and 3000 give
        // VISIBLE and 3001 gives GONE. The element must be a BubbleStickerView, or the cast
        // throws.
        StickerFinal.mViewsFinalStickerList[index].visibility =
            if (currentPosition >= (StickerFinal.mViewsFinalStickerList[index] as BubbleStickerView).mStartDuration &&
                currentPosition <= (StickerFinal.mViewsFinalStickerList[index] as BubbleStickerView).mEndDuration
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }
}
