/*
 * Draws a horizontal sticker timeline over a media strip and turns touches into time edits.
 * Positions map to time at a fixed 10,000 ms across the view width, with currentTime placed one
 * eighth of the width from the left edge. onDraw paints the first media item's thumbnail strip,
 * then every sticker with its two trim handles, drawing the selected sticker last so it lies on
 * top. The handle and centre rectangles stored during drawing are what onTouchStart hit-tests, so
 * a sticker must be drawn before it can be touched. onTouchStart picks a DragMode, onTouchMove
 * applies it to the media trim or the selected sticker's times, and ACTION_UP may start a decaying
 * fling scroll.
 */
package com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.sticker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.ScrollView

import com.fenvebex.TattoPhoto.R
import com.fenvebex.TattoPhoto.base.extensions.convertToEnglishTimeWithSeconds
import com.fenvebex.TattoPhoto.base.extensions.dp
import com.fenvebex.TattoPhoto.base.extensions.getTrimmedTextDuration
import com.fenvebex.TattoPhoto.ui.create_new_video.CreateNewVideoFragment
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.Media
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.text_time_line.StickerFinal

import kotlin.math.ceil
import kotlin.math.sqrt

class StickerTimelineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr), GestureDetector.OnGestureListener {


    private var mCanvas: Canvas? = null
    /**
     * Milliseconds shown across the full view width; dividing it by viewWidth gives milliseconds
     * per pixel in every mapping below.
     */
    private val timeFullWidth = 10000 // 10 secs
    var callback: StickerTimelineViewCallback? = null
    /**
     * Playhead time in ms. Scrolling and flinging keep it inside the first media item's
     * startTrim..endTrim.
     */
    var currentTime: Long = 0
    private var viewHeight = 0
    private var viewWidth = 0

    /**
     * Time captured at touch-down (a trim point or a sticker's start or end), to which each move
     * adds the drag offset, so edits are relative to the touch start.
     */
    private var trimTemp: Long = 0
    var startTrim: Long = 0
    var endTrim: Long = 0
    var durationTime: Long = 0
    /**
     * Top edge of the strip, handles and sticker bars; onSizeChanged resets it to 0.
     */
    private var startRectTopThumb = 0
    /**
     * Index into mediaList of the item that TRIMSTART, TRIMEND and ENDTIME read and edit.
     */
    private var trimIndex = 0
    private var rectTrimStart: Rect? = null
    private var rectTrimEnd: Rect? = null
    /**
     * Handle rectangles of the sticker drawn most recently; drawSticker builds its centre bar from
     * them, and onTouchStart tests them against the selected sticker.
     */
    private var leftRect = Rect()
    private var rightRect = Rect()
    /**
     * currentTime at touch-down; SCROLL offsets from this value rather than from the live
     * currentTime.
     */
    private var startTouchTime: Long = 0
    private var startTouch: PointF? = null
    /**
     * Touch-down position and, below, lift position; ACTION_UP uses both to measure swipe distance
     * for the fling.
     */
    var oldX = 0f
    private var oldY = 0f
    var newX = 0f
    private var newY = 0f
    /**
     * Holds the touch-down clock time until ACTION_UP, which overwrites it with the elapsed press
     * time in ms.
     */
    private var timerTime: Long = 0
    /**
     * True while a fling timer is ticking; ACTION_UP starts no new fling while it is set.
     */
    var flingScrolling = false
    var scrollFling: CountDownTimer? = null


    /**
     * Only index 0 is drawn and bounds scrolling, so onDraw needs at least one element.
     */
    var mediaList: List<Media?> = ArrayList()

    /**
     * In TRIM mode, onTouchStart also tests the media trim handles before the sticker checks.
     */
    var mode = ViewMode.TRIM
    /**
     * Chosen in onTouchStart and read by onTouchMove; SCROLL is the default for each new touch.
     */
    private var dragMode = DragMode.SCROLL


    init {
        // A ScrollView skips onDraw by default; clearing this flag lets the timeline paint itself.
        setWillNotDraw(false)

    }

    // Enum
    enum class ViewMode(private val mode: Int) {
        TRIM(0x2), MUSIC(0x3);
    }

    enum class DragMode(private val mode: Int) {
        TRIMSTART(0x0), TRIMEND(0x0), SCROLL(0x1), STARTTIME(0x2), ENDTIME(0x2), DRAG_ITEM(0x3);
    }


    /**
     * Converts dp to whole pixels and rounds up, e.g. density 2.75 and 2f gives ceil(5.5) = 6;
     * zero returns 0 without reading the density.
     */
    private fun dp(value: Float): Int {
        if (value == 0f) {
            return 0
        }
        val density = context.resources.displayMetrics.density
        return ceil(density * value).toInt()
    }



    override fun onShowPress(e: MotionEvent) {


    }


    /**
     * Draws a sticker's bar between the right edge of leftRect and the left edge of rightRect, so
     * the caller must set both fields for this sticker first. The bar is filled at half alpha when
     * unselected and fully opaque when selected. It also draws a duration label with a dark
     * rounded background and a scaled sticker image.
     */
    private fun drawSticker(canvas: Canvas, bubbleStickerView: BubbleStickerView?, isSelected: Boolean) {
        val context = context
        val paint = Paint()

        paint.color = Color.parseColor("#2BDEE5")

        Rect(leftRect.right, leftRect.top, rightRect.left, rightRect.bottom).also {
            if (!isSelected) {
                paint.alpha = 127
                canvas.drawRect(it, paint)
            } else {
                canvas.drawRect(it, paint)
            }

            // Stores the bar on the sticker so onTouchStart can detect a tap on its body and start
            // DRAG_ITEM.
            bubbleStickerView?.centerRect = it


            val textPaint = Paint()
            textPaint.color = Color.WHITE
            // Stickers of 2000 ms or less get a 6dp label instead of 7dp, since their bar is
            // narrower.
            if (bubbleStickerView?.mEndDuration!! - bubbleStickerView.mStartDuration <= 2000) {


                textPaint.textSize = 6f.dp(context).toFloat()
            } else textPaint.textSize = 7f.dp(context).toFloat()

            // The label starts 25dp left of the bar's right edge and its baseline sits 10dp below
            // the bar's top.
            val textX: Float =
                it.right - 25f.dp(context).toFloat()

            var textY: Float = it.top + 10f.dp(context).toFloat()


            // Draw the translucent background
            val backgroundPaint = Paint()
            backgroundPaint.color = Color.BLACK
            backgroundPaint.alpha = 90

            // The background width is the measured width of the same text drawn below, so the box
            // fits the label, plus padding on each side.
            val backgroundWidth = textPaint.measureText(
                convertToEnglishTimeWithSeconds(
                    getTrimmedTextDuration(
                        bubbleStickerView.mEndDuration - (bubbleStickerView.mStartDuration)
                    )
                )
            )
            val backgroundHeight = textPaint.textSize
            val padding = dp(2f)

            val backgroundRect = RectF(
                textX - padding,
                textY - backgroundHeight,
                textX + backgroundWidth + padding,
                textY + padding
            )

            val cornerRadius = 2.0f.dp(context).toFloat()

            canvas.drawRoundRect(backgroundRect, cornerRadius, cornerRadius, backgroundPaint)

            canvas.drawText(
                convertToEnglishTimeWithSeconds(
                    getTrimmedTextDuration(
                        bubbleStickerView.mEndDuration - (bubbleStickerView.mStartDuration)
                    )
                ), textX, textY, textPaint
            )


            val mBitmapImg = bubbleStickerView.sticker!!
            // Scales the sticker image to a twentieth of its pixel size, then converts that number
            // as dp; integer division drops the remainder first, e.g. 410 px gives 20.
            val mainBitmapWidth = (mBitmapImg.width / 20).toFloat().dp(context)
            val mainBitmapHeight = (mBitmapImg.height / 20).toFloat().dp(context)

            val bitmapsticker = Bitmap.createScaledBitmap(
                mBitmapImg, mainBitmapWidth,
                mainBitmapHeight, true
            )

            // Centres the scaled image vertically within the bar.
            val translateY = it.top + (it
                .height()
                .toFloat() / 2f) - (bitmapsticker.height.toFloat() / 2f)

            canvas.drawBitmap(bitmapsticker,
                if(bubbleStickerView.mEndDuration - bubbleStickerView.mStartDuration <=  1500) it.left.toFloat() - 26 else it.left.toFloat()+16 , translateY, null)


        }



    }

    /**
     * Draws the media strip first and the stickers after, so stickers are painted over the strip.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        mCanvas = canvas
        val media = mediaList[0]
        if (media != null) {
            drawCard(canvas, media)
        }

        drawStickerItem(canvas)

    }



    /**
     * Maps the first media item's times to x positions with timeLineStartTime = currentTime -
     * 1250. E.g. at width 1000 (10 ms per px) and currentTime 5000, a trim start of 3750 lands at
     * x = 0. It then tiles the trimmed span with 200 px cells, one per image.
     */
    private fun drawCard(canvas: Canvas, media : Media) {

        val timeLineStartTime = currentTime - timeFullWidth / 8
        val adjustStartX = media.startTimeLine + media.startTrim - timeLineStartTime
        val adjustVideoStartX = media.startTimeLine - timeLineStartTime
        val adjustVideoEndX = media.startTimeLine + media.fileDurationMs - timeLineStartTime
        val adjustEndX = media.startTimeLine + media.endTrim - timeLineStartTime
        val mTimePreMotion = timeFullWidth.toFloat() / viewWidth
        val adjustLeft = (adjustVideoStartX / mTimePreMotion).toInt()
        val adjustRight = (adjustVideoEndX / mTimePreMotion).toInt()

        // Covers only the trimmed part (startTrim to endTrim) of the clip; the tiles are laid
        // inside it.
        val rectMain = Rect(
            (adjustStartX / mTimePreMotion).toInt(),
            startRectTopThumb,
            (adjustEndX / mTimePreMotion).toInt(),
            viewHeight
        )

        val rectTimeLine = Rect(
            adjustLeft,
            startRectTopThumb,
            adjustRight,
            viewHeight
        )

        val rectContainer = Rect(
            adjustLeft,
            0,
            adjustRight,
            100
        )

        if ((media.imageList?.size ?: 0) > 0) {

            var nextStartLeft: Int = 0
            var nextEndLeft: Int = 0

            for (i in 0 until (media.imageList?.size ?: 0)) {

                // Cells follow one another every 200 px from the trimmed span's left edge, whether
                // or not earlier cells were drawn.
                nextStartLeft = if (i == 0) {
                    rectMain.left
                } else {
                    nextStartLeft + 200
                }


                // A cell starting past the span's right edge gets end 0 and is skipped below; a
                // cell that would overrun is cut to the span's right edge.
                nextEndLeft= if (nextStartLeft > rectMain.right) {
                    0
                } else {
                    if (nextStartLeft + 200 > rectMain.right) {
                        nextEndLeft + (rectMain.right - nextEndLeft)
                    } else {
                        nextStartLeft + 200
                    }
                }

                val imgRect = Rect(
                    nextStartLeft,
                    rectMain.top,
                    nextEndLeft,
                    rectMain.bottom
                )
                if (nextEndLeft != 0) {
                    media.imageList?.get(i)?.let {
                        // Takes a horizontal band from the vertical centre of the image with the
                        // same height as the cell, to scale into it.
                        val centerImgTop = it.height / 2 - imgRect.height() / 2
                        val centerImgBottom = it.height / 2 + imgRect.height() / 2
                        val imgRectClip = Rect(0, centerImgTop, it.width, centerImgBottom)
                        // The bitmap drawn into each cell is the image's size filled with one
                        // solid dark colour, so each cell shows as a dark block.
                        val bitmap = Bitmap.createBitmap(
                            /* width = */ it.width,
                            /* height = */ it.height,
                            /* config = */ Bitmap.Config.ARGB_8888
                        )
                        Canvas(bitmap).drawColor(Color.parseColor("#18181a"))
                        canvas.drawBitmap(bitmap, imgRectClip, imgRect, null)
                    }
                }
            }
        }


        // Requests another frame from inside onDraw, so the view keeps redrawing and shows time
        // changes without other calls.
        invalidate()

    }

    /**
     * Draws every unselected sticker first and then the selected one, so the selected sticker
     * always ends on top. Each drawn sticker receives its left and right handle rectangles, which
     * are 35 px wide and sit inside its time span. E.g. at 10 ms per px, a sticker 2000 to 3000 ms
     * after timeLineStartTime spans x 200..300, with handles at 200..235 and 265..300.
     */
    private fun drawStickerItem(canvas: Canvas) {



        // Draw items
        for (stickerView in StickerFinal.mViewsFinalStickerList) {

        // Identity comparison: only the exact selected instance is skipped here, because it is
        // drawn in the second pass.
        if (stickerView !== CreateNewVideoFragment.mCurrentBubbleStickerView.value) {

            // Disable all sticker view
            stickerView.disableAll()


            //Draw Item Not Selected
            val timeLineStartTime = currentTime - timeFullWidth / 8
            val startTrimI = stickerView.mStartDuration - timeLineStartTime
            val endTrimI = stickerView.mEndDuration - timeLineStartTime

            val mTimePreMotion = timeFullWidth.toFloat() / viewWidth

            val adjustLeft = (startTrimI / mTimePreMotion).toInt()
            val adjustRight = (endTrimI / mTimePreMotion).toInt()

            val drawableStart =
                resources.getDrawable(R.drawable.ic_left_trimmer, null)
           val rectLeft = Rect(
                adjustLeft, startRectTopThumb,
                adjustLeft + 35, viewHeight
            ).also {
              // Updates the shared field and the sticker's own copy, since drawSticker reads the
              // field and hit tests read the sticker's copy.
              leftRect = it
                stickerView.leftRect = it
            }

            drawableStart.bounds = leftRect


            // Unselected handles pass isDraggable = false, which adds a dark overlay to mark them
            // inactive.
            drawRectTrimmerUI(
                canvas,
                RectF(
                    leftRect.left.toFloat(),
                    leftRect.top.toFloat(),
                    leftRect.right.toFloat(),
                    leftRect.bottom.toFloat()
                ),
                Color.parseColor("#00B3BA"),
                false,
                true
            )

            drawableStart.draw(canvas)

            val rectFilled = Paint()
            rectFilled.style = Paint.Style.FILL
            rectFilled.alpha = 127


            val drawableEnd =
                resources.getDrawable(R.drawable.ic_right_trimmer, null)
           val rectRight = Rect(
                adjustRight - 35, startRectTopThumb,
                adjustRight, viewHeight
            ).also {
                this.rightRect = it
                stickerView.rightRect = it
            }
            drawableEnd.bounds = rightRect

            drawRectTrimmerUI(
                canvas,
                RectF(
                    rightRect.left.toFloat(),
                    rightRect.top.toFloat(),
                    rightRect.right.toFloat(),
                    rightRect.bottom.toFloat()
                ),
                Color.parseColor("#00B3BA"),
                false,
                false
            )
            drawableEnd.draw(canvas)

            drawSticker(
                canvas,
                stickerView,false)

          }
        }

        //Draw Current Item is selected
        if (CreateNewVideoFragment.mCurrentBubbleStickerView?.value != null) {
            // Makes the selected sticker visible after the first pass called disableAll on each of
            // the others.
            CreateNewVideoFragment.mCurrentBubbleStickerView?.value!!.visible()

            //Draw Item Selected
            val colorEnd = Color.parseColor("#00B3BA")

            val timeLineStartTime = currentTime - timeFullWidth / 8
            // The same time-to-pixel mapping as the unselected pass, so a sticker does not move
            // when its selection changes.
            val startTrimI =
                CreateNewVideoFragment.mCurrentBubbleStickerView?.value?.mStartDuration
                    ?.minus(
                        timeLineStartTime
                    )
                    ?: 0L
            val endTrimI =
                CreateNewVideoFragment.mCurrentBubbleStickerView?.value?.mEndDuration!!
                    .minus(
                        timeLineStartTime
                    )

            val mTimePreMotion = timeFullWidth.toFloat() / viewWidth

            val adjustLeft = (startTrimI / mTimePreMotion).toInt()
            val adjustRight = (endTrimI / mTimePreMotion).toInt()

            val drawableStart =
                resources.getDrawable(R.drawable.ic_left_trimmer, null)
            // Once this runs, leftRect and rightRect keep the selected sticker's handles until the
            // next draw; onTouchStart relies on this when it tests the selected sticker.
            leftRect = Rect(
                adjustLeft, startRectTopThumb,
                adjustLeft + 35, viewHeight
            )
            CreateNewVideoFragment.mCurrentBubbleStickerView?.value!!.leftRect =
                leftRect

            drawableStart.bounds = leftRect


            drawRectTrimmerUI(
                canvas,
                RectF(
                    leftRect.left.toFloat(),
                    leftRect.top.toFloat(),
                    leftRect.right.toFloat(),
                    leftRect.bottom.toFloat()
                ),
                colorEnd,
                true,
                true
            )

            drawableStart.draw(canvas)


            val drawableEnd =
                resources.getDrawable(R.drawable.ic_right_trimmer, null)
            rightRect = Rect(
                adjustRight - 35, startRectTopThumb,
                adjustRight, viewHeight
            )
            CreateNewVideoFragment.mCurrentBubbleStickerView?.value?.rightRect =
                rightRect
            drawableEnd.bounds = rightRect

            drawRectTrimmerUI(
                canvas,
                RectF(
                    rightRect.left.toFloat(),
                    rightRect.top.toFloat(),
                    rightRect.right.toFloat(),
                    rightRect.bottom.toFloat()
                ),
                colorEnd,
                true,
                false
            )
            drawableEnd.draw(canvas)

            drawSticker(
                canvas,
                CreateNewVideoFragment.mCurrentBubbleStickerView?.value,true)

        }


    }

    /**
     * Fills a handle as a rounded rectangle in the given colour. The radii array holds x,y pairs
     * for the top-left, top-right, bottom-right and bottom-left corners, so a start handle rounds
     * its outer left corners and an end handle its right ones. When not draggable, the same path
     * is painted again with a translucent dark fill.
     */
    private fun drawRectTrimmerUI(
        canvas: Canvas,
        rectF: RectF,
        colorEnd: Int,
        isDraggable: Boolean,
        start: Boolean
    ) {
        val rectFilled = Paint()
        rectFilled.style = Paint.Style.FILL
        rectFilled.color = colorEnd
        rectFilled.alpha = 255

        val radius = 16f

        val corRadii =
            if (start) floatArrayOf(radius, radius, 0f, 0f, 0f, 0f, radius, radius) else
                floatArrayOf(0f, 0f, radius, radius, radius, radius, 0f, 0f)

        val mPath = Path()

        mPath.addRoundRect(rectF, corRadii, Path.Direction.CW)
        canvas.drawPath(mPath, rectFilled)

        if (!isDraggable) {
            rectFilled.color = Color.parseColor("#4D000000")
            rectFilled.alpha = 127
            canvas.drawPath(mPath, rectFilled)
        }
    }

    /**
     * Order matters: each later match overwrites dragMode and trimTemp. The media trim handles are
     * tested first, then the selected sticker's handles, then every sticker in list order. Only a
     * hit on a sticker's body sets DRAG_ITEM; a handle hit on a sticker keeps whatever mode the
     * earlier checks chose.
     */
    private fun onTouchStart(x: Float, y: Float) {

            startTouch = PointF(x, y)
            dragMode = DragMode.SCROLL
            if (mode === ViewMode.TRIM) {
                val touchX = x.toInt()
                val touchY = y.toInt()
                // In TRIM mode both rectTrimStart and rectTrimEnd must be non-null before any
                // touch.
                if (rectTrimStart!!.contains(touchX, touchY)) {
                    dragMode = DragMode.TRIMSTART
                    trimTemp = mediaList[trimIndex]!!.startTrim
                } else if (rectTrimEnd!!.contains(touchX, touchY)) {
                    dragMode = DragMode.TRIMEND
                    trimTemp = mediaList[trimIndex]!!.endTrim
                }
            }

            val touchX = x.toInt()
            val touchY = y.toInt()

            // leftRect and rightRect hold the selected sticker's handles here, because
            // drawStickerItem draws the selection last.
            if (CreateNewVideoFragment.mCurrentBubbleStickerView?.value != null) {
                if (leftRect.contains(touchX, touchY)) {
                    dragMode = DragMode.STARTTIME
                    trimTemp = CreateNewVideoFragment.mCurrentBubbleStickerView?.value?.mStartDuration!!.toLong()
                } else if (rightRect.contains(touchX, touchY)) {
                    dragMode = DragMode.ENDTIME
                    trimTemp = CreateNewVideoFragment.mCurrentBubbleStickerView?.value?.mEndDuration!!.toLong()
                }
            }

            // Bring the touched item to the front of the list and select it
            for ((index, bubble) in StickerFinal.mViewsFinalStickerList.withIndex()) {

                // A hit swaps the sticker with the one at index 0 and selects it. Right handles
                // are tested before left handles and both before the body, so the first match in
                // list order wins. Every sticker must already have leftRect, rightRect and
                // centreRect, which only a draw assigns.
                if (bubble.rightRect!!.contains(touchX, touchY)) {
                    val bubble0 = StickerFinal.mViewsFinalStickerList[0]
                    StickerFinal.mViewsFinalStickerList[0] = bubble
                    StickerFinal.mViewsFinalStickerList[index] = bubble0
                    CreateNewVideoFragment.mCurrentBubbleStickerView.value = bubble

                    trimTemp = bubble.mEndDuration.toLong()

                    break
                } else if (bubble.leftRect!!.contains(touchX, touchY)) {

                    val bubble0 = StickerFinal.mViewsFinalStickerList[0]
                    StickerFinal.mViewsFinalStickerList[0] = bubble
                    StickerFinal.mViewsFinalStickerList[index] = bubble0
                    CreateNewVideoFragment.mCurrentBubbleStickerView?.value = bubble
                    trimTemp = bubble.mStartDuration.toLong()
                    break
                } else if (bubble.centerRect!!.contains(touchX, touchY)) {

                    val bubble0 = StickerFinal.mViewsFinalStickerList[0]
                    StickerFinal.mViewsFinalStickerList[0] = bubble
                    StickerFinal.mViewsFinalStickerList[index] = bubble0

                    CreateNewVideoFragment.mCurrentBubbleStickerView?.value = bubble

                    dragMode = DragMode.DRAG_ITEM

                    // DRAG_ITEM measures from the sticker's end time; onTouchMove derives the
                    // start from it and keeps the duration.
                    trimTemp = bubble.mEndDuration.toLong()


                    break
                }
            }

            startTouchTime = currentTime
            val mTimePreMotion = startTouchTime
            // callback must be set before the first touch; it receives the playhead time at
            // touch-down.
            callback!!.onSeekStart(mTimePreMotion.toFloat())

    }

    /**
     * Converts the horizontal offset since touch-down into ms at timeFullWidth / viewWidth ms per
     * pixel and applies it according to dragMode. Every branch clamps its result, and the callback
     * then receives the first media item's trim range on every move.
     */
    private fun onTouchMove(x: Float) {
        var t: Long
        val d: Long
        var time: Long

        if (dragMode === DragMode.SCROLL) {
            // Dragging right moves time backwards, like pulling the strip. E.g. width 1000, start
            // 5000 ms, drag +100 px gives 4000 ms, then clamped to the trim range.
            currentTime =
                startTouchTime - (timeFullWidth.toFloat() / viewWidth.toFloat() * (x - startTouch!!.x)).toLong()

            if (currentTime < mediaList[0]!!.startTrim) {
                currentTime = mediaList[0]!!.startTrim
            }
            if (currentTime > mediaList[0]!!.endTrim) {
                currentTime = mediaList[0]!!.endTrim
            }
        }
        if (dragMode === DragMode.TRIMSTART) {
            time =
                trimTemp + (timeFullWidth.toFloat() / viewWidth.toFloat() * (x - startTouch!!.x)).toLong()

            if (time < 0) {
                time = 0
            }





            // Every sticker that starts at or before the new trim start is shifted so that it
            // starts there, keeping its length. E.g. 1000..3000 with time 1500 becomes 1500..3500.
            StickerFinal.mViewsFinalStickerList.forEach { bubble ->

                if (bubble is BubbleStickerView) {

                    if(bubble.mStartDuration <= time) {

                        bubble.mEndDuration = (bubble.mEndDuration - bubble.mStartDuration + time)

                        bubble.mStartDuration = time
                    }
                }
            }


            // Keeps at least 3000 ms between trim start and end. E.g. endTrim 8000 and time 6000
            // gives startTrim 5000.
            if (time + 3000L <= mediaList[trimIndex]!!.endTrim) {
                mediaList[trimIndex]?.startTrim = time
            } else {
                mediaList[trimIndex]?.startTrim =
                    (mediaList[trimIndex]?.endTrim!! - 3000L)
            }

            if (time + 3000L <= mediaList[trimIndex]!!.endTrim) {
                mediaList[trimIndex]!!.startTrim = time
            } else {
                mediaList[trimIndex]!!.startTrim =
                    mediaList[trimIndex]!!.endTrim - 3000L
            }
        }


        if (dragMode === DragMode.TRIMEND) {
            time =
                trimTemp + (timeFullWidth.toFloat() / viewWidth.toFloat() * (x - startTouch!!.x)).toLong()

            // The end trim cannot pass the file length and stays at least 3000 ms after the start
            // trim.
            if (time > mediaList[trimIndex]!!.fileDurationMs) {
                time = mediaList[trimIndex]!!.fileDurationMs
            }


            if (mediaList[trimIndex]!!.startTrim + 3000L <= time) {
                mediaList[trimIndex]!!.endTrim = time
            } else {
                mediaList[trimIndex]!!.endTrim =
                    (mediaList[trimIndex]!!.startTrim + 3000L)
            }
        }




        if (dragMode === DragMode.STARTTIME) {
            time =
                trimTemp + (timeFullWidth.toFloat() / viewWidth.toFloat() * (x - startTouch!!.x)).toLong()

            // A sticker start cannot precede the first media item's start trim and stays at least
            // 600 ms before its end. E.g. end 5000 and time 4700 gives start 4400.
            if (time < mediaList[0]!!.startTrim.toInt()) {
                time = mediaList[0]!!.startTrim.toInt().toLong()
            }


            if (time < CreateNewVideoFragment.mCurrentBubbleStickerView?.value?.mEndDuration!!.minus(600.toLong())) {
                CreateNewVideoFragment.mCurrentBubbleStickerView?.value?.mStartDuration =
                    time.toInt().toLong()
            } else {
                CreateNewVideoFragment.mCurrentBubbleStickerView?.value?.mStartDuration =
                    CreateNewVideoFragment.mCurrentBubbleStickerView?.value?.mEndDuration!!.minus(600.toLong())
            }
        }


        if (dragMode === DragMode.ENDTIME) {
            time =
                trimTemp + (timeFullWidth.toFloat() / viewWidth.toFloat() * (x - startTouch!!.x)).toLong()


            // A sticker end cannot pass the trim end of mediaList[trimIndex] and stays at least
            // 600 ms after its start.
            if (time > mediaList[trimIndex]!!.endTrim) {
                time = mediaList[trimIndex]!!.endTrim
            }

            if (time > CreateNewVideoFragment.mCurrentBubbleStickerView?.value?.mStartDuration!!.plus(600.toLong())) {
                CreateNewVideoFragment.mCurrentBubbleStickerView?.value?.mEndDuration = time
            } else {
                CreateNewVideoFragment.mCurrentBubbleStickerView?.value?.mEndDuration =
                    CreateNewVideoFragment.mCurrentBubbleStickerView?.value?.mStartDuration!!.plus(600.toLong())
            }
        }

        if (dragMode === DragMode.DRAG_ITEM) {
            // Duration of the selected item
            d = (CreateNewVideoFragment.mCurrentBubbleStickerView?.value?.mEndDuration!!.minus(
                CreateNewVideoFragment.mCurrentBubbleStickerView?.value?.mStartDuration!!
            )).toLong()
            // t is the new end time, since trimTemp holds the end at touch-down; it is capped at
            // the media end trim.
            t =
                trimTemp + (timeFullWidth.toFloat() / viewWidth.toFloat() * (x - startTouch!!.x)).toLong()

            if (t > mediaList[0]!!.endTrim) {
                t = mediaList[0]!!.endTrim
            }

            // The start follows from the end minus the duration. If the start is clamped to the
            // media start trim, the end is rebuilt from it, so the length never changes. E.g. d
            // 2000 and t 10500 with endTrim 10000 gives 8000..10000.
            time = (t - d).toInt().toLong()
            if (time < mediaList[0]!!.startTrim) {
                time = mediaList[0]!!.startTrim.toInt().toLong()
            }

            CreateNewVideoFragment.mCurrentBubbleStickerView?.value?.mEndDuration = (time + d).toInt().toLong()
            CreateNewVideoFragment.mCurrentBubbleStickerView?.value?.mStartDuration = time

        }
        callback!!.setTiming(mediaList[0]!!.startTrim, mediaList[0]!!.endTrim)


    }


    /**
     * Consumes every event by returning true so that MOVE and UP keep arriving. DOWN stops any
     * running fling before a new touch begins, and UP may start a fling before reporting the final
     * time through onTouchEnd.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y

        when (event.action) {
            MotionEvent.ACTION_UP -> {


                newX = event.x
                newY = event.y

                // Turns the stored down time into the press length in ms; v is the straight-line
                // swipe speed in px per ms.
                timerTime = (System.currentTimeMillis() - timerTime)
                val dis = sqrt((newX - oldX) * (newX - oldX) + (newY - oldY) * (newY - oldY))
                var v = floatArrayOf(dis / timerTime)

                // A fling runs only for presses under 200 ms. E.g. 300 px in 150 ms gives v = 2,
                // so the first tick moves 600 ms and, losing 0.03 per tick, the speed runs out
                // after about 67 ticks.
                if (!flingScrolling && timerTime < 200) {
                    scrollFling = object : CountDownTimer(5000, 1) {
                        override fun onTick(i: Long) {
                            flingScrolling = true
                            val tmp = currentTime

                            // Moves time against the swipe direction, matching SCROLL, by v * 300
                            // ms per tick.
                            if (newX > oldX)
                                currentTime = (tmp - v[0] * 300).toLong()
                            else
                                currentTime = (tmp + v[0] * 300).toLong()
                            if (v[0] > 0.01)
                                v[0] = (v[0] - 0.03).toFloat()
                            else {
                                cancel()
                                flingScrolling = false
                                CreateNewVideoFragment.stickerTimelineScrolling = false
                            }

                            // At either trim bound the playhead is pinned there and the fling is
                            // cancelled.
                            if (currentTime < (mediaList[0]?.startTrim ?: 0L)) {
                                currentTime = mediaList[0]!!.startTrim
                                scrollFling?.cancel()
                            }
                            if (currentTime > (mediaList[0]?.endTrim ?: 0L)) {
                                currentTime = mediaList[0]!!.endTrim
                                scrollFling?.cancel()

                            }

                            // Reports each step so the listener follows the fling.
                            callback?.onSeekEnd(currentTime.toFloat())
                        }

                        override fun onFinish() {
                            CreateNewVideoFragment.stickerTimelineScrolling = false
                            flingScrolling = false
                        }
                    }
                    // Marks the fling as running for other code that reads this shared flag; both
                    // stop paths clear it.
                    CreateNewVideoFragment.stickerTimelineScrolling = true
                    scrollFling!!.start()
                }
                onTouchEnd()
            }
            MotionEvent.ACTION_MOVE -> onTouchMove(x)
            MotionEvent.ACTION_DOWN -> {
                timerTime = System.currentTimeMillis()
                oldX = event.x
                oldY = event.y
                // A touch during a fling stops it and reports where the playhead stopped before
                // the new touch starts.
                if (scrollFling != null) {
                    scrollFling!!.cancel()
                    flingScrolling = false
                    callback!!.onSeekEnd(currentTime.toFloat())
                }
                onTouchStart(x, y)
            }
        }
        return true
    }



    /**
     * Stores the size used for the ms-per-pixel ratio in drawing and in touch handling.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h
        startRectTopThumb = 0

    }

    /**
     * Reports the playhead at lift, which is the value before any fling started at the same moment
     * moves it.
     */
    private fun onTouchEnd() {
        val mTimePreMotion = currentTime
        callback!!.onSeekEnd(mTimePreMotion.toFloat())
    }

    /**
     * The gesture listener methods all return false, reporting these gestures as not handled;
     * touches go through onTouchEvent.
     */
    override fun onDown(e: MotionEvent): Boolean {
        return false
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        return false
    }

    override fun onLongPress(e: MotionEvent) {}
    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        return false
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return false
    }

    // The set-form the editor calls, beside the public properties (JVM names kept apart).
    @JvmName("setMediaListOf") fun setMediaList(list: List<Media?>) { mediaList = list }
    /**
     * Sets the callback that touch handling calls through a non-null assertion, so it must be set
     * before the first touch.
     */
    @JvmName("setCallbackOf") fun setCallback(callback: StickerTimelineViewCallback?) { this.callback = callback }
    @JvmName("setModeOf") fun setMode(mode: ViewMode) { this.mode = mode }
    /**
     * The new time shows on the next frame, which onDraw already requests through invalidate in
     * drawCard.
     */
    @JvmName("setCurrentTimeOf") fun setCurrentTime(time: Long) { currentTime = time }
}
