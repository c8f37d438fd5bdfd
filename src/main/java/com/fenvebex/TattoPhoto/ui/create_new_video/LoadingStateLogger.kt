/*
 * Pushes the fragment's finalProgress into its progressFlow, then logs the FFmpegKit statistics
 * time beside that progress and the fragment's time.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video

import android.util.Log
import com.arthenica.ffmpegkit.Statistics

internal class LoadingStateLogger(
    private val fragment: CreateNewVideoFragment,
    private val statistics: Statistics,
) {
    fun log() {
        // The value is emitted before logging, so collectors and the log line show the same
        // progress.
        fragment.progressFlow.value = fragment.finalProgress
        Log.i(
            "collectFlow",
            "loadingState: time: ${statistics.time}, progress: ${fragment.finalProgress}, timee: ${fragment.time}"
        )
    }
}
