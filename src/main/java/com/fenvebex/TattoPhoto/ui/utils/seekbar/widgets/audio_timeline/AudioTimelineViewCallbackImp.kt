/*
 * Links timeline seek gestures to a main player and an optional second audio player, and shows the
 * trimmed length as mm:ss. onSeekStart must come before onSeekEnd: it pauses both players and
 * records whether the main one was playing, so onSeekEnd can resume both after seeking.
 */
package com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.audio_timeline

import android.widget.TextView
import com.google.android.exoplayer2.ExoPlayer
import java.text.ParseException
import java.util.concurrent.TimeUnit

class AudioTimelineViewCallbackImp(
    private var simpleExoPlayer: ExoPlayer?,
    private var simpleExoPlayerAudio: ExoPlayer?
) : AudioTimelineViewCallback {
    private var endTimeTextView: TextView? = null
    /**
     * Set by onSeekStart and read by onSeekEnd to decide whether playback resumes.
     */
    private var isPLaying = false
    var startTrim: Long = 0
    var endTrim: Long = 0

    fun setEndTimeTextView(endTimeTextView: TextView?) {
        this.endTimeTextView = endTimeTextView
    }

    override fun onAudioWaveClick(voiceView: AudioView, pos: Int) {}
    override fun onAudioDelete() {}
    override fun onSeekStart(msec: Float) {
        isPLaying = simpleExoPlayer!!.isPlaying
        simpleExoPlayer!!.playWhenReady = false
        if (simpleExoPlayerAudio != null) simpleExoPlayerAudio!!.playWhenReady = false
    }

    override fun onSeekEnd(msec: Float) {
        // msec is cut to whole milliseconds, and both players seek to the same position so they
        // stay aligned.
        simpleExoPlayer!!.seekTo(msec.toLong())
        if (simpleExoPlayerAudio != null) simpleExoPlayerAudio!!.seekTo(msec.toLong())
        if (isPLaying) {
            simpleExoPlayer!!.playWhenReady = true
            if (simpleExoPlayerAudio != null) simpleExoPlayerAudio!!.playWhenReady = true
        }
    }

    override fun setTiming(startTiming: Long, endTiming: Long) {
        try {
            // Shows the trimmed span: start 5000 and end 65000 give 60000 ms, shown as 01:00.
            endTimeTextView!!.text = formatTimeunitEchoMirror(endTiming - startTiming)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }

    // Formats a duration in milliseconds as mm:ss
    @Throws(ParseException::class)
    fun formatTimeunitEchoMirror(millis: Long): String {
        // Seconds are what is left after whole minutes: 125000 ms gives 2 minutes and 125-120=5
        // seconds, so 02:05.
        return String.format(
            "%02d:%02d",
            TimeUnit.MILLISECONDS.toMinutes(millis),
            TimeUnit.MILLISECONDS.toSeconds(millis) -
                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))
        )
    }
}
