/*
 * Builds a Handler on the calling thread's Looper, throwing NullPointerException on threads
 * without one.
 */
package com.fenvebex.TattoPhoto.ui.trim_video

import android.os.Handler
import android.os.Looper

object CreateSeekHandler : () -> Handler {
    override fun invoke(): Handler {
        return Handler(Looper.myLooper()!!)
    }

}
