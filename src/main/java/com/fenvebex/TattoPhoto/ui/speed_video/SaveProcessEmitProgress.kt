/*
 * Suspends until progressFlow accepts the emitted save progress value.
 */
package com.fenvebex.TattoPhoto.ui.speed_video

suspend fun SpeedFragment.saveProcessEmitProgress(progress: Int) {
    progressFlow.emit(progress)
}
