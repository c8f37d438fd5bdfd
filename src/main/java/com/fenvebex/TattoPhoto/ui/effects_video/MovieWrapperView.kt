/*
 * A RelativeLayout that records a source size and an output size; setSize replaces both together,
 * and only the source may be null.
 */
package com.fenvebex.TattoPhoto.ui.effects_video

import android.content.Context
import android.util.AttributeSet
import android.util.Size
import android.widget.RelativeLayout

class MovieWrapperView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private var srcSize: Size? = null
    private var outSize: Size? = null

    fun setSize(size: Size?, size2: Size) {
        srcSize = size
        outSize = size2
    }
}
