/*
 * Declares visibility control plus a mutable image path and start and end durations for
 * implementing views.
 */
package com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets

interface BubbleView {
    fun disableAll()
    fun changeVisibility(visibility: Int)
    var resultImagePath: String?
    var mStartDuration: Long

    var mEndDuration: Long
}
