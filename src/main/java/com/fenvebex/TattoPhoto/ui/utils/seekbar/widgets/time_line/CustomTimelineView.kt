/*
 * Draws a horizontal timeline for the first Media item in glitchCamEditorMediaList and turns
 * touches into time changes. onSizeChanged stores the view size, drawCard turns trim times into a
 * span with two square thumb rectangles, and onTouchStart uses those rectangles to decide whether
 * a drag scrolls the current time or moves a trim edge. onTouchMove applies the drag, onTouchEvent
 * adds a timer-driven fling after quick swipes, and results are reported to the
 * DefaultTimelineViewCallback set through setCallback. Drawing and touch handling both index the
 * list directly, so it must hold at least one item.
 */
package com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.time_line

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PointF
import android.graphics.Rect
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.SurfaceView

import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.Media

import kotlin.math.sqrt

class CustomTimelineView : SurfaceView {
    private var mode = ViewMode.TRIM

    private var thresold = 0
    private var viewWidth 			= 0
    private var viewHeight 			= 0
    var flingScrolling 		= false
    /**
     * Vertical inset in pixels above and below the trim span, set from 5 dp in init; at 480 dpi
     * this is 15 px.
     */
    private var TOP_BOTTOM_MARGIN 		= 0
    /**
     * Timeline position in milliseconds; drawing subtracts it from trim times, and scrolling and
     * flings clamp it between the first item's startTrim and endTrim.
     */
    private var currentTime 			= 0f
    private var dragMode: DragMode 	= DragMode.SCROLL
    /**
     * Holds the ACTION_DOWN timestamp, then on ACTION_UP is replaced by the gesture duration in
     * milliseconds that decides whether to fling.
     */
    private var timerTime 			= 0L
    /**
     * Trim value captured at touch start, so each move offsets from it instead of adding up
     * per-event deltas.
     */
    private var trimTemp 			= 0L
    private var startRectTopThumb 		= 0
    /**
     * Thumb hit areas, rebuilt on every draw; both stay null until the first draw, so earlier
     * touches always scroll.
     */
    private var rectTrimStart: Rect? 	= null
    private var rectTrimEnd: Rect? 	= null
    private var scrollFling: CountDownTimer? = null
    private val trimIndex 				= 0
    /**
     * currentTime at touch start; scroll drags are measured against it.
     */
    private var startTouchTime 		= 0L
    private var startTouch: PointF? 	= null
    var oldX 				= 0f
    private var oldY 				= 0f
    private var callback 	: DefaultTimelineViewCallback? = null
    private var mCanvas 	: Canvas? = null
    var newX 				= 0f
    private var newY 				= 0f

    enum class DragMode(val mode: Int) { TRIMSTART(0), TRIMEND(0), SCROLL(1), STARTTIME(2), ENDTIME(2), DRAG_ITEM(3),
        DRAG_ITEM_MUSIC(4) }
    enum class ViewMode(val mode: Int) { EFFECT(0), FILTER(1), TRIM(2), MUSIC(3) }

    var glitchCamEditorMediaList: List<Media> = ArrayList()

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init()
    }

    private fun init() {
        dragMode = DragMode.SCROLL
        TOP_BOTTOM_MARGIN = context.convertDpToPixel(5.0f).toInt()
        setWillNotDraw(false)
    }
    companion object{
        /**
         * Milliseconds spanned by the full view width; drawCard uses the same 10000 as a literal.
         */
        const val  TIMEFULLWIDTH 			= 10000
    }
    private fun Context.convertDpToPixel(dp: Float): Float {
        // 160 dpi is the baseline, so 5 dp at 320 dpi gives 10 px.
        return dp * (resources.displayMetrics.densityDpi / 160f)
    }

    override fun onDraw(canvas: Canvas) {
        mCanvas = canvas
        drawCard(canvas, glitchCamEditorMediaList[0])
    }

    private fun drawCard(canvas: Canvas, media: Media) {
        /** Convert the trim times to screen positions relative to the current time */
        val trimIn = currentTime.toLong()
        val startTrim = media.startTimeLine + media.startTrim - trimIn
        val endTrim = media.startTimeLine + media.endTrim - trimIn
        // Milliseconds per pixel: on a 1000 px wide view one pixel is 10 ms, so a start trim 2000
        // ms past currentTime lands at x = 200.
        val timeToScreen = 10000.0f / viewWidth

        // Full trim span from start to end edge, inset vertically; the thumbs below are squares
        // whose side equals this span's height, placed at its left and right ends.
        val rectTrimStart = Rect(
            (startTrim / timeToScreen).toInt(),
            startRectTopThumb + TOP_BOTTOM_MARGIN,
            (endTrim / timeToScreen).toInt(),
            viewHeight - TOP_BOTTOM_MARGIN
        )
        this.rectTrimStart = Rect(rectTrimStart.left, rectTrimStart.top, rectTrimStart.left + rectTrimStart.height(), rectTrimStart.bottom)
        this.rectTrimEnd = Rect(rectTrimStart.right - rectTrimStart.height(), rectTrimStart.top, rectTrimStart.right, rectTrimStart.bottom)
        var xOffset = rectTrimStart.left
        canvas.drawColor(Color.GRAY)

        var i = 0
        while (i < (media.imageList?.size ?: 0)) {
            if (i == 0) xOffset = rectTrimStart.left else xOffset += 200
            if (xOffset <= rectTrimStart.right) rectTrimStart.right
            i++
        }
        // Requesting another frame from inside drawing keeps the view redrawing continuously,
        // which is how scroll and fling changes to currentTime reach the screen.
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                timerTime = System.currentTimeMillis()
                oldX = event.x
                oldY = event.y
                // A new touch stops a running fling and reports where it stopped so the player
                // catches up.
                if (scrollFling != null) {
                    scrollFling!!.cancel()
                    flingScrolling = false
                    if (callback != null) callback!!.onSeekEnd(currentTime)
                }
                onTouchStart(x, y)
            }
            MotionEvent.ACTION_MOVE -> onTouchMove(x)
            MotionEvent.ACTION_UP -> {
                newX = event.x
                newY = event.y
                timerTime = System.currentTimeMillis() - timerTime
                val dx = newX - oldX
                val dy = newY - oldY
                val distanceSquared = dx * dx + dy * dy
                // Speed in pixels per millisecond over the straight-line distance between down and
                // up.
                val speed = sqrt(distanceSquared.toDouble()).toFloat() / timerTime
                val flingSpeed = floatArrayOf(speed)

                /** quick swipe: start fling scrolling */
                if(!flingScrolling && timerTime < 200) {
                    // Ticks up to every millisecond for at most 5 s; each tick moves currentTime
                    // by speed times 300 against the swipe direction and lowers the speed by 0.03.
                    // A speed of 0.12 moves 36, 27, 18 and 9 ms on successive ticks and cancels on
                    // the fifth.
                    scrollFling = object : CountDownTimer(5000, 1) {
                        override fun onTick(millisUntilFinished: Long) {
                            flingScrolling = true
                            if (newX > oldX) currentTime -= flingSpeed[0] * 300 else currentTime += flingSpeed[0] * 300
                            if (flingSpeed[0] > 0.01) flingSpeed[0] -= 0.03f else {
                                cancel()
                                flingScrolling = false
                            }

                            /** keep the fling inside the trim range of the first Media item */
                            if (currentTime < glitchCamEditorMediaList[0].startTrim) {
                                currentTime = glitchCamEditorMediaList[0].startTrim.toFloat()
                                if (scrollFling != null) scrollFling!!.cancel()
                            }
                            if (currentTime > glitchCamEditorMediaList[0].endTrim) {
                                currentTime = glitchCamEditorMediaList[0].endTrim.toFloat()
                                if (scrollFling != null) scrollFling!!.cancel()
                            }
                            // Each tick seeks the player, so playback follows the fling as it
                            // moves.
                            if (callback != null) callback!!.onSeekEnd(currentTime)
                        }

                        override fun onFinish() {
                            flingScrolling = false
                        }
                    }.start()
                }
                // Runs on every lift, so the callback gets onSeekEnd at once even when a fling is
                // just starting.
                onTouchEnd()
            }
        }
        return true
    }

    /**
     * Defaults to scrolling and switches to a trim drag only when the touch lands inside a thumb;
     * the start thumb is tested first, so where the two overlap on a short span the start edge
     * wins.
     */
    private fun onTouchStart(x: Float, y: Float) {
        startTouch = PointF(x, y)
        dragMode = DragMode.SCROLL
        if (mode == ViewMode.TRIM) {
            if (rectTrimStart?.contains(x.toInt(), y.toInt()) == true) {
                dragMode = DragMode.TRIMSTART
                trimTemp = glitchCamEditorMediaList[trimIndex].startTrim
            } else if (rectTrimEnd?.contains(x.toInt(), y.toInt()) == true) {
                dragMode = DragMode.TRIMEND
                trimTemp = glitchCamEditorMediaList[trimIndex].endTrim
            }
        }
        startTouchTime = currentTime.toLong()
        // Lets the callback pause playback before any movement is applied.
        if (callback != null) callback!!.onSeekStart(currentTime)
    }

    private fun onTouchMove(x: Float) {
        if (dragMode == DragMode.SCROLL) {
            // Dragging right moves time backwards: on a 1000 px view a 50 px drag right subtracts
            // 500 ms from the start time, and the result is then clamped to the first item's trim
            // range.
            val newTime = startTouchTime - (TIMEFULLWIDTH / viewWidth.toFloat() * (x - startTouch!!.x)).toLong()
            currentTime = newTime.toFloat()
            if (currentTime < glitchCamEditorMediaList[0].startTrim)
                currentTime = glitchCamEditorMediaList[0].startTrim.toFloat()
            if (currentTime > glitchCamEditorMediaList[0].endTrim)
                currentTime = glitchCamEditorMediaList[0].endTrim.toFloat()
        } else if (dragMode == DragMode.TRIMSTART) {
            // Start edge follows the finger on the same ms-per-pixel scale, floored at 0; with
            // endTrim 8000, a drag to 6000 is pulled back to 5000.
            var newTime =
                trimTemp + (TIMEFULLWIDTH / viewWidth.toFloat() * (x - startTouch!!.x)).toLong()
            if (newTime < 0) newTime = 0
            if (newTime + 3000 <= glitchCamEditorMediaList[trimIndex].endTrim) // keep at least 3000 ms between the trims
                glitchCamEditorMediaList[trimIndex].startTrim = newTime else glitchCamEditorMediaList[trimIndex].startTrim =
                glitchCamEditorMediaList[trimIndex].endTrim - 3000
        } else if (dragMode == DragMode.TRIMEND) {
            var newTime =
                trimTemp + (TIMEFULLWIDTH / viewWidth.toFloat() * (x - startTouch!!.x)).toLong()
            // End edge is capped at the file duration before the minimum gap is applied, so the
            // gap rule wins if the two conflict.
            if (newTime > glitchCamEditorMediaList[trimIndex].fileDurationMs) newTime =
                glitchCamEditorMediaList[trimIndex].fileDurationMs
            if (glitchCamEditorMediaList[trimIndex].startTrim + 3000 <= newTime) // keep at least 3000 ms between the trims
                glitchCamEditorMediaList[trimIndex].endTrim = newTime else glitchCamEditorMediaList[trimIndex].endTrim =
                glitchCamEditorMediaList[trimIndex].startTrim + 3000
        }
        // Sent on every move event, plain scrolls included, using the first item's trims.
        if (callback != null) callback!!.setTiming(
            glitchCamEditorMediaList[0].startTrim,
            glitchCamEditorMediaList[0].endTrim
        )
    }

    fun setCallback(callback: DefaultTimelineViewCallback?) {
        this.callback = callback
    }

    private fun onTouchEnd() {
        if (callback != null) callback!!.onSeekEnd(currentTime)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h
        val timelineDp = 120
        // Thumbs start 120 px above the bottom edge, so the trim span spans from there down to the
        // bottom, minus the margins.
        thresold = h - timelineDp
        startRectTopThumb = thresold
    }
}
