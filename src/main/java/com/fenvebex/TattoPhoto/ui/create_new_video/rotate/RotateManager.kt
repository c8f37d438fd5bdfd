/*
 * Tracks a rotation angle in 90-degree steps and writes it to the AdjustFactory's rotate filter.
 * It then has the factory apply the change and shows the angle in the rotate panel.
 * onPositiveRotation and onNegativeRotation only register click listeners, so each must be called
 * once before its button does anything.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video.rotate

import com.fenvebex.TattoPhoto.base.extensions.onClick
import com.fenvebex.TattoPhoto.databinding.FragmentCreateNewVideoBinding
import com.fenvebex.TattoPhoto.ui.create_new_video.adjust.AdjustFactory
import com.fenvebex.TattoPhoto.ui.create_new_video.canvas.RatioManager
import com.daasuu.epf.GPUPlayerView
import com.daasuu.epf.filter.GlRotateFilter
import com.daasuu.epf.filter.GlitchGpuFilter

class RotateManager(private val binding: FragmentCreateNewVideoBinding,
                    private val playerView: GPUPlayerView,
                    private val ratioManager: RatioManager) {

    private var _rotateDegree = 0
    val rotateDegree get() = _rotateDegree

    val glRotateFilter = GlRotateFilter()
    val glitchGpuFilter = GlitchGpuFilter(binding.root.context)
    val adjustFactory = AdjustFactory.getInstance(binding.root.context, playerView, ratioManager)


    fun changeRotate() {
        // Each call steps back by 90 degrees, going 0 to 270 to 180 to 90 to 0; any other value,
        // including the 360 the increment button can reach, resets to 0.
        _rotateDegree = when (_rotateDegree) {
            0 -> 270
            90 -> 0
            180 -> 90
            270 -> 180
            else -> 0
        }

        adjustFactory.glRotateFilter.rotation = _rotateDegree.toFloat()
        adjustFactory.apply()

        setRotateDegreeText(_rotateDegree)
    }

    fun onPositiveRotation() {
        binding.rotateView.btnIncrementRotation.onClick {
            // Increments stop at 360 and decrements at 0, so the button-driven angle stays within
            // 0..360 in steps of 90.
            if (_rotateDegree == 360) return@onClick
            _rotateDegree += 90
            adjustFactory.glRotateFilter.rotation = _rotateDegree.toFloat()
            adjustFactory.apply()
            setRotateDegreeText(_rotateDegree)
        }
    }

    fun onNegativeRotation() {
        binding.rotateView.btnDecrementRotation.onClick {
            if (rotateDegree == 0) return@onClick
            _rotateDegree -= 90
            adjustFactory.glRotateFilter.rotation = _rotateDegree.toFloat()
            adjustFactory.apply()
            setRotateDegreeText(_rotateDegree)
        }
    }

    private fun setRotateDegreeText(value: Int) {
        binding.rotateView.tvRotationDegree.text = value.toString()
    }
}
