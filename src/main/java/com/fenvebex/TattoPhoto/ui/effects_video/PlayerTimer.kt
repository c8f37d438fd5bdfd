/*
 * Repeats a tick callback roughly every second on the looper of the constructing thread, passing
 * milliseconds elapsed since start; setCallback must come first, as each tick calls it unchecked.
 */
package com.fenvebex.TattoPhoto.ui.effects_video

import android.os.Handler
import android.os.Looper
import android.os.Message

class PlayerTimer : Handler(Looper.myLooper()!!) {

    private var isUpdate: Boolean = false
    private var callback: Callback? = null
    private var startTimeMillis: Long = 0

    private fun init() {
        startTimeMillis = System.currentTimeMillis()
    }

    fun start() {
        init()
        isUpdate = true
        // The first tick is delivered immediately, with an elapsed time near zero.
        handleMessage(Message())
    }

    fun stop() {
        isUpdate = false
    }

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    override fun handleMessage(msg: Message) {
        // Clearing pending ticks first keeps at most one queued, even when start is called again.
        removeMessages(0)
        if (isUpdate) {
            sendMessageDelayed(obtainMessage(0), DEFAULT_INTERVAL_MILLIS.toLong())
            callback!!.onTick(System.currentTimeMillis() - startTimeMillis)
        }
    }

    interface Callback {
        fun onTick(timeMillis: Long)
    }

    companion object {
        private const val DEFAULT_INTERVAL_MILLIS = 1000
    }
}
