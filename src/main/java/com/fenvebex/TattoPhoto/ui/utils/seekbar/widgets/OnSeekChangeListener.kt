package com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets

/**
 * OnSeekChangeListener for listening to changes in the CustomSeekBar
 */
interface OnSeekChangeListener {
    /**
     * seekBar is nullable, so implementations must handle a missing source.
     */
    fun onProgressChanged(seekBar: CustomSeekBar?, progress: Int,
                          fromUser: Boolean)

    fun onStartTrackingTouch(seekBar: CustomSeekBar?)

    fun onStopTrackingTouch(seekBar: CustomSeekBar?)
}
