/*
 * Shows the loading overlay and blocks back navigation. It publishes the scaled progress both to
 * progressFlow and directly to the percent label.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video

import android.content.ContentValues
import android.util.Log
import android.view.View

/** Mirrors the composer progress to the local loading overlay. */
internal class ProgressUpdate(
    private val fragment: CreateNewVideoFragment,
    private val progress: Double,
) {
    fun update() {
        fragment.disableBackPress()
        // Halving maps progress onto the first half of the bar, so 0.5 gives 0.5 * 100 / 2 = 25,
        // truncated by toInt.
        fragment.finalProgress = (progress * 100 / 2).toInt()
        fragment.binding.loadingLayout.root.visibility = View.VISIBLE
        fragment.binding.loadingLayout.tvSteps.visibility = View.GONE
        fragment.binding.loadingLayout.tvSteps.text = "Step 1/2"
        fragment.progressFlow.value = fragment.finalProgress
        fragment.binding.loadingLayout.tvLoadingPercent.setText(
            java.lang.String.valueOf(fragment.finalProgress).toString() + "%"
        )
        Log.e(ContentValues.TAG, "onProgress: $progress")
    }
}
