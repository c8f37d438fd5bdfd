/*
 * A timeline view that draws the first media item's thumbnail frames as a card placed by the
 * current time, and lets the user scroll that time or drag square trim handles at the card's ends.
 * On touch-down the view resets to scroll mode and, in trim mode, hit-tests the handle rectangles
 * that the last drawCard computed. Moves then shift currentTime or rewrite startTrim/endTrim on
 * the shared Media objects, and a quick release starts a decaying fling timer. onSizeChanged must
 * run and a non-empty media list must be set before drawing or touch, since both read viewWidth
 * and item 0.
 */
package com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.time_line

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.SurfaceView

import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.Media

class Default_TimelineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SurfaceView(context, attrs, defStyleAttr) {


    companion object {
        /**
         * Milliseconds shown across the whole view width; the scale is timeFullWidth / viewWidth
         * ms per pixel, e.g. 10000 / 800 = 12.5 ms per px.
         */
        const val timeFullWidth = 10000
    }


    /**
     * Chosen in onTouchStart; decides whether onTouchMove scrolls time or moves a trim edge.
     */
    private var dragMode = DragMode.SCROLL

    private var startTouchTime: Long = 0
    private var startTouch: PointF? = null
    private var mCanvas: Canvas? = null
    private var callback: DefaultTimelineViewCallback? = null
    private var viewWidth: Int = 0
    private var viewHeight: Int = 0
    /**
     * The setter is renamed on the JVM so it does not clash with setDurationTime.
     */
    @set:JvmName("assignDurationTime") var durationTime: Long = 0
    private var trimmers: List<RectF>? = null
    var newX: Float = 0.toFloat()
    var oldX: Float = 0.toFloat()
    var oldY: Float = 0.toFloat()
    var newY: Float = 0.toFloat()
    private var thresold: Int = 0
    private var scrollFling: CountDownTimer? = null
    /**
     * Trim value captured at touch-down; each move adds the total drag offset to it rather than
     * accumulating per event.
     */
    private var trimTemp: Long = 0
    var TOP_BOTTOM_MARGIN: Int = 0
    private var timelineThread: Any? = null
    var timerTime: Long = 0
    var startRectTopThumb: Int = 0
    var leftRect = Rect()
    var rightRect = Rect()
    /**
     * Position in milliseconds; written by dragging, the fling timer and setCurrentTime.
     */
    private var currentTime: Float = 0.toFloat()
    var fling_Scrolling: Boolean = false

    var maxScrollX: Int = 0
    private var maxTime: Long = 0
    private var rectTrimStart: Rect? = null
    private var rectTrimEnd: Rect? = null
    /**
     * Not reassigned in this class, so trim edits target the item at index 0, the same item drawn
     * and clamped against.
     */
    private var trimIndex: Int = 0
    private var endTrim: Long = 0
    private var startTrim: Long = 0

    var glitchCamEditorMediaList: List<Media> = ArrayList()
    var frames: ArrayList<Bitmap> = ArrayList()


    private var bigTick = 10000
    private var mode = ViewMode.TRIM

    private var smallTick = 1000

    private val colorPurple = "#7D6DDE"





    /**
     * The mode numbers are shared between pairs of entries and are not read by this view.
     */
    enum class DragMode(val mode: Int) {
        TRIMSTART(0),
        TRIMEND(0),
        SCROLL(1),
        STARTTIME(2),
        ENDTIME(2),
        DRAG_ITEM(3),
        DRAG_ITEM_MUSIC(4)
    }

    enum class ViewMode(val mode: Int) {
        EFFECT(0),
        FILTER(1),
        TRIM(2),
        MUSIC(3)
    }


    init {
        init()
    }

    private fun init() {


        dragMode = DragMode.SCROLL


        // Five dp in pixels, inset from the card's top and bottom.
        TOP_BOTTOM_MARGIN = context.convertDpToPixel(5f).toInt()

        setWillNotDraw(false)

    }

    //    Convertion functions
    private fun Context.convertDpToPixel(dp: Float): Float {

        val metrics = resources.displayMetrics
        // A dp is one pixel at 160 dpi, so at 480 dpi, 5 dp gives 480 / 160 * 5 = 15 px.
        val resultPixels = metrics.densityDpi / 160f * dp
        return resultPixels

    }


    override fun onDraw(canvas: Canvas) {
        mCanvas = canvas
        // Only item 0 is drawn, and an empty list fails here.
        drawCard(canvas, glitchCamEditorMediaList[0])


    }


    private fun drawTimeRuler(canvas: Canvas) {


        // The bar's centre falls at viewWidth / 8, e.g. 100 px for an 800 px view, spanning 97 to
        // 105 and running 60 px past the top and bottom.
        val centerX = viewWidth / 4


        val paint = Paint()
        paint.style = Paint.Style.FILL
        paint.color = Color.parseColor(colorPurple)
        paint.alpha = 255

        val newCenterX = centerX / 2
        val rect = RectF(
            (newCenterX - 3).toFloat(),
            (-60).toFloat(), (newCenterX + 5).toFloat(), (viewHeight + 60).toFloat()
        )
        canvas.drawRoundRect(rect, 5f, 5f, paint);
    }

    private fun drawCard(canvas: Canvas, media: Media) {

        // The view's left edge sits one eighth of timeFullWidth before currentTime, so currentTime
        // lines up with the ruler: 1250 ms / 12.5 ms per px = 100 px at width 800.
        val firstMediaStartTime: Long = currentTime.toLong() - (timeFullWidth / 8)


        // The card spans only the trimmed part of the media. With startTimeLine 0, startTrim 2000
        // and currentTime 2000, the left edge is 2000 - 750 = 1250 ms, which is 100 px.
        var mediaLeft: Long = media.startTimeLine + media.startTrim - firstMediaStartTime
        var mediaRight: Long = media.startTimeLine + media.endTrim - firstMediaStartTime

        var timeScale: Float = timeFullWidth / viewWidth.toFloat()


        val rect = Rect(
            (mediaLeft / timeScale).toInt(),
            startRectTopThumb + TOP_BOTTOM_MARGIN,
            (mediaRight / timeScale).toInt(),
            viewHeight - TOP_BOTTOM_MARGIN
        )
        // The trim handles are square, at each end of the card; onTouchStart hit-tests them.
        this.rectTrimStart = Rect(rect.left, rect.top, rect.left + rect.height(), rect.bottom)
        this.rectTrimEnd = Rect(rect.right - rect.height(), rect.top, rect.right, rect.bottom)


        var tempStart = 0
        // backup tracks where each 200 px slot would start; tempStop 0 marks a slot wholly past
        // the card, which is skipped.
        var tempStop = rect.left
        var backup = rect.left

        // Frames are laid out in 200px slots, the last one clipped to the card's right edge
        for (i in 0 until (media.imageList?.size ?: 0)) {
            if (i == 0) {
                tempStart = rect.left
            } else {
                tempStart += 200
            }
            if (tempStart > rect.right) {
                tempStop = 0
            } else {
                tempStop = tempStart + 200
                if (tempStop > rect.right) {
                    // This works out to rect.right. With the card spanning 100 to 550, the slots
                    // are 100–300, 300–500, then 500–550 clipped, and a slot starting at 700 is
                    // skipped.
                    tempStop = backup + (rect.right - backup)
                }
            }
            var bitmap = if (media.imageList == null) null else media.imageList?.get(i)
            if (tempStop != 0 && bitmap != null) {
                // The destination top is rect.top - thresold; since startRectTopThumb equals
                // thresold, frames start at TOP_BOTTOM_MARGIN rather than at the card's top.
                canvas.drawBitmap(
                    bitmap,
                    Rect(0, 0, bitmap.width, bitmap.height),
                    Rect(tempStart, rect.top - thresold, tempStop, rect.bottom),
                    null
                )
            }
            backup += 200
        }


        // Requesting another frame from inside drawing keeps the view redrawing, so changes to
        // currentTime from moves or the fling timer appear without their own invalidate calls.
        invalidate()
    }


    private fun drawRect(
        canvas: Canvas,
        rectF: RectF,
        color: Int
    ) {
        // Fills with partial transparency (alpha 155 of 255) in the given colour.
        val paint = Paint()
        paint.style = Paint.Style.FILL
        paint.color = color
        paint.alpha = 155
        canvas.drawRect(rectF, paint)
    }


    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        var y = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                timerTime = System.currentTimeMillis()
                oldX = event.x
                oldY = event.y
                // A new touch during a fling stops it and reports where it stopped.
                if (scrollFling != null) {
                    scrollFling?.cancel()
                    fling_Scrolling = false
                    callback?.onSeekEnd(currentTime)
                }
                onTouchStart(x, y)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                onTouchMove(x)

            }
            MotionEvent.ACTION_UP -> {
                newX = event.x
                newY = event.y

                // The gesture's press-to-release duration, used both as the fling gate and the
                // speed divisor.
                timerTime = System.currentTimeMillis() - timerTime
                val scrollLenX = newX - oldX
                val scrollLenY = newY - oldY
                val scrollDis = Math.sqrt(
                    (scrollLenX * scrollLenX + scrollLenY * scrollLenY).toDouble()
                ).toFloat()
                // Speed in pixels per millisecond, e.g. 300 px in 100 ms gives 3.
                val scrollMultiple = scrollDis / timerTime;
                val speed = floatArrayOf(scrollMultiple)
                // A quick swipe keeps scrolling with a decaying speed
                if (!fling_Scrolling && timerTime < 200) {

                    // Each tick moves time by speed * 300 ms and lowers speed by 0.03, so speed 3
                    // starts at 900 ms per tick and stops after about 100 ticks or at the 5 s
                    // limit.
                    scrollFling = object : CountDownTimer(5000, 1) {
                        override fun onTick(millisUntilFinished: Long) {

                            fling_Scrolling = true
                            if (newX > oldX) {//向左移动
                                currentTime -= speed[0] * 300
                            } else {//向右移动
                                currentTime += speed[0] * 300
                            }
                            if (speed[0] > 0.01) {
                                speed[0] -= 0.03f
                            } else {
                                cancel()
                                fling_Scrolling = false
                            }
                            // Flinging is clamped to item 0's trimmed range, as in onTouchMove's
                            // scroll branch.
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
                    }.start()

                }

                onTouchEnd()
                return true
            }
        }



        return true
    }


    private fun onTouchStart(x: Float, y: Float) {
        startTouch = PointF(x, y)
        dragMode = DragMode.SCROLL


        // Handles are hit-tested only in TRIM mode, against rectangles from the most recent draw.
        if (mode == ViewMode.TRIM) {
            if (rectTrimStart?.contains(x.toInt(), y.toInt()) == true) {

                dragMode = DragMode.TRIMSTART
                trimTemp = glitchCamEditorMediaList[trimIndex].startTrim

            } else if (rectTrimEnd?.contains(x.toInt(), y.toInt()) == true) {

                dragMode = DragMode.TRIMEND
                trimTemp = glitchCamEditorMediaList[trimIndex].endTrim

            }
        }

        // Baseline for scrolling; onTouchMove subtracts the total drag from it.
        startTouchTime = currentTime.toLong()
        callback?.onSeekStart(currentTime)
    }

    private fun onTouchMove(x: Float) {

        val deltaX: Float
        var scroll: Long
        // Measured from the touch-down point, not the previous move; startTouch is set only by
        // onTouchStart.
        deltaX = x - startTouch!!.x

        if (dragMode == DragMode.SCROLL) {
            var timeScale = timeFullWidth / viewWidth.toFloat()
            // Dragging right moves time earlier, e.g. 80 px at 12.5 ms per px gives 1000 ms
            // earlier.
            currentTime = (startTouchTime - (deltaX * timeScale).toLong()).toFloat()

            // scroll ahead limited these
            if (currentTime < glitchCamEditorMediaList[0].startTrim) {

                currentTime = glitchCamEditorMediaList[0].startTrim.toFloat()

            }

            // scroll back limited these

            if (currentTime > glitchCamEditorMediaList[0].endTrim) {
                currentTime = glitchCamEditorMediaList[0].endTrim.toFloat()

            }

        } else if (dragMode == DragMode.TRIMSTART) {
            var timeOffsetS = trimTemp
            timeOffsetS = timeOffsetS + (timeFullWidth / viewWidth.toFloat() * deltaX).toLong()

            // Start and end trims are kept at least 3000 ms apart.
            val fixedvalue = 3000.toLong()




            if (timeOffsetS < 0) {
                timeOffsetS = 0
            }

            // When the gap would be too small, start is pinned 3000 ms before end, e.g. end 5000
            // gives start 2000.
            if (timeOffsetS + fixedvalue <= glitchCamEditorMediaList[trimIndex].endTrim)
                glitchCamEditorMediaList[trimIndex].startTrim = timeOffsetS
            else {
                glitchCamEditorMediaList[trimIndex].startTrim =
                    glitchCamEditorMediaList[trimIndex].endTrim - fixedvalue

            }


        } else if (dragMode == DragMode.TRIMEND) {
            var timeOffsetE = trimTemp

            val fixedvalue = 3000.toLong()


            timeOffsetE = timeOffsetE + (timeFullWidth / viewWidth.toFloat() * deltaX).toLong()

            // End trim cannot pass the file's length; the minimum gap is applied after this cap.
            if (timeOffsetE > glitchCamEditorMediaList[trimIndex].fileDurationMs) {
                timeOffsetE = glitchCamEditorMediaList[trimIndex].fileDurationMs
            }



            if (glitchCamEditorMediaList[trimIndex].startTrim + fixedvalue <= timeOffsetE)
                glitchCamEditorMediaList[trimIndex].endTrim = timeOffsetE
            else {
                glitchCamEditorMediaList[trimIndex].endTrim =
                    glitchCamEditorMediaList[trimIndex].startTrim + fixedvalue

            }

        }

        // Reports item 0's trims after every move, including plain scrolling.
        callback?.setTiming(glitchCamEditorMediaList[0].startTrim, glitchCamEditorMediaList[0].endTrim)

    }

    fun setCallback(callback: DefaultTimelineViewCallback?) {
        this.callback = callback
    }

    private fun onTouchEnd() {



        callback?.onSeekEnd(currentTime)
    }

    override fun onSizeChanged(width: Int, height: Int, w: Int, h: Int) {
        super.onSizeChanged(width, height, w, h)
        viewWidth = width
        viewHeight = height
        // The card's top edge sits 120 px above the view's bottom.
        thresold = viewHeight - 120
        this.startRectTopThumb = thresold
    }

    fun setCurrentTime(duration: Long) {
        // Does not invalidate; the next drawCard pass picks up the new value.
        currentTime = duration.toFloat()
    }

    fun getCurrentTime(): Float {
        return currentTime
    }

    fun setDurationTime(duration: Long) {
        durationTime = duration
    }

    fun setMediaList(list: List<Media>) {
        // Kept by reference, so trim drags change the caller's Media objects directly.
        this.glitchCamEditorMediaList = list

    }


    fun setMode(viewMode: ViewMode) {
        this.mode = viewMode
    }


}
