/*
 * Collects progressFlow until cancelled, copying each value into the fragment's progress field,
 * progress bar and percent label.
 */
package com.fenvebex.TattoPhoto.ui.convert_gif

import com.fenvebex.TattoPhoto.R

private class LoadingStateCollectAction(
    private val fragment: ConvertGifFragment
) {
    suspend operator fun invoke() {
        fragment.progressFlow.collect {
            fragment.progress = it

            fragment.binding.loadingLayout.progressBar.progress = it
            // For 42, the bar shows 42 and loading_percent is formatted with 42.
            fragment.binding.loadingLayout.tvLoadingPercent.text =
                fragment.getString(R.string.loading_percent, it)
        }
    }
}
