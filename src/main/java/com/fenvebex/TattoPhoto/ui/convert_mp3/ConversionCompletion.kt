/*
 * Finishes a conversion: re-enables the views, shows an interstitial ad on the main thread, then
 * opens the share screen.
 */
package com.fenvebex.TattoPhoto.ui.convert_mp3

import androidx.navigation.fragment.findNavController
import com.fenvebex.TattoPhoto.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ConvertMp3Fragment.onConversionCompleted() {
    // re-enable all views
    enableLayout(binding.root)

    // The share screen receives the output path with ".m4a" appended.
    val destination =
        ConvertMp3FragmentDirections.actionConvertMp3FragmentToShareFragment(
            outputPath + ".m4a"
        )

    // show the interstitial ad on the main thread
    withContext(Dispatchers.Main) { startInterstitialAd() }

    // Navigates only while the conversion screen is still current, because the generated action is
    // looked up from the current destination.
    findNavController().currentDestination?.let {
        if (it.id == R.id.convertMp3Fragment) {
            findNavController().navigate(destination)
        }
    }
}
