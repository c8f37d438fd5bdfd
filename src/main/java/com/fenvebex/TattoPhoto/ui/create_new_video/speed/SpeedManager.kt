/*
 * Maps a stepped SeekBar to SpeedsEnum entries and applies the chosen live speed to the ExoPlayer.
 * It then records that speed in speedValue and calls actionCallback so the owner can react.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video.speed

import android.widget.SeekBar
import com.fenvebex.TattoPhoto.base.extensions.setVisibleOrGone
import com.fenvebex.TattoPhoto.databinding.FragmentCreateNewVideoBinding
import com.fenvebex.TattoPhoto.enums.SpeedsEnum
import com.google.android.exoplayer2.ExoPlayer

class SpeedManager(
    private val binding: FragmentCreateNewVideoBinding,
    private val videoPlayer: ExoPlayer
) {

    var speedValue = 1.0f

    var actionCallback :()->Unit={}


    fun prepareSpeedSeekBar() {
        // Only moves the thumb. speedValue and the player keep their initial speed until the user
        // drags the slider.
        binding.speedView.sliderSpeed.progress = 3

        binding.speedView.sliderSpeed.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progressValue: Int,
                isFromUser: Boolean
            ) {
                // Programmatic changes, such as the initial progress of 3, are ignored here.
                if (isFromUser) {

                    // Progress is used directly as an index, so the bar's maximum must not exceed
                    // the last entry's index.
                    val selectedSpeed= SpeedsEnum.entries[progressValue]
                    binding.speedView.sliderSpeed.setBubbleText(selectedSpeed.speedFactor)
                    binding.imagePlayPause.setVisibleOrGone(false)
                    videoPlayer.setPlaybackSpeed(selectedSpeed.liveSpeed)
                    speedValue=selectedSpeed.liveSpeed
                    actionCallback()

                }

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })


    }

}
