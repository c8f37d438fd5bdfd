/*
 * Shows the loading overlay at zero progress, presets its hidden step label to step 1, and records
 * currentStep as 1.
 */
package com.fenvebex.TattoPhoto.ui.trim_video

import androidx.core.view.isVisible

import com.fenvebex.TattoPhoto.R

internal fun TrimVideoFragment.showCutVideoStepOne() {
    binding.loadingLayout.root.isVisible = true
    binding.loadingLayout.progressBar.progress = 0
    binding.loadingLayout.tvSteps.isVisible = false
    binding.loadingLayout.tvSteps.text = getString(R.string.step_format, 1)
    currentStep = 1
}
