/*
 * Saves the progress on the fragment, then shows it in the loading overlay's bar and percent
 * label.
 */
package com.fenvebex.TattoPhoto.ui.convert_mp3

import com.fenvebex.TattoPhoto.R

internal fun ConvertMp3Fragment.updateLoadingProgress(progress: Int) {
    this.progress = progress
    val loadingLayout = binding.loadingLayout
    loadingLayout.progressBar.progress = progress
    loadingLayout.tvLoadingPercent.text = getString(R.string.loading_percent, progress)
}
