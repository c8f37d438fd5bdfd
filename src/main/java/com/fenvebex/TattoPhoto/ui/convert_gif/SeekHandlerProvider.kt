package com.fenvebex.TattoPhoto.ui.convert_gif

import android.os.Handler
import android.os.Looper

/**
 * Single Responsibility: Provide Handler for seek operations
 */
object SeekHandlerProvider : () -> Handler {
    override fun invoke(): Handler {
        // Must run on a thread with a Looper, or !! throws NullPointerException.
        return Handler(Looper.myLooper()!!)
    }
}
