/*
 * Sends verbose and error logs under one fixed tag while IS_LOG is true, and a null message
 * throws.
 */
package com.fenvebex.TattoPhoto.ui.utils

import android.util.Log

object LogMessage {

    const val IS_LOG = true

    fun v(msg: String?) {
        if (IS_LOG) Log.v("VIDEO_TRIMMER ::", msg!!)
    }

    @JvmStatic
    fun e(msg: String?) {
        if (IS_LOG) Log.e("VIDEO_TRIMMER ::", msg!!)
    }
}
