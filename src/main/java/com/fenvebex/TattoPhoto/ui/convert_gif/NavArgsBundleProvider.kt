/*
 * Supplies the fragment's arguments Bundle as a function and fails fast with an
 * IllegalStateException naming the fragment when no arguments were set.
 */
package com.fenvebex.TattoPhoto.ui.convert_gif

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Single Responsibility: Provide fragment arguments as Bundle
 */
class NavArgsBundleProvider(
    private val fragment: Fragment
) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException("Fragment ${fragment} has null arguments")
    }
}
