/*
 * Connects the adjust controls of the video editing screen to the shared AdjustFactory. Each
 * setter writes one value into the factory's matching filter, records it in a backing field that
 * the read-only properties expose, and calls the factory's apply. The player then shows all
 * adjustments combined. setFilterGroup and setMultiFilter instead send their own filter group
 * straight to the player view, replacing the group set before.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video.adjust

import android.graphics.ColorMatrix
import android.util.Log

import com.fenvebex.TattoPhoto.databinding.FragmentCreateNewVideoBinding
import com.fenvebex.TattoPhoto.ui.create_new_video.CreateNewVideoFragment
import com.fenvebex.TattoPhoto.ui.create_new_video.adapters.AdjustAdapter
import com.fenvebex.TattoPhoto.ui.create_new_video.canvas.RatioManager
import com.fenvebex.TattoPhoto.ui.create_new_video.flip.FlipManager
import com.daasuu.epf.GPUPlayerView
import com.daasuu.epf.filter.GlBoxBlurFilter
import com.daasuu.epf.filter.GlBrightnessFilter
import com.daasuu.epf.filter.GlContrastFilter
import com.daasuu.epf.filter.GlFilter
import com.daasuu.epf.filter.GlFilterGroup
import com.daasuu.epf.filter.GlHighlightShadowFilter
import com.daasuu.epf.filter.GlHorizontalFlipFilter
import com.daasuu.epf.filter.GlHueFilter
import com.daasuu.epf.filter.GlSaturationFilter
import com.daasuu.epf.filter.GlSharpnessFilter
import com.daasuu.epf.filter.GlVerticalFlipFilter
import com.daasuu.epf.filter.GlitchGpuFilter
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams

class AdjustManager(
    private val binding: FragmentCreateNewVideoBinding,
    private val adjustAdapter: AdjustAdapter,
    private var ePlayerView: GPUPlayerView? = null,
    private val ratioManager: RatioManager,
    private val flipManager: FlipManager
) {

    private var _brightness: Float = 0f
    private var _sharpness: Float = 0f
    private var _shadow: Float = 0f
    private var _highlight: Float = 0f
    private var _blur: Float = 0f
    private var _hue: Float = 0f

    // Filters
    private val glBrightnessFilter = GlBrightnessFilter()
    private var glSharpnessFilter = GlSharpnessFilter()
    private var glHighlightFilter = GlHighlightShadowFilter()
    private var glShadowFilter = GlHighlightShadowFilter()
    private var glSaturationFilter = GlSaturationFilter()
    private var glContrastFilter = GlContrastFilter()
    private var glBoxBlurFilter = GlBoxBlurFilter()
    private var glHueFilter = GlHueFilter()

    private val matrix = ColorMatrix()
    /**
     * The player view must be non-null here. If a factory is already cached, that one is returned
     * with its own player view and ratio manager.
     */
    private val filterFactory =AdjustFactory.getInstance(binding.root.context, ePlayerView!!,ratioManager)
    /**
     * Saturation and contrast start from the default values of these newly created filters, while
     * the other adjustments start at 0.
     */
    private var _saturation = glSaturationFilter.saturation
    private var _contrast = glContrastFilter.contrast

    /**
     * Wraps one filter with a new glitch filter that copies the scale of the ratio manager's
     * glitch filter and the currently selected type. At most one flip is appended after both, and
     * horizontal wins when both flags are set. Here the flip comes last, whereas the factory's
     * apply puts flips first.
     */
    private fun setFilterGroup(filter: GlFilter) {
        val glitch=GlitchGpuFilter(binding.root.context)
        glitch.setScaleX(ratioManager.getGlitchGpuFilter().getScaleX())
        glitch.setScaleY(ratioManager.getGlitchGpuFilter().getScaleY())
        glitch.setFilterType(CreateNewVideoFragment.filterSelected)
        Log.e("setFilterGroup: ", CreateNewVideoFragment.filterSelected.toString() )


        if (flipManager.getHasFlippedHorizontally()) {
            ePlayerView?.setGlFilter(GlFilterGroup(filter,glitch ,GlHorizontalFlipFilter()))
        } else if (flipManager.getHasFlippedVertically()) {
            ePlayerView?.setGlFilter(GlFilterGroup(filter,glitch ,GlVerticalFlipFilter()))
        } else {
            ePlayerView?.setGlFilter(GlFilterGroup(filter,glitch ))
        }
    }

    /**
     * These properties can be read from outside but changed only inside this class. Each returns
     * the last value passed to its setter, or its initial value if none was passed.
     */
    var brightness1: Float
        get() = _brightness
        private set(value) {
            _brightness = value
        }

    var sharpness1: Float
        get() = _sharpness
        private set(value) {
            _sharpness = value
        }

    var shadow1: Float
        get() = _shadow
        private set(value) {
            _shadow = value
        }

    var highlight1: Float
        get() = _highlight
        private set(value) {
            _highlight = value
        }

    var saturation1: Float
        get() = _saturation
        private set(value) {
            _saturation = value
        }

    var contrast1: Float
        get() = _contrast
        private set(value) {
            _contrast = value
        }

    var blur1: Float
        get() = _blur
        private set(value) {
            _blur = value
        }

    var hue1: Float
        get() = _hue
        private set(value) {
            _hue = value
        }

    /**
     * Every setter follows the same order. It updates the factory filter first, since apply reads
     * the filter values and not these backing fields, then rebuilds the chain.
     */
    fun setBrightness(value: Float) {
        filterFactory.glBrightnessFilter.brightness=value
         _brightness = value
        filterFactory.apply()

    }

    fun setSharpness(value: Float) {
        filterFactory.glSharpnessFilter.sharpness=value

        _sharpness = value

        filterFactory.apply()

    }

    fun setShadow(value: Float) {
        filterFactory.glShadowFilter.shadows=value
        _shadow = value

        filterFactory.apply()

    }

    fun setHeightLight(value: Float) {
        filterFactory.glHighlightFilter.highlights=value

        _highlight = value
        filterFactory.apply()

    }

    fun setSaturation(value: Float) {
        filterFactory.glSaturationFilter.saturation=value

        _saturation = value
        filterFactory.apply()

    }

    fun setContrast(value: Float) {
        filterFactory.glContrastFilter.contrast=value

        _contrast = value
        filterFactory.apply()

    }

    fun setBlur(value: Float) {
        filterFactory.glBoxBlurFilter.blurSize=value
        _blur = value
        filterFactory.apply()

    }

    fun setHue(value: Float) {
        filterFactory.glHueFilter.hue=value
        _hue = value
        filterFactory.apply()

    }

    fun updateAdjustToolsProgressBars() {
        binding.adjustSeekBar.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) {
                // Only seek events made by the user reach the adapter, so progress set from code
                // is not forwarded as an adjustment change.
                if (seekParams?.fromUser == true) adjustAdapter.updateCurrentProgressBar(
                    seekParams.progress
                )
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {}

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {}

        })
    }

    fun setMultiFilter(
        brightness: Float? = null,
        sharpness1: Float? = null,
        shadow: Float? = null,
        highlight: Float? = null,
        saturation: Float? = null,
        contrast: Float? = null,
        blur: Float? = null
    ) {
        // Builds a new group from fresh filters, bypassing the factory and leaving the backing
        // fields and factory filters unchanged. A null argument means the neutral value that apply
        // also treats as neutral: 0, except contrast 1.2 and saturation 1. Hue, flips and the
        // glitch filter are not part of this group.
        val filters = listOf(
            GlBrightnessFilter().apply { setBrightness(brightness ?: 0f) },
            GlContrastFilter().apply { setContrast(contrast ?: 1.2f) },
            GlSaturationFilter().apply { setSaturation(saturation ?: 1f) },
            GlSharpnessFilter().apply { setSharpness(sharpness1 ?: 0f) },
            GlBoxBlurFilter().apply { setBlurSize(blur ?: 0f) },
            GlHighlightShadowFilter().apply {
                setHighlights(highlight ?: 0f)
                setShadows(shadow ?: 0f)
            },
        )

        ePlayerView?.setGlFilter(GlFilterGroup(*filters.toTypedArray()))
    }

    /**
     * Returns a 4x5 row-major color matrix that scales red, green and blue by the given factors
     * and keeps alpha unchanged. For example, 1, 0.5, 1 halves green.
     */
    private fun createFloatArray(red: Float, green: Float, blue: Float): FloatArray {
        return floatArrayOf(
            red, 0f, 0f, 0f, 0f,
            0f, green, 0f, 0f, 0f,
            0f, 0f, blue, 0f, 0f,
            0f, 0f, 0f, 1f, 0f
        )
    }
}
