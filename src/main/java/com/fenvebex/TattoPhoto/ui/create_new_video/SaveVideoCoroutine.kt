/*
 * Finishes a save in order. On the main thread it re-enables back press and logs the output path.
 * It then clears the sticker list and the cache directory. Back on the main thread it starts an
 * interstitial ad and navigates to the share screen with the output path.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video

import android.util.Log
import androidx.navigation.fragment.findNavController
import com.fenvebex.TattoPhoto.R
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.text_time_line.StickerFinal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun saveVideoCoroutine(fragment: CreateNewVideoFragment) {
    withContext(Dispatchers.Main) {
        fragment.enableBackPress()
        Log.e("saveVideo: ", fragment.outputPath.toString())
    }
    StickerFinal.bubbleViewsList.clear()
    fragment.clearCacheDirectory(fragment.requireContext())
    withContext(Dispatchers.Main) {
        // outputPath must be set by now, or the !! throws before any navigation.
        val action =
            CreateNewVideoFragmentDirections.actionCreateNewVideoFragmentToShareFragment(
                fragment.outputPath!!
            )
        withContext(Dispatchers.Main) {
            fragment.startInterstitialAd()
        }
        // Navigates only while this fragment is still the current destination, so a repeated call
        // does not navigate twice.
        fragment.findNavController().currentDestination?.id?.let { pageId ->
            if (pageId == R.id.createNewVideoFragment) {
                run {
                    fragment.createNewVideoViewModel.fromShareScreen.value = true
                    fragment.viewModel.backFromShareScreen.value = true
                    fragment.findNavController().navigate(action)
                }
            }
        }
    }
}
