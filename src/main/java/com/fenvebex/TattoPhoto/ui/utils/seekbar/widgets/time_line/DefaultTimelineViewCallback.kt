/*
 * Receives seek start, seek end and trim-range updates from the timeline view.
 */
package com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.time_line

interface DefaultTimelineViewCallback {
    fun onSeekStart(currentTime: Float)
    fun onSeekEnd(currentTime: Float)
    fun setTiming(startTime: Long, endTime: Long)
}
