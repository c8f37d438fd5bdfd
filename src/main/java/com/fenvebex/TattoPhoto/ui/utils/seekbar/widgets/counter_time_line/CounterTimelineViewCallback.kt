/*
 * Receives trim range changes and the start and end of seeks.
 */
package com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.counter_time_line

interface CounterTimelineViewCallback {
    fun setTiming(startTime: Long, endTime: Long)
    fun onSeekStart(currentTime: Float)
    fun onSeekEnd(currentTime: Float)
}
