/*
 * Shows or hides the text view at index in StickerFinal's text list, depending on whether
 * currentPosition lies within that view's duration window.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video

import android.view.View
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.text_time_line.BubbleTextView
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.text_time_line.StickerFinal

internal class TextVisibilityUpdate(
    private val index: Int,
    private val currentPosition: Long
) {
    fun update() {
        // The range is inclusive: with start 500 and end 2000, position 2000 gives VISIBLE and
        // 2001 gives GONE. A non-BubbleTextView element fails the cast, and an out-of-range index
        // throws.
        StickerFinal.mViewsFinalTextList[index].visibility =
            if (currentPosition >= (StickerFinal.mViewsFinalTextList[index] as BubbleTextView).mStartDuration &&
                currentPosition <= (StickerFinal.mViewsFinalTextList[index] as BubbleTextView).mEndDuration
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }
}
