/*
 * Finishes the save flow by showing 100 percent and pausing briefly. It then starts an
 * interstitial on the main thread and navigates to the share screen with pathToSaveOnDevice.
 */
package com.fenvebex.TattoPhoto.ui.speed_video

import androidx.navigation.fragment.findNavController
import com.fenvebex.TattoPhoto.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun SpeedFragment.saveProcessNavigate() {
    // Update progress to 100
    binding.loadingLayout.progressBar.progress = 100
    binding.loadingLayout.tvLoadingPercent.text = getString(R.string.loading_percent, 100)
    // The 200 ms pause keeps the completed progress visible before the screen changes.
    delay(200)

    val action =
        SpeedFragmentDirections.actionSpeedFragmentToShareFragment(pathToSaveOnDevice)

    withContext(Dispatchers.Main) {
        saveProcessStartInterstitial()
    }
    // Navigates only while speedFragment is still the current destination, so a late or repeated
    // call after leaving it does not navigate again.
    val current = findNavController().currentDestination
    if (current?.id == R.id.speedFragment) {
        findNavController().navigate(action)
    }
}
