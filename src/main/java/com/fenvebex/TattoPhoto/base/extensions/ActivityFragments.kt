/*
 * Activity and Fragment helpers: showing or hiding the status bar through the compat insets
 * controller, logging stubs with a default tag, and a shortcut to the host activity's fragment
 * manager.
 */
package com.fenvebex.TattoPhoto.base.extensions

import android.app.Activity
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**Hide and Show status bar*/
fun Activity.hideStatusBars() {
    val controller = WindowInsetsControllerCompat(window, window.decorView)
    controller.hide(WindowInsetsCompat.Type.statusBars())
}

fun Activity.showStatusBars() {
    val controller = WindowInsetsControllerCompat(window, window.decorView)
    controller.show(WindowInsetsCompat.Type.statusBars())
}

fun Any.loge(tag: String = "Video-Editing") {
}

fun Any.logw(tag: String = "Video-Editing") {
}

fun Any.logd(tag: String = "Video-Editing") {
}

/**
 * Throws when the fragment is not attached to an activity.
 */
val Fragment.supportFragmentManager: FragmentManager
    get() = requireActivity().supportFragmentManager
