/*
 * Suspending wrapper around the fragment's saveProcess, so callers need a coroutine.
 */
package com.fenvebex.TattoPhoto.ui.speed_video

class PermissionGrantedSave(
    private val fragment: SpeedFragment
) {
    suspend fun run() {
        fragment.saveProcess()
    }
}
