/*
 * Suspends collecting the fragment's progressFlow and mirrors each value into the loading bar and
 * percent label.
 */
package com.fenvebex.TattoPhoto.ui.speed_video

import com.fenvebex.TattoPhoto.R

class ProgressCollector(
    private val fragment: SpeedFragment
) {
    suspend fun run() {
        fragment.progressFlow.collect { progress: Int ->
            if (progress < 100) {
                // Values of 100 or more are skipped, so the bar stays at the last lower value,
                // e.g. 99.
                fragment.binding.loadingLayout.progressBar.progress = progress
                fragment.binding.loadingLayout.tvLoadingPercent
                    .setText(fragment.getString(R.string.loading_percent, progress))
            }
        }
    }
}
