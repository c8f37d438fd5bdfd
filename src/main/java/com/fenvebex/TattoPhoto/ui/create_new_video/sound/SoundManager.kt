/*
 * Keeps the original-sound slider, the view model's volume value, the player volume and a rounded
 * volume factor in step. An init-time coroutine on the Main dispatcher copies each
 * videoVolumeValue emission into the slider. The listener added by prepareSoundsSeekbars handles
 * slider changes: it notifies the caller, writes the value back to the view model, sets the player
 * volume and updates the percentage label.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video.sound

import android.util.Log
import com.fenvebex.TattoPhoto.base.extensions.asStrInt
import com.fenvebex.TattoPhoto.databinding.FragmentCreateNewVideoBinding
import com.fenvebex.TattoPhoto.ui.create_new_video.CreateNewVideoViewModel
import com.google.android.exoplayer2.ExoPlayer
import java.text.DecimalFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SoundManager(
    private val binding: FragmentCreateNewVideoBinding,
    private val player: ExoPlayer,
    private val viewModel: CreateNewVideoViewModel,
    private val coroutineScope: CoroutineScope
) {
    /**
     * Stays at 1 (full volume) until the slider first changes, then holds the factor rounded to at
     * most two decimals.
     */
    private var _originalVolumeLevel: Float = 1f
    private val locale = Locale("en", "US")
    /**
     * The en-US locale makes the formatted text use '.' as its decimal separator, which toFloat
     * can then parse.
     */
    private val volumeDecimalFormat =
        (DecimalFormat.getInstance(locale) as DecimalFormat).apply { applyPattern("#.##") }

    val originalVolumeLevel: Float
        get() = _originalVolumeLevel


    init {

        observeVideoVolumeLevel()

    }


    private fun observeVideoVolumeLevel() {
        coroutineScope.launch(Dispatchers.Main) {
            viewModel.videoVolumeValue.collectLatest {
                binding.volumeView.sliderOriginalSound.value = it
            }
        }
    }

    fun prepareSoundsSeekbars(onChangeOriginalSound: (Float) -> Unit) {
// original sound

        binding.volumeView.sliderOriginalSound.addOnChangeListener { _, value, _ ->
            onChangeOriginalSound(value)
            viewModel.setVideoVolumeValue(value)
            calculateFFmpegOriginalVideoVolumeLevel(value)
            setOriginalSoundLevelText(value.asStrInt() + "%")


        }

    }

    private fun setOriginalSoundLevelText(value: String) {
        binding.volumeView.tvOriginalSoundLevel.text = value

    }

    // The slider gives a percentage; the player and FFmpeg expect a 0..1 factor
    private fun calculateFFmpegOriginalVideoVolumeLevel(value: Float) {

        val volume = value / 100f
        setVideoVolumeLevel(volume)
        // Example: a slider value of 33.333 gives 0.33333, which formats to "0.33" and is stored
        // as 0.33, while the player gets the unrounded value.
        _originalVolumeLevel = volumeDecimalFormat.format(volume).toFloat()
        Log.e("ContentValues", "calculateVolumeDegree: $originalVolumeLevel")

    }

    private fun setVideoVolumeLevel(volume: Float) {
        player.volume=volume

    }


}
