/*
 * Keeps a video ExoPlayer and an optional audio ExoPlayer in step while a sticker timeline is
 * dragged. Seek start pauses both players and remembers the play state. Seek end moves both to one
 * position and resumes only if video was playing before. Timing changes write the span length into
 * a label that must be set beforehand.
 */
package com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.sticker

import android.widget.TextView

import com.google.android.exoplayer2.ExoPlayer

import java.text.ParseException
import java.util.concurrent.TimeUnit

class StickerTimelineViewCallbackImplementation: StickerTimelineViewCallback {
    private var simpleExoPlayer : ExoPlayer?
    var endTrim: Long = 0
    var startTrim: Long = 0
    private var endTimeTextView: TextView? = null
    private var isPLaying = false
    private var simpleExoPlayerAudio : ExoPlayer?
    constructor(simpleExoPlayer: ExoPlayer?, simpleExoPlayerAudio: ExoPlayer?) {
        this.simpleExoPlayer = simpleExoPlayer
        this.simpleExoPlayerAudio = simpleExoPlayerAudio
    }

    fun SetEndTimeTextView(textView: TextView?) {
        endTimeTextView = textView
    }

    override fun onSeekStart(position: Float) {
        // This is read before pausing, because clearing playWhenReady makes isPlaying false, and
        // then onSeekEnd would never resume.
        isPLaying = simpleExoPlayer!!.isPlaying
        simpleExoPlayer!!.playWhenReady = false
        simpleExoPlayerAudio?.playWhenReady = false
    }

    override fun onSeekEnd(position: Float) {
        // The position is used as milliseconds, and toLong drops any fraction.
        simpleExoPlayer!!.seekTo(position.toLong())
        simpleExoPlayerAudio?.seekTo(position.toLong())
        if (isPLaying) {
            simpleExoPlayer!!.playWhenReady = true
            simpleExoPlayerAudio?.playWhenReady = true
        }
    }

    override fun setTiming(startTime: Long, endTime: Long) {
        try {
            // This throws NullPointerException if SetEndTimeTextView was never called, since only
            // ParseException is caught.
            endTimeTextView!!.text = formattimeunitEchomirror(endTime - startTime)
        } catch (e1: ParseException) {
            e1.printStackTrace()
        }
    }

    @Throws(ParseException::class)
    fun formattimeunitEchomirror(time: Long): String {
        // For example, 125000 ms gives 2 minutes and 125 - 120 = 5 seconds, so "02:05"; minutes
        // are not wrapped at an hour.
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
