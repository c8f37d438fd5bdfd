/*
 * On the main dispatcher, builds the share-screen action carrying outputPath as a string and
 * starts the interstitial ad. It navigates only if the trim screen is still current, then deletes
 * temp files.
 */
package com.fenvebex.TattoPhoto.ui.trim_video

import androidx.navigation.fragment.findNavController

import com.fenvebex.TattoPhoto.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TrimVideoFragment.navigateAfterFfmpeg() {
    withContext(Dispatchers.Main) {
        val action =
            TrimVideoFragmentDirections.actionTrimVideoFragmentToShareFragment(outputPath.toString())

        withContext(Dispatchers.Main) {
            startInterstitialAd()
        }

        // Only navigate while the trim screen is still the current destination
        if (findNavController().currentDestination?.id == R.id.trimVideoFragment)
            findNavController().navigate(action)

        // Runs whether or not navigation happened.
        deleteTempFiles()
    }
}
