/*
 * Updates for the speed screen: a new speed with its label, a new duration in text and as a
 * number, or a sound value.
 */
package com.fenvebex.TattoPhoto.ui.speed_video

/**
 * Sealed, so a when over states must handle all three cases.
 */
sealed interface SpeedState {

    data class UpdateSpeed(val liveSpeed: Float, val speedFactor: String) : SpeedState
    data class UpdateDuration(val formattedDuration: String, val newDuration: Long) : SpeedState
    data class UpdatedSound(val value: Float) : SpeedState

}
