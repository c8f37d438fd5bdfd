/*
 * Holds a mutable start and end time pair, both defaulting to zero.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video.trim

data class BubbleTime(var startTime: Long = 0, var endTime: Long = 0)
