/*
 * Mirrors each value of the fragment's progressFlow onto the loading bar and its percent label.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video

import android.util.Log

internal class LoadingStateObserver(private val fragment: CreateNewVideoFragment) {
    suspend fun observe() {
        // Suspends for as long as the flow keeps emitting.
        fragment.progressFlow.collect { state ->
            Log.i("collectFlow", "loadingState: $state")
            fragment.binding.loadingLayout.progressBar.progress = state
            fragment.binding.loadingLayout.tvLoadingPercent.text = "$state%"
        }
    }

}
