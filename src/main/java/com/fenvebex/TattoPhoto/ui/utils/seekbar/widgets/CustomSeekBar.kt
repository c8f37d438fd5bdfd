/*
 * Draws a horizontal seek bar with a thin track, vertical marker bars at fractional positions,
 * nine tick marks between each neighbouring pair of markers, a draggable circle, and a purple
 * label above the circle showing the progress number with a unit suffix. Progress is held as the
 * circle's x pixel and is converted linearly over the view width into the [minProgress,
 * maxProgress] range. setProgressValue and onSizeChanged convert in the other direction. The first
 * conversion waits for onSizeChanged because width is zero before layout. Touches move the circle
 * straight to the finger and report start, change and stop to onSeekChangeListener.
 */
package com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import kotlin.math.roundToInt

class CustomSeekBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    // Paint objects
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#777777") }
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#777777")
        strokeWidth = 2f
    }

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.TRANSPARENT
        strokeWidth = 2f
    }

    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#7D6DDE")
        style = Paint.Style.STROKE
        strokeWidth = 6f
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 20f
        textAlign = Paint.Align.CENTER
        color = Color.WHITE // لون النص
    }

    // Rect objects
    private val thumbRect = RectF()

    // Dimensions
    private val thumbWidth = 4f
    private val thumbHeight = 25f
    private val trackHeight = 2f
    private val smallLineHeight = 10f
    private val smallLineWidth = 2f

    // Seekbar state
    private var circleX = 0f
    private var minProgress: Int = 0
    private var maxProgress: Int = 100
    /**
     * Stays false until the first onSizeChanged, so a setProgressValue call before layout only
     * stores the value and onSizeChanged places the circle later.
     */
    private var initialPositionSet = false
    private var isTouchingCircle = false
    /**
     * Each entry is a fraction of the drawable span (width - thumbWidth), offset by thumbWidth /
     * 2, so 0 and 1 land on the two track ends.
     */
    private var mainThumbPositions = listOf<Float>()
    /**
     * Index into mainThumbPositions of the marker nearest the last touch; it is read only when the
     * progress fill is drawn.
     */
    private var selectedThumbIndex = 2
    private var progressValue: Int = 0
    private var circleRadius = 12f

    /**
     * Number shown in the label; it is set by setProgressValue and refreshed on every touch
     * update.
     */
    private var progressText = 30
    private var progressTextType = "FPs"

    private val color_white = "#ffffff"
    private val color_purple = "#7D6DDE"
    private val color_gray = "#777777"

    var onSeekChangeListener: OnSeekChangeListener? = null

    init {
        // Returning true consumes every event, which is what lets the MOVE and UP events of a
        // gesture arrive after DOWN.
        setOnTouchListener { _, event ->
            handleTouchEvent(event)
            return@setOnTouchListener true
        }
    }

    fun setProgressValue(value: Int) {
        progressValue = value
        progressText = value
        if (initialPositionSet) {
            // With min 0, max 100 and width 500, a value of 30 places the circle at x 150.
            circleX = calculateNormalizedXForProgress(value)
        }
        invalidate() // يعيد رسم الـ Seek Bar
    }

    /**
     * Only stores the bound; circleX is not recomputed, so the circle keeps its pixel position and
     * getProgress rescales it against the new range.
     */
    fun setMaxProgress(max: Int) {
        maxProgress = max
        invalidate() // تحديث واجهة المستخدم
    }

    fun setMinProgress(min: Int) {
        minProgress = min
        // استخدام الحد الأدنى كقيمة ابتدائية إذا لم تُحدَّد قيمة بعد
        if (progressValue == 0) {
            progressValue = min
        }
        invalidate() // تحديث واجهة المستخدم
    }

    /**
     * Replaces the marker fractions; selectedThumbIndex is not reset here and is only refreshed by
     * the next touch.
     */
    fun setMainThumbPositions(positions: List<Float>) {
        mainThumbPositions = positions
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (!initialPositionSet) {
            circleX = calculateNormalizedXForProgress(progressValue)
            initialPositionSet = true
            invalidate()
        }
    }

    /**
     * Maps progress onto the full view width, not the inset track: (progress - min) / (max - min)
     * * width.
     */
    private fun calculateNormalizedXForProgress(progress: Int): Float {
        val range = maxProgress - minProgress
        val normalizedX = (progress - minProgress).toFloat() / range
        return normalizedX * width
    }

    private fun handleTouchEvent(event: MotionEvent) {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // DOWN also jumps the circle to the touch point, so a tap anywhere on the bar
                // changes progress.
                onSeekChangeListener?.onStartTrackingTouch(this)
                isTouchingCircle = true
                updateProgress(event.x)
                invalidate()
            }

            MotionEvent.ACTION_MOVE -> {
                // The listener receives getProgress() before updateProgress runs, so it reports
                // the circle position from the previous event.
                onSeekChangeListener?.onProgressChanged(this, getProgress(), true)
                isTouchingCircle = true
                updateProgress(event.x)
                invalidate()
            }

            MotionEvent.ACTION_UP -> {
                onSeekChangeListener?.onStopTrackingTouch(this)
                isTouchingCircle = false
                invalidate()
            }
        }
    }

    private fun updateProgress(x: Float) {
        // Clamps the touch to the track ends; with width 500, x = 600 becomes 498 and normalizedX
        // becomes (498 - 2) / 496 = 1.0.
        val constrainedX = x.coerceIn(thumbWidth / 2, width - thumbWidth / 2)
        val normalizedX = (constrainedX - thumbWidth / 2) / (width - thumbWidth)

        selectedThumbIndex = findClosestThumb(normalizedX)

        val adjustedX = constrainedX
        // The circle follows the finger freely; the nearest marker is recorded, but the circle
        // does not snap to it.
        circleX = adjustedX

        progressText = getProgress()
    }

    /**
     * The strict less-than keeps the first index on ties, and an empty list returns 0. Positions
     * [0, 0.5, 1] with normalizedX 0.6 give index 1.
     */
    private fun findClosestThumb(normalizedX: Float): Int {
        var closestIndex = 0
        var minDistance = Float.MAX_VALUE
        mainThumbPositions.forEachIndexed { index, pos ->
            val distance = abs(normalizedX - pos)
            if (distance < minDistance) {
                minDistance = distance
                closestIndex = index
            }
        }
        return closestIndex
    }

    fun getProgress(): Int {
        val range = maxProgress - minProgress
        // Clamps circleX to the view, scales it by the range and rounds; circleX 150 on a
        // 500-pixel view with range 0..100 gives 30.
        val constrainedCircleX = circleX.coerceIn(0f, width.toFloat())
        val scaledProgress = (constrainedCircleX / width * range + minProgress).roundToInt()
        return scaledProgress.coerceIn(minProgress, maxProgress)
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        // height / 2 is integer division, so at the measured height of 175 this is 87 - 12 - 20 =
        // 55, the bottom edge of the label box.
        val textHeight = height / 2 - circleRadius - 20f

        // Draw the track
        canvas.drawRoundRect(
            RectF(
                thumbWidth / 2,
                (height / 2) - (trackHeight / 2),
                width - thumbWidth / 2,
                (height / 2) + (trackHeight / 2)
            ), trackHeight / 2, trackHeight / 2, trackPaint
        )

        // progressPaint starts transparent, so this fill is skipped unless its colour is changed.
        if (progressPaint.color != Color.TRANSPARENT) {
            val startX = mainThumbPositions[selectedThumbIndex] * (width - thumbWidth) + thumbWidth / 2
            canvas.drawRoundRect(
                RectF(
                    thumbWidth / 2,
                    (height / 2) - (trackHeight / 2),
                    startX,
                    (height / 2) + (trackHeight / 2)
                ), trackHeight / 2, trackHeight / 2, progressPaint
            )
        }

        mainThumbPositions.forEachIndexed { index, position ->
            if (index < mainThumbPositions.size - 1) {
                val start = mainThumbPositions[index] * (width - thumbWidth) + thumbWidth / 2
                val end = mainThumbPositions[index + 1] * (width - thumbWidth) + thumbWidth / 2
                // Splits each gap between markers into ten equal steps and draws the nine interior
                // lines; start 2 and end 250 give a step of 24.8.
                val step = (end - start) / 10f
                for (i in 1 until 10) {
                    val lineX = start + i * step
                    val lineStartY = height / 2 - smallLineHeight / 2
                    val lineEndY = height / 2 + smallLineHeight / 2
                    val lineColor = Paint().apply {
                        color = Color.parseColor(color_gray)
                        strokeWidth = smallLineWidth
                    }
                    canvas.drawLine(lineX, lineStartY, lineX, lineEndY, lineColor)
                }
            }
        }

        // Draw main thumbs
        mainThumbPositions.forEach { position ->
            val thumbX = position * (width - thumbWidth) + thumbWidth / 2
            thumbRect.set(
                thumbX - thumbWidth / 2,
                (height / 2) - (thumbHeight / 2),
                thumbX + thumbWidth / 2,
                (height / 2) + (thumbHeight / 2)
            )
            canvas.drawRect(thumbRect, thumbPaint)
        }

        // Draw the circle
        val constrainedCircleX = circleX.coerceIn(circleRadius, width - circleRadius)
        // The circle is drawn at a position clamped to [radius, width - radius] so it is never cut
        // off, while getProgress still reads the unclamped circleX.
        canvas.drawCircle(constrainedCircleX, height / 2f, circleRadius + 2f, borderPaint)
        canvas.drawCircle(constrainedCircleX, height / 2f, circleRadius, circlePaint)

        // Draw text
        val textBoxWidth = 40f // Text box width
        // The label box spans 40 pixels on either side of the circle centre, making it 80 wide and
        // 40 tall, from textHeight - 40 down to textHeight.
        val textRectLeft = constrainedCircleX - textBoxWidth.coerceAtLeast(0f)
        val textRectRight = constrainedCircleX + textBoxWidth.coerceAtMost(width.toFloat())
        val textRectTop = textHeight - 40
        val textRectBottom = textHeight

        val textRect = RectF(textRectLeft, textRectTop, textRectRight, textRectBottom)
        val rectPaint = Paint().apply { color = Color.parseColor(color_purple) }
        canvas.drawRoundRect(textRect, 5f, 5f, rectPaint)

        val text = "$progressText $progressTextType"
        // The baseline sits 12 pixels above the bottom of the box and is centred horizontally by
        // textPaint's CENTER alignment.
        canvas.drawText(text, constrainedCircleX, textHeight - 12, textPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height asks for seven marker heights, which is 175 pixels; resolveSize keeps that unless
        // the parent's spec is exact or smaller. Width takes the spec's own size.
        val desiredHeight = (thumbHeight * 7).toInt()
        setMeasuredDimension(
            resolveSize(MeasureSpec.getSize(widthMeasureSpec), widthMeasureSpec),
            resolveSize(desiredHeight, heightMeasureSpec)
        )
    }
}
