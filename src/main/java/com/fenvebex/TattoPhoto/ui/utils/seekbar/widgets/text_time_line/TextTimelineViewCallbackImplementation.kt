/*
 * Ties a text timeline to a video ExoPlayer and an optional audio ExoPlayer so that drags seek
 * both together. onSeekStart pauses the players and saves whether video was playing. onSeekEnd
 * seeks both to the dragged position and restores playback only when it was on. setTiming shows
 * the selected span as mm:ss in a label.
 */
package com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.text_time_line

import android.widget.TextView

import com.google.android.exoplayer2.ExoPlayer

import java.text.ParseException
import java.util.concurrent.TimeUnit

class TextTimelineViewCallbackImplementation: com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.text_time_line.TimeTimelineViewCallback {
    private var simpleExoPlayer: ExoPlayer?
    var endTrim: Long = 0
    var startTrim: Long = 0
    private var endTimeTextView: TextView? = null
    private var isPLaying = false
    private var simpleExoPlayerAudio : ExoPlayer?
    constructor(simpleExoPlayer: ExoPlayer?, simpleExoPlayerAudio: ExoPlayer?) {
        this.simpleExoPlayer = simpleExoPlayer
        this.simpleExoPlayerAudio = simpleExoPlayerAudio
    }

    fun setEndTimeTextView(textView: TextView?) {
        endTimeTextView = textView
    }

    override fun onSeekStart(position: Float) {
        // The play state must be captured before playWhenReady is cleared, because afterwards
        // isPlaying would read false.
        isPLaying = simpleExoPlayer!!.isPlaying
        simpleExoPlayer!!.playWhenReady = false
        simpleExoPlayerAudio?.playWhenReady = false
    }

    override fun onSeekEnd(position: Float) {
        // The audio player is optional, so the safe call skips it when null, while a null video
        // player throws here.
        simpleExoPlayer!!.seekTo(position.toLong())
        simpleExoPlayerAudio?.seekTo(position.toLong())
        if (isPLaying) {
            simpleExoPlayer!!.playWhenReady = true
            simpleExoPlayerAudio?.playWhenReady = true
        }
    }

    override fun setTiming(startTime: Long, endTime: Long) {
        try {
            // The label comes from setEndTimeTextView; without it, !! throws NullPointerException,
            // which the catch does not handle.
            endTimeTextView!!.text = formatTimeunitEchoMirror(endTime - startTime)
        } catch (e1: ParseException) {
            e1.printStackTrace()
        }
    }

    @Throws(ParseException::class)
    fun formatTimeunitEchoMirror(time: Long): String {
        // The seconds are the total seconds minus the whole minutes: 3720000 ms gives 62 minutes
        // and 0 seconds, shown as "62:00".
        val hms = String.format(
            "%02d:%02d",
            TimeUnit.MILLISECONDS.toMinutes(time),
            TimeUnit.MILLISECONDS.toSeconds(time) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(
                    time
                )
            )
        )
        return hms
    }

}
