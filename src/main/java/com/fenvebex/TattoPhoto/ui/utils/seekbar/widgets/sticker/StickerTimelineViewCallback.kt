/*
 * Declares the seek start, seek end and timing-change hooks that a sticker timeline calls.
 */
package com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.sticker

interface StickerTimelineViewCallback {
    fun onSeekStart(position: Float)
    fun onSeekEnd(position: Float)
    fun setTiming(startTime: Long, endTime: Long)
}
