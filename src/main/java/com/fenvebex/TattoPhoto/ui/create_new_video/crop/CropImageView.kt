/*
 * Lets the user drag a crop rectangle over an image. A touch-down picks the nearest edge, each
 * move shifts only that edge and redraws, and lifting the finger releases it. A size change resets
 * the rectangle to cover the whole view. Because the edges live in the companion, all instances
 * share one rectangle, and whichever view was last resized or dragged sets it.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video.crop

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.abs

/**
 * An image view with a crop rectangle over it. Dragging moves the nearest edge. The rectangle's
 * edges, in this view's pixels, are kept in the companion, where CropManager reads them (written
 * Companion.left and so on inside the class, where left alone is the View's own position).
 */
class CropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    companion object {
        var left = 0f
        var top = 0f
        var right = 0f
        var bottom = 0f
    }

    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 4f
        color = Color.WHITE
    }
    /**
     * Index of the edge being dragged, or -1 when none is; a move while it is -1 changes no edge
     * but still redraws.
     */
    private var edge = -1

    // A new size starts with the rectangle over the whole view.
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        Companion.left = 0f
        Companion.top = 0f
        Companion.right = w.toFloat()
        Companion.bottom = h.toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(
            Companion.left, Companion.top, Companion.right, Companion.bottom, framePaint
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Touches are clamped to the view, so an edge never leaves it; for example, x = -20 on a
        // view 500 wide counts as 0.
        val x = event.x.coerceIn(0f, width.toFloat())
        val y = event.y.coerceIn(0f, height.toFloat())
        // On ACTION_DOWN a tie goes to the earlier edge in the list, so on a zero-width rectangle
        // a touch on it grabs left, not right.
        when (event.action) {
            // 0 left, 1 top, 2 right, 3 bottom: whichever edge is closest to the touch.
            MotionEvent.ACTION_DOWN -> edge = listOf(
                abs(x - Companion.left), abs(y - Companion.top),
                abs(x - Companion.right), abs(y - Companion.bottom)
            ).withIndex().minBy { it.value }.index
            MotionEvent.ACTION_MOVE -> {
                when (edge) {
                    // Each edge stops at its opposite edge, so the rectangle can shrink to zero
                    // width or height but never turns inside out.
                    0 -> Companion.left = x.coerceAtMost(Companion.right)
                    1 -> Companion.top = y.coerceAtMost(Companion.bottom)
                    2 -> Companion.right = x.coerceAtLeast(Companion.left)
                    3 -> Companion.bottom = y.coerceAtLeast(Companion.top)
                }
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> edge = -1
        }
        return true
    }
}
