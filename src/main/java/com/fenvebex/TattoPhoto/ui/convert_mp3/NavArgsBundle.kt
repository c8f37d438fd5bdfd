/*
 * Returns the given fragment's arguments and throws IllegalStateException when that fragment has
 * none.
 */
package com.fenvebex.TattoPhoto.ui.convert_mp3

import android.os.Bundle
import androidx.fragment.app.Fragment

internal fun Fragment.navArgsBundle(
    fragment: Fragment,
): Bundle =
    fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
