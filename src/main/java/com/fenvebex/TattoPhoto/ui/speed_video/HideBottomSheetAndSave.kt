/*
 * Callable action that hides the fragment's bottom sheet and then starts the save.
 */
package com.fenvebex.TattoPhoto.ui.speed_video

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class HideBottomSheetAndSave(
    private val fragment: SpeedFragment
) : () -> Unit {
    override fun invoke() {
        fragment.hideBottomSheet()
        // lifecycleScope lets invoke return at once, and the save is cancelled if the lifecycle is
        // destroyed.
        fragment.lifecycleScope.launch { fragment.saveProcess() }
    }
}
