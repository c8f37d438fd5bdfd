/*
 * Suspends while collecting progressFlow, storing each value in progress and showing it on the bar
 * and percent label.
 */
package com.fenvebex.TattoPhoto.ui.trim_video

import com.fenvebex.TattoPhoto.R

internal suspend fun TrimVideoFragment.observeLoadingState() {
    progressFlow.collect {
        progress = it
        binding.loadingLayout.progressBar.progress = progress
        binding.loadingLayout.tvLoadingPercent.text = getString(R.string.loading_percent, progress)
    }
}
