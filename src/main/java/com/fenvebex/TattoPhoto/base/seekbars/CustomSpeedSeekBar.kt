package com.fenvebex.TattoPhoto.base.seekbars

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.fenvebex.TattoPhoto.enums.SpeedsEnum

import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Horizontal slider with marker thumbs at normalized positions, a draggable circle, and a label
 * taken from SpeedsEnum at index progress.
 */
class CustomSpeedSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private var minProgress: Int = 0
    private var maxProgress : Int = 100
    private val thumbWidth = 4f
    private val thumbHeight = 25f // Height of the main thumb
    private val trackHeight = 2f // Height of the slider track
    private val smallLineHeight = 10f // Height of the small lines
    private val smallLineWidth = 2f // Width of the small lines

    // The positions of the main thumbs, normalized between 0 and 1
    private var mainThumbPositions: List<Float> = listOf()

    /**
     * Every touch replaces this with the result of findClosestThumb, which returns 0 when
     * mainThumbPositions is empty.
     */
    private var selectedThumbIndex = 2
    var onProgressChanged: ((customSpeedSeekBar: CustomSpeedSeekBar, progress: Int, fromUser: Boolean) -> Unit)? =
        null
    private var circleRadius = 12f
    private var progressValue = 0
    var onStartTrackingTouch: ((CustomSpeedSeekBar) -> Unit)? = null
    var onStopTrackingTouch: ((CustomSpeedSeekBar) -> Unit)? = null

    private val colorWhite = "#ffffff"
    private val colorPurple = "#7D6DDE"
    private val colorGray = "#777777"

    private var circleX = 0f // Position of the draggable circle
    private var initialPositionSet = false
    private var isTouchingCircle = false

    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor(colorGray)
    }
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor(colorGray)
        strokeWidth = 2f
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.TRANSPARENT
        strokeWidth = 2f
    }
    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor(colorWhite)
    }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor(colorPurple) // Set the border color
        style = Paint.Style.STROKE // Only draw the border
        strokeWidth = 6f // Adjust border thickness
    }

    private var progressText = 30;

    // Paint for drawing progress value text
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 20f // Adjust text size as needed
        textAlign = Paint.Align.CENTER
        color = Color.WHITE
    }

    private val thumbRect = RectF()

    init {
        // Enable touch handling
        setOnTouchListener { _, event ->
            handleTouchEvent(event)
            // Returning true consumes ACTION_DOWN, which lets this view keep receiving MOVE and
            // UP.
            true
        }
    }

    /**
     * The circle only follows this value through the first onSizeChanged call, so it must be set
     * before the first layout. Later calls leave circleX unchanged.
     */
    fun setProgressValue(value: Int) {
        progressValue = value
        invalidate()
    }

    fun setMaxProgress(max: Int) {
        maxProgress = max
        invalidate()
    }

    fun setMinProgress(min: Int) {
        minProgress = min
        // A progressValue of 0 counts as unset and is replaced by min, so calling this after
        // setProgressValue(0) overrides that 0.
        if (progressValue == 0) progressValue = min
        invalidate()
    }

    fun setMainThumbPositions(positions: List<Float>) {
        mainThumbPositions = positions
        invalidate() // Redraw after setting the positions
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Only the first size change maps progressValue to pixels. Later resizes keep circleX at
        // its old pixel value.
        if (!initialPositionSet) {
            circleX = calculateNormalizedXForProgress(progressValue)
            initialPositionSet = true
            invalidate()
        }
    }

    /**
     * With min 0, max 8, progress 2 and width 400 this gives 100. minProgress and maxProgress must
     * differ.
     */
    private fun calculateNormalizedXForProgress(progress: Int): Float {
        val progressRange = maxProgress - minProgress
        return ((progress - minProgress).toFloat() / progressRange) * width
    }

    private fun handleTouchEvent(event: MotionEvent) {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                onStartTrackingTouch?.invoke(this)
                isTouchingCircle = true
                updateProgress(event.x)
                onProgressChanged?.invoke(this, this.progress, true)
                invalidate()
            }
            MotionEvent.ACTION_MOVE -> {
                // Fires after updateProgress, so it reports the progress of the current
                // position. ACTION_DOWN fires it as well.
                isTouchingCircle = true
                updateProgress(event.x)
                onProgressChanged?.invoke(this, this.progress, true)
                invalidate()
            }
            MotionEvent.ACTION_UP -> {
                onStopTrackingTouch?.invoke(this)
                isTouchingCircle = false
                invalidate()
            }
        }
    }

    private fun updateProgress(x: Float) {
        // coerceIn needs width of at least thumbWidth. With width 404 and x 202, (202 - 2) / 400 =
        // 0.5.
        val clampedX = x.coerceIn(thumbWidth / 2, width - thumbWidth / 2)
        val mainPointPercent = (clampedX - thumbWidth / 2) / (width - thumbWidth)
        selectedThumbIndex = findClosestThumb(mainPointPercent)
        circleX = clampedX
        progressText = progress
    }

    private fun findClosestThumb(percent: Float): Int {
        var closestIndex = 0
        var closestDistance = Float.MAX_VALUE
        mainThumbPositions.forEachIndexed { index, position ->
            val distance = abs(percent - position)
            // Strict < keeps the lower index on a tie.
            if (distance < closestDistance) {
                closestDistance = distance
                closestIndex = index
            }
        }
        return closestIndex
    }
    val progress : Int
        get() {
            val progressRange = maxProgress - minProgress
            // With min 0, max 8, width 400 and circleX 150: 150 / 400 * 8 = 3.0, which rounds to 3
            // and is then clamped into [min, max].
            return ((circleX.coerceIn(0f, width.toFloat()) / width * progressRange) + minProgress)
                .roundToInt()
                .coerceIn(minProgress, maxProgress)
        }

    override fun onDraw(canvas: Canvas) {
        val padding = 20f // Space between circle and text
        // With circleRadius 12 and padding 20, the text baseline sits 32 px above the center line.
        val textY = (height / 2 - circleRadius - padding) // Vertical position of text above the circle

        // Draw the main slider track (horizontal line)
        canvas.drawRoundRect(
            RectF(
                thumbWidth / 2,
                height / 2 - trackHeight / 2,
                width - thumbWidth / 2,
                height / 2 + trackHeight / 2
            ),
            trackHeight / 2,
            trackHeight / 2,
            trackPaint
        )
        // Draw the progress track
        if (progressPaint.color != Color.TRANSPARENT) {
            canvas.drawRoundRect(
                thumbWidth / 2, // Start at the beginning of the main track
                height / 2 - trackHeight / 2, // Same vertical position as the main track
                mainThumbPositions[selectedThumbIndex] * (width - thumbWidth ) + thumbWidth / 2 , // End at the selected thumb position
                height / 2 + trackHeight / 2, // Same vertical position as the main track
                trackHeight / 2, // Rounded corners matching the main track
                trackHeight / 2,
                progressPaint, // Draw the progress line using progressPaint
            )
        }

        mainThumbPositions.forEachIndexed { index, start ->
            if (index < mainThumbPositions.size - 1) {
                val end = mainThumbPositions[index + 1]
                val startX = thumbWidth / 2 + start * (width - thumbWidth)
                val endX = thumbWidth / 2 + end * (width - thumbWidth)

                // Determine the number of small lines based on the index
                val numSmallLines = if (index == 0) 5 else 9 // 5 lines if the index is 0, otherwise 9

                // Draw small lines between the current and next thumbs; the first segment is split in quarters, the others in tenths
                val spacing = (endX - startX) / (if (index == 0) 4 else 10)
                for (i in 1..numSmallLines) {
                    val lineX = startX + i * spacing
                    val lineTop = height / 2 - smallLineHeight / 2
                    val lineBottom = height / 2 + smallLineHeight / 2
                    canvas.drawLine(lineX, lineTop, lineX, lineBottom, Paint().apply {
                        color = Color.parseColor(colorGray)
                        strokeWidth = smallLineWidth
                    })
                }
            }
        }

        // Draw each thumb based on mainThumbPositions
        mainThumbPositions.forEach { position ->
            val thumbCenterX =
                thumbWidth / 2 + position * (width - thumbWidth) // Calculate the X position
            thumbRect.set(
                thumbCenterX - thumbWidth / 2,
                height / 2 - thumbHeight / 2,
                thumbCenterX + thumbWidth / 2,
                height / 2 + thumbHeight / 2
            )
            canvas.drawRect(thumbRect, thumbPaint) // Draw the rectangle
        }

        // Clamp the circle position
        val clampedCircleX = circleX.coerceIn(circleRadius, width - circleRadius)

        // Draw the circle with a border
        canvas.drawCircle(clampedCircleX, height / 2f, circleRadius + 2f, borderPaint) // Draw the border circle
        canvas.drawCircle(clampedCircleX, height / 2f, circleRadius, circlePaint) // Draw the circle

        // Draw the speed value text above the circle
        val rectWidth = 40f // Adjust the width of the background rectangle as needed
        // 80 px wide and 40 px tall, ending at textY.
        val textBackgroundRect = RectF(
            clampedCircleX - rectWidth.coerceAtLeast(0f),
            textY - 40, // Adjust the height of the background rectangle as needed
            clampedCircleX + rectWidth.coerceAtMost(width.toFloat()),
            textY // Ensure the rectangle is drawn at the top
        )
        canvas.drawRoundRect(
            textBackgroundRect,
            5f,
            5f,
            Paint().apply { color = Color.parseColor(colorPurple)}
        ) // Adjust corner radius as needed
        val speedValues = SpeedsEnum.values().toList() // Get the list of speed values
        // progress indexes SpeedsEnum directly, so minProgress must be at least 0 and maxProgress
        // below the number of entries.
        val selectedSpeedEnum = speedValues[progress] // Get the selected speed enum based on progress
        canvas.drawText(
            selectedSpeedEnum.speedFactor, // Use speedFactor to display the selected value
            clampedCircleX,
            textY - 12, // Adjust the y position to center it vertically within the rectangle
            textPaint // Text color
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 25 * 7 = 175 px is the preferred height. The width takes the size offered by the parent.
        val desiredWidth = (thumbHeight * 7).toInt() // Example based on desired height

        val widthSize = MeasureSpec.getSize(widthMeasureSpec)

        // Use the desired width for measuring and the default height or a specific value as needed
        val finalWidth = resolveSize(widthSize, widthMeasureSpec)
        val finalHeight = resolveSize(desiredWidth, heightMeasureSpec) // Use default for height or adjust as needed

        setMeasuredDimension(finalWidth, finalHeight)
    }
}
