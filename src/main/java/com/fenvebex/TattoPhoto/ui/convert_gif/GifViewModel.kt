/*
 * Holds the GIF conversion settings for as long as this ViewModel lives: a frame rate, a
 * resolution code mapped to ResolutionEnum strings, and six Long duration and range values with
 * plain getters and setters. Integer results are posted into a conflated channel held here.
 */
package com.fenvebex.TattoPhoto.ui.convert_gif

import androidx.lifecycle.ViewModel

import com.fenvebex.TattoPhoto.enums.ResolutionEnum

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel

@HiltViewModel
class GifViewModel @Inject constructor() : ViewModel() {

    private var _currentDuration = 0L
    private var _totalDuration = 0L
    private var _lastMinValue = 0L
    private var _lastMaxValue = 0L
    private var _minFromGap = 0L
    private var _maxToGap = 0L

    private var _currentFps = 15


    /**
     * A null value leaves the current rate unchanged, so the default of 15 stays until a non-null
     * value arrives.
     */
    fun setFps(value: Int?) {
        value?.also {
            _currentFps = it
        }
    }
    fun getCurrentFps()=_currentFps


    var currentDuration: Long
        get() = _currentDuration
        set(value) {
            _currentDuration = value
        }


    var totalDuration: Long
        get() = _totalDuration
        set(value) {
            _totalDuration = value
        }

    var lastMinValue: Long
        get() = _lastMinValue
        set(value) {
            _lastMinValue = value
        }

    var lastMaxValue: Long
        get() = _lastMaxValue
        set(value) {
            _lastMaxValue = value
        }

    var minFromGap: Long
        get() = _minFromGap
        set(value) {
            _minFromGap = value
        }


    var maxToGap: Long
        get() = _maxToGap
        set(value) {
            _maxToGap = value
        }


    /**
     * A conflated channel keeps only the latest result, so a send never waits for a receive.
     */
    private val ffmpegResultChannel = Channel<Int>(Channel.CONFLATED)


    /**
     * Returns at once; the result replaces any that no receiver has taken yet.
     */
    suspend fun postFfmpegResult(result: Int) {
        ffmpegResultChannel.send(result)
    }
    private var _resolution:Int=2

    /**
     * No range check is made; any code other than 1 or 2 falls through to the 1080 branch of
     * resolution.
     */
    fun setResolution(value :Int)
    {
        _resolution=value
    }
    /**
     * Maps the stored code to a resolution string: the default 2 gives the 720 entry, 1 gives 480,
     * and 0 or 3 give 1080.
     */
    val resolution: String
        get() = when(_resolution){
            2-> ResolutionEnum.RESOLUTION_720.resolution
            1-> ResolutionEnum.RESOLUTION_480.resolution
            else-> ResolutionEnum.RESOLUTION_1080.resolution
        }
}
