/*
 * Applies a discrete seek bar position by indexing SpeedsEnum entries, then feeding that entry to
 * the view model, bubble text and playback speed.
 */
package com.fenvebex.TattoPhoto.ui.speed_video

import com.fenvebex.TattoPhoto.enums.SpeedsEnum

class SpeedProgressUpdate(
    private val progressValue: Int,
    private val fragment: SpeedFragment
) {
    fun run() {
        // progressValue must be within 0 to entries.size - 1, or the lookup throws.
        val se: SpeedsEnum = SpeedsEnum.entries[progressValue]
        fragment.viewModel.onEvent(SpeedEvent.UpdateSpeed(progressValue))
        fragment.binding.customDiscreteSeekBar.setBubbleText(se.speedFactor)
        fragment.setSpeed(se.liveSpeed)
        fragment.hideIcon()
    }
}
