/*
 * Posts an action to the main looper to run after the given delay in milliseconds.
 */
package com.fenvebex.TattoPhoto.base.extensions

import android.os.Handler
import android.os.Looper

fun startDelay(delayMillis: Long, action: () -> Unit) {
    Handler(Looper.getMainLooper()).postDelayed({
        action.invoke()
    }, delayMillis)
}
