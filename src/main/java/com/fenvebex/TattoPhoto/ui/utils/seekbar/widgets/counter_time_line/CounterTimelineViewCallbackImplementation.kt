/*
 * Links timeline events to a video ExoPlayer and an optional audio ExoPlayer. onSeekStart pauses
 * both and remembers whether video was playing; onSeekEnd seeks both to the same position and
 * resumes only if it was. setTiming shows the trimmed length in an optional TextView.
 */
package com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.counter_time_line

import android.net.ParseException
import android.widget.TextView

import com.google.android.exoplayer2.ExoPlayer

import java.util.concurrent.TimeUnit

class CounterTimelineViewCallbackImplementation(
    private val simpleExoPlayer: ExoPlayer,
    private val simpleExoPlayerAudio: ExoPlayer?
)
    : CounterTimelineViewCallback {

    private var endTimeTextView: TextView?
        = null

    fun setEndTimeTextView(textView: TextView?) {
        endTimeTextView = textView
    }

    /**
     * Set only by onSeekStart; onSeekEnd calls from fling ticks reuse the last stored value.
     */
    private var isPlaying = false

    override fun onSeekEnd(currentTime: Float) {
        simpleExoPlayer.seekTo(currentTime.toLong())
        simpleExoPlayerAudio?.seekTo(currentTime.toLong())
        if (isPlaying) {
            simpleExoPlayer.playWhenReady = true
            simpleExoPlayerAudio?.playWhenReady = true
        }
    }

    override fun onSeekStart(currentTime: Float) {
        isPlaying = simpleExoPlayer.isPlaying
        simpleExoPlayer.playWhenReady = false
        simpleExoPlayerAudio?.playWhenReady = false
    }

    override fun setTiming(startTime: Long, endTime: Long) {
        try {
            endTimeTextView?.text =
                formatTimeUnitEchoMirror(endTime - startTime)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

    }

    companion object {

        @Throws(ParseException::class)
        fun formatTimeUnitEchoMirror(millis: Long): String {
            return String.format(
                "%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(millis),
                TimeUnit.MILLISECONDS.toSeconds(millis)
                        - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))
            )

        }
    }
}
