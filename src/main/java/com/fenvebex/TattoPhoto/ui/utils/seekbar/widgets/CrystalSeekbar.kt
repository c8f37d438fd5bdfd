/*
 * One-thumb bar over the same linear value-to-x map as the range bar, with the track inset half a
 * thumb at each end. The stored value is clamped on every read by selected() and written back by
 * apply(). Dragging rounds to whole values and calls apply on every move, while the listener hears
 * only on release. Unlike the range bar, it has no gap, no change listener and no drawing hooks
 * for subclasses.
 */
package com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.fenvebex.TattoPhoto.R
import com.fenvebex.TattoPhoto.ui.utils.seekbar.interfaces.OnSeekbarFinalValueListener
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.roundToLong

/**
 * Bar with one thumb at a whole value (the playhead over the trim strip). The setters only store;
 * apply() clamps and redraws. The final-value listener gets the value as a Long when a drag ends.
 */
class CrystalSeekbar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var minValue = 0f
    private var maxValue = 100f
    private var minStartValue = 0f
    private var barColor = Color.parseColor("#C3C3C3")
    private var barHighlightColor = Color.parseColor("#7D6DDE")
    private var thumbColor = Color.parseColor("#4B3DB0")
    private var thumbImage: Bitmap? = null
    private var thumbDiameter = 24 * resources.displayMetrics.density
    private var cornerRadius = 0f
    private var dragging = false
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private var onSeekbarFinalValueListener: OnSeekbarFinalValueListener? = null

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CrystalSeekbar)
        minValue = a.getFloat(R.styleable.CrystalSeekbar_min_value, minValue)
        maxValue = a.getFloat(R.styleable.CrystalSeekbar_max_value, maxValue)
        // Defaults to the minimum read just before it, so min_value has to be read first.
        minStartValue = a.getFloat(R.styleable.CrystalSeekbar_min_start_value, minValue)
        barColor = a.getColor(R.styleable.CrystalSeekbar_bar_color, barColor)
        barHighlightColor = a.getColor(R.styleable.CrystalSeekbar_bar_highlight_color, barHighlightColor)
        // The only thumb takes its colour and image from the left-thumb attributes.
        thumbColor = a.getColor(R.styleable.CrystalSeekbar_left_thumb_color, thumbColor)
        thumbImage = a.getResourceId(R.styleable.CrystalSeekbar_left_thumb_image, 0)
            .takeIf { it != 0 }?.let { BitmapFactory.decodeResource(resources, it) }
        thumbDiameter = a.getDimension(R.styleable.CrystalSeekbar_thumb_diameter, thumbDiameter)
        // Read as a plain float in pixels.
        cornerRadius = a.getFloat(R.styleable.CrystalSeekbar_corner_radius, cornerRadius)
        a.recycle()
    }

    fun setMaxValue(value: Number): CrystalSeekbar = also { maxValue = value.toFloat() }
    fun setMinStartValue(value: Number): CrystalSeekbar = also { minStartValue = value.toFloat() }

    fun apply() {
        // With a maximum of 60, a stored 90 becomes 60.
        minStartValue = selected()
        invalidate()
    }

    fun setOnSeekbarFinalValueListener(listener: OnSeekbarFinalValueListener?) {
        onSeekbarFinalValueListener = listener
    }

    /**
     * The upper bound max(minValue, maxValue) keeps coerceIn from throwing when maxValue is below
     * minValue; the thumb then sits at minValue.
     */
    private fun selected() = minStartValue.coerceIn(minValue, max(minValue, maxValue))
    private fun barWidth() = max(0f, width - thumbDiameter)
    /**
     * With values 0 to 100 on a 276 px track starting at x 12, a value of 25 lands at 12 + 69 =
     * 81.
     */
    private fun valueToX(value: Float) = thumbDiameter / 2 +
            if (maxValue > minValue) (value - minValue) / (maxValue - minValue) * barWidth() else 0f

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            resolveSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(thumbDiameter.toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val x = valueToX(selected())
        // The full bar is drawn first, then the same rect is cut at the thumb's x and drawn again
        // as the highlight, so the highlight runs from the left end to the thumb.
        rect.set(thumbDiameter / 2, height / 2f - thumbDiameter / 4, width - thumbDiameter / 2, height / 2f + thumbDiameter / 4)
        paint.color = barColor
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
        rect.right = x
        paint.color = barHighlightColor
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
        rect.set(x - thumbDiameter / 2, height / 2f - thumbDiameter / 2, x + thumbDiameter / 2, height / 2f + thumbDiameter / 2)
        paint.color = thumbColor
        // The image is stretched into the thumb's square when there is one; otherwise a circle is
        // drawn in thumbColor.
        thumbImage?.let { canvas.drawBitmap(it, null, rect, paint) } ?: canvas.drawOval(rect, paint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Only a touch within one diameter of the thumb starts a drag.
                if (abs(event.x - valueToX(selected())) > thumbDiameter) return false
                dragging = true
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                if (!dragging) return false
                // Inverse of valueToX. A zero-width track, before layout, gives minValue, and an x
                // outside the track is clamped by apply.
                val value = if (barWidth() > 0) minValue + (event.x - thumbDiameter / 2) / barWidth() * (maxValue - minValue) else minValue
                // Rounded to the nearest whole value: 12.6 gives 13.
                minStartValue = value.roundToLong().toFloat()
                // Redraws on every move, even when the rounded value did not change.
                apply()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (!dragging) return false
                dragging = false
                parent?.requestDisallowInterceptTouchEvent(false)
                // Reached only for a drag that began within reach of the thumb.
                onSeekbarFinalValueListener?.finalValue(selected().roundToLong())
            }
        }
        return true
    }
}
