/*
 * Holds app-wide lists of placed text, sticker, audio and bubble views; as a singleton object,
 * every caller reads and changes the same lists.
 */
package com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.text_time_line

import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.BubbleView
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.audio_timeline.AudioView
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.sticker.BubbleStickerView

object StickerFinal {

    var mViewsFinalTextList = ArrayList<BubbleTextView>()
    var mViewsFinalStickerList = ArrayList<BubbleStickerView>()
    val audioList = ArrayList<AudioView>()
    val bubbleViewsList: MutableList<BubbleView> = ArrayList<BubbleView>()

}
