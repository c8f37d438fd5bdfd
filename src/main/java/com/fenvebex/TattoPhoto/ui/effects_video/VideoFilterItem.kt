/*
 * Pairs a preview bitmap with the name of its filter.
 */
package com.fenvebex.TattoPhoto.ui.effects_video

import android.graphics.Bitmap

data class VideoFilterItem(
    val videoImage: Bitmap,
    val filterName: String,
)
