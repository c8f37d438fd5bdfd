/*
 * After a successful conversion, starts the interstitial ad on the main dispatcher, then navigates
 * to the share screen if the conversion screen is still current.
 */
package com.fenvebex.TattoPhoto.ui.convert_gif

import com.fenvebex.TattoPhoto.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.navigation.fragment.findNavController

/**
 * Single Responsibility: Navigate to share screen after successful execution
 */
internal class ExecFFmpegNavigationAction(
    private val fragment: ConvertGifFragment
) {
    suspend operator fun invoke() {
        // For example, an outputPath of "/files/out" becomes the argument "/files/out.gif".
        val action = ConvertGifFragmentDirections.actionConvertGifFragmentToShareFragment("${fragment.outputPath}.gif")

        withContext(Dispatchers.Main) {
            fragment.startInterstitialAd()
        }

        // Skips navigation once another destination is current.
        if (fragment.findNavController().currentDestination?.id == R.id.convertGifFragment)
            fragment.findNavController().navigate(action)
    }
}
