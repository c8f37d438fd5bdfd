/*
 * Callbacks that a timeline view calls on wave clicks, deletion, seek start and end, and timing
 * changes.
 */
package com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.audio_timeline

interface AudioTimelineViewCallback {
    fun onAudioWaveClick(voiceView: AudioView, pos: Int)
    fun onAudioDelete()
    fun onSeekStart(msec: Float)
    fun onSeekEnd(msec: Float)
    fun setTiming(startTiming: Long, endTiming: Long)
}
