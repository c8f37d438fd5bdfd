/*
 * Maps a Double range onto SeekBar's integer progress of 0 to 360 steps. setProgress turns a value
 * into the nearest step, and getValue turns the step back into a value. A value is therefore exact
 * only to one step: on the default range of -180 to 180, each step is one degree.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video.text

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import kotlin.math.roundToInt

/**
 * A seek bar that runs from [minValue] to [maxValue] around a start point of 0 (the text rotate
 * sliders, in degrees). Built on Android's SeekBar; the listener gets the value as a Double and
 * is called only for the user's own moves.
 */
class StartPointSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.seekBarStyle
) : SeekBar(context, attrs, defStyleAttr) {

    fun interface OnSeekBarChangeListener {
        fun onOnSeekBarValueChange(bar: StartPointSeekBar, value: Double)
    }

    /**
     * Changing either bound keeps the current step, so getValue then reports a different value.
     */
    var minValue = -180.0
    var maxValue = 180.0
    private var listener: OnSeekBarChangeListener? = null

    init {
        max = STEPS
        super.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) listener?.onOnSeekBarValueChange(this@StartPointSeekBar, getValue())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        // Starts at value 0, which on the default range is step 180, the middle.
        setProgress(0.0)
    }

    fun setOnSeekBarChangeListener(listener: OnSeekBarChangeListener?) {
        this.listener = listener
    }

    // Values outside the range are held at its ends.
    fun setProgress(value: Double) {
        // Divides by maxValue - minValue, so the two bounds must differ; for example, 90 on the
        // default range gives a fraction of 0.75 and step 270.
        val fraction = (value.coerceIn(minValue, maxValue) - minValue) / (maxValue - minValue)
        progress = (fraction * STEPS).roundToInt()
    }

    fun getValue(): Double = minValue + (maxValue - minValue) * progress / STEPS

    private companion object {
        const val STEPS = 360
    }
}
