package com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.sticker

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import com.fenvebex.TattoPhoto.R
import com.fenvebex.TattoPhoto.base.extensions.dp
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.BubbleView
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * The view is its own layout group, since layGroup is set to this, so every handler resizes, moves
 * or rotates this view directly.
 */
class BubbleStickerView(context: Context, private val activity: Activity, bitmap: Bitmap) : FrameLayout(context),
    BubbleView {

    private var imgSticker: ImageView? = null
    var sticker: Bitmap? = null
    private var imgring: ImageView? = null
    private var moveItem: ImageView? = null
    /**
     * Starting size of the sticker, and also the size setPosition uses to centre it, even after
     * the user has resized it.
     */
    private var viewWidth = dp(100f, context)
    private var viewHeight = dp(125f, context)
    var layGroup: FrameLayout? = null
    var layBg: FrameLayout? = null
    var btnDelete: ImageButton? = null
    private var btnRotate: ImageButton? = null
    private var btnSelect: ImageButton? = null
    private var scaleWidth: ImageButton? = null
    private var scaleHeight: ImageButton? = null
    private var btnEdit: ImageButton? = null
    var freeze = false
    /**
     * Shared by all handlers. The body drag stores the finger's offset from the left and top
     * margins here. The resize handles store the raw touch point. The rotate handle stores the
     * start vector from the pivot.
     */
    var basex = 0
    var basey = 0
    private var baseh = 0
    private var basew = 0
    private var margl = 0
    private var margt = 0
    private var pivx = 0
    private var pivy = 0
    private var mInflater: LayoutInflater? = null

    /**
     * The setter is emitted under the JVM name setLayoutParams. Assigning this property only keeps
     * the object; the handlers push it to the view through layGroup.layoutParams.
     */
    @set:JvmName("setLayoutParams")
    var groupLayoutParams: FrameLayout.LayoutParams? = null

    private var startDegree = 0f
    var leftRect: Rect? = null
    var rightRect: Rect? = null
    var centerRect: Rect? = null

    override var mStartDuration: Long = 0
    override var mEndDuration: Long = 0

    override var resultImagePath: String? = null


    init {
        sticker = bitmap
        layGroup = this
        basex = 0
        basey = 0
        pivx = 0
        pivy = 0
        mInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        mInflater!!.inflate(R.layout.sticker_clipart, this, true)
        btnDelete = findViewById<View>(R.id.del) as ImageButton?
        btnRotate = findViewById<View>(R.id.rotate) as ImageButton?
        btnSelect = findViewById<View>(R.id.scale) as ImageButton?
        scaleWidth = findViewById<View>(R.id.scale_width) as ImageButton?
        scaleHeight = findViewById<View>(R.id.scale_hight) as ImageButton?
        btnEdit = findViewById<View>(R.id.edit) as ImageButton?
        imgring = findViewById<View>(R.id.image) as ImageView?
        imgSticker = findViewById<View>(R.id.imageSticker) as ImageView?
        moveItem = findViewById<View>(R.id.move_item) as ImageView?

        groupLayoutParams = LayoutParams(viewWidth, viewHeight)
        (layGroup as BubbleStickerView).layoutParams = groupLayoutParams
        imgSticker!!.setImageBitmap(bitmap)
        imgSticker!!.tag = 0
        // Dragging the sticker body moves it by changing its margins. While freeze is true,
        // touches are still consumed but nothing moves.
        setOnTouchListener(object : OnTouchListener {
            // This detector is fed only ACTION_DOWN events, and its double-tap callback returns
            // false.
            val gestureDetector = GestureDetector(context, object :
                GestureDetector.SimpleOnGestureListener() {
                override fun onDoubleTap(e: MotionEvent): Boolean {
                    return false
                }
            })

            override fun onTouch(paramAnonymousView: View, event: MotionEvent): Boolean {
                if (!freeze) {
                    // Any touch on an unfrozen sticker shows its controls again.
                    visible()
                    val x = event.rawX.toInt()
                    val y = event.rawY.toInt()

                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            layGroup!!.invalidate()
                            gestureDetector.onTouchEvent(event)
                            layGroup!!.bringToFront()
                            layGroup!!.performClick()
                            // Keeps the finger's offset inside the sticker, so the sticker does
                            // not jump to put its corner under the finger.
                            basex = (event.rawX - groupLayoutParams!!.leftMargin).toInt()
                            basey = (event.rawY - groupLayoutParams!!.topMargin).toInt()
                        }
                        MotionEvent.ACTION_MOVE -> {
                            layBg = getParent() as FrameLayout
                            // The new left margin is accepted only in the range from minus two
                            // thirds of the width to the parent width minus a third of the width,
                            // so at least a third of the sticker stays inside the parent. For
                            // example, a 300 px sticker in a 1080 px parent can take a left margin
                            // between -200 and 980, exclusive.
                            if ((x - basex) > -(layGroup!!.width * 2 / 3) && (x - basex) < layBg!!.width - layGroup!!.width / 3) {
                                groupLayoutParams!!.leftMargin = x - basex
                            }
                            if (y - basey > -(layGroup!!.height * 2 / 3) && y - basey < layBg!!.height - layGroup!!.height / 3) {
                                groupLayoutParams!!.topMargin = y - basey
                            }
                            // Both far margins are set to a large negative value on each move, so
                            // only the left and top margins decide placement.
                            groupLayoutParams!!.rightMargin = -9999999
                            groupLayoutParams!!.bottomMargin = -9999999
                            layGroup!!.layoutParams = groupLayoutParams
                        }
                    }
                }
                return true
            }
        })

        // Corner handle that resizes both width and height about the centre, measured along the
        // sticker's own rotated axes.
        btnSelect?.setOnTouchListener { v, event ->
            var x = event.rawX.toInt()
            var y = event.rawY.toInt()
            // Params are re-read from the view on every event, because the other handlers replace
            // groupLayoutParams.
            groupLayoutParams = layGroup!!.layoutParams as FrameLayout.LayoutParams
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    layGroup!!.invalidate()
                    basex = x
                    basey = y
                    basew = layGroup!!.width
                    baseh = layGroup!!.height
                    val location = IntArray(2)
                    layGroup!!.getLocationOnScreen(location)
                    margl = groupLayoutParams!!.leftMargin
                    margt = groupLayoutParams!!.topMargin
                }
                MotionEvent.ACTION_MOVE -> {

                    // The drag vector is turned into polar form and then rotated back by the
                    // view's rotation, so dx and dy are its parts along the sticker's width and
                    // height.
                    val angle = Math.toDegrees(atan2((y - basey).toDouble(), (x - basex).toDouble())).toFloat()
                    var a = if (angle < 0) angle + 360 else angle
                    var dx = x - basex
                    var dy = y - basey
                    val diagonalLength = sqrt((dx * dx + dy * dy).toDouble())
                    dx = (diagonalLength * cos(Math.toRadians((a - layGroup!!.rotation).toDouble()))).toInt()
                    dy = (diagonalLength * sin(Math.toRadians((a - layGroup!!.rotation).toDouble()))).toInt()
                    // The size grows by twice the projected drag while the margin shifts back by
                    // one drag, so the centre stays put. For example, with basew 300, no rotation
                    // and a 40 px drag to the right, dx is 40, the width becomes 380 and the left
                    // margin becomes margl - 40.
                    x = 2 * dx + basew
                    y = 2 * dy + baseh
                    // A width of 150 px or less, or a height of 200 px or less, is ignored, and
                    // that axis keeps its last accepted size.
                    if (x > 150) {
                        groupLayoutParams!!.width = x
                        groupLayoutParams!!.leftMargin = margl - dx
                    }

                    if (y > 200) {
                        groupLayoutParams!!.height = y
                        groupLayoutParams!!.topMargin = margt - dy
                    }
                    layGroup!!.layoutParams = groupLayoutParams
                    // Fires any long-click listener after each resize step.
                    layGroup!!.performLongClick()
                }
            }
            true
        }

        // Edge handle that changes only the width, using the same rotated projection and 150 px
        // floor as the corner handle.
        scaleWidth?.setOnTouchListener { v, event ->
            var x = event.rawX.toInt()
            val y = event.rawY.toInt()
            groupLayoutParams = layGroup!!.layoutParams as FrameLayout.LayoutParams
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    layGroup!!.invalidate()
                    basex = x
                    basey = y
                    basew = layGroup!!.width
                    baseh = layGroup!!.height
                    val location = IntArray(2)
                    layGroup!!.getLocationOnScreen(location)
                    margl = groupLayoutParams!!.leftMargin
                    margt = groupLayoutParams!!.topMargin
                }
                MotionEvent.ACTION_MOVE -> {

                    val angle = Math.toDegrees(atan2((y - basey).toDouble(), (x - basex).toDouble())).toFloat()
                    var a = if (angle < 0) angle + 360 else angle
                    var dx = x - basex
                    val dy = y - basey
                    val diagonalLength = sqrt((dx * dx + dy * dy).toDouble())
                    dx = (diagonalLength * cos(Math.toRadians((a - layGroup!!.rotation).toDouble()))).toInt()
                    x = 2 * dx + basew
                    if (x > 150) {
                        groupLayoutParams!!.width = x
                        groupLayoutParams!!.leftMargin = margl - dx
                    }

                    layGroup!!.layoutParams = groupLayoutParams
                    layGroup!!.performLongClick()
                }
            }
            true
        }


        // Edge handle that changes only the height, using the same rotated projection and 200 px
        // floor as the corner handle.
        scaleHeight?.setOnTouchListener { v, event ->
            val x = event.rawX.toInt()
            var y = event.rawY.toInt()
            groupLayoutParams = layGroup!!.layoutParams as FrameLayout.LayoutParams
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    layGroup!!.invalidate()
                    basex = x
                    basey = y
                    basew = layGroup!!.width
                    baseh = layGroup!!.height
                    val location = IntArray(2)
                    layGroup!!.getLocationOnScreen(location)
                    margl = groupLayoutParams!!.leftMargin
                    margt = groupLayoutParams!!.topMargin
                }
                MotionEvent.ACTION_MOVE -> {
                    var angle = Math.toDegrees(atan2((y - basey).toDouble(), (x - basex).toDouble())).toFloat()
                    angle = if (angle < 0) angle + 360 else angle

                    var dx = x - basex
                    var dy = y - basey
                    val diagonalLength = sqrt((dx * dx + dy * dy).toDouble())
                    dx = (diagonalLength * cos(Math.toRadians((angle - layGroup!!.rotation).toDouble()))).toInt()
                    dy = (diagonalLength * sin(Math.toRadians((angle - layGroup!!.rotation).toDouble()))).toInt()
                    y = 2 * dy + baseh
                    if (y > 200) {
                        groupLayoutParams!!.height = y
                        groupLayoutParams!!.topMargin = margt - dy
                    }
                    layGroup!!.layoutParams = groupLayoutParams
                    layGroup!!.performLongClick()
                }
            }
            true
        }

        // Rotate handle. Touch points are taken relative to the parent, so they share a frame with
        // the margin-based pivot.
        btnRotate?.setOnTouchListener { v, event ->
            groupLayoutParams = layGroup!!.layoutParams as FrameLayout.LayoutParams
            layBg = getParent() as FrameLayout

            val location = IntArray(2)
            layBg!!.getLocationOnScreen(location)
            val x = event.rawX.toInt() - location[0]
            val y = event.rawY.toInt() - location[1]

            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    layGroup!!.invalidate()
                    startDegree = layGroup!!.rotation
                    // The pivot is the sticker's centre in parent coordinates, worked out from its
                    // margins and current size.
                    pivx = groupLayoutParams!!.leftMargin + width / 2
                    pivy = groupLayoutParams!!.topMargin + height / 2
                    basex = x - pivx
                    // The y axis is flipped so that atan2 gets a y-up vector.
                    basey = pivy - y
                }
                MotionEvent.ACTION_MOVE -> {
                    // The rotation is the start angle minus the current angle, with both measured
                    // y-up. That makes a clockwise finger motion positive, matching View.rotation.
                    // For example, a start vector pointing right (0°) dragged to point straight
                    // down (-90°) gives 90, so the view turns 90° clockwise. The result is
                    // truncated to whole degrees.
                    var degree =
                        (Math.toDegrees(atan2(basey.toDouble(), basex.toDouble())) - Math.toDegrees(atan2((pivy - y).toDouble(), (x - pivx).toDouble()))).toInt()
                    // The sum is brought into the range 0 to 359 and then added to the rotation
                    // held at ACTION_DOWN, modulo 360.
                    degree = if (degree < 0) degree + 360 else degree
                    layGroup!!.rotation = (startDegree + degree) % 360.0f
                }
            }
            true
        }

        // Here the angle is taken from the reversed drag vector, which adds 180° to the
        // projection. For example, with no rotation, dragging 30 px left gives dx = 30, so the
        // width grows by 60 and the left margin moves 30 left. Apart from that, it works like the
        // corner handle.
        btnEdit?.setOnTouchListener { v, event ->
            var x = event.rawX.toInt()
            var y = event.rawY.toInt()
            groupLayoutParams = layGroup!!.layoutParams as FrameLayout.LayoutParams
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    layGroup!!.invalidate()
                    basex = x
                    basey = y
                    basew = layGroup!!.width
                    baseh = layGroup!!.height
                    val location = IntArray(2)
                    layGroup!!.getLocationOnScreen(location)
                    margl = groupLayoutParams!!.leftMargin
                    margt = groupLayoutParams!!.topMargin
                }
                MotionEvent.ACTION_MOVE -> {

                    val angle = Math.toDegrees(atan2((basey - y).toDouble(), (basex - x).toDouble())).toFloat()
                    var a = if (angle < 0) angle + 360 else angle


                    var dx = x - basex
                    var dy = y - basey
                    val diagonalLength = sqrt((dx * dx + dy * dy).toDouble())
                    dx = (diagonalLength * cos(Math.toRadians((a - layGroup!!.rotation).toDouble()))).toInt()
                    dy = (diagonalLength * sin(Math.toRadians((a - layGroup!!.rotation).toDouble()))).toInt()
                    x = 2 * dx + basew
                    y = 2 * dy + baseh
                    if (x > 150) {
                        groupLayoutParams!!.width = x
                        groupLayoutParams!!.leftMargin = margl - dx
                    }

                    if (y > 200) {
                        groupLayoutParams!!.height = y
                        groupLayoutParams!!.topMargin = margt - dy
                    }
                    layGroup!!.layoutParams = groupLayoutParams
                    layGroup!!.performLongClick()
                }
            }
            true
        }
    }

    /**
     * Centres the sticker in its parent using the starting size. It needs the view to be attached
     * to a FrameLayout that has already been measured, or the cast or the widths fail. It changes
     * the shared params object in place without calling setLayoutParams.
     */
    fun setPosition() {
        layBg = this.parent as FrameLayout
        val width = (layBg!!.width - viewWidth) / 2
        val height = (layBg!!.height - viewHeight) / 2
        groupLayoutParams!!.setMargins(width, height, 0, 0)
    }

    /**
     * Hides seven of the controls and leaves btnEdit as it is.
     */
    override fun disableAll() {
        btnDelete!!.visibility = View.INVISIBLE
        btnRotate!!.visibility = View.INVISIBLE
        btnSelect!!.visibility = View.INVISIBLE
        scaleWidth!!.visibility = View.INVISIBLE
        scaleHeight!!.visibility = View.INVISIBLE
        imgring!!.visibility = View.INVISIBLE
        moveItem!!.visibility = View.INVISIBLE
    }

    /**
     * Shows the same seven controls that disableAll hides.
     */
    fun visible() {
        btnDelete!!.visibility = View.VISIBLE
        btnRotate!!.visibility = View.VISIBLE
        btnSelect!!.visibility = View.VISIBLE
        scaleWidth!!.visibility = View.VISIBLE
        scaleHeight!!.visibility = View.VISIBLE
        imgring!!.visibility = View.VISIBLE
        moveItem!!.visibility = View.VISIBLE
    }

    /**
     * Only View.GONE hides the sticker. Any other value, View.INVISIBLE included, makes it
     * visible.
     */
    override fun changeVisibility(visibility: Int) {
        if (visibility == View.GONE)
            layGroup!!.visibility = View.GONE
        else
            layGroup!!.visibility = View.VISIBLE
    }

}
