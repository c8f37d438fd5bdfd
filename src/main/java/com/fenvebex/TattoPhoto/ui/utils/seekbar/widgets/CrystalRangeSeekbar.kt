/*
 * Draws and drives a two-thumb range bar. Values map linearly onto a track that is inset half a
 * thumb at each end so the thumbs stay inside the view; valueToX and xToValue are the two
 * directions of that map. The stored start values are never used directly: selectedMin and
 * selectedMax clamp them on every read, and apply writes the clamped values back. Dragging rounds
 * to whole values, keeps the gap, and tells the change listener about every changed range and the
 * final listener about the range on release.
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
import com.fenvebex.TattoPhoto.ui.utils.seekbar.interfaces.OnRangeSeekbarChangeListener
import com.fenvebex.TattoPhoto.ui.utils.seekbar.interfaces.OnRangeSeekbarFinalValueListener
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToLong

/**
 * Bar with two thumbs that select a range of whole values; listeners receive them as Long. The
 * setters only store; apply() clamps, redraws and reports the range to the change listener, which
 * also gets it once when it is set. gap is the smallest distance between the thumbs, in values.
 */
open class CrystalRangeSeekbar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var minValue = 0f
    private var maxValue = 100f
    // Unset start values stretch the range over the whole bar.
    private var minStartValue = 0f
    private var maxStartValue = Float.MAX_VALUE
    private var gap = 0f
    private var barColor = Color.parseColor("#C3C3C3")
    private var barHighlightColor = Color.parseColor("#7D6DDE")
    private var leftThumbColor = Color.parseColor("#4B3DB0")
    private var rightThumbColor = Color.parseColor("#4B3DB0")
    private var leftThumbImage: Bitmap? = null
    private var rightThumbImage: Bitmap? = null
    private var thumbDiameter = 24 * resources.displayMetrics.density
    private var cornerRadius = 0f
    private var pressedThumb = 0 // 0 none, 1 left, 2 right
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private var onRangeSeekbarChangeListener: OnRangeSeekbarChangeListener? = null
    private var onRangeSeekbarFinalValueListener: OnRangeSeekbarFinalValueListener? = null

    /** The left thumb's bounds as last drawn. */
    protected val leftThumbRect = RectF()
    /** The right thumb's bounds as last drawn. */
    protected val rightThumbRect = RectF()

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CrystalRangeSeekbar)
        minValue = a.getFloat(R.styleable.CrystalRangeSeekbar_min_value, minValue)
        maxValue = a.getFloat(R.styleable.CrystalRangeSeekbar_max_value, maxValue)
        // Defaults to the minimum read just above, so min_value has to be read before this line.
        minStartValue = a.getFloat(R.styleable.CrystalRangeSeekbar_min_start_value, minValue)
        maxStartValue = a.getFloat(R.styleable.CrystalRangeSeekbar_max_start_value, maxStartValue)
        gap = a.getFloat(R.styleable.CrystalRangeSeekbar_gap, gap)
        barColor = a.getColor(R.styleable.CrystalRangeSeekbar_bar_color, barColor)
        barHighlightColor = a.getColor(R.styleable.CrystalRangeSeekbar_bar_highlight_color, barHighlightColor)
        leftThumbColor = a.getColor(R.styleable.CrystalRangeSeekbar_left_thumb_color, leftThumbColor)
        rightThumbColor = a.getColor(R.styleable.CrystalRangeSeekbar_right_thumb_color, rightThumbColor)
        // A resource id of 0 means no image, and the thumb is then drawn as a circle.
        leftThumbImage = a.getResourceId(R.styleable.CrystalRangeSeekbar_left_thumb_image, 0)
            .takeIf { it != 0 }?.let { BitmapFactory.decodeResource(resources, it) }
        rightThumbImage = a.getResourceId(R.styleable.CrystalRangeSeekbar_right_thumb_image, 0)
            .takeIf { it != 0 }?.let { BitmapFactory.decodeResource(resources, it) }
        // The diameter also sets the wanted height, the track's inset and the bar's thickness.
        thumbDiameter = a.getDimension(R.styleable.CrystalRangeSeekbar_thumb_diameter, thumbDiameter)
        // Read as a plain float in pixels, not as a dimension.
        cornerRadius = a.getFloat(R.styleable.CrystalRangeSeekbar_corner_radius, cornerRadius)
        a.recycle()
        // Runs inside the constructor, so an override runs before the subclass's own property
        // initialisers.
        init()
    }

    /** Called once the attributes are read; subclasses set up their own drawing here. */
    protected open fun init() {}

    /**
     * The setters return this for chaining, as in
     * setMaxValue(60).setMinStartValue(0).setMaxStartValue(60).setGap(1).apply().
     */
    fun setMaxValue(value: Number): CrystalRangeSeekbar = also { maxValue = value.toFloat() }
    fun setMinStartValue(value: Number): CrystalRangeSeekbar = also { minStartValue = value.toFloat() }
    fun setMaxStartValue(value: Number): CrystalRangeSeekbar = also { maxStartValue = value.toFloat() }
    fun setGap(value: Number): CrystalRangeSeekbar = also { gap = value.toFloat() }

    fun apply() {
        // minStartValue is written first, so selectedMax clamps against the new left value.
        minStartValue = selectedMin()
        maxStartValue = selectedMax()
        invalidate()
        // The change listener hears the range on every apply, even when nothing moved.
        notifyChange()
    }

    /**
     * Rounded to the nearest whole value, with halves going up: 12.5 gives 13.
     */
    private fun getSelectedMinValue(): Number = selectedMin().roundToLong()
    private fun getSelectedMaxValue(): Number = selectedMax().roundToLong()

    fun setOnRangeSeekbarChangeListener(listener: OnRangeSeekbarChangeListener?) {
        onRangeSeekbarChangeListener = listener
        // A new listener hears the current range at once, so it starts in step.
        notifyChange()
    }

    fun setOnRangeSeekbarFinalValueListener(listener: OnRangeSeekbarFinalValueListener?) {
        onRangeSeekbarFinalValueListener = listener
    }

    private fun notifyChange() =
        onRangeSeekbarChangeListener?.valueChanged(getSelectedMinValue(), getSelectedMaxValue())

    /**
     * The upper bound max(minValue, maxValue) keeps coerceIn from throwing when maxValue is below
     * minValue; in that case the left thumb sits at minValue. With values 0 to 60, a start of 75
     * reads as 60.
     */
    private fun selectedMin() = minStartValue.coerceIn(minValue, max(minValue, maxValue))
    /**
     * The lower bound is the clamped left value, or maxValue if that is smaller, so the right
     * thumb never reads left of the left one: with the left thumb at 40, a right start of 30 reads
     * as 40.
     */
    private fun selectedMax() = maxStartValue.coerceIn(min(selectedMin(), maxValue), max(minValue, maxValue))

    private fun barLeft() = thumbDiameter / 2
    /**
     * With a 300 px wide view and a 24 px thumb, the track is 276 px long and runs from x 12 to x
     * 288.
     */
    private fun barWidth() = max(0f, width - thumbDiameter)
    /**
     * On that track, values 0 to 60 put 30 at 12 + 138 = 150. When maxValue is not above minValue,
     * every value lands at the left end instead of dividing by zero.
     */
    private fun valueToX(value: Float) =
        barLeft() + if (maxValue > minValue) (value - minValue) / (maxValue - minValue) * barWidth() else 0f
    /**
     * Inverse of valueToX. An x outside the track gives a value outside the bounds, which the move
     * handler clamps; a zero-width track, before layout, gives minValue.
     */
    private fun xToValue(x: Float) =
        if (barWidth() > 0) minValue + (x - barLeft()) / barWidth() * (maxValue - minValue) else minValue

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width follows the parent's spec; height asks for one thumb diameter.
        setMeasuredDimension(
            resolveSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(thumbDiameter.toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Order matters: the highlight is painted over the bar and the thumbs over both, and each
        // step reuses the same rect.
        setupBar(canvas, paint, rect)
        setupHighlightBar(canvas, paint, rect)
        setupLeftThumb(canvas, paint, rect)
        setupRightThumb(canvas, paint, rect)
    }

    protected open fun setupBar(canvas: Canvas, paint: Paint, rect: RectF) {
        // Half a thumb thick and centred vertically, from the left thumb centre's leftmost
        // position to the right thumb centre's rightmost.
        rect.set(barLeft(), height / 2f - thumbDiameter / 4, width - barLeft(), height / 2f + thumbDiameter / 4)
        paint.color = barColor
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
    }

    protected open fun setupHighlightBar(canvas: Canvas, paint: Paint, rect: RectF) {
        // Only the ends are moved and the top and bottom are kept from setupBar, so this has to
        // run after it.
        rect.left = valueToX(selectedMin())
        rect.right = valueToX(selectedMax())
        paint.color = barHighlightColor
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
    }

    protected open fun setupLeftThumb(canvas: Canvas, paint: Paint, rect: RectF) {
        thumbBounds(rect, valueToX(selectedMin()))
        paint.color = leftThumbColor
        drawLeftThumbWithImage(canvas, paint, rect, leftThumbImage)
        // Subclasses see the bounds from the last draw only; they do not follow a drag until the
        // next draw.
        leftThumbRect.set(rect)
    }

    protected open fun setupRightThumb(canvas: Canvas, paint: Paint, rect: RectF) {
        thumbBounds(rect, valueToX(selectedMax()))
        paint.color = rightThumbColor
        drawRightThumbWithImage(canvas, paint, rect, rightThumbImage)
        rightThumbRect.set(rect)
    }

    /**
     * A square one diameter wide, centred on centerX and on the view's vertical middle.
     */
    private fun thumbBounds(rect: RectF, centerX: Float) = rect.set(
        centerX - thumbDiameter / 2, height / 2f - thumbDiameter / 2,
        centerX + thumbDiameter / 2, height / 2f + thumbDiameter / 2
    )

    /** Draws the thumb's image into its bounds, or a circle in the paint's colour without one. */
    protected open fun drawLeftThumbWithImage(canvas: Canvas, paint: Paint, rect: RectF, image: Bitmap?) =
        if (image != null) canvas.drawBitmap(image, null, rect, paint) else canvas.drawOval(rect, paint)

    protected open fun drawRightThumbWithImage(canvas: Canvas, paint: Paint, rect: RectF, image: Bitmap?) =
        if (image != null) canvas.drawBitmap(image, null, rect, paint) else canvas.drawOval(rect, paint)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A disabled bar takes no touches, so the events go on to other views.
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // The nearer thumb within one diameter is taken; on a tie the side of the touch decides.
                val left = abs(event.x - valueToX(selectedMin()))
                val right = abs(event.x - valueToX(selectedMax()))
                pressedThumb = when {
                    // Returning false on DOWN means this view gets no further events of the
                    // gesture, and pressedThumb stays 0.
                    min(left, right) > thumbDiameter -> return false
                    left < right || (left == right && event.x < valueToX(selectedMin())) -> 1
                    else -> 2
                }
                // Keeps a scrolling parent from taking over the drag.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                if (pressedThumb == 0) return false
                // Whole values only: a touch that maps to 12.4 becomes 12.
                val value = xToValue(event.x).roundToLong().toFloat()
                val oldMin = selectedMin()
                val oldMax = selectedMax()
                // The left thumb stays at least gap below the right one: with the right thumb at
                // 40 and a gap of 5, dragging left to 38 stops at 35. The right thumb is held at
                // least gap above the left one in the same way, and neither passes its bound.
                if (pressedThumb == 1) minStartValue = max(minValue, min(value, oldMax - gap))
                else maxStartValue = min(maxValue, max(value, oldMin + gap))
                // Redraw and notify only when a clamped value actually moved, so motion within one
                // whole value stays quiet.
                if (oldMin != selectedMin() || oldMax != selectedMax()) {
                    invalidate()
                    notifyChange()
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (pressedThumb == 0) return false
                pressedThumb = 0
                parent?.requestDisallowInterceptTouchEvent(false)
                invalidate()
                // Reached only when a drag that began on a thumb is released or cancelled.
                onRangeSeekbarFinalValueListener?.finalValue(getSelectedMinValue(), getSelectedMaxValue())
            }
        }
        return true
    }
}
