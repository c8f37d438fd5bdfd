/*
 * Drives one video ExoPlayer and an optional audio ExoPlayer from timeline callbacks. A seek
 * pauses both, the end of a seek moves both to the same position and resumes them only if video
 * was playing when the seek began, and trim changes update an optional text view with the trimmed
 * length.
 */
package com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.time_line

import android.net.ParseException
import android.widget.TextView

import com.google.android.exoplayer2.ExoPlayer

import java.util.concurrent.TimeUnit

class DefaultTimelineViewCallbackImplementation(
    private val simpleExoPlayer: ExoPlayer,
    private val simpleExoPlayerAudio: ExoPlayer?
) : DefaultTimelineViewCallback {
    private var endTimeTextView: TextView? = null

    fun setEndTimeTextView(textView: TextView?) {
        endTimeTextView = textView
    }
    /**
     * Play state captured by onSeekStart and read by onSeekEnd.
     */
    private var isPlaying = false

    override fun onSeekStart(currentTime: Float) {
        isPlaying = simpleExoPlayer.isPlaying
        simpleExoPlayer.playWhenReady = false
        simpleExoPlayerAudio?.playWhenReady = false
    }

    override fun onSeekEnd(currentTime: Float) {
        val seekPosition = (currentTime).toLong()
        this.simpleExoPlayer.seekTo(seekPosition)
        this.simpleExoPlayerAudio?.seekTo(seekPosition)

        // Fling ticks call onSeekEnd repeatedly without a new onSeekStart, so each call resumes
        // based on the same saved state.
        if (isPlaying) {
            this.simpleExoPlayer.playWhenReady = true
            this.simpleExoPlayerAudio?.playWhenReady = true
        }
    }
    override fun setTiming(startTime: Long, endTime: Long) {
        try {
            // Shows the span between trims: trims at 3000 and 65000 give 62000 ms, shown as 01:02.
            endTimeTextView?.setText(formatTimeUnitEchoMirror(endTime - startTime))
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }

    companion object{
         @Throws(ParseException::class)
         fun formatTimeUnitEchoMirror(millis: Long): String {
            // Minutes do not wrap at an hour, so 3725000 ms gives 62:05; seconds are what remains
            // after whole minutes.
            return String.format(
                "%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(millis),
                TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(
                    TimeUnit.MILLISECONDS.toMinutes(
                        millis
                    )
                )
            )
        }
    }

}
