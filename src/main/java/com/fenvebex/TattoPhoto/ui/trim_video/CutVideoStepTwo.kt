/*
 * Advances the overlay to the second step: progress 33, hidden label set to step 2, currentStep 2;
 * visibility is left unchanged.
 */
package com.fenvebex.TattoPhoto.ui.trim_video

import androidx.core.view.isVisible

import com.fenvebex.TattoPhoto.R

internal fun TrimVideoFragment.showCutVideoStepTwo() {
    binding.loadingLayout.progressBar.progress = 33
    binding.loadingLayout.tvSteps.text = getString(R.string.step_format, 2)
    binding.loadingLayout.tvSteps.isVisible = false
    currentStep = 2
}
