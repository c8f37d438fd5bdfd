/*
 * Collects the view model's state and applies each SpeedState variant to the fragment: speed
 * changes go to the video player, duration changes update the full-duration text, and sound
 * changes set the video's sound level and the volume label. collectLatest cancels handling of an
 * older state when a newer one arrives.
 */
package com.fenvebex.TattoPhoto.ui.speed_video

import android.content.ContentValues.TAG
import android.util.Log
import com.fenvebex.TattoPhoto.base.extensions.convertToEnglishTimeWithSeconds
import com.fenvebex.TattoPhoto.base.extensions.loge
import kotlinx.coroutines.flow.collectLatest

class StateObserver(
    private val fragment: SpeedFragment
) {
    suspend fun run() {
        fragment.viewModel.state.collectLatest { state ->
            when (state) {
                is SpeedState.UpdateSpeed -> {
                    fragment.setVideoSpeed(state.liveSpeed)
                    // Logging only; speedFactor has no other use here.
                    state.liveSpeed.loge("SpeedState liveSpeed ${state.liveSpeed}")
                    state.speedFactor.loge("SpeedState speedFactor ${state.speedFactor}")
                }
                is SpeedState.UpdateDuration -> {
                    // The duration is shown after convertToEnglishTimeWithSeconds; newDuration is only
                    // logged.
                    fragment.setFullVideoDurationText(convertToEnglishTimeWithSeconds(state.formattedDuration))
                    state.formattedDuration.loge("SpeedState formattedDuration ${state.formattedDuration}")
                    state.newDuration.loge("SpeedState newDuration ${state.newDuration}")
                }
                is SpeedState.UpdatedSound -> {
                    fragment.setVideoSoundLevel(sound = state.value)
                    Log.e(TAG, "observeState SoundLevel: ${state.value}")
                    // The label reads soundPercent from the view model rather than state.value, so
                    // it shows that property's value at this moment.
                    fragment.binding.tvVolume.setText("${fragment.viewModel.soundPercent}%")
                }
            }
        }
    }
}
