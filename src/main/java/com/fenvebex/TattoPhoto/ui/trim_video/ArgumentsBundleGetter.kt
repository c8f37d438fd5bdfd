/*
 * Returns the fragment's arguments bundle on each call, throwing IllegalStateException instead of
 * returning null when none are set.
 */
package com.fenvebex.TattoPhoto.ui.trim_video

import android.os.Bundle

import androidx.fragment.app.Fragment

class ArgumentsBundleGetter(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
