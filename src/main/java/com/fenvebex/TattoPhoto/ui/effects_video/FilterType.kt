/*
 * Supplies the filter choices for the effects list and the live preview filter for each one.
 * createFilterList returns the entries in declaration order, so a list position is the entry's
 * ordinal. createGlFilter turns a chosen entry into the GPU filter drawn over the preview.
 */
package com.fenvebex.TattoPhoto.ui.effects_video

import android.content.Context

import com.daasuu.epf.filter.GlFilter
import com.daasuu.epf.filter.GlFilterGroup
import com.daasuu.epf.filter.GlGrayScaleFilter
import com.daasuu.epf.filter.GlHueFilter
import com.daasuu.epf.filter.GlInvertFilter
import com.daasuu.epf.filter.GlSaturationFilter
import com.daasuu.epf.filter.GlSepiaFilter
import com.daasuu.epf.filter.GlVignetteFilter

/**
 * The filters of the effects list. EffectsFragment.saveVideo maps list positions to FFmpeg
 * commands, so the order here is that of its cases: none, grey, saturation (hue=s=5), negate, luma
 * negate (lutyuv=y=negval), sepia, vignette.
 */
enum class FilterType {
    /**
     * DEFAULT has no case in createGlFilter, so it falls to the plain GlFilter, which draws frames
     * unchanged.
     */
    DEFAULT,
    GRAY_SCALE,
    SATURATION,
    INVERT,
    LUMINANCE_INVERT,
    SEPIA,
    VIGNETTE;

    companion object {
        /**
         * Position 0 in the returned list is DEFAULT and position 6 is VIGNETTE; reordering the
         * entries changes which filter every position selects.
         */
        fun createFilterList(): List<FilterType> = entries

        /**
         * The preview filter for a list entry; a null or unknown type previews with no filter.
         */
        fun createGlFilter(type: FilterType?, context: Context): GlFilter = when (type) {
            GRAY_SCALE -> GlGrayScaleFilter()
            // Saturation is raised to 5 for the preview.
            SATURATION -> GlSaturationFilter().apply { setSaturation(5f) }
            INVERT -> GlInvertFilter()
            // Negating every channel and then turning the hue half a circle negates the luma only.
            LUMINANCE_INVERT -> GlFilterGroup(GlInvertFilter(), GlHueFilter().apply { setHue(180f) })
            SEPIA -> GlSepiaFilter()
            VIGNETTE -> GlVignetteFilter()
            else -> GlFilter()
        }
    }
}
