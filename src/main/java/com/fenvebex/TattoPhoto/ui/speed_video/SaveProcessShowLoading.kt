/*
 * Suspending wrapper that shows the fragment's loading UI.
 */
package com.fenvebex.TattoPhoto.ui.speed_video

suspend fun SpeedFragment.saveProcessShowLoading() {
    showLoading()
}
