/*
 * Holds one shared instance each of several EPF GPU filters: box blur, hue, contrast, saturation,
 * sharpness, brightness and vertical and horizontal flip. Highlight and shadow each get their own
 * instance. All are created once, when the object is first accessed.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video.adjust

import com.daasuu.epf.filter.GlBoxBlurFilter
import com.daasuu.epf.filter.GlBrightnessFilter
import com.daasuu.epf.filter.GlContrastFilter
import com.daasuu.epf.filter.GlHighlightShadowFilter
import com.daasuu.epf.filter.GlHorizontalFlipFilter
import com.daasuu.epf.filter.GlHueFilter
import com.daasuu.epf.filter.GlSaturationFilter
import com.daasuu.epf.filter.GlSharpnessFilter
import com.daasuu.epf.filter.GlVerticalFlipFilter

object FilterFactory {
    private var glBoxBlurFilter:GlBoxBlurFilter?=GlBoxBlurFilter()
    private var glHueFilter:GlHueFilter?=GlHueFilter()
    private var glContrastFilter:GlContrastFilter?=GlContrastFilter()
    private var glSaturationFilter:GlSaturationFilter?=GlSaturationFilter()
    private var glHighlightFilter: GlHighlightShadowFilter?=GlHighlightShadowFilter()
    /**
     * This is a second, separate GlHighlightShadowFilter instance, so values set on the highlight
     * filter do not reach this one.
     */
    private var glShadowFilter: GlHighlightShadowFilter?=GlHighlightShadowFilter()
    private var glSharpnessFilter: GlSharpnessFilter?=GlSharpnessFilter()
    private val glBrightnessFilter=GlBrightnessFilter()
    private val glVerticalFlipFilter=GlVerticalFlipFilter()
    private val glHorizontalFlipFilter=GlHorizontalFlipFilter()
}
