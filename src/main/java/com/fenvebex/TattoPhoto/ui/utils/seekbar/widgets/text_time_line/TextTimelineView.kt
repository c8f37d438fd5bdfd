/*
 * Draws a horizontally scrolling timeline for a video editor: a strip of thumbnails for the first
 * media item and, over it, one bar per text bubble from StickerFinal.mViewsFinalTextList with a
 * drag handle at each end. Times map to pixels through a 10-second window whose left edge sits an
 * eighth of the window before currentTime. Each draw stores handle and centre rectangles on the
 * bubbles and in leftRect and rightRect, and the next touch-down hit-tests those, so a draw must
 * happen before touches can select anything. Touch moves then scroll the playhead, trim the media,
 * or move or resize the selected bubble held in CreateNewVideoFragment.mCurrentBubbleTextView,
 * reporting through callback; a quick swipe starts a CountDownTimer fling.
 */
package com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.text_time_line

import android.annotation.SuppressLint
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

/**
 * Extends ScrollView only as a drawing surface and touch target: onTouchEvent never calls super
 * and returns true for every event, so the base class sees no touches.
 */
class TextTimelineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr), GestureDetector.OnGestureListener {


    /**
     * Only TRIM is checked in this class, in onTouchStart, where it turns on hit-testing of the
     * media trim handles.
     */
    enum class ViewMode(private val mode: Int) {
        EFFECT(0), FILTER(1), TRIM(2), MUSIC(3);
    }

    /**
     * Chosen on touch-down by onTouchStart and read on every move by onTouchMove to decide which
     * value the horizontal drag changes.
     */
    enum class DragMode(private val mode: Int) {
        TRIMSTART(0), TRIMEND(0), SCROLL(1), STARTTIME(2), ENDTIME(2), DRAG_ITEM(3);
    }



    var callback: TimeTimelineViewCallback? = null

    /**
     * Playhead time in ms; drawing offsets every item by it, SCROLL drags and flings change it,
     * and both clamp it to the first media item's trimmed range.
     */
    var currentTime: Long = 0
    var durationTime: Long = 0
    /**
     * Top edge of thumbnails and handles; onSizeChanged resets it to 0 so they fill the full
     * height.
     */
    private var startRectTopThumb = 0

    private var viewWidth = 0
    private var viewHeight = 0

    private var startTouch: PointF? = null
    /**
     * Value captured at touch-down (a trim point, or a bubble's start or end) that onTouchMove
     * offsets by the total drag distance, so each move is computed from the start of the gesture
     * rather than accumulated.
     */
    private var trimTemp: Long = 0
    var startTrim: Long = 0
    var endTrim: Long = 0
    /**
     * currentTime at touch-down; SCROLL drags are measured from it.
     */
    private var startTouchTime: Long = 0

    // Visible time span of the view in milliseconds
    private var timeFullWidth = 10000

    /**
     * Hit areas for the media trim handles; onTouchStart dereferences them whenever mode is TRIM,
     * which is the default.
     */
    private var rectTrimStart: Rect? = null
    private var rectTrimEnd: Rect? = null

    private var mCanvas: Canvas? = null
    /**
     * Handle rectangles of the bubble drawn last; because the selected bubble is drawn after all
     * others, after a draw they hold its handles, which onTouchStart tests for STARTTIME and
     * ENDTIME.
     */
    private var leftRect = Rect()

    private var rightRect = Rect()
    /**
     * Holds the touch-down timestamp, then on ACTION_UP the press duration in ms, which decides
     * whether to fling and sets the swipe speed.
     */
    private var timerTime: Long = 0
    var newX = 0f
    private var newY = 0f
    var oldX = 0f
    private var oldY = 0f
    /**
     * True while the fling timer is ticking; ACTION_UP only starts a new fling when it is false.
     */
    var flingScrolling = false
    var scrollFling: CountDownTimer? = null

    /**
     * Index 0 is the item drawn as thumbnails and the one whose trim range bounds scrolling and
     * bubble times.
     */
    var mediaList: MutableList<Media> = arrayListOf()
    var mode = ViewMode.TRIM

    /**
     * Index of the media item the trim drags edit; it stays 0 in this class, so they edit the same
     * item that is drawn.
     */
    private var trimIndex = 0

    private var dragMode = DragMode.SCROLL

    /**
     * Converts dp to whole pixels by rounding density times value up; density 2.75 and 2 dp give
     * 5.5, rounded to 6. Zero short-circuits to 0.
     */
    private fun dp(value: Float): Int {
        return if (value == 0f) {
            0
        } else Math.ceil((context.resources.displayMetrics.density * value).toDouble())
            .toFloat().toInt()
    }

    /**
     * Fills the span between the bubble's two handles, read from leftRect and rightRect which the
     * caller has just set for this bubble, at half alpha unless selected, and stores that span on
     * the bubble as centerRect for touch hit-testing. It then draws the bubble's length as a time
     * label in a dark rounded box near the right end, and at most the first 10 characters of its
     * text near the bottom-left.
     */
    private fun drawText(canvas: Canvas, bubbleTextView: BubbleTextView?, mSelected: Boolean) {

        val paint = Paint()
        paint.color = Color.parseColor("#fdc226")
        val centerRect = Rect(
            leftRect.right,
            leftRect.top,
            rightRect.left,
            rightRect.bottom
        )
        if (!mSelected) {
            paint.alpha = 127
            canvas.drawRect(centerRect, paint)
        } else {
            canvas.drawRect(centerRect, paint)
        }
        bubbleTextView?.centerRect = centerRect

        val mTextRight = Paint()
        mTextRight.color = Color.WHITE
        // Bubbles of 2000 ms or less get 6 dp text and longer ones 7 dp, so the label fits a
        // shorter bar; at 10 ms per pixel a 1500 ms bubble spans only 150 px including both
        // handles.
        if (bubbleTextView?.mEndDuration!!.minus(bubbleTextView.mStartDuration) <= 2000) mTextRight.textSize =
            6f.dp(
                context
            ).toFloat() else mTextRight.textSize = 7f.dp(context).toFloat()
        // The label starts 25 dp left of the right handle's inner edge with its baseline 10 dp
        // below the top; its background box is padded by 2 dp left, right and below the baseline
        // and reaches one text size above it.
        val x1 = centerRect.right.toFloat() - 25f.dp(context)
        val y1 = centerRect.top.toFloat() + 10f.dp(context)
        val mBgTextRight = Paint()
        mBgTextRight.color = Color.BLACK
        mBgTextRight.alpha = 90
        val textWidth = mTextRight.measureText(
            convertToEnglishTimeWithSeconds(
                bubbleTextView.mEndDuration.minus(bubbleTextView.mStartDuration)
                    .getTrimmedTextDuration()
            )
        )
        val textHeight = mTextRight.textSize
        val mRectText = RectF(
            x1 - dp(2f).toFloat(),
            y1 - textHeight,
            x1 + textWidth + dp(2f).toFloat(),
            y1 + dp(2f).toFloat()
        )
        canvas.drawRoundRect(mRectText, 2f.dp(context).toFloat(), 2f.dp(context).toFloat(), mBgTextRight)
        canvas.drawText(
            convertToEnglishTimeWithSeconds(
                bubbleTextView.mEndDuration.minus(bubbleTextView.mStartDuration)
                    .getTrimmedTextDuration()
            ), x1.toFloat(), y1.toFloat(), mTextRight
        )



        val mTextCenter = Paint()
        mTextCenter.color = Color.WHITE
        if (bubbleTextView.mEndDuration.minus(bubbleTextView.mStartDuration) <= 2000) mTextCenter.textSize =
            6f.dp(
                context
            ).toFloat() else mTextCenter.textSize = 7f.dp(context).toFloat()
        // Plain 16 px offsets, not dp, place the bubble's text inside the bottom-left corner of
        // the bar.
        val x2 = centerRect.left + 16
        val y2 = centerRect.bottom - 16
        val textCezter = if (bubbleTextView.getTextString().length > 10) {
            bubbleTextView.getTextString().substring(0, 10)
        } else {
            bubbleTextView.getTextString()
        }

        canvas.drawText(
            textCezter,
            x2.toFloat(), y2.toFloat(), mTextCenter
        )

    }

    /**
     * Draws thumbnails for the first media item, then the bubble bars on top. drawCard ends by
     * calling invalidate, so the view keeps redrawing and picks up time changes without any other
     * trigger.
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
     * Works in window-relative time: subtracting the window start (currentTime minus an eighth of
     * timeFullWidth) and dividing by ms per pixel gives x. Example: a 1000 px view gives 10 ms per
     * pixel; at currentTime 5000 the window starts at 3750, so an item at startTimeLine 0 trimmed
     * to 1000..8000 covers x -275 to 425. Thumbnails are tiled only over that trimmed span.
     */
    private fun drawCard(canvas: Canvas, media: Media) {
        val startTrim = currentTime - timeFullWidth / 8
        val imageFxStrideMs = media.startTimeLine + media.startTrim - startTrim
        val startTimeLine = media.startTimeLine - startTrim
        val endTimeLine = media.startTimeLine + media.endTrim - startTrim
        val mediaEnd = startTimeLine + media.fileDurationMs
        val scale = timeFullWidth.toFloat() / viewWidth
        val mStart = (startTimeLine / scale).toInt()
        val mEnd = (mediaEnd / scale).toInt()
        val mRect = Rect(
            (imageFxStrideMs / scale).toInt()
            , startRectTopThumb,
            (endTimeLine / scale).toInt()
            , viewHeight
        )

        val destRect = Rect(mStart, startRectTopThumb, mEnd, viewHeight)
        val diffRect = Rect(mStart, 0, mEnd, 100)
        // Tiles are placed 200 px apart from the trimmed left edge; the last one is cut at
        // mRect.right, and a tile starting beyond it gets endX 0 and is skipped, so no image is
        // drawn past the trim.
        var startX = mRect.left
        var endX = 0
        val stride = 200


        var index = 0
        while (index < if (media.imageList != null) media.imageList!!.size else 0) {
            startX = when (index) {

                0 -> {
                    mRect.left

                }
                else -> {
                    startX + stride
                }
            }
            endX = when {
                startX > mRect.right -> {
                    0
                }
                else -> {
                    val e = startX + stride
                    when {
                        e > mRect.right -> {
                            startX + (mRect.right - startX)
                        }
                        else -> {
                            e
                        }
                    }
                }
            }
            if (endX != 0) {

                val mImg= media.imageList?.get(index)


                if (mImg != null) {

                // Each image is copied onto an opaque background bitmap of the same size; a
                // full-width strip as tall as the track, centred vertically, is then drawn into
                // the tile's rectangle.
                val bitmap2 = Bitmap.createBitmap(
                    mImg.width,
                    mImg.height, Bitmap.Config.ARGB_8888
                )
                val canvas2 = Canvas(bitmap2)
                canvas2.drawColor(Color.parseColor("#18181a"))
                canvas2.drawBitmap(mImg, 0f, 0f, null)

                val srcRect = Rect(0, bitmap2.height / 2 - mRect.height() / 2, bitmap2.width, bitmap2.height / 2 + mRect.height() / 2)
                canvas.drawBitmap(bitmap2,  srcRect, Rect(startX, mRect.top, endX, mRect.bottom), null)

                }

            }
            index++
        }

        invalidate()

    }

    /**
     * Draws every bubble except the selected one with dimmed handles, then the selected one with
     * full-colour handles. Both handles are 35 px wide and lie inside the bubble's time span: the
     * left starts at its start x and the right ends at its end x. Example at 10 ms per pixel with
     * the window starting at 3750: a bubble from 4000 to 6000 ms gets a left handle at 25..60 and
     * a right handle at 190..225.
     */
    private fun drawStickerItem(canvas: Canvas) {
        for (bubble in StickerFinal.mViewsFinalTextList) {
            if (bubble !== CreateNewVideoFragment.mCurrentBubbleTextView.value) {
                bubble.disableAll()
                val startTrim = currentTime - timeFullWidth / 8
                val startTimeLine = bubble.mStartDuration - startTrim
                val endTimeLine = bubble.mEndDuration - startTrim
                val scale = timeFullWidth.toFloat() / viewWidth
                val startX = (startTimeLine / scale).toInt()
                val endX = (endTimeLine / scale).toInt()
                val drawable = resources.getDrawable(R.drawable.ic_left_trimmer, null)
                val mRect = Rect(
                    startX,
                    startRectTopThumb,
                    startX + 35,
                    viewHeight
                )
                // Assigning the shared leftRect, and rightRect below, before drawText matters:
                // drawText reads both to place this bubble's centre bar.
                leftRect = mRect
                bubble.leftRect = mRect
                drawable.bounds = mRect
                drawRectTrimmwerUI(
                    canvas,
                    RectF(
                        leftRect.left.toFloat(), leftRect.top.toFloat(), leftRect.right.toFloat(),
                        leftRect.bottom.toFloat()
                    ),
                    Color.parseColor("#ca9201"), false, true
                )
                drawable.draw(canvas)
                val start = leftRect.right
                val top = startRectTopThumb
                // Thin 5 px bars along the top and bottom edges join the two handles, stopping 5
                // px short of the bubble's end x; the Paint keeps its default black at half alpha.
                val end = endX - 5
                val bottom = top + 5
                val paint = Paint()
                paint.style = Paint.Style.FILL
                paint.alpha = 127
                canvas.drawRect(Rect(start, top, end, bottom), paint)
                canvas.drawRect(Rect(leftRect.right, viewHeight - 5, end, viewHeight), paint)
                val drawableRight =
                    resources.getDrawable(R.drawable.ic_right_trimmer, null)
                val mRectRight = Rect(endX - 35, startRectTopThumb, endX, viewHeight)
                rightRect = mRectRight
                bubble.rightRect = mRectRight
                drawableRight.bounds = mRectRight
                drawRectTrimmwerUI(
                    canvas,
                    RectF(
                        rightRect.left.toFloat(), rightRect.top.toFloat(), rightRect.right.toFloat(),
                        rightRect.bottom.toFloat()
                    ),
                    Color.parseColor("#ca9201"), false, false
                )
                drawableRight.draw(canvas)
                drawText(canvas, bubble, false)
            }
        }
        // Drawn after the loop so it covers any overlapping bubble and so the shared rectangles
        // hold its handles once drawing ends.
        if (CreateNewVideoFragment.mCurrentBubbleTextView.value != null) {
            CreateNewVideoFragment.mCurrentBubbleTextView.value!!.visible()
            val color = Color.parseColor("#ca9201")
            val startTrim = currentTime - timeFullWidth / 8
            val startTimeLine = if (CreateNewVideoFragment.mCurrentBubbleTextView.value == null) 0L else CreateNewVideoFragment.mCurrentBubbleTextView.value!!.mStartDuration - startTrim
            val endTimeLine = CreateNewVideoFragment.mCurrentBubbleTextView.value?.mEndDuration!! - startTrim
            val scale = timeFullWidth.toFloat() / viewWidth
            val startX = (startTimeLine / scale).toInt()
            val endX = (endTimeLine / scale).toInt()
            var drawable = resources.getDrawable(R.drawable.ic_left_trimmer, null)
            var mRect = Rect(
                startX,
                startRectTopThumb,
                startX + 35,
                viewHeight
            )
            leftRect = mRect
            CreateNewVideoFragment.mCurrentBubbleTextView.value!!.leftRect = mRect
            drawable.bounds = mRect
            drawRectTrimmwerUI(
                canvas, RectF(
                    leftRect.left.toFloat(), leftRect.top.toFloat(), leftRect.right.toFloat(),
                    leftRect.bottom.toFloat()
                ), color, true, true
            )
            drawable.draw(canvas)
            drawable = resources.getDrawable(R.drawable.ic_right_trimmer, null)
            mRect = Rect(
                endX - 35,
                startRectTopThumb,
                endX,
                viewHeight
            )
            rightRect = mRect
            CreateNewVideoFragment.mCurrentBubbleTextView.value!!.rightRect = mRect
            drawable.bounds = mRect
            drawRectTrimmwerUI(
                canvas, RectF(
                    rightRect.left.toFloat(), rightRect.top.toFloat(),
                    rightRect.right.toFloat(), rightRect.bottom.toFloat()
                ), color, true, false
            )
            drawable.draw(canvas)
            drawText(canvas, CreateNewVideoFragment.mCurrentBubbleTextView.value, true)
        }
    }

    /**
     * Fills a handle as a path with two 16 px rounded corners on its outer side: the array lists
     * x,y radii for top-left, top-right, bottom-right and bottom-left, so needChangeSharp true
     * rounds the left corners and false the right ones. Unselected handles get a second,
     * translucent dark layer over the same path.
     */
    private fun drawRectTrimmwerUI(
        canvas: Canvas, rectF: RectF, strokeColor: Int,
        mSelected: Boolean, needChangeSharp: Boolean
    ) {
        val mPaintRect = Paint()
        mPaintRect.style = Paint.Style.FILL
        mPaintRect.color = strokeColor
        mPaintRect.alpha = 255
        val corners: FloatArray
        corners =
            if (needChangeSharp) floatArrayOf(16f, 16f, 0f, 0f, 0f, 0f, 16f, 16f) else floatArrayOf(
                0f,
                0f,
                16f,
                16f,
                16f,
                16f,
                0f,
                0f
            )
        val mPath = Path()
        mPath.addRoundRect(rectF, corners, Path.Direction.CW)
        canvas.drawPath(mPath, mPaintRect)
        if (!mSelected) {
            mPaintRect.setColor(Color.parseColor("#4D000000"))
            mPaintRect.alpha = 127
            canvas.drawPath(mPath, mPaintRect)
        }
    }

    /**
     * Picks the drag mode in three passes, later ones overriding earlier: media trim handles in
     * TRIM mode, then the selected bubble's handles, then the first bubble in list order whose
     * right handle, left handle or centre contains the point. That bubble is swapped into index 0
     * and selected; only a centre hit changes dragMode, to DRAG_ITEM, so a handle hit keeps the
     * mode found before. It ends by recording currentTime and telling the callback that seeking
     * starts.
     */
    private fun onTouchStart(x: Float, y: Float) {
        startTouch = PointF(x, y)

        dragMode = DragMode.SCROLL
       if (mode == ViewMode.TRIM) {

             if (rectTrimStart!!.contains(x.toInt(), y.toInt())) {
                 dragMode = DragMode.TRIMSTART
                trimTemp = mediaList[trimIndex].startTrim
             } else if (rectTrimEnd!!.contains(x.toInt(), y.toInt())) {
                 dragMode = DragMode.TRIMEND
                 trimTemp = mediaList[trimIndex].endTrim
              }
        }

        if (CreateNewVideoFragment.mCurrentBubbleTextView.value != null) {
            if (leftRect.contains(x.toInt(), y.toInt())) {
                dragMode = DragMode.STARTTIME
                trimTemp = CreateNewVideoFragment.mCurrentBubbleTextView.value!!.mStartDuration
            } else if (rightRect.contains(x.toInt(), y.toInt())) {
                dragMode = DragMode.ENDTIME
                trimTemp = CreateNewVideoFragment.mCurrentBubbleTextView.value!!.mEndDuration
            }
        }
        val iterator = StickerFinal.mViewsFinalTextList.iterator()
        var index = 0
        while (iterator.hasNext()) {
            val bubbleTextView = iterator.next()
            if (bubbleTextView.rightRect!!.contains(x.toInt(), y.toInt())) {
                // Move the touched item to the front and select it
                val frameLayoutViewList = StickerFinal.mViewsFinalTextList
                val object1 = frameLayoutViewList[0]
                frameLayoutViewList[0] = bubbleTextView
                frameLayoutViewList[index] = object1
                CreateNewVideoFragment.mCurrentBubbleTextView.value = bubbleTextView
                // trimTemp becomes the value the chosen mode will offset: the end for a right
                // handle, the start for a left handle.
                trimTemp = bubbleTextView.mEndDuration
                break
            } else if (bubbleTextView.leftRect!!.contains(x.toInt(), y.toInt())) {
                val frameLayoutViewList = StickerFinal.mViewsFinalTextList
                val object1 = frameLayoutViewList[0]
                frameLayoutViewList[0] = bubbleTextView
                frameLayoutViewList[index] = object1
                CreateNewVideoFragment.mCurrentBubbleTextView.value = bubbleTextView
                trimTemp = bubbleTextView.mStartDuration
                break
            } else if (bubbleTextView.centerRect!!.contains(x.toInt(), y.toInt())) {
                val frameLayoutViewList = StickerFinal.mViewsFinalTextList
                val object1 = frameLayoutViewList[0]
                frameLayoutViewList[0] = bubbleTextView
                frameLayoutViewList[index] = object1
                CreateNewVideoFragment.mCurrentBubbleTextView.value = bubbleTextView
                dragMode = DragMode.DRAG_ITEM
                // For DRAG_ITEM the end time is the base, since onTouchMove moves the end and
                // derives the start from the bubble's length.
                trimTemp = bubbleTextView.mEndDuration
                break
            }
            index++
        }
        startTouchTime = currentTime
        callback!!.onSeekStart(startTouchTime.toFloat())
    }

    /**
     * Converts the x distance from the touch-down point to ms at timeFullWidth/viewWidth ms per
     * pixel and applies it to the value chosen by dragMode, clamping each result. At 10 ms per
     * pixel a 50 px drag changes the value by 500 ms; in SCROLL mode the sign is reversed, so
     * dragging right moves the playhead earlier. Every move then reports the first media item's
     * trim range through setTiming.
     */
    private fun onTouchMove(x: Float) {
        // Trimmed media never shrinks below 3000 ms and a bubble never below 600 ms; the clamps
        // below push the dragged edge back to keep these gaps.
        val minTrimDurationMs: Long = 3000
        val minTextDurationMs: Long = 600

        if (dragMode == DragMode.SCROLL) {
            val timeTemp = startTouchTime - (
                    timeFullWidth.toFloat() / viewWidth * (x - startTouch!!.x)).toLong()

            currentTime = timeTemp

            // The playhead stays inside the first media item's trimmed range.
            if (timeTemp < mediaList[0].startTrim) {
                currentTime = mediaList[0].startTrim
            }

            if (timeTemp > mediaList[0].endTrim) {
                currentTime = mediaList[0].endTrim
            }
        } else if (dragMode == DragMode.TRIMSTART) {
            var startTrimTemp = trimTemp + (
                    timeFullWidth.toFloat() / viewWidth * (x - startTouch!!.x)).toLong()
            if (startTrimTemp < 0) {
                startTrimTemp = 0
            }

            // Bubbles starting at or before the new trim start are moved to start there, keeping
            // their length: a bubble at 500..2500 with a new trim start of 1000 becomes
            // 1000..3000.
            for (view in StickerFinal.mViewsFinalTextList) {
                if (view is BubbleTextView) {
                    if (view.mStartDuration <= startTrimTemp) {
                        view.mEndDuration = view.mEndDuration - view.mStartDuration + startTrimTemp
                        view.mStartDuration = startTrimTemp
                    }
                }
            }

            // If the new start would leave less than 3000 ms before endTrim, the start is pinned
            // at endTrim minus 3000; with endTrim 8000 a requested 6000 becomes 5000.
            if (startTrimTemp + minTrimDurationMs
                <= mediaList[trimIndex].endTrim
            ) {
                mediaList[trimIndex]?.startTrim = startTrimTemp
            } else {
                mediaList[trimIndex]?.startTrim = mediaList[trimIndex].endTrim - minTrimDurationMs
            }

            if (startTrimTemp + minTrimDurationMs
                <= mediaList[trimIndex].endTrim
            ) {

                mediaList[trimIndex].startTrim =
                    startTrimTemp
            } else {
                mediaList[trimIndex].startTrim =
                    mediaList[trimIndex].endTrim - minTrimDurationMs
            }

        } else if (dragMode == DragMode.TRIMEND) {
            var endTrimTemp = trimTemp + (
                    timeFullWidth.toFloat() / viewWidth * (x - startTouch!!.x)).toLong()
            // The end cannot pass the file's length and stays at least 3000 ms after startTrim.
            if (endTrimTemp > mediaList[trimIndex].fileDurationMs) {
                endTrimTemp = mediaList[trimIndex].fileDurationMs
            }

            if (mediaList[trimIndex].startTrim + minTrimDurationMs
                <= endTrimTemp
            ) {
                mediaList[trimIndex].endTrim = endTrimTemp
            } else {
                mediaList[trimIndex].endTrim = mediaList[trimIndex].startTrim + minTrimDurationMs
            }
        } else if (dragMode == DragMode.STARTTIME) {
            var textStartTimeTemp: Long = trimTemp + (
                    timeFullWidth.toFloat() / viewWidth * (x - startTouch!!.x)).toLong()
            // A bubble's start stays at or after the media trim start and at least 600 ms before
            // the bubble's end.
            if (textStartTimeTemp < mediaList[0].startTrim.toInt()) {
                textStartTimeTemp = mediaList[0].startTrim.toInt().toLong()
            }
            if (textStartTimeTemp < CreateNewVideoFragment.mCurrentBubbleTextView.value!!.mEndDuration - minTextDurationMs) {
                CreateNewVideoFragment.mCurrentBubbleTextView.value!!.mStartDuration =
                    textStartTimeTemp.toInt().toLong()
            } else {
                CreateNewVideoFragment.mCurrentBubbleTextView.value!!.mStartDuration =
                    CreateNewVideoFragment.mCurrentBubbleTextView.value!!.mEndDuration - minTextDurationMs
            }
        } else if (dragMode == DragMode.ENDTIME) {
            var textEndTimeTemp: Long = trimTemp + (
                    timeFullWidth.toFloat() / viewWidth * (x - startTouch!!.x)).toLong()
            // The end is capped at the media trim end and kept at least 600 ms after the bubble's
            // start.
            if (textEndTimeTemp > mediaList[trimIndex].endTrim) {
                textEndTimeTemp = mediaList[trimIndex].endTrim
            }
            if (textEndTimeTemp > CreateNewVideoFragment.mCurrentBubbleTextView.value!!.mStartDuration + minTextDurationMs) {
                CreateNewVideoFragment.mCurrentBubbleTextView.value!!.mEndDuration = textEndTimeTemp
            } else {
                CreateNewVideoFragment.mCurrentBubbleTextView.value!!.mEndDuration =
                    CreateNewVideoFragment.mCurrentBubbleTextView.value!!.mStartDuration + minTextDurationMs
            }
        } else if (dragMode == DragMode.DRAG_ITEM) {
            // Moves the bubble without changing its length: the dragged end is capped at the media
            // end, the start is derived from it and raised to the media start if needed, and the
            // end is recomputed from that start. Example: length 2000, media 0..10000, end 9000
            // dragged by +3000 gives end 10000 and start 8000.
            val durationTime: Long =
                (CreateNewVideoFragment.mCurrentBubbleTextView.value!!.mEndDuration -
                        CreateNewVideoFragment.mCurrentBubbleTextView.value!!.mStartDuration)
            var textEndTimeTemp = trimTemp + (
                    timeFullWidth.toFloat() / viewWidth * (x - startTouch!!.x)).toLong()
            if (textEndTimeTemp > mediaList[0].endTrim) {
                textEndTimeTemp = mediaList[0].endTrim
            }
            var startTemp = (textEndTimeTemp - durationTime).toInt().toLong()
            if (startTemp < mediaList[0].startTrim) {
                startTemp = mediaList[0].startTrim.toInt().toLong()
            }
            val endTemp = (startTemp + durationTime).toInt().toLong()
            CreateNewVideoFragment.mCurrentBubbleTextView.value!!.mEndDuration = endTemp
            CreateNewVideoFragment.mCurrentBubbleTextView.value!!.mStartDuration = startTemp
        }
        callback!!.setTiming(mediaList[0].startTrim, mediaList[0].endTrim)

    }


    /**
     * Consumes every event. Down stops a running fling and reports its final time, preselects the
     * last bubble whose area between its handles contains the point, and lets onTouchStart choose
     * the drag; move hands x to onTouchMove; up may start a fling and then reports the end of
     * seeking.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {


        val x = event.x
        val y = event.y

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                timerTime = System.currentTimeMillis()
                oldX = event.x
                oldY = event.y
                if (scrollFling != null) {
                    scrollFling!!.cancel()
                    flingScrolling = false
                    callback!!.onSeekEnd(currentTime.toFloat())
                }
                for (view in StickerFinal.mViewsFinalTextList) {
                    // The test spans from the left handle's inner edge to the right handle's inner
                    // edge, using the rectangles stored during the last draw.
                    if (x >= view.leftRect!!.right && x <= view.rightRect!!.left && y >= view.leftRect!!.top && y <= view.rightRect!!.bottom) {
                        CreateNewVideoFragment.mCurrentBubbleTextView.value =
                            view
                    }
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
                // Speed is the straight-line pointer distance over the press time, in px per ms,
                // and a release within 200 ms counts as a swipe; 300 px in 100 ms gives 3.
                val distance: Float = Math.sqrt((dx * dx).toDouble() + dy * dy).toFloat()
                val speed = floatArrayOf(distance / timerTime)
                if (!flingScrolling) if (timerTime < 200) {
                    // Keep scrolling after a quick swipe, slowing down on each tick
                    scrollFling = object : CountDownTimer(5000, 1) {
                        override fun onTick(millisUntilFinished: Long) {
                            flingScrolling = true
                            // Each tick moves the playhead by speed times 300 ms against the swipe
                            // direction, as a SCROLL drag does, and speed drops by 0.03 per tick;
                            // starting at 3 it takes 100 ticks to fall to 0.01, when the fling
                            // cancels itself.
                            if (newX > oldX) {
                                currentTime = (currentTime - speed[0] * 300f).toLong()
                            } else {
                                currentTime = (currentTime + speed[0] * 300f).toLong()
                            }
                            if (speed[0] > 0.01) {
                                speed[0] = (speed[0] - 0.03).toFloat()
                            } else {
                                this.cancel()
                                flingScrolling = false
                                CreateNewVideoFragment.stickerTimelineScrolling = false
                            }
                            // Reaching either end of the first media item's trimmed range clamps
                            // the playhead and stops the fling.
                            if (currentTime < (mediaList[0]?.startTrim ?: 0L)) {
                                currentTime = mediaList[0].startTrim
                                scrollFling?.cancel()
                            }
                            if (currentTime > (mediaList[0]?.endTrim ?: 0L)) {
                                currentTime = mediaList[0].endTrim
                                scrollFling?.cancel()
                            }
                            if (callback != null)
                                callback!!.onSeekEnd(currentTime.toFloat())
                        }

                        override fun onFinish() {
                            CreateNewVideoFragment.stickerTimelineScrolling = false
                            flingScrolling = false
                        }
                    }
                    // This flag on CreateNewVideoFragment stays set while the fling runs and is
                    // cleared when speed runs out or the timer finishes.
                    CreateNewVideoFragment.stickerTimelineScrolling = true
                    scrollFling!!.start()
                }
                onTouchEnd()
            }
            else -> {
            }
        }
        return true
    }


    /**
     * These listener methods do nothing and return false; all touch handling runs through
     * onTouchEvent.
     */
    override fun onDown(e: MotionEvent): Boolean {
        return false
    }

    override fun onShowPress(e: MotionEvent) {}
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return false
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        return false
    }

    override fun onLongPress(e: MotionEvent) {}
    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        return false
    }

    /**
     * ScrollView, as a ViewGroup, skips onDraw by default; this turns drawing on so onDraw runs.
     */
    init {
        setWillNotDraw(false)
    }

    /**
     * Caches the size that sets the ms-per-pixel scale and the height of handles and thumbnails.
     */
    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        viewWidth = width
        viewHeight = height
        startRectTopThumb = 0
    }

    /**
     * Runs on every release, after any fling has been started, so listeners get the time at
     * release while the fling goes on reporting later times.
     */
    private fun onTouchEnd() {
        callback!!.onSeekEnd(currentTime.toFloat())
    }

    // The set-form the editor calls, beside the public properties (JVM names kept apart).
    @JvmName("setMediaListOf") fun setMediaList(list: MutableList<Media>) { mediaList = list }
    @JvmName("setCallbackOf") fun setCallback(callback: TimeTimelineViewCallback?) { this.callback = callback }
    @JvmName("setModeOf") fun setMode(mode: ViewMode) { this.mode = mode }
    /**
     * Sets the playhead without clamping it; the next frame shows it because drawing keeps
     * requesting redraws.
     */
    @JvmName("setCurrentTimeOf") fun setCurrentTime(time: Long) { currentTime = time }
}
