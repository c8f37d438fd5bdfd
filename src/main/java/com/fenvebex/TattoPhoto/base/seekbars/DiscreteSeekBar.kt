package com.fenvebex.TattoPhoto.base.seekbars

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.SeekBar
import com.fenvebex.TattoPhoto.R
import kotlin.math.roundToInt

/**
 * SeekBar that snaps progress to multiples of stepSize. It draws a fixed 34-tick scale under the
 * thumb and a bubble above it that shows the bubble text, or the progress when that text is blank.
 */
class DiscreteSeekBar : SeekBar {
    private var stepSize = 1 // Default step size
    private var bubbleColor = Color.parseColor("#7D6DDE") // Default color
    private var bubbleText = ""
    private var bubbleTextSize = 20f // Default text size in pixels
    private var seekbarHeight = 25f
    private var trackColor = Color.parseColor("#777777") // Default color

    constructor(context: Context) : super(context) {
        super.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Round progress based on step size
                val roundedProgress =
                    (progress.toFloat() / stepSize).roundToInt() * stepSize
                // Setting progress fires onProgressChanged again, so this check is what ends the
                // loop. With stepSize 5, progress 7 gives 1.4, which rounds to 1, so progress
                // becomes 5. Progress 8 gives 1.6, which rounds to 2, so progress becomes 10.
                if (seekBar?.progress != roundedProgress) {
                    seekBar?.progress = roundedProgress
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // Handle start touch if needed
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Handle stop touch if needed
            }
        })

    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        super.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Round progress based on step size
                val roundedProgress =
                    (progress.toFloat() / stepSize).roundToInt() * stepSize
                // stepSize must stay above zero. With 0, progress 0 gives 0/0f, which is NaN, and
                // roundToInt throws.
                if (seekBar?.progress != roundedProgress) {
                    seekBar?.progress = roundedProgress
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // Handle start touch if needed
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Handle stop touch if needed
            }
        })
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DiscreteSeekBar)
        // Index 0 of the DiscreteSeekBar styleable, defaulting to 1. The other two constructors
        // keep the field default of 1.
        stepSize = typedArray.getInt(0, 1)
        typedArray.recycle()

    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
        super.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Round progress based on step size
                val roundedProgress =
                    (progress.toFloat() / stepSize).roundToInt() * stepSize
                if (seekBar?.progress != roundedProgress) {
                    seekBar?.progress = roundedProgress
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // Handle start touch if needed
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Handle stop touch if needed
            }
        })

    }

    /**
     * Set the step size for the SeekBar.
     *
     * @param stepSize The step size to apply.
     */
    fun setStepSize(stepSize: Int) {
        // The current progress is not re-rounded here; the new step applies on the next progress
        // change.
        this.stepSize = stepSize
        invalidate() // Redraw if needed
    }

    /**
     * Set the color of the bubble.
     *
     * @param color The color to set.
     */
    fun setBubbleColor(color: Int) {
        bubbleColor = color
        invalidate() // Redraw with new color
    }

    /**
     * Set the text to be displayed in the bubble.
     *
     * @param value The text to display.
     */
    fun setBubbleText(value: String) {
        bubbleText = value
        invalidate() // Redraw with new text
    }

    /**
     * Set the text size of the bubble.
     *
     * @param value The size of the text.
     */
    fun setBubbleTextSize(value: Float) {
        bubbleTextSize = value
        invalidate() // Redraw with new text size
    }

    /**
     * Set the color of the track (the line under the ticks).
     *
     * @param value The color to set.
     */
    fun setTrackColor(value: Int) {
        trackColor = value
        invalidate() // Redraw with new track color
    }

    override fun onDraw(canvas: Canvas) {
        // Draw the track (line under ticks)
        val paint = Paint().apply {
            color = trackColor // Use the dynamic track color
            style = Paint.Style.FILL
        }
        val trackHeight = 2f // Height of the track

        // Calculate the available drawing area
        val availableWidth = width - paddingLeft - paddingRight

        // Draw the track under the ticks (line from start to end)
        canvas.drawRect(
            paddingLeft.toFloat(),
            height / 2f - trackHeight / 2,
            (width - paddingRight).toFloat(),
            height / 2f + trackHeight / 2,
            paint
        )

        // Draw ticks with dynamic spacing
        val totalTicks = 34 // 5 major ticks, the rest minor
        // 34 ticks leave 33 gaps. An available width of 330 px gives 10 px between ticks.
        val tickSpacing = availableWidth.toFloat() / (totalTicks - 1) // First and last tick sit on the track ends

        // Draw ticks
        for (i in 0 until totalTicks) {
            val x = paddingLeft + i * tickSpacing
            val tickPaint =
                Paint().apply {
                    color = Color.parseColor("#777777")
                    strokeCap = Paint.Cap.SQUARE // Set line cap to square
                }

            val tickLength = 10f // Length of the minor ticks
            val majorTickLength = 25f // Length of the major ticks

            // Major ticks sit at indices 0, 3, 13, 23 and 33; every other index draws a minor
            // tick.
            if (i == 0 || i == 3 || i == 13 || i == 23 || i == totalTicks - 1) {
                // Draw larger ticks at predefined positions
                tickPaint.strokeWidth = 4f // Increased stroke width for larger ticks
                canvas.drawLine(
                    x, height / 2f - majorTickLength / 2, x, height / 2f + majorTickLength / 2, tickPaint
                )
            } else {
                // Draw normal ticks (shorter)
                tickPaint.strokeWidth = 2f
                canvas.drawLine(
                    x, height / 2f - tickLength / 2, x, height / 2f + tickLength / 2, tickPaint
                )
            }
        }

        // Draw the SeekBar with ticks
        super.onDraw(canvas)

        // Calculate the x position of the SeekBar thumb based on progress
        val seekBarPosX =
            paddingLeft + progress / max.toFloat() * availableWidth
        // The ticks and track are drawn before the base SeekBar, so the thumb paints over them.
        // For example, a height of 187 and a thumb 40 px tall give (187 - 40) / 1.8 ≈ 81.7.
        val trackOffset = (height - thumb.bounds.height()) / 1.8f

        // Define the bubble dimensions
        val bubbleWidth = 70f // Adjust as needed
        // Bubble size is in raw pixels, not dp, so it does not scale with screen density.
        val bubbleHeight = 40f // Adjust as needed

        // Center the bubble over the thumb
        var bubbleX =
            seekBarPosX - bubbleWidth / 2

        // Ensure the bubble does not go off-screen
        bubbleX = bubbleX.coerceAtLeast(0f).coerceAtMost(width - bubbleWidth)

        // This is the bubble's bottom edge; the rectangle extends bubbleHeight upward from it.
        // Continuing the example, 81.7 - 20 - 10 = 51.7.
        val bubbleY =
            trackOffset - thumb.bounds.height() / 2 - 10f // Position the bubble near the track

        // Draw the bubble background
        val bubblePaint =
            Paint().apply { color = bubbleColor } // Use the dynamic bubble color
        canvas.drawRoundRect(
            RectF(
                bubbleX, bubbleY - bubbleHeight, bubbleX + bubbleWidth, bubbleY
            ), 8f, 8f, bubblePaint
        )

        // Set up the text paint
        val textPaint = Paint().apply {
            color = Color.WHITE
            textSize = bubbleTextSize // Use the dynamic text size
            textAlign = Paint.Align.CENTER // Center the text
        }

        // Calculate the baseline for the text
        val textBounds =
            textPaint.fontMetrics
        // ascent is negative, so this sum is negative. With ascent -15 and descent 4 it is -11,
        // which puts the baseline 5.5 px below the bubble's middle and centres the glyphs
        // vertically.
        val textHeight = textBounds.descent + textBounds.ascent
        val textBaseline =
            bubbleY - bubbleHeight / 2 - (textHeight / 2)

        // Draw the text in the bubble
        val displayText =
            if (bubbleText.isBlank()) progress.toString() else bubbleText
        // Text is centred on bubbleX + bubbleWidth / 2 because textAlign is CENTER.
        canvas.drawText(displayText, bubbleX + bubbleWidth / 2, textBaseline, textPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Pick the height depending on the Android version
        val desiredHeight: Int = when {
            // With seekbarHeight 25, the height is 212 px up to API 27, 150 px on API 30, and 187
            // px on every other level.
            Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1 -> {
                (seekbarHeight * 8.5).toInt()
            }
            Build.VERSION.SDK_INT == Build.VERSION_CODES.R -> {
                (seekbarHeight * 6).toInt()
            }
            else -> {
                (seekbarHeight * 7.5).toInt()
            }
        }
        // resolveSize keeps the desired height under AT_MOST and UNSPECIFIED and uses the parent's
        // size under EXACTLY, clipping to it under AT_MOST.
        val height = resolveSize(desiredHeight, heightMeasureSpec)
        // The width always takes the full size from the spec.
        val width = resolveSize(View.MeasureSpec.getSize(widthMeasureSpec), widthMeasureSpec)
        setMeasuredDimension(width, height)
    }
}
