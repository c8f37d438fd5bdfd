/*
 * Draws a horizontal audio timeline for a window of the video's time range and turns touches into
 * seeking, trimming, moving and selecting audio clips. Time maps to pixels at timeFullWidth
 * milliseconds across viewWidth, and the window starts one eighth of timeFullWidth before
 * currentTime; drawCard, drawAudioWaveItem and onTouchMove all repeat this mapping. onDraw draws
 * the first media card and then every clip in the shared StickerFinal.audioList, and stores each
 * clip's handle and center rectangles on the clip. onTouchEvent and onTouchStart hit-test those
 * stored rectangles, so touches are matched against the last drawn frame. Drags update clip
 * positions or media trims and report through callback, and a quick release starts a timer that
 * keeps moving currentTime.
 */
package com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.audio_timeline

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.util.AttributeSet
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.ScrollView

import com.fenvebex.TattoPhoto.R
import com.fenvebex.TattoPhoto.base.extensions.dp
import com.fenvebex.TattoPhoto.ui.create_new_video.CreateNewVideoFragment
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.Media
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.text_time_line.StickerFinal

/**
 * Extends ScrollView but draws everything itself; setWillNotDraw(false) in init is what makes this
 * ViewGroup call onDraw.
 */
class AudioTimelineView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ScrollView(context, attrs, defStyleAttr), GestureDetector.OnGestureListener {
    /**
     * Measured size stored in onLayout; height1 is the vertical center line for waveform bars in
     * drawVisualizers.
     */
    private var height1: Int = 0
    private var width1: Int = 0
    /**
     * Top edge shared by the card and every trimmer rectangle; onSizeChanged resets it to 0, so
     * the handles span the full height.
     */
    private var startRectTopThumb: Int = 0
    /**
     * Set in onSizeChanged and used as the divisor for milliseconds per pixel; while it is still
     * 0, the float division gives Infinity and every mapped position becomes 0.
     */
    private var viewWidth: Int = 0
    private var viewHeight: Int = 0
    /**
     * Icon anchor written by drawAudioWave for each clip it draws, so it ends up holding the last
     * clip drawn; onTouchEvent reads it for the delete and edit hit tests.
     */
    private var textX: Float = 0f
    private var textY: Float = 0f
    /**
     * Hit areas for media trim handles, tested by onTouchStart only when mode is TRIM.
     */
    private var rectTrimStart: Rect? = null
    private var rectTrimEnd: Rect? = null
    /**
     * Entry 0 supplies the card drawn in onDraw and the startTrim/endTrim bounds that clamp
     * scrolling, flinging and clip dragging; trimIndex picks the entry that trim drags edit.
     */
    var mediaList: MutableList<Media?> = mutableListOf()
    /**
     * Playhead time; the visible window begins timeFullWidth / 8 ms before it, so the playhead
     * sits one eighth of the way across the view.
     */
    var currentTime: Long = 0  // millisecond
    /**
     * Holds the ACTION_DOWN wall-clock time until ACTION_UP, where it is replaced by the press
     * duration used for the fling check.
     */
    private var timerTime: Long = 0  //millisecond
    /**
     * Down (old) and up (new) positions; their distance over the press duration gives the fling
     * speed, and the x order gives its direction.
     */
    var oldX: Float = 0f
    private var oldY: Float = 0f
    var newX: Float = 0f
    private var newY: Float = 0f
    var startTrim: Long = 0
    var endTrim: Long = 0
    /**
     * Down point recorded by onTouchStart; every drag in onTouchMove is measured from its x.
     */
    private var startTouch: PointF? = null
    /**
     * Chosen once per gesture in onTouchStart and read by onTouchMove to decide which value a move
     * changes.
     */
    private var dragMode: DragMode = DragMode.SCROLL
    /**
     * currentTime at touch down; SCROLL computes the new time from it rather than from the
     * previous move.
     */
    private var startTouchTime: Long = 0
    /**
     * Index into mediaList used by the trim drags; nothing in this class reassigns it.
     */
    private var trimIndex = 0
    /**
     * Value of the edge or position being dragged, captured at touch down, so each move adds the
     * total drag delta to a fixed base.
     */
    private var trimTemp: Long = 0
    var durationTime: Long = 0
    /**
     * Running fling timer and its flag; a new touch cancels the timer, and the flag blocks
     * starting a second fling.
     */
    var scrollFling: CountDownTimer? = null
    var fling_Scrolling: Boolean = false
    /**
     * Threshold x in drawVisualizers: bars left of it use notPlayedStatePainting. It is not
     * assigned in this class, so it stays 0.
     */
    private var denseness: Float = 0f
    /**
     * Bar half-height in dp for the largest 5-bit sample value, 31.
     */
    private val VISUALIZER_HEIGHT = 10
    /**
     * Scratch holder for the 5-bit sample being decoded in drawVisualizers.
     */
    var value: Byte = 0
    /**
     * Stroke, antialiasing and color for these paints are set in init.
     */
    private val playedStatePainting = Paint()
    private val notPlayedStatePainting = Paint()
    private val indicatorPainting = Paint()
    private val paint = Paint()
    private val newTextPaint: Paint = Paint().apply {
        color = Color.WHITE
    }
    /**
     * Center band of the clip being drawn; onTouchEvent also uses its left edge for the edit icon
     * hit test.
     */
    private val rect = Rect()
    private var deleteIcon: Bitmap? = null
    private var editIcon: Bitmap? = null
    /**
     * Icon size computed from the delete resource in init and applied to both icons.
     */
    private var newWidth: Int
    private var newHeight: Int
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        width1 = measuredWidth
        height1 = measuredHeight
    }

    /**
     * Milliseconds shown across the view width. With 10000 ms on a 1000 px view, one pixel is 10
     * ms and the window starts 1250 ms before currentTime, placing the playhead at x = 125.
     */
    private var timeFullWidth = 10000  // width's timeline
    var callback: AudioTimelineViewCallback? = null
    /**
     * Handle rectangles of the clip drawn most recently; drawAudioWave reads them for the band
     * between the handles, and onTouchStart tests them for the selected clip.
     */
    private var leftRect: Rect = Rect()
    private var rightRect: Rect = Rect()
    /**
     * Fills the band between the current leftRect and rightRect, draws the waveform, the delete
     * and edit icons for a selected clip, and a name label. It must run right after the clip's
     * handles are assigned.
     */
    private fun drawAudioWave(canvas: Canvas, mCurrentWaveView: AudioView?, isSelected: Boolean) {
        mCurrentWaveView?.let { audio ->
            rect.set(leftRect.right, leftRect.top, rightRect.left, rightRect.bottom) // center rect
            // Setting the color also resets alpha from the color value, so a 127 alpha left by an
            // unselected clip does not carry over to a selected one.
            paint.color = Color.parseColor("#FB6003")
            if (!isSelected) {
                paint.alpha = 127
                canvas.drawRect(rect, paint)
            } else {
                canvas.drawRect(rect, paint)
            }
            // Stored on the clip so onTouchStart can detect a touch on the clip body and start
            // DRAG_ITEM.
            audio.centerRect = Rect(leftRect.right, leftRect.top, rightRect.left, rightRect.bottom) // center rect

            drawVisualizers(canvas, audio.bytes, audio)


            // Delete icon anchor: 16 dp in from the band's right end and 10 dp below its top; the
            // icon itself is drawn 2 dp left and 6 dp above this point.
            textX = rect.right.toFloat() - dp(16f,context)
            textY = rect.top.toFloat() + dp(10f,context)
            // Icons are drawn only for the selected clip, because only the last call in
            // drawAudioWaveItem passes true.
            if (isSelected) {
                val shadow = dp(1f,context)
                val round = dp(2f,context)
                if (deleteIcon != null) {
                    val paint1 = Paint()
                    paint1.color = Color.BLACK // Color of the shadow
                    paint1.alpha = 90
                    // The shadow box extends one shadow width beyond the icon on every side and is
                    // drawn before the bitmap, so it shows as a border.
                    val x: Float = textX - shadow - dp(2f,context)
                    val y: Float = textY - dp(6f,context) - shadow
                    val x1: Float = textX + deleteIcon!!.width + shadow - dp(2f,context)
                    val y1: Float = textY - dp(6f,context) + deleteIcon!!.height + shadow

                    canvas.drawRoundRect(x, y, x1, y1, round.toFloat(), round.toFloat(), paint1)

                    canvas.drawBitmap(
                        deleteIcon!!,
                        textX - dp(2f,context),
                        textY - dp(6f,context),
                        null
                    )
                }

                if (editIcon != null) {
                    val paint2 = Paint()
                    paint2.color = Color.BLACK // Color of the shadow
                    paint2.alpha = 90
                    val x: Float = rect.left.toFloat() + dp(3f,context) - shadow
                    val y: Float = textY - dp(6f,context) - shadow
                    val x1: Float = rect.left.toFloat() + dp(3f,context) + editIcon!!.width + shadow
                    val y1: Float = textY - dp(6f,context) + editIcon!!.height + shadow

                    canvas.drawRoundRect(x, y, x1, y1, round.toFloat(), round.toFloat(), paint2)

                    canvas.drawBitmap(editIcon!!, rect.left.toFloat() + dp(3f,context), textY - dp(6f,context), null)
                }
            }


            // Clip length in the same units as mStartPos/mEndPos; clips of 2000 or less get the
            // smaller 6 dp label.
            if ((audio.mEndPos - audio.mStartPos) <= 2000) {
                newTextPaint.textSize = dp(6f,context).toFloat()  // Text size in pixels
            } else {
                newTextPaint.textSize =  dp(7f,context).toFloat() // Text size in pixels
            }
            val textXPosition =
                rect.left.toFloat() + dp(3f,context) // Position text at the left side of the rectangle
            val textYPosition = rect.bottom.toFloat() - dp(4.5f,context) // Position text inside the rectangle

            // Names longer than 10 characters are cut to their first 10
            val newText = if (audio.audioName.length > 10) {
                audio.audioName.substring(0, 10)
            } else {
                audio.audioName
            }

            // Step 1: Measure the text width to create a matching background rectangle
            val textWidth = newTextPaint.measureText(newText)
            // Used as the corner radius for the label background, not as inner spacing.
            val padding = dp(2f,context).toFloat()  // Corner radius of the background rectangle

            // Define the custom rounded rectangle
            val path = Path()
            // This local RectF shadows the rect field inside this block. The background runs from
            // 7 dp above the text baseline to 3 dp below it and is the text width plus 6 dp wide;
            // the text starts 3 dp in.
            val rect = RectF(textXPosition, textYPosition - dp(7f,context), textWidth + textXPosition + dp(6f,context), dp(3f,context) + textYPosition)

            // Add the rounded rectangle to the path
            path.addRoundRect(rect, padding, padding, Path.Direction.CW)

            // Draw the custom background rectangle
            val bgPaint = Paint().apply {
                color = Color.BLACK // Set background color
                style = Paint.Style.FILL
                alpha = 90
            }
            canvas.drawPath(path, bgPaint)

            // Step 2: Draw the text on top of the background
            canvas.drawText(
                newText,
                textXPosition + dp(3f,context), // Position text at the left side of the rectangle
                textYPosition,  // Position text inside the rectangle
                newTextPaint
            )
        }
    }

    /**
     * Decodes samples packed 5 bits each and draws one 2 dp wide bar every 3 dp starting at the
     * clip's left handle, skipping samples so the bars fit the clip.
     */
    private fun drawVisualizers(canvas: Canvas, bytes: ByteArray?, audio: AudioView) {
        bytes ?: return
        if (width == 0 ) {
            return
        }
        // Pixel width from the left handle's left edge to the right handle's right edge, minus 74,
        // divided by the 3 dp step. Example: a 374 px clip with dp(3f) = 6 gives (374 - 74) / 6 =
        // 50 bars.
        val totalBarsCount = (audio.rightRect.right - audio.leftRect.left  - 74)/(dp(3f,context))
        if (totalBarsCount <= 0.1f) {
            return
        }
        // Each sample is packed into 5 bits
        val bytesCount = bytes.size * 8 / 5
        // At least 1 so that nextBarNum always advances. Example: 100 bytes give 160 samples; with
        // 50 bars, every 3rd sample becomes a bar.
        var samplesPerBar = (bytesCount / totalBarsCount).coerceAtLeast(1)
        var barCounter = 0
        var nextBarNum = 0


        // Only sample indices equal to nextBarNum are drawn. Since samplesPerBar is at least 1,
        // the while loop below runs exactly once, so drawBar is 1 and nextBarNum moves ahead by
        // samplesPerBar.
        for (a in 0 until bytesCount) {
            if (a != nextBarNum) {
                continue
            }
            var drawBar = 0

            val countBarAfter = nextBarNum
            while (nextBarNum == countBarAfter) {
                nextBarNum += samplesPerBar
                drawBar++
            }

            // Locates the sample's bits. For a = 3, bitPointer is 15, byteNum is 1 and
            // byteBitOffset is 7, so one bit comes from byte 1 and nextByteRest = 4 bits come from
            // byte 2. For a = 0, all 5 bits come from byte 0.
            val bitPointer = a * 5
            val byteNum = bitPointer / 8
            val byteBitOffset = bitPointer - byteNum * 8
            val currentByteCount = 8 - byteBitOffset
            val nextByteRest = 5 - currentByteCount
            // The mask (2 shl (n - 1)) - 1 equals 2^n - 1, keeping the n low bits after the shift
            // and clearing sign bits from the signed byte. For byteBitOffset 0 the mask is 31.
            value = (bytes[byteNum].toInt() shr byteBitOffset and (2 shl Math.min(
                5,
                currentByteCount
            ) - 1) - 1).toByte()
            // When the sample crosses a byte boundary, the bits already read move up by
            // nextByteRest and the low nextByteRest bits of the next byte fill the gap.
            if (nextByteRest > 0) {
                value = (value.toInt() shl nextByteRest).toByte()
                value = (value.toInt() or (bytes[byteNum + 1].toInt() and (2 shl nextByteRest - 1) - 1)).toByte()
            }

            for (k in 0 until drawBar) {
                // Half-height in dp scales from 1 up to VISUALIZER_HEIGHT: a value of 31 gives 10,
                // and values of 0 to 3 give the 1 dp minimum.
                val h = Math.max(1.0f, VISUALIZER_HEIGHT.toFloat() * value / 31.0f)
                val x: Float =
                    audio.leftRect.right + (dp(3f,context) * barCounter++).toFloat()
                val y: Float = (height1 / 2).toFloat()
                // Bars entirely left of denseness use the not-played paint. A bar that straddles
                // it gets the played paint with the not-played paint over it. Both paints are
                // white, and the played one has alpha 127.
                if (x < denseness && x + dp(2f,context) < denseness) {
                    canvas.drawRect(x, y - dp(h,context), x + dp(2f,context), y + dp(h,context), notPlayedStatePainting)
                } else {
                    canvas.drawRect(x, y - dp(h,context), x + dp(2f,context), y + dp(h,context), playedStatePainting)
                    if (x < denseness) {
                        canvas.drawRect(x, y - dp(h,context), x + dp(2f,context), y + dp(h,context), notPlayedStatePainting)
                    }
                }
            }
        }
    }

    /** Draw Card Time Line  */
    private fun drawCard(canvas: Canvas, m: Media) {
        // Same time-to-pixel mapping as the audio clips, so the card and the clips line up.
        val msPerPixel = timeFullWidth.toFloat() / viewWidth
        val startTimeMs = currentTime - timeFullWidth / 8
        val startminusetimeline = m.startTimeLine - startTimeMs
        val addtimelinestart = m.startTimeLine - startTimeMs
        // Trimmed start and end of the media relative to the window start, in ms. Example:
        // startTimeLine 0, currentTime 5000, timeFullWidth 10000 gives window start 3750;
        // startTrim 1000 maps to -2750 ms, which is -275 px at 10 ms/px.
        var start = startminusetimeline + m.startTrim - 0
        val startl = addtimelinestart + m.fileDurationMs - 0
        var end = startminusetimeline + m.endTrim - 0

        val cardStart = (start / msPerPixel).toInt()
        val cardStartl = (addtimelinestart / msPerPixel).toInt()
        val cardEnd = (end / msPerPixel).toInt()
        val cardEndl = (startl / msPerPixel).toInt()

        val cardRect = Rect()
        cardRect.set(cardStart, startRectTopThumb, cardEnd, viewHeight)

        val fullCardRect= Rect()
        fullCardRect.set(cardStartl, startRectTopThumb, cardEndl, viewHeight)

        val mCardSrcRect: Rect = Rect()
        mCardSrcRect.set(cardStartl, 0, cardEndl, 100)

        var left = 0
        val top = cardRect.top
        var right = 0
        val bottom = cardRect.bottom

        // Tiles one 200 px slot per image from the card's left edge. Slots starting past the right
        // edge get right = 0 and are skipped, and the last visible slot is cut at the card's right
        // edge.
        for (i in 0 until (m.imageList?.size ?: 0)) {
            if (i == 0) {
                left = cardRect.left
            } else {
                left += 200
            }
            if (left > cardRect.right) {
                right = 0
            } else {
                right = left +200
                if (right > cardRect.right) {
                    right = cardRect.right - left + left
                }
            }
            if (right != 0) {
                val images = m.imageList
                if (images != null) {
                    val bitmap = images[i]
                    val imgpxWidth = bitmap.width
                    val imgpxHeight = bitmap.height
                    // Source row offset that takes a band of card height from the vertical middle
                    // of the bitmap.
                    val pxEmpty = imgpxHeight / 2 - (bottom - top) / 2

                    // The tile comes from a new bitmap with the image's dimensions, filled with
                    // one solid color, and the centered band of it is scaled into the slot.
                    val cacheBitmap = Bitmap.createBitmap(imgpxWidth, imgpxHeight, Bitmap.Config.ARGB_8888)
                    val cacheCanvas = Canvas(cacheBitmap)
                    cacheCanvas.drawColor(Color.parseColor("#18181a"))
                    canvas.drawBitmap(cacheBitmap, Rect(0, pxEmpty, imgpxWidth, imgpxHeight / 2 + (bottom - top) / 2), Rect(left, top, right, bottom), null)
                }
            }
        }

        // Schedules another frame from inside drawing, so onDraw keeps repeating while
        // mediaList[0] is non-null. This is how currentTime changes made by the fling timer reach
        // the screen without an explicit invalidate.
        invalidate()
    }
    private var mCanvas: Canvas? = null
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        mCanvas=canvas

        // mediaList needs at least one entry before the first draw; a null first entry only skips
        // the card.
        val m = mediaList[0]
        if (m != null) {
            drawCard(canvas, m)
        }

        // Clips are drawn after the card so they overlay it.
        drawAudioWaveItem(canvas)


    }
    /**
     * Draws every unselected clip first and the selected clip last, so the selected clip is on top
     * and leftRect, rightRect, rect, textX and textY end up holding its geometry for touch
     * handling.
     */
    private fun drawAudioWaveItem(canvas: Canvas) {


        for (audioView in StickerFinal.audioList) {
            // Compared by identity; the selected clip is drawn separately after the loop.
            if (audioView === CreateNewVideoFragment.mCurrentAudioView.value) {
                continue
            }
            val msPerPixel = timeFullWidth.toFloat() / viewWidth
            val timeLineStart = (currentTime - timeFullWidth / 8)
            var start = audioView.mStartPos - timeLineStart
            var end = audioView.mEndPos - timeLineStart

            val cardStart = (start / msPerPixel).toInt()

            val cardEnd = (end / msPerPixel).toInt()
            val topTrimmer = this.startRectTopThumb
            val leftTrimmer = cardStart
            val rightTrimmer = cardEnd
            // Handle widths are raw pixels, not dp.
            val leftWidth =   35
            val rightWidth = 35
            val leftDrawable: Drawable = resources.getDrawable(R.drawable.ic_left_trimmer,null)
            leftRect = Rect(leftTrimmer, topTrimmer, (leftTrimmer + leftWidth), viewHeight)
            // Stored on the clip so onTouchStart and onTouchEvent can hit-test this clip's handles
            // later.
            audioView.leftRect = leftRect
            leftDrawable.bounds = leftRect
            // Passing false adds the darker overlay that marks an unselected handle, and true
            // rounds the outer left corners.
            drawRectTrimmwerUI(
                canvas,
                RectF(
                    leftRect.left.toFloat(),
                    leftRect.top.toFloat(),
                    leftRect.right.toFloat(),
                    leftRect.bottom.toFloat()
                ),
                Color.parseColor("#783811"),
                false,
                true
            )

            leftDrawable?.draw(canvas)

            // Thin 5 px strips along the top and bottom of the band, ending 5 px before the clip's
            // right end, drawn with the default paint color at alpha 127.
            val upper = Rect(leftRect.right, this.startRectTopThumb, rightTrimmer - 5, this.startRectTopThumb + 5)
            canvas.drawRect(upper, Paint().apply {
                style = Paint.Style.FILL
                alpha = 127
            })

// Draw the lower outline
            val lower = Rect(leftRect.right, viewHeight - 5, rightTrimmer - 5, viewHeight)
            canvas.drawRect(lower, Paint().apply {
                style = Paint.Style.FILL
                alpha = 127

            })


            val rightDrawable: Drawable = resources.getDrawable(R.drawable.ic_right_trimmer,null)
            rightRect = Rect(rightTrimmer - rightWidth, this.startRectTopThumb, rightTrimmer, viewHeight) // right rect
            audioView.rightRect = rightRect
            rightDrawable.bounds = rightRect
            // false for start rounds the right handle's outer right corners.
            drawRectTrimmwerUI(
                canvas,
                RectF(
                    rightRect.left.toFloat(),
                    rightRect.top.toFloat(),
                    rightRect.right.toFloat(),
                    rightRect.bottom.toFloat()
                ),
                Color.parseColor("#783811"),
                false,
                false
            )

            rightDrawable?.draw(canvas)

            drawAudioWave(canvas, audioView, false)
        }

        // The selected clip gets its own handle color, no overlay and the selected styling in
        // drawAudioWave.
        if (CreateNewVideoFragment.mCurrentAudioView.value != null) {
            val eff = Color.parseColor("#CA4C00")
            val msPerPixel = timeFullWidth.toFloat() / viewWidth
            val timeLineStart = (currentTime - timeFullWidth / 8)
            var start =  if(CreateNewVideoFragment.mCurrentAudioView.value != null) ((CreateNewVideoFragment.mCurrentAudioView.value as AudioView).mStartPos - timeLineStart) else 0L
            var end = (CreateNewVideoFragment.mCurrentAudioView.value!!.mEndPos - timeLineStart)
            val cardStart = (start / msPerPixel).toInt()
            val cardEnd = (end / msPerPixel).toInt()
            val topTrimmer = this.startRectTopThumb
            val leftTrimmer = cardStart
            val rightTrimmer = cardEnd
            val leftWidth =   35
            val rightWidth = 35
            val leftDrawable: Drawable = resources.getDrawable(R.drawable.ic_left_trimmer,null)
            leftRect = Rect(
                leftTrimmer,
                topTrimmer,
                (leftTrimmer + leftWidth),
                viewHeight
            ) // left rect
            (CreateNewVideoFragment.mCurrentAudioView.value as AudioView).leftRect = leftRect
            leftDrawable.bounds = leftRect
            drawRectTrimmwerUI(
                canvas,
                RectF(
                    leftRect.left.toFloat(),
                    leftRect.top.toFloat(),
                    leftRect.right.toFloat(),
                    leftRect.bottom.toFloat()
                ),
                eff,
                true,
                true
            )
            leftDrawable?.draw(canvas)


            val rightDrawable: Drawable = resources.getDrawable(R.drawable.ic_right_trimmer,null)
            rightRect = Rect(
                rightTrimmer - rightWidth,
                this.startRectTopThumb,
                rightTrimmer,
                viewHeight
            ) // right rect
            (CreateNewVideoFragment.mCurrentAudioView.value as AudioView).rightRect = rightRect
            rightDrawable.bounds = rightRect
            drawRectTrimmwerUI(
                canvas,
                RectF(
                    rightRect.left.toFloat(),
                    rightRect.top.toFloat(),
                    rightRect.right.toFloat(),
                    rightRect.bottom.toFloat()
                ),
                eff,
                true,
                false
            )
            rightDrawable?.draw(canvas)
            // Draws after both handles are assigned, so the band and icons use the selected clip's
            // geometry.
            drawAudioWave(canvas, CreateNewVideoFragment.mCurrentAudioView.value as AudioView?, true)
        }
    }

    /**
     * Fills a handle shape rounded only on its outer side (left corners when start is true, right
     * corners otherwise) and, when bollean is false, paints a translucent overlay over it.
     */
    private fun drawRectTrimmwerUI(canvas: Canvas, rect: RectF, color: Int, bollean: Boolean, start: Boolean) {
// Create a Paint object for the fill color
        val fillPaint = Paint().apply {
            style = Paint.Style.FILL
            this.color = color


            alpha = 255

        }

// Corner radii
        val radius = 16f  // Change this value to make the corners more rounded
        val radii = if(start){
            floatArrayOf(
                radius, radius,  // Top-left corner
                0f, 0f,          // Top-right corner (no rounded corners)
                0f, 0f,          // Bottom-right corner (no rounded corners)
                radius, radius   // Bottom-left corner
            )
        }else{
            floatArrayOf(
                0f, 0f,          // Top-left corner (no rounded corners)
                radius, radius,  // Top-right corner
                radius, radius,  // Bottom-right corner
                0f, 0f           // Bottom-left corner (no rounded corners)
            )
        }

// Create a Path and add rounded corners using addRoundRect
        val path = Path().apply {
            // addRoundRect takes eight radii as x/y pairs in the order top-left, top-right,
            // bottom-right, bottom-left.
            addRoundRect(rect, radii, Path.Direction.CW)
        }

// Draw the trimmer with the original color
        canvas.drawPath(path, fillPaint)

// Draw an overlay with a darker shade when not selected
        if (!bollean) {


            val darkenerColor = Color.parseColor("#CA4C00")
            val alphaValue = 100

            fillPaint.apply {
                this.color = darkenerColor
                alpha = alphaValue // Setting the alpha value separately
            }

            canvas.drawPath(path, fillPaint)
        }

    }
    /**
     * These GestureDetector callbacks return false or do nothing. This class creates no detector;
     * touches arrive through onTouchEvent.
     */
    override fun onDown(e: MotionEvent): Boolean {
        return false
    }

    override fun onShowPress(e: MotionEvent) {

    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return false
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        return false
    }

    override fun onLongPress(e: MotionEvent) {

    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    /**
     * Of these, only TRIM is tested, in onTouchStart.
     */
    enum class ViewMode(private val mode: Int) {
        EFFECT(0),
        FILTER(1),
        TRIM(2),
        MUSIC(3)
    }

    /**
     * Only the constant itself is compared; the private int argument is not read in this class, so
     * shared numbers have no effect.
     */
    enum class DragMode(private val mode: Int) {
        TRIMSTART(0),
        TRIMEND(0),
        SCROLL(1),
        STARTTIME(2),
        ENDTIME(2),
        DRAG_ITEM(3),
        DRAG_ITEM_MUSIC(4)

    }

    /**
     * Defaults to TRIM, so the media trim handle test runs on every touch down unless setMode
     * changes it.
     */
    var mode: ViewMode = ViewMode.TRIM

    /**
     * Picks the drag mode in a fixed order, with later matches overriding earlier ones: media trim
     * handles, then the selected clip's handles, then a scan of all clips. Records the starting
     * time and notifies callback, which must already be set.
     */
    fun onTouchStart(x1: Float, y: Float) {
        startTouch = PointF(x1, y)
        dragMode = DragMode.SCROLL
        val x = x1.toInt()
        val y = y.toInt()
        if (mode == ViewMode.TRIM) {
            if (rectTrimStart?.contains(x, y)!!) {
                dragMode = DragMode.TRIMSTART
                trimTemp = mediaList[trimIndex]!!.startTrim
            } else if (rectTrimEnd!!.contains(x, y)) {
                dragMode = DragMode.TRIMEND
                trimTemp = mediaList[trimIndex]!!.endTrim
            }
        }
        // leftRect and rightRect belong to the clip drawn last, which is the selected one when
        // there is a selection.
        if (CreateNewVideoFragment.mCurrentAudioView.value != null  ) {
            if (leftRect.contains(x, y)) {
                dragMode = DragMode.STARTTIME
                trimTemp =  (CreateNewVideoFragment.mCurrentAudioView.value as AudioView).mStartPos
            } else if (rightRect.contains(x, y)) {
                dragMode = DragMode.ENDTIME
                trimTemp =   (CreateNewVideoFragment.mCurrentAudioView.value as AudioView).mEndPos
            }
        }

        // The first clip in list order whose handles or body contain the touch becomes selected
        // and is swapped to index 0 of the shared list. The handle branches update the selection
        // and trimTemp but leave dragMode unchanged; only a body hit sets DRAG_ITEM.
        for ((index,audio) in StickerFinal.audioList.withIndex()) {
            if (audio.rightRect.contains(x, y)) {

                // Swap the first item with the item at 'index'
                val temp = StickerFinal.audioList[0]
                StickerFinal.audioList[0] = audio
                StickerFinal.audioList[index] = temp
                CreateNewVideoFragment.mCurrentAudioView.value = audio
                trimTemp = audio.mEndPos
                break
            }
            if (audio.leftRect.contains(x, y)) {

                // Swap the first item with the item at 'index'
                val temp = StickerFinal.audioList[0]
                StickerFinal.audioList[0] = audio
                StickerFinal.audioList[index] = temp
                CreateNewVideoFragment.mCurrentAudioView.value = audio
                trimTemp = audio.mStartPos
                break
            }
            if (audio.centerRect.contains(x, y)) {
                val temp = StickerFinal.audioList[0]
                StickerFinal.audioList[0] = audio
                StickerFinal.audioList[index] = temp
                CreateNewVideoFragment.mCurrentAudioView.value = audio
                dragMode = DragMode.DRAG_ITEM
                trimTemp =  audio.mEndPos
                break
            }


        }
        startTouchTime = currentTime

        callback!!.onSeekStart(startTouchTime.toFloat())
    }

    /**
     * Converts the horizontal drag since touch down into milliseconds at timeFullWidth / viewWidth
     * per pixel, applies it according to dragMode, then reports the media trims through callback.
     */
    private fun onTouchMove(x: Float) {
        if (dragMode == DragMode.SCROLL) {

            // Dragging right moves time backward. At 10 ms/px, a 50 px drag to the right puts
            // currentTime 500 ms before startTouchTime, then the result is clamped to
            // mediaList[0]'s startTrim and endTrim.
            val newTime = startTouchTime - ((timeFullWidth.toFloat() / viewWidth) * (x - startTouch!!.x)).toLong()
            currentTime = newTime
            if (newTime < mediaList[0]!!.startTrim) {
                currentTime = mediaList[0]!!.startTrim
            }
            if (newTime > mediaList[0]!!.endTrim) {
                currentTime = mediaList[0]!!.endTrim
            }
        } else if (dragMode == DragMode.TRIMSTART) {
            // New media start: the down value plus the drag delta, floored at 0.
            var newTrim = trimTemp + ((timeFullWidth.toFloat() / viewWidth) * (x - startTouch!!.x)).toLong()

            if (newTrim < 0) {
                newTrim = 0
            }
                for((index,audio) in StickerFinal.audioList.withIndex() ) {
                    if (audio is AudioView) {
                        // Clips starting before newTrim are shifted to it and keep their length.
                        if (audio.mStartPos <= newTrim) {
                            audio.mEndPos = (newTrim + (audio.mEndPos - audio.mStartPos))
                            audio.mStartPos = newTrim
                        }
                    }

                }


            // Keeps the trimmed range at least 3000 ms long. Example: endTrim 10000 and newTrim
            // 8000 give startTrim 7000.
            if (newTrim+3000 <= mediaList[trimIndex]!!.endTrim) {
                mediaList[trimIndex]?.startTrim = newTrim
            } else {
                mediaList[trimIndex]?.startTrim = mediaList[trimIndex]!!.endTrim-3000
            }

            if (newTrim+3000 <= mediaList[trimIndex]!!.endTrim) {
                mediaList[trimIndex]!!.startTrim = newTrim
            } else {
                mediaList[trimIndex]!!.startTrim = mediaList[trimIndex]!!.endTrim-3000
            }

        } else if (dragMode == DragMode.TRIMEND) {
            // New media end is capped at the file duration and kept at least 3000 ms after
            // startTrim.
            var newTrim = trimTemp + ((timeFullWidth.toFloat() / viewWidth) * (x - startTouch!!.x)).toLong()
            if (newTrim > mediaList[trimIndex]!!.fileDurationMs) {
                newTrim = mediaList[trimIndex]!!.fileDurationMs
            }

            if (mediaList[trimIndex]!!.startTrim+3000 <= newTrim) {
                mediaList[trimIndex]!!.endTrim = newTrim
            } else {
                mediaList[trimIndex]!!.endTrim = mediaList[trimIndex]!!.startTrim+3000
            }

        }
        else if (dragMode == DragMode.STARTTIME) {
            // The selected clip's start cannot go before the media startTrim and stays at least
            // 600 before its end. Example: mEndPos 5000 and newTrim 4700 set mStartPos to 4400.
            var newTrim = trimTemp + ((timeFullWidth.toFloat() / viewWidth) * (x - startTouch!!.x)).toLong()
            if (newTrim <mediaList[0]!!.startTrim.toInt()) {
                newTrim = mediaList[0]!!.startTrim.toInt().toLong()
            }

            if (newTrim < (CreateNewVideoFragment.mCurrentAudioView.value as AudioView).mEndPos -600) {
                (CreateNewVideoFragment.mCurrentAudioView.value as AudioView).mStartPos = newTrim.toInt().toLong()
            } else {
                (CreateNewVideoFragment.mCurrentAudioView.value as AudioView).mStartPos = (CreateNewVideoFragment.mCurrentAudioView.value as AudioView).mEndPos - 600
            }
        }
        else if (dragMode == DragMode.ENDTIME) {
            // The selected clip's end is capped at the media endTrim and stays at least 600 after
            // its start.
            var newTrim = trimTemp + ((timeFullWidth.toFloat() / viewWidth) * (x - startTouch!!.x)).toLong()
            if (newTrim > mediaList[trimIndex]!!.endTrim) {
                newTrim = mediaList[trimIndex]!!.endTrim
            }
            if (newTrim > (CreateNewVideoFragment.mCurrentAudioView.value as AudioView).mStartPos + 600) {
                (CreateNewVideoFragment.mCurrentAudioView.value as AudioView).mEndPos = newTrim
            } else {
                (CreateNewVideoFragment.mCurrentAudioView.value as AudioView).mEndPos = (CreateNewVideoFragment.mCurrentAudioView.value as AudioView).mStartPos + 600
            }
        } else if (dragMode == DragMode.DRAG_ITEM) {
            // trimTemp holds the clip's end from touch down, so newTrim is the proposed end. The
            // end is capped at endTrim, the start is derived by subtracting the length and floored
            // at startTrim, and the end is recomputed from the start, so the length never changes.
            // Example: length 2000 and newTrim 11000 with endTrim 10000 give 8000 to 10000.
            val duration =(CreateNewVideoFragment.mCurrentAudioView.value as AudioView).mEndPos  - (CreateNewVideoFragment.mCurrentAudioView.value as AudioView).mStartPos
            var newTrim = trimTemp + ((timeFullWidth.toFloat() / viewWidth) * (x - startTouch!!.x)).toLong()

            if (newTrim > mediaList[0]!!.endTrim) {
                newTrim = mediaList[0]!!.endTrim
            }

            var start = (newTrim - duration).toInt()


            if (start < mediaList[0]!!.startTrim) {
                start = mediaList[0]!!.startTrim.toInt()
            }




            (CreateNewVideoFragment.mCurrentAudioView.value as AudioView).mEndPos = (start + duration).toInt().toLong()
            (CreateNewVideoFragment.mCurrentAudioView.value as AudioView).mStartPos = start.toLong()
        }


        // Sent after every move in every mode, including plain scrolling.
        callback!!.setTiming(mediaList[0]!!.startTrim, mediaList[0]!!.endTrim)
    }
    private fun onTouchEnd() {
        callback!!.onSeekEnd(currentTime.toFloat())
    }


    /**
     * Removes the first list entry equal to the selected clip, clears the selection and notifies
     * callback. If no entry matches, nothing changes and callback is not called.
     */
    private fun handleDeleteMusicOnClick() {
        val audioList = StickerFinal.audioList
        var index = 0
        val size = audioList.size
        while (index < size) {
            val audio = audioList[index]
            if (audio != CreateNewVideoFragment.mCurrentAudioView.value) {
                index++
                continue
            }

            StickerFinal.audioList.removeAt(index)
            CreateNewVideoFragment.mCurrentAudioView.value = null
            callback!!.onAudioDelete()
            break
        }
    }
    /**
     * Reports every list entry equal to the selected clip, together with its index.
     */
    private fun handleAudioWaveClick() {
        val audioList = StickerFinal.audioList
        for ((index,audio) in audioList.withIndex()) {
            if (audio == CreateNewVideoFragment.mCurrentAudioView.value) {
                callback!!.onAudioWaveClick(audio,index)
            }
        }
    }
    /**
     * On down, checks the delete icon first, then the edit icon, then updates the selection, stops
     * any fling and starts the drag. Move and up forward to the drag handlers, and up may start a
     * fling. Every event is consumed.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {

        var x = event.x
        val action = event.action
        if (action == MotionEvent.ACTION_DOWN) {
            x = event.x
            val y = event.y
            // The hit box starts 20 px above textY and spans the icon size plus 3 dp, using
            // geometry left by the last drawn clip, which is the selected clip whenever one
            // exists.
            if (x >= textX && x <= textX + deleteIcon?.width!! + dp(3f,context) &&
                y >= textY - 20 && y <= textY - 20 + deleteIcon?.height!! + dp(3f,context)
            ) {
                handleDeleteMusicOnClick()
                return true
            }
            if (x >= rect.left + 10 && x <= rect.left + 10 + editIcon?.width!! + dp(3f,context) &&
                y >= textY - 20 && y <= textY - 20 + editIcon?.height!! + dp(3f,context)
            ) {
                Log.i("TAG", "onTouchEvent: edit")
                handleAudioWaveClick()
                return true
            }




            // The body area runs between the handles minus the delete icon's width on the right. A
            // later matching clip overrides an earlier one, and this runs before onTouchStart's
            // own scan.
            for (idx in StickerFinal.audioList.indices) {
                if (x >= StickerFinal.audioList[idx].leftRect.right && x <= StickerFinal.audioList[idx].rightRect.left-deleteIcon!!.width && y >= StickerFinal.audioList[idx].leftRect.top && y <= StickerFinal.audioList[idx].rightRect.bottom) {

                    CreateNewVideoFragment.mCurrentAudioView.value = StickerFinal.audioList[idx]
                }
            }




            timerTime = System.currentTimeMillis()
            oldX = event.x
            oldY = event.y

            // A touch during a fling stops it where it is and reports that position as the seek
            // end.
            if (scrollFling != null) {
                scrollFling!!.cancel()
                fling_Scrolling = false
                callback!!.onSeekEnd(currentTime.toFloat())
            }
            onTouchStart(x, y)


        } else if (action == MotionEvent.ACTION_MOVE) {
            onTouchMove(x)
        } else if (action == MotionEvent.ACTION_UP) {


            newX = event.x
            newY = event.y
            // Press duration in ms, used both as the fling threshold and as the velocity divisor.
            timerTime = System.currentTimeMillis() - timerTime
            val fling_distance = Math.sqrt(
                ((newX - oldX) * (newX - oldX)).toDouble() + (newY - oldY) * (newY - oldY)
            ).toFloat()
            // Speed in pixels per ms, kept in a one-element array so the timer object can lower it
            // on each tick.
            val averageVelocity = floatArrayOf(fling_distance / timerTime)
            // Only releases within 200 ms of touch down, with no fling running, start a fling.
            if (!fling_Scrolling && timerTime < 200) {
                val finalAverageVelocity = averageVelocity
                // On each tick, currentTime moves 300 times the current speed against the finger's
                // direction, and the speed drops by 0.03 until it reaches 0.01. Example: 100 px in
                // 100 ms gives a speed of 1.0 and a first step of 300 ms, ending after about 33
                // ticks.
                scrollFling = object : CountDownTimer(5000, 1) {
                    override fun onTick(millisUntilFinished: Long) {
                        fling_Scrolling = true
                        if (newX > oldX) {  //fingure scrolling direction to right
                            currentTime = (currentTime - finalAverageVelocity[0] * 300).toLong()
                        } else {
                            currentTime = (currentTime + finalAverageVelocity[0] * 300).toLong()
                        }//fingure scrolling direction to left
                        if (finalAverageVelocity[0] > 0.01) {
                            finalAverageVelocity[0] = (finalAverageVelocity[0] - 0.03).toFloat()
                        } else {
                            this.cancel()
                            fling_Scrolling = false
                            CreateNewVideoFragment.stickerTimelineScrolling = false
                        }

                        // Reaching either trim bound of mediaList[0] pins currentTime there and
                        // stops the fling.
                        if (currentTime < (mediaList[0]?.startTrim ?: 0L)) {
                            currentTime = mediaList[0]!!.startTrim
                            scrollFling?.cancel()
                        }
                        if (currentTime > (mediaList[0]?.endTrim ?: 0L)) {
                            currentTime = mediaList[0]!!.endTrim
                            scrollFling?.cancel()
                        }
                        // Reports the new position on every tick, so the player follows the fling.
                        callback?.onSeekEnd(currentTime.toFloat())
                    }

                    override fun onFinish() {
                        CreateNewVideoFragment.stickerTimelineScrolling = false
                        fling_Scrolling = false
                    }
                }
                // Set before the timer starts and cleared in onFinish or when the speed runs out.
                CreateNewVideoFragment.stickerTimelineScrolling = true
                scrollFling!!.start()
            }

            // Runs on every release, whether or not a fling began.
            onTouchEnd()
        }
        return true
    }
    /**
     * The new size feeds the milliseconds-per-pixel mapping and the bottom edge of every card and
     * handle rectangle.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h
        startRectTopThumb = 0

    }

    /**
     * The context must be non-null here. Icon size is dp of the delete bitmap's dimensions divided
     * by 100 with integer division, so a 240 px-wide resource gives dp(2f); both icons are scaled
     * to that size.
     */
    init {
        setWillNotDraw(false)

        playedStatePainting.strokeWidth = 1.0F
        playedStatePainting.isAntiAlias = true
        playedStatePainting.color = Color.WHITE
        playedStatePainting.alpha = 127
        notPlayedStatePainting.strokeWidth = 1.0F
        notPlayedStatePainting.isAntiAlias = true
        notPlayedStatePainting.color = Color.WHITE
        indicatorPainting.strokeWidth = 1.0F
        indicatorPainting.isAntiAlias = true
        indicatorPainting.color = Color.WHITE
        val erase = BitmapFactory.decodeResource(getResources(), R.drawable.ic_delete)
        val resize = BitmapFactory.decodeResource(getResources(), R.drawable.ic_edit)
        newWidth = dp((erase.getWidth() / 100).toFloat(), context!!)
        newHeight = dp((erase.getHeight() / 100).toFloat(), context)

        deleteIcon = Bitmap.createScaledBitmap(erase, newWidth, newHeight, true)
        editIcon = Bitmap.createScaledBitmap(resize, newWidth, newHeight, true)
    }

    // The set-form the editor calls, beside the public properties (JVM names kept apart).
    @Suppress("UNCHECKED_CAST") @JvmName("setMediaListOf") fun setMediaList(list: MutableList<Media>) { mediaList = list as MutableList<Media?> }
    /**
     * The distinct JVM names let these explicit setters exist beside the property setters of the
     * same names.
     */
    @JvmName("setCallbackOf") fun setCallback(callback: AudioTimelineViewCallback?) { this.callback = callback }
    @JvmName("setModeOf") fun setMode(mode: ViewMode) { this.mode = mode }
    /**
     * Only stores the time, without clamping; the next frame shows it through the invalidate call
     * in drawCard.
     */
    @JvmName("setCurrentTimeOf") fun setCurrentTime(time: Long) { currentTime = time }
}
