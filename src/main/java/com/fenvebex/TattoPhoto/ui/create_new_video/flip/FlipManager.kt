/*
 * Toggles vertical and horizontal flipping for the player view. Each direction has a private flag
 * that is mirrored into an AdjustFactory, whose apply() runs after every change, and the getters
 * expose the flags. onFlipVerticallyClick and onFlipHorizontallyClick only attach tap handlers to
 * the flip buttons, so they must be called during setup before taps do anything.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video.flip

import com.fenvebex.TattoPhoto.base.extensions.onClick
import com.fenvebex.TattoPhoto.databinding.FragmentCreateNewVideoBinding
import com.fenvebex.TattoPhoto.ui.create_new_video.adjust.AdjustFactory
import com.fenvebex.TattoPhoto.ui.create_new_video.canvas.RatioManager
import com.daasuu.epf.GPUPlayerView

class FlipManager(
    private val binding: FragmentCreateNewVideoBinding,private val playerView: GPUPlayerView,
    private val ratioManager: RatioManager,
) {

    private var _hasFlippedVertically = false
    private var _hasFlippedHorizontally = false
    private val adjustFactory: AdjustFactory = AdjustFactory.getInstance(binding.root.context,playerView,ratioManager)


    fun getHasFlippedVertically(): Boolean {

        return _hasFlippedVertically
    }



    fun getHasFlippedHorizontally(): Boolean {

        return _hasFlippedHorizontally
    }


    fun onFlipVerticallyClick() {

        // Each tap inverts the flag, writes the same value to the factory and then calls apply();
        // the horizontal handler follows the same steps.
        binding.flipView.btnFlipVert.onClick {
            if (_hasFlippedVertically) {
                _hasFlippedVertically = false
                adjustFactory.hasFlipVertically = false
                adjustFactory.apply()
            } else {
                _hasFlippedVertically = true
                adjustFactory.hasFlipVertically = true
                adjustFactory.apply()
            }
        }
    }



    fun onFlipHorizontallyClick() {
        binding.flipView.btnFlipHorz.onClick {
            if (_hasFlippedHorizontally) {

                _hasFlippedHorizontally = false
                adjustFactory.hasFlipHorizontally = false
                adjustFactory.apply()
            } else {
                _hasFlippedHorizontally = true
                adjustFactory.hasFlipHorizontally = true
                adjustFactory.apply()
            }
        }
    }

}
