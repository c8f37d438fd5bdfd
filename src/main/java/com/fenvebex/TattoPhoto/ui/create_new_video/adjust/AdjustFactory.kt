/*
 * Holds one shared set of GPU video adjustment filters and assembles them into the chain shown on
 * a GPUPlayerView. Callers change a filter's value through the public fields, then call apply.
 * apply rebuilds the whole group from the current values, so every adjustment set so far stays in
 * effect together. The instance is cached in the companion object until release clears it.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video.adjust

import android.content.Context
import android.util.Log

import com.fenvebex.TattoPhoto.ui.canvas_video.AspectRatioViewModel
import com.fenvebex.TattoPhoto.ui.create_new_video.CreateNewVideoFragment
import com.fenvebex.TattoPhoto.ui.create_new_video.canvas.RatioManager
import com.daasuu.epf.GPUPlayerView
import com.daasuu.epf.filter.GlBoxBlurFilter
import com.daasuu.epf.filter.GlBrightnessFilter
import com.daasuu.epf.filter.GlContrastFilter
import com.daasuu.epf.filter.GlFilter
import com.daasuu.epf.filter.GlFilterGroup
import com.daasuu.epf.filter.GlHighlightShadowFilter
import com.daasuu.epf.filter.GlHorizontalFlipFilter
import com.daasuu.epf.filter.GlHueFilter
import com.daasuu.epf.filter.GlRotateFilter
import com.daasuu.epf.filter.GlSaturationFilter
import com.daasuu.epf.filter.GlSharpnessFilter
import com.daasuu.epf.filter.GlVerticalFlipFilter
import com.daasuu.epf.filter.GlitchGpuFilter

class AdjustFactory private constructor(
    context: Context?,
    val ePlayerView: GPUPlayerView,
    val ratioManager: RatioManager
) {

    companion object {
        @Volatile
        private var cachedFactory: AdjustFactory? = null

        /**
         * Returns the cached factory if there is one and ignores the arguments given. Only the
         * first call, or the first call after release, builds a new instance with this context,
         * player view and ratio manager.
         */
        fun getInstance(
            context: Context?,
            ePlayerView: GPUPlayerView,
            ratioManager: RatioManager
        ): AdjustFactory {
            return cachedFactory ?: synchronized(this) {
                val instance = AdjustFactory(context, ePlayerView, ratioManager)
                cachedFactory = instance
                instance
            }
        }

        // Method to clear the cached instance
        fun release() {
            // The next getInstance call then builds a fresh factory whose filters start again from
            // their initial values.
            cachedFactory = null
        }
    }

    /**
     * apply reads these flags to decide whether the flip filters go at the head of the chain.
     */
    var hasFlipVertically: Boolean = false
    var hasFlipHorizontally: Boolean = false

    // Filters
    val glBrightnessFilter = GlBrightnessFilter().apply { brightness = 0f }
    var glSharpnessFilter = GlSharpnessFilter().apply { sharpness = 0f }
    var glHighlightFilter = GlHighlightShadowFilter().apply { highlights = 0f }
    var glShadowFilter = GlHighlightShadowFilter().apply { shadows = 0f }
    var glSaturationFilter = GlSaturationFilter().apply { saturation = saturation!! }
    var glContrastFilter = GlContrastFilter().apply { contrast = contrast!! }
    var glBoxBlurFilter = GlBoxBlurFilter().apply { blurSize = 0f }
    var glHueFilter = GlHueFilter().apply { hue = 0f }
    val glVerticalFlipFilter = GlVerticalFlipFilter()
    val glHorizontalFlipFilter = GlHorizontalFlipFilter()
    val glFilter = GlFilter()
    val glitchGpuFilter = GlitchGpuFilter(context)
     val glRotateFilter = GlRotateFilter().apply { rotation = 0f }
    /**
     * apply sets the glitch filter's horizontal and vertical scale from this model's scaleX and
     * scaleY values.
     */
    var aspectRatioViewModel=AspectRatioViewModel()

    // Filters left at their neutral value are skipped; the glitch filter is always last.
    fun apply() {
        // A new list is built on each call, so a filter set back to neutral drops out of the next
        // group. For example, with brightness 0.3, no flips and everything else neutral, the group
        // is brightness followed by glitch.
        val filters = mutableListOf<GlFilter>()

        if (hasFlipVertically) filters.add(glVerticalFlipFilter)
        if (hasFlipHorizontally) filters.add(glHorizontalFlipFilter)
        if (glBrightnessFilter.brightness != 0f) filters.add(glBrightnessFilter)
        if (glSharpnessFilter.sharpness != 0f) filters.add(glSharpnessFilter)
        if (glHighlightFilter.highlights != 0f) filters.add(glHighlightFilter)
        if (glShadowFilter.shadows != 0f) filters.add(glShadowFilter)
        // Saturation counts as neutral at 1 and contrast at 1.2, not at 0 like the other
        // adjustments.
        if (glSaturationFilter.saturation != 1f) filters.add(glSaturationFilter)
        if (glContrastFilter.contrast != 1.2f) filters.add(glContrastFilter)
        if (glBoxBlurFilter.blurSize != 0f) filters.add(glBoxBlurFilter)
        if (glHueFilter.hue != 0f) filters.add(glHueFilter)
        if (glRotateFilter.rotation != 0f) filters.add(glRotateFilter)

        // The glitch filter is refreshed on every call with the current scale and the type held in
        // CreateNewVideoFragment.filterSelected.
        glitchGpuFilter.setScaleX(aspectRatioViewModel.scaleX.value.toFloat())
        glitchGpuFilter.setScaleY(aspectRatioViewModel.scaleY.value.toFloat())
        glitchGpuFilter.setFilterType(CreateNewVideoFragment.filterSelected)
        Log.e("apply: ","${aspectRatioViewModel.scaleX.value.toFloat()}:${aspectRatioViewModel.scaleY.value.toFloat()} ${CreateNewVideoFragment.filterSelected} "+aspectRatioViewModel.toString())

        filters.add(glitchGpuFilter)
        ePlayerView.setGlFilter(GlFilterGroup(*filters.toTypedArray()))
    }



}
