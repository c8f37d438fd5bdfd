/*
 * A SurfaceView that draws a scrolling strip of time labels for the first media item and turns
 * touch gestures into seeks or trim edits, reported through CounterTimelineViewCallback.
 * onSizeChanged must run before drawing or touch handling, since widths turn pixels into
 * milliseconds, and setMediaList must supply a non-empty list because drawing and scrolling read
 * item 0. Drawing places labels from currentTime and the item's timeline start and trims, then
 * invalidates so frames keep coming. Touch down pauses via onSeekStart and cancels any fling; move
 * either scrolls currentTime or drags a trim edge; up may start a fling timer and then reports
 * onSeekEnd.
 */
package com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.counter_time_line

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.os.CountDownTimer
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.SurfaceView

import com.fenvebex.TattoPhoto.R
import com.fenvebex.TattoPhoto.base.extensions.convertToEnglishTime
import com.fenvebex.TattoPhoto.base.extensions.getTrimmedTextDuration
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.Media

import kotlin.math.sqrt

class CounterTimelineView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    SurfaceView(context, attrs, defStyleAttr) {
    private val colorPurple = "#7D6DDE"
    /**
     * 5dp converted to pixels in init(); used as vertical inset of the label strip.
     */
    var TOP_BOTTOM_MARGIN: Int = 0
    private var rectTrimStart: Rect? = null
    private var rectTrimEnd: Rect? = null
    /**
     * Set in onSizeChanged to height minus 120 px and copied into startRectTopThumb.
     */
    private var thresold: Int = 0
    private var startTouch: PointF? = null
    private var dragMode: DragMode = DragMode.SCROLL
    /**
     * currentTime captured at touch down; scroll moves are applied as offsets from it, not from
     * the previous move.
     */
    private var startTouchTime: Long = 0
    var oldX: Float = 0f
    var oldY: Float = 0f
    var newX: Float = 0f
    var newY: Float = 0f
    /**
     * Holds the touch-down timestamp, then on ACTION_UP is overwritten with the gesture's duration
     * in ms.
     */
    var timerTime: Long = 0
    var maxScrollX: Int = 0
    /**
     * True while a fling timer is ticking, which blocks a second fling from starting.
     */
    var fling_Scrolling: Boolean = false
    private var scrollFling: CountDownTimer? = null
    var leftRect: Rect = Rect()
    var rightRect: Rect = Rect()
    var startRectTopThumb: Int = 0
    var glitchCamEditorMediaList: List<Media> = ArrayList()
    private var trimmers: List<RectF>? = null
    private var maxTime: Long = 0
    private var callback: CounterTimelineViewCallback? = null
    private var startTrim: Long = 0
    private var endTrim: Long = 0
    /**
     * Trim value at the start of a handle drag; onTouchMove adds the finger offset to it.
     */
    private var trimTemp: Long = 0
    /**
     * Playhead position in ms.
     */
    private var currentTime: Float = 0f
    private var viewWidth: Int = 0
    var frames: ArrayList<Bitmap> = ArrayList()
    private var mCanvas: Canvas? = null
    private var viewHeight: Int = 0
    private var mode: ViewMode = ViewMode.TRIM
    /**
     * Selects the media item that trim drags edit, while scroll clamping and setTiming always use
     * item 0.
     */
    private var trimIndex: Int = 0
    private var timelineThread: Any? = null
    /**
     * The JvmName renames the generated setter so it does not clash with the explicit
     * setDurationTime(Long) on the JVM.
     */
    @set:JvmName("assignDurationTime") var durationTime: Long = 0;
    /**
     * viewWidth / 10, since timeFullWidth spans 10 seconds; e.g. width 1000 gives 100 px per
     * second.
     */
    private var pixelsPerSecond = 0f;

    /**
     * onTouchStart chooses among SCROLL, TRIMSTART and TRIMEND; TRIMSTART and TRIMEND share mode
     * value 0.
     */
    enum class DragMode(val mode: Int) {
        TRIMSTART(0), TRIMEND(0), SCROLL(1), STARTTIME(2), ENDTIME(2), DRAG_ITEM(
            3
        ),
        DRAG_ITEM_MUSIC(4)
    }

    /**
     * Only TRIM enables hit-testing of the trim handles in onTouchStart.
     */
    enum class ViewMode(val mode: Int) {
        EFFECT(0), FILTER(1), TRIM(2), MUSIC(3)
    }

    companion object {
        // Time span in milliseconds shown across the full view width
        const val timeFullWidth = 10000
    }


    private var bigTick = 10000
    private var smallTick = 1000

    init {
        init()
    }

    private fun init() {
        dragMode = DragMode.SCROLL
        TOP_BOTTOM_MARGIN = convertDpToPixel(5f, context).toInt()
        // SurfaceView skips onDraw by default; without this nothing would be drawn.
        setWillNotDraw(false)
        setBackgroundResource(R.color.card_bg)
        return
    }

    /**
     * Scales by densityDpi / 160; e.g. 5dp at 480 dpi gives 15 px.
     */
    private fun convertDpToPixel(dp: Float, context: Context): Float {
        val resources: Resources = context.resources
        val metrics: DisplayMetrics = resources.displayMetrics
        val px = dp * (metrics.densityDpi / 160f)
        return px
    }

    override fun onDraw(canvas: Canvas) {
        this.mCanvas = canvas;
        // Reads item 0, so an empty media list throws here.
        drawCard(canvas, glitchCamEditorMediaList[0])

    }


    /**
     * Draws a purple bar 8 px wide centred near viewWidth / 8, overhanging 60 px above and below
     * the view; e.g. width 800 puts it from x 97 to 105.
     */
    private fun drawTimeRuler(canvas: Canvas?) {
        val middle: Int = viewWidth / 4
        val paint = Paint()
        paint.style = Paint.Style.FILL
        paint.color = Color.parseColor(colorPurple)
        paint.alpha = 255
        canvas!!.drawRoundRect(
            RectF(
                (middle / 2 - 3).toFloat(),
                (0 - 60).toFloat(),
                (middle / 2 + 5).toFloat(),
                (viewHeight + 60).toFloat()
            ), 5f, 5f, paint
        )
    }

    /**
     * Rounds up after scaling by density; e.g. 6dp at density 2.75 is 16.5, giving 17.
     */
    private fun dp(value: Float): Int {
        return if (value == 0f) {
            0
        } else Math.ceil(
            (context.resources.displayMetrics.density * value).toDouble()
        ).toFloat().toInt()
    }

    /**
     * Converts the item's trimmed span into pixels relative to the playhead, then places a label
     * every 2 seconds from its left edge. Example with width 1000 (10 ms per px), currentTime
     * 5000, startTimeLine 0, startTrim 0, endTrim 10000: read time 3750, left -375 px, right 625
     * px, labels at -375, -175, 25 and so on.
     */
    private fun drawCard(canvas: Canvas?, glitchCamEditorMedia: Media) {
        // Subtracting 1250 ms shifts the whole strip right by that much time.
        val currentTimePlayerread =
            currentTime.toLong() - 1250
        val dropTime =
            (glitchCamEditorMedia.startTimeLine + glitchCamEditorMedia.startTrim) - currentTimePlayerread
        val dropTimeEnd =
            -(currentTimePlayerread - (glitchCamEditorMedia.startTimeLine + glitchCamEditorMedia.endTrim))
        val timePerPx = timeFullWidth.toFloat() / viewWidth
        val top = startRectTopThumb + TOP_BOTTOM_MARGIN + 80
        val bottom = viewHeight - TOP_BOTTOM_MARGIN - 80
        val dropRect = Rect((dropTime / timePerPx).toInt(), top, (dropTimeEnd / timePerPx).toInt(), bottom)
        var startX = dropRect.left
        var tempTime = 0
        var previusEndX = 0;
        pixelsPerSecond = viewWidth.toFloat() / 10f
        // One 2-second slot per bitmap in imageList; no images means no labels.
        for (i in 0 until (glitchCamEditorMedia.imageList?.size ?: 0)) {
            if (i == 0) startX = dropRect.left else startX =
                previusEndX + (pixelsPerSecond * 2).toInt()

            var endX = 0;

            // endX stays 0 once a slot starts past the right edge, which the check below treats as
            // skip; a slot crossing the edge is clipped to dropRect.right.
            if (startX > dropRect.right) endX = 0 else {
                endX = startX + (pixelsPerSecond * 2).toInt()
                if (endX > dropRect.right) endX =
                    dropRect.right - previusEndX + previusEndX
            }
            val bitmap = glitchCamEditorMedia.imageList?.get(i)
            // tempTime only grows when a label is drawn, so labels read 0, 2000, 4000 ms from the
            // strip start, stopping past durationTime.
            if (endX != 0 && tempTime <= durationTime && bitmap != null) {

                val p = Paint()
                p.color = Color.WHITE
                p.textSize = dp(6f).toFloat()
                val timeStamp: String = getTrimmedTextDuration(tempTime.toLong());
                val text = convertToEnglishTime(timeStamp)
                // Centres the text on startX with its baseline at the strip top; the dot marks the
                // exact tick 10 px lower.
                canvas!!.drawText(text, ((startX) - p.measureText(text) / 2).toFloat(), dropRect.top.toFloat(), p)
                canvas!!.drawText(".", (startX).toFloat(), (dropRect.top + 10).toFloat(), p)
              tempTime += 2000;
            }


            // The next slot starts 2 seconds after this slot's start.
            previusEndX = startX

        }
        // Invalidating from within onDraw schedules the next frame, so the view redraws
        // continuously and picks up currentTime changes.
        invalidate()
    }

    private fun drawRect(canvas: Canvas, rect: RectF, color: Int) {
        val paint = Paint()
        paint.style = Paint.Style.FILL
        paint.color = color
        // Overrides the alpha inside the passed color.
        paint.alpha = 155
        canvas.drawRect(rect, paint)
    }

    /**
     * Returns true for every event so move and up events keep arriving after down.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        when (event.action) {
            MotionEvent.ACTION_UP -> {
                newX = event.x
                newY = event.y
                timerTime = (System.currentTimeMillis() - timerTime)
                val currentVelX = newX - oldX
                val currentVelY = newY - oldY
                val dis: Float =
                    sqrt((currentVelX * currentVelX + currentVelY * currentVelY).toDouble()).toFloat()
                // Pixels per ms, kept in a one-element array so the timer's onTick can decay it.
                val velocity = floatArrayOf((dis / timerTime))
                // Flings only on gestures under 200 ms with no fling running. E.g. 150 px in 100
                // ms gives velocity 1.5: each tick moves currentTime 450 ms and velocity drops
                // 0.03 until at most 0.01. Dragging right moves time backwards, as scrolling does,
                // and the position is clamped to item 0's trims.
                if (!fling_Scrolling && timerTime < 200) {
                    scrollFling = object : CountDownTimer(5000, 1) {
                        override fun onTick(l: Long) {
                            fling_Scrolling = true
                            if (newX > oldX) currentTime -= (velocity[0] * 300) else currentTime += (velocity[0] * 300)
                            if (velocity[0] > 0.01) velocity[0] -= 0.03f else {
                                cancel()
                                fling_Scrolling = false
                            }
                            if (currentTime < glitchCamEditorMediaList[0].startTrim) {
                                currentTime = glitchCamEditorMediaList[0].startTrim.toFloat()
                                scrollFling?.cancel()
                            }
                            if (currentTime > glitchCamEditorMediaList[0].endTrim) {
                                currentTime = glitchCamEditorMediaList[0].endTrim.toFloat()
                                scrollFling?.cancel()
                            }
                            callback?.onSeekEnd(currentTime)
                        }

                        override fun onFinish() {
                            fling_Scrolling = false
                        }
                    }
                    scrollFling?.start()
                }
                // Reports onSeekEnd at once, even when a fling has just started; each fling tick
                // reports again.
                onTouchEnd()
            }
            MotionEvent.ACTION_DOWN -> {
                timerTime = System.currentTimeMillis()
                oldX = event.x
                oldY = event.y
                // A touch stops a running fling and reports where it stopped before the new
                // gesture begins.
                if (scrollFling != null) {
                    scrollFling?.cancel()
                    fling_Scrolling = false
                    callback?.onSeekEnd(currentTime)
                }
                onTouchStart(x, y)
            }
            MotionEvent.ACTION_MOVE -> onTouchMove(x)
        }
        return true
    }

    /**
     * Defaults to SCROLL; a trim drag is chosen only in TRIM mode when the touch lands inside a
     * non-null handle rect.
     */
    private fun onTouchStart(x: Float, y: Float) {
        startTouch = PointF(x, y)
        dragMode = DragMode.SCROLL
        if (mode == ViewMode.TRIM) {
            if (rectTrimStart != null && rectTrimStart!!.contains(x.toInt(), y.toInt())) {
                dragMode = DragMode.TRIMSTART
                trimTemp = glitchCamEditorMediaList[trimIndex].startTrim
            } else if (rectTrimEnd != null && rectTrimEnd!!.contains(x.toInt(), y.toInt())) {
                dragMode = DragMode.TRIMEND
                trimTemp = glitchCamEditorMediaList[trimIndex].endTrim
            }
        }
        startTouchTime = currentTime.toLong()
        if (callback != null) callback!!.onSeekStart(currentTime)
    }

    fun setCallback(callback: CounterTimelineViewCallback?) {
        this.callback = callback
    }

    /**
     * Pixel offset times timeFullWidth / viewWidth gives ms; e.g. width 1000 and a 100 px drag
     * left adds 1000 ms when scrolling. Trim drags keep startTrim at or above 0, endTrim at or
     * below fileDurationMs, and at least 3000 ms between them; setTiming fires on every move.
     */
    private fun onTouchMove(x: Float) {
        if (dragMode == DragMode.SCROLL) {
            currentTime =
                (startTouchTime - (timeFullWidth.toFloat() / viewWidth * (x - startTouch!!.x)).toLong()).toFloat()
            if (currentTime < glitchCamEditorMediaList[0].startTrim) currentTime =
                glitchCamEditorMediaList[0].startTrim.toFloat()
            if (currentTime > glitchCamEditorMediaList[0].endTrim) currentTime =
                glitchCamEditorMediaList[0].endTrim.toFloat()
        } else if (dragMode == DragMode.TRIMSTART) {
            var time = trimTemp + (timeFullWidth.toFloat() / viewWidth * (x - startTouch!!.x)).toLong()
            if (time < 0) time = 0
            if (time + 3000 > glitchCamEditorMediaList[trimIndex].endTrim) glitchCamEditorMediaList[trimIndex].startTrim =
                glitchCamEditorMediaList[trimIndex].endTrim - 3000 else glitchCamEditorMediaList[trimIndex].startTrim =
                time
        } else if (dragMode == DragMode.TRIMEND) {
            var time = trimTemp + (timeFullWidth.toFloat() / viewWidth * (x - startTouch!!.x)).toLong()
            if (time > glitchCamEditorMediaList[trimIndex].fileDurationMs) time =
                glitchCamEditorMediaList[trimIndex].fileDurationMs
            if (glitchCamEditorMediaList[trimIndex].startTrim + 3000 > time) glitchCamEditorMediaList[trimIndex].endTrim =
                glitchCamEditorMediaList[trimIndex].startTrim + 3000 else glitchCamEditorMediaList[trimIndex].endTrim =
                time
        }

        if (callback != null) callback!!.setTiming(
            glitchCamEditorMediaList[0].startTrim,
            glitchCamEditorMediaList[0].endTrim
        )
    }


    private fun onTouchEnd() {
        if (callback != null) callback!!.onSeekEnd(currentTime)
    }


    /**
     * Must run before drawing or touch handling, which divide by viewWidth.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h
        thresold = h - 120
        startRectTopThumb = thresold
    }


    /**
     * Not clamped to the trims; the continuous redraw shows it on the next frame.
     */
    fun setCurrentTime(currentTime: Long) {
        this.currentTime = currentTime.toFloat()
    }

    fun getCurrentTime(): Float {
        return this.currentTime
    }

    fun setDurationTime(durationTime: Long) {
        this.durationTime = durationTime
    }

    fun setMediaList(list: List<Media>) {
        this.glitchCamEditorMediaList = list
    }

    fun setMode(mode: ViewMode) {
        this.mode = mode
    }


}
