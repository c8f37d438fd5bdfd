/*
 * Returns the fragment's arguments bundle on each call, throwing IllegalStateException when no
 * arguments were set.
 */
package com.fenvebex.TattoPhoto.ui.speed_video

import android.os.Bundle
import androidx.fragment.app.Fragment

class SpeedFragmentNavArgsLambda(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle =
        fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
