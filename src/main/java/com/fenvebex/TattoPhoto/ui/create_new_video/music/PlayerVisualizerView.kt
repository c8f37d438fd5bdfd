/*
 * Draws an audio waveform as a row of vertical bars decoded from a byte array of packed 5-bit
 * samples, then a progress indicator on top. Callers set bytes and call updatePlayerPercent to
 * move the progress position. onLayout caches the size that updatePlayerPercent and onDraw read,
 * so progress set before the first layout stays at zero.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video.music

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.fenvebex.TattoPhoto.base.extensions.dp
import kotlin.math.ceil

class PlayerVisualizerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {
    /**
     * Bar half-height scale: a sample of 31 passes 28 to dp, and smaller samples scale linearly.
     */
    val VISUALIZER_HEIGHT = 28
    val playedStatePainting = Paint()
    val notPlayedStatePainting = Paint()
    val indicatorPainting = Paint()

    /**
     * While null, onDraw draws nothing, not even the indicator; assigning it does not trigger a
     * redraw by itself.
     */
    var bytes: ByteArray? = null
    var height1 = 0
    var width1 = 0
    var denseness = 0f

    init {

        playedStatePainting.strokeWidth = 1f
        playedStatePainting.isAntiAlias = true
        playedStatePainting.color = -0x777778 //Grey

        notPlayedStatePainting.strokeWidth = 1f
        notPlayedStatePainting.isAntiAlias = true
        notPlayedStatePainting.color = -0x777778 //Grey

        indicatorPainting.strokeWidth = 1f
        indicatorPainting.isAntiAlias = true
        indicatorPainting.color = -0x1
    }

    fun updatePlayerPercent(percent: Float) {
        // percent is a fraction of the width, rounded up: width1 300 and percent 0.5 give 150;
        // results outside 0..width1 are clamped below.
        denseness = ceil(width1 * percent).toInt().toFloat()
        if (denseness < 0) {
            denseness = 0f
        } else if (denseness > width1) {
            denseness = width1.toFloat()
        }
        invalidate()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Both stay 0 until the first layout; height1 sets the bars' vertical centre and the
        // indicator height.
        width1 = measuredWidth
        height1 = measuredHeight
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The return statements inside this inline let exit onDraw itself.
        bytes?.let {

            if (width == 0) return


            // Each bar takes dp(3f, context) of width: a dp(2f, context) bar plus a gap.
            val totalBarsCount = width / dp(3f, context)
            if (totalBarsCount <= 0.1f) {
                return
            }

            // 10 bytes hold 80 bits, giving 16 five-bit samples.
            val samplesCount = it.size * 8 / 5
            // at least one sample per bar, otherwise the bar counter below never advances
            val samplesPerBar = (samplesCount / totalBarsCount.toFloat()).coerceAtLeast(1f)
            val y = height1 / 2

            var barNum = 0f
            var lastBarNum = 0
            var index = 0

            var a = 0
            // A sample is decoded only where a new bar starts; with samplesPerBar 2.5, barNum goes
            // 2.5, 5, 7.5, 10, so bars start at samples 0, 2, 5 and 7.
            while (a < samplesCount) {
                if (a == lastBarNum) {
                    var nextBarNum = lastBarNum
                    var drawBarCount = 0
                    while (lastBarNum == nextBarNum) {
                        barNum += samplesPerBar
                        drawBarCount++
                        nextBarNum = barNum.toInt()
                    }

                    // each sample is packed into 5 bits
                    val j = a * 5
                    val byteNum = j / 8
                    // Sample 3 starts at bit 15, which is bit 7 of byte 1, leaving 1 bit in that
                    // byte and 4 in the next.
                    val byteBitOffset = j - byteNum * 8
                    val currentByteCount = 8 - byteBitOffset
                    var nextByteRest = 5 - currentByteCount
                    // (2 shl (n - 1)) - 1 masks the n low bits, keeping at most 5 bits from this
                    // byte.
                    var value: Byte = ((it[byteNum].toInt() shr byteBitOffset) and
                            ((2 shl (Math.min(5, currentByteCount) - 1)) - 1)).toByte()
                    // For a sample crossing a byte boundary, this byte's bits become the high part
                    // and the next byte's low nextByteRest bits are or-ed in.
                    if (nextByteRest > 0) {
                        val shifted = (value.toInt() shl nextByteRest).toByte()
                        nextByteRest--
                        val rest = (it[byteNum + 1].toInt() and ((2 shl nextByteRest) - 1)).toByte()
                        value = (shifted.toInt() or rest.toInt()).toByte()
                    }

                    for (i in 0 until drawBarCount) {
                        val x = dp(3f, context) * index
                        val left = x.toFloat()
                        val top: Float =
                            y.toFloat() - dp(Math.max(1f, VISUALIZER_HEIGHT * value / 31.0f), context)
                        val right = left + dp(2f, context)
                        val bottom: Float =
                            y.toFloat() + dp(Math.max(1f, VISUALIZER_HEIGHT * value / 31.0f), context)

                        // Bars wholly left of denseness use notPlayedStatePainting; a bar
                        // straddling it is drawn with playedStatePainting and then overdrawn with
                        // notPlayedStatePainting.
                        if (left < denseness && x + dp(2f, context) < denseness) {
                            canvas.drawRect(
                                left,
                                top,
                                right,
                                bottom,
                                notPlayedStatePainting
                            )
                        } else {
                            canvas.drawRect(left, top, right, bottom, playedStatePainting)
                            if (left < denseness) {
                                canvas.drawRect(
                                    left,
                                    top,
                                    right,
                                    bottom,
                                    notPlayedStatePainting
                                )
                            }
                        }
                        index++
                    }
                    lastBarNum = nextBarNum
                }
                a++
            }
            // Drawn after the bars so the full-height strip at denseness sits on top of them.
            canvas.drawRect(
                denseness,
                0f,
                denseness + dp(2f, context),
                this.height1.toFloat(),
                indicatorPainting
            )
        }
    }


}
