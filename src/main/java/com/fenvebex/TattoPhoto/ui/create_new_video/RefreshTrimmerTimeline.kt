/*
 * Moves every timeline view and the trim seekbar to one playback position in milliseconds. It then
 * shows the time elapsed inside the trimmed range, divided by the playback speed.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video

import android.content.ContentValues.TAG
import android.util.Log
import com.fenvebex.TattoPhoto.base.extensions.getTrimmedTextDuration
import kotlin.jvm.internal.Ref

/**
 * Refreshes the trimmer timeline and related views for a given position
 */
internal fun CreateNewVideoFragment.refreshTrimmerTimeline(currentPosition: Ref.LongRef): Int {
    binding.defaultTimeline.setCurrentTime(currentPosition.element)
    binding.counterTimelineView.setCurrentTime(currentPosition.element)
    binding.stickerTimeLine.setCurrentTime(currentPosition.element)
    binding.textTimeLine.setCurrentTime(currentPosition.element)
    binding.audioTimeline.setCurrentTime(currentPosition.element)

    // The seekbar takes whole seconds, so 12,500 ms becomes 12; apply is skipped if the setter
    // returns null.
    trimManager.seekbarController.setMinStartValue((currentPosition.element / 1000L).toInt())?.apply()
    // Position 12,500 with lastMinValue 10 gives 2,500 ms; at speed 2.0 the text shows 1,250 ms.
    val trimCurrentTime =
        (currentPosition.element - trimManager.lastMinValue * 1000L).toFloat()
    setCurrentVideoTimeText((trimCurrentTime / speedManager.speedValue).toLong().getTrimmedTextDuration())
    // The returned Int is Log.i's result, not a position.
    return Log.i(
        TAG,
        "updateTrimmerSeekbar: " + currentPosition.element.toString() + ", " + trimManager.lastMinValue
    )
}
