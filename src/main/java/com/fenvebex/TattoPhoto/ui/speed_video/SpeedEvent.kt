/*
 * Events for the speed-video screen: four setting updates carrying one number each, plus a save
 * request without data.
 */
package com.fenvebex.TattoPhoto.ui.speed_video

sealed interface SpeedEvent {

    data class UpdateFPS(val value: Int) : SpeedEvent
    data class UpdateVideoQuality(val value: Int) : SpeedEvent
    data class UpdateSound(val value: Float) : SpeedEvent
    data class UpdateSpeed(val value: Int) : SpeedEvent
    data object Save : SpeedEvent

}
