/*
 * Calls the fragment's hideAllStickersNew, then shows the bubble view at index i, which must be
 * valid for bubbleViewsList.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video

import android.view.View
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.text_time_line.StickerFinal

internal suspend fun saveComposerStickerVisibility(fragment: CreateNewVideoFragment, i: Int) {
    fragment.hideAllStickersNew()
    StickerFinal.bubbleViewsList[i].changeVisibility(View.VISIBLE)
}
