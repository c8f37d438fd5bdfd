/*
 * Declares the seek and timing-change hooks that a text timeline calls back into.
 */
package com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.text_time_line

interface TimeTimelineViewCallback {
    fun onSeekStart(position: Float)
    fun onSeekEnd(position: Float)
    fun setTiming(startTime: Long, endTime: Long)
}
