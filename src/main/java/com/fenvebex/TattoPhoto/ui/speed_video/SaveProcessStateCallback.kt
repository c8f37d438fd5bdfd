/*
 * Builds a callback that maps each FFmpeg session state to a UI step, each launched on the main
 * thread in the fragment's lifecycle scope. CREATED shows the success toast, and FAILED shows the
 * failure toast with the session. Every other state completes progress and navigates.
 */
package com.fenvebex.TattoPhoto.ui.speed_video

import androidx.lifecycle.lifecycleScope
import com.arthenica.ffmpegkit.Session
import com.arthenica.ffmpegkit.SessionState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun SpeedFragment.saveProcessStateCallback(processState: Session): ((SessionState) -> Unit) = { sessionState ->
    when (sessionState) {
        SessionState.CREATED -> {
            // Launching on Main lets a callback arriving on any thread touch views. The lifecycle
            // scope cancels pending work once the fragment is destroyed.
            lifecycleScope.launch(Dispatchers.Main) {
                saveProcessSuccessToast()
            }
        }

        SessionState.FAILED -> {
            lifecycleScope.launch(Dispatchers.Main) {
                saveProcessFailureToast(processState)
            }
        }

        else -> { // Any other state: finish progress and navigate to share
            lifecycleScope.launch(Dispatchers.Main) {
                saveProcessNavigate()
            }
        }
    }
}
