/*
 * A back-press handler with an empty body, so invoking it changes nothing.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video

import androidx.activity.OnBackPressedCallback

object SaveComposerBackCallback : (OnBackPressedCallback) -> Unit {
    override fun invoke(addCallback: OnBackPressedCallback): Unit {
    }
}
