/*
 * Keeps the speed, frame-rate, quality and volume chosen for a video edit and builds an FFmpeg
 * command string from them. UI events arrive through onEvent, which updates private fields and
 * pushes SpeedState values through a shared flow. Speed changes also recompute the resulting
 * duration on a background coroutine, always deriving it from originalDuration, so that value must
 * be set before a speed change. On Save, the selected speed's base command is rewritten with the
 * current quality, frame rate and volume.
 */
package com.fenvebex.TattoPhoto.ui.speed_video

import android.content.ContentValues.TAG
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenvebex.TattoPhoto.base.extensions.getVideoDurationFormatted
import com.fenvebex.TattoPhoto.enums.FramesEnum
import com.fenvebex.TattoPhoto.enums.SpeedsEnum
import com.fenvebex.TattoPhoto.enums.VideoQualityEnum
import java.text.DecimalFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class SpeedViewModel @Inject constructor() : ViewModel() {

    private val locale = Locale("en", "US")
    /**
     * Formatting with the US locale keeps a dot as decimal separator so the result parses back
     * with toFloat; "#.##" keeps at most two decimals.
     */
    private val volumeDecimalFormat: DecimalFormat =
        (DecimalFormat.getInstance(locale) as DecimalFormat)
            .apply { applyPattern("#.##") }


    /**
     * With no replay, values emitted while nothing collects are dropped.
     */
    private val _state = MutableSharedFlow<SpeedState>()
    val state: SharedFlow<SpeedState> = _state.asSharedFlow()

    var originalDuration = 0
    var updatedDuration = 0

    var _currentFps = 3
    var _resolution = 2


    private var _videoQuality = 2
    /**
     * Maps the 1–5 index to a FramesEnum value; any other index falls back to the FPS_30 value.
     */
    internal val currentFps: String
        get() = when (_currentFps) {
            1 -> FramesEnum.FPS_24.fps
            2 -> FramesEnum.FPS_25.fps
            3 -> FramesEnum.FPS_30.fps
            4 -> FramesEnum.FPS_50.fps
            5 -> FramesEnum.FPS_60.fps
            else -> FramesEnum.FPS_30.fps
        }

    /**
     * Only 1 and 2 pick the lower qualities; every other index, including 3, yields the 1080
     * value.
     */
    internal val videoQuality: String
        get() = when (_videoQuality) {
            1 -> VideoQualityEnum.QUALITY_480.quality
            2 -> VideoQualityEnum.QUALITY_720.quality
            else -> VideoQualityEnum.QUALITY_1080.quality
        }


    private var _selectedSpeedProgress = 3

    // Stored as a fraction of the given percentage, rounded to two decimals
    var soundLevel: Float = 1F
        private set(value) {
            // For example, 75 becomes 0.75, and 33.333 becomes 0.33333, formatted to "0.33".
            field = volumeDecimalFormat.format(value / 100).toFloat()
        }
    private var _currentSpeedEnum = SpeedsEnum.NORMAL

    @get:JvmName("getFFmpegCommand")
    var ffmpegCommand = SpeedsEnum.NORMAL.command
        private set

    var speedFactor = "1X"
    var soundPercent = "100"
    var liveSpeed = 1F

    /**
     * Evaluated at construction, when originalDuration is still 0, so it reads 0 until
     * calculateNewDuration runs.
     */
    var latestDuration: Long = originalDuration.toLong()

    /**
     * Plain text substitution: every occurrence of each marker is replaced, and a base command
     * lacking a marker keeps that part unchanged.
     */
    private suspend fun updateFFmpegAttributes(baseCommand: String) =
        withContext(Dispatchers.IO) {
            baseCommand
                .replace("2M", videoQuality)
                .replace("-r 30", "-r $currentFps")
                .replace("volume=1", "volume=$soundLevel")
        }


    private suspend fun calculateNewDuration(speedsEnum: SpeedsEnum) {

        // Speeds whose liveSpeed lies between SLOW_4 and SLOW_2 multiply the duration, NORMAL
        // keeps it, and all others divide it; with originalDuration 10000 and factor 2, slow gives
        // 20000.0 and fast gives 5000.0.
        val duration: Number = when {
            SpeedsEnum.SLOW_4.liveSpeed <= speedsEnum.liveSpeed && speedsEnum.liveSpeed <= SpeedsEnum.SLOW_2.liveSpeed -> {
                decreaseSpeed(speedsEnum.mathematicalFactor)
            }
            speedsEnum.liveSpeed == SpeedsEnum.NORMAL.liveSpeed -> {
                originalDuration
            }
            else -> {
                increaseSpeed(speedsEnum.mathematicalFactor)
            }
        }
        val formattedDuration = getVideoDurationFormatted(duration.toLong())
        latestDuration = duration.toLong()
        produce(SpeedState.UpdateDuration(formattedDuration, duration.toLong()))
    }

    private suspend fun updatedDurationForLoading(liveSpeed: Float, speedFactor: Float) {
        // Same three-way split as calculateNewDuration, but the result is truncated to Int.
        updatedDuration = when (liveSpeed) {
            SpeedsEnum.NORMAL.liveSpeed -> originalDuration
            in SpeedsEnum.SLOW_4.liveSpeed..SpeedsEnum.SLOW_2.liveSpeed -> {
                decreaseSpeed(speedFactor).toInt()
            }
            else -> {
                increaseSpeed(speedFactor).toInt()
            }
        }
    }

    private suspend fun increaseSpeed(factor: Float) = withContext(Dispatchers.IO) {
        // A zero or negative factor throws instead of dividing.
        if (factor <= 0) {
            throw IllegalArgumentException("Speed factor must be greater than 0")
        }
        originalDuration / (factor.toDouble())
    }

    private suspend fun decreaseSpeed(factor: Float) = withContext(Dispatchers.IO) {
        if (factor <= 0) {
            throw IllegalArgumentException("Speed factor must be greater than 0")
        }
        originalDuration * (factor.toDouble())
    }

    private fun produce(value: SpeedState) {
        viewModelScope.launch(Dispatchers.Main) {
            _state.emit(value)
        }
    }

    /**
     * Starting again from the base command on every call keeps substitutions from stacking when
     * Save is pressed repeatedly.
     */
    suspend fun updateWithAll() {
        Log.e(TAG, "updateAll Before: $ffmpegCommand")
        val baseCommand = _currentSpeedEnum.command
        ffmpegCommand = updateFFmpegAttributes(baseCommand)
        Log.e(TAG, "updateAll After: $ffmpegCommand")
    }

    fun onEvent(event: SpeedEvent) {
        when (event) {
            is SpeedEvent.UpdateFPS -> {
                _currentFps = event.value
            }

            is SpeedEvent.UpdateVideoQuality -> {
                _videoQuality = event.value
            }

            is SpeedEvent.UpdateSound -> {
                // The setter stores the fraction, while soundPercent keeps the truncated whole
                // percent, e.g. 75.9 gives "75".
                soundLevel = event.value
                soundPercent = event.value.toInt().toString()
                produce(SpeedState.UpdatedSound(soundLevel))
            }

            is SpeedEvent.UpdateSpeed -> {
                // event.value is used as an index into SpeedsEnum entries; an index out of range
                // throws.
                _currentSpeedEnum = SpeedsEnum.entries.toTypedArray()[event.value]
                speedFactor = _currentSpeedEnum.speedFactor
                liveSpeed = _currentSpeedEnum.liveSpeed
                _selectedSpeedProgress = event.value
                produce(
                    SpeedState.UpdateSpeed(
                        _currentSpeedEnum.liveSpeed,
                        _currentSpeedEnum.speedFactor
                    )
                )

                // Both duration calculations run in order inside one background coroutine.
                viewModelScope.launch(Dispatchers.IO) {
                    calculateNewDuration(_currentSpeedEnum)
                    updatedDurationForLoading(
                        _currentSpeedEnum.liveSpeed,
                        _currentSpeedEnum.mathematicalFactor
                    )
                }
            }

            is SpeedEvent.Save -> {
                // The command is rebuilt asynchronously, so ffmpegCommand may still hold the old
                // string when onEvent returns.
                viewModelScope.launch(Dispatchers.IO) {
                    updateWithAll()
                }
            }
        }
    }

}
