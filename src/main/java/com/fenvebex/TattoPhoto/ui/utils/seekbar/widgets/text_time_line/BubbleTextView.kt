package com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.text_time_line

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.fenvebex.TattoPhoto.R
import com.fenvebex.TattoPhoto.base.extensions.dp
import com.fenvebex.TattoPhoto.ui.create_new_video.CreateNewVideoFragment
import com.fenvebex.TattoPhoto.ui.utils.dialog.showTextDialog
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.BubbleView
import com.google.android.material.card.MaterialCardView

/**
 * A text item that can be dragged, resized and rotated inside a FrameLayout parent. The text is
 * shown twice: once as fill in text and once as outline in strokeText. Both must always get the
 * same string and size.
 */
class BubbleTextView(context: Context, theText:String) : FrameLayout(context), BubbleView {


    private   var alphaStroke = 250
    var  leftRect: Rect? =null
    var  centerRect:Rect? =null
    var  rightRect: Rect?=null
    var layGroup: FrameLayout? = null
    private var mInflater: LayoutInflater? = null
    private var btnrot: ImageButton? = null
    private  var scaleHight: ImageButton? = null
    private var scaleWidth: ImageButton? = null
    private var btnedt: ImageButton? = null
    private var btnscl: ImageButton? = null
    private var imgring: ImageView? = null
    private var viewWidth: Int = 0
    private var viewHeight: Int = 0
    private var pivx = 0
    private var pivy = 0
    private var margl = 0
    private var margt = 0
    private var startDegree = 0f
    override var mStartDuration: Long = 0
    override var mEndDuration: Long = 0
    override var resultImagePath: String? = null
    var groupLayoutParams: LayoutParams? = null
    var btnDelete: ImageButton? = null
    var basex: Int = 0
    var basey: Int = 0
    var text: TextView? = null
    var strokeText: TextView? = null
    var canvas: Canvas? = null

    fun getAlphaStroke(): Int {
        return alphaStroke
    }

    fun setAlphaStroke(alph: Int) {
        // Drawing reads the shared companion value. The instance field only backs getAlphaStroke,
        // so another item's setter can make the two differ.
        AlphaStroke = alph
        alphaStroke = alph
        drawStroke()
    }
    var cardView: MaterialCardView? = null
    var layBg: FrameLayout? = null
    var cntx: Context? = null

    var moveItem: ImageView? = null
    private var baseh:Int = 0
    private var basew:Int = 0
var shadowRadius: Float = 0F
  var shadowX = 6F
   var shadowY = 6F
   var shadowColor: Int


    init {
        shadowColor = ContextCompat.getColor(context, R.color.black)
        viewWidth= dp(200F,context)
        viewHeight= dp(125F,context)
        alphaStroke = 250
        cntx = context
        // Every handler moves, sizes and rotates this view itself through layGroup.
        layGroup  = this
        basex    = 0
        basey    = 0
        pivx     = 0
        pivy     = 0

            mInflater = context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Attaching to this view makes the handles and text views its children, so the
            // findViewById calls below find them.
            mInflater!!.inflate(R.layout.text_clipart, this, true)

            btnDelete = findViewById(R.id.del)
            btnrot = findViewById(R.id.rotate)
            btnscl = findViewById(R.id.scale)
            scaleWidth = findViewById(R.id.scale_width)
            scaleHight = findViewById(R.id.scale_hight)
            btnedt = findViewById(R.id.edit)
            imgring = findViewById(R.id.image)
            cardView = findViewById(R.id.cardview)
            moveItem = findViewById(R.id.move_item)
            // Margins on FrameLayout.LayoutParams set the position. The parent casts in the
            // handlers require a FrameLayout parent.
            groupLayoutParams = LayoutParams(viewWidth, viewHeight)
            layGroup!!.layoutParams = groupLayoutParams

            text = findViewById(R.id.clipart)
            text!!.text = theText

            text!!.tag = 0
            strokeText = findViewById(R.id.strokeText)
            strokeText!!.text = theText


            mStartDuration = 0L
            mEndDuration = 0L

            canvas = Canvas()


        setOnTouchListener(object : View.OnTouchListener{

            private val gestureDetector: GestureDetector = GestureDetector(cntx,object : GestureDetector.SimpleOnGestureListener(){
                override fun onDoubleTap(e: MotionEvent): Boolean {
                    showDialog()
                    return true
                }

            })
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                visible()

                // The detector needs both down and up events to recognise a double tap.
                gestureDetector.onTouchEvent(event!!)
                val action = event!!.action
                when (action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_DOWN ->{
                                layGroup!!.invalidate()
                                layGroup!!.bringToFront()
                                layGroup!!.performClick()
                                // Stores the grab offset inside the view, so the same point stays
                                // under the finger while dragging.
                                basex    = (event.rawX - groupLayoutParams!!.leftMargin).toInt()
                                basey    = (event.rawY - groupLayoutParams!!.topMargin).toInt()
                            }

                    MotionEvent.ACTION_MOVE -> {
                        val X = event.rawX.toInt()
                        val Y = event.rawY.toInt()
                        layBg = parent as FrameLayout
                                // Keeps at least a third of the view inside the parent on each
                                // side. With width 300 and parent 1080, leftMargin may move only
                                // within (-200, 980). A move outside that range leaves the margin
                                // where it was instead of clamping it.
                                if (X - basex > -(layGroup!!.width * 2 / 3)) {
                                    if (X - basex < layBg!!.width - (layGroup!!.width / 3)) groupLayoutParams!!.leftMargin =
                                        X - basex
                                }
                                if (Y - basey > -(layGroup!!.height * 2 / 3)) {
                                    if (Y - basey < layBg!!.height - (layGroup!!.height / 3)) groupLayoutParams!!.topMargin =
                                        Y - basey
                                }
                        // Large negative right and bottom margins stop the FrameLayout from
                        // shrinking this view when its left or top margin pushes it toward or past
                        // the far edge of the parent.
                        groupLayoutParams!!.rightMargin = -9999999
                                groupLayoutParams!!.bottomMargin = -9999999
                                layGroup!!.layoutParams = groupLayoutParams

                            }

                }
                // Consuming every event is what keeps the MOVE events coming after DOWN.
                return true
            }
        })





        btnscl?.setOnTouchListener { v, event ->
            val X = event.rawX.toInt()
            val Y = event.rawY.toInt()
            // Params are read again on each event instead of trusting the cached groupLayoutParams.
            val params = layGroup!!.layoutParams as LayoutParams
            groupLayoutParams = params
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN -> {
                    layGroup!!.invalidate()
                    basex    = X
                    basey    = Y
                    basew = layGroup!!.width
                    baseh = layGroup!!.height
                    val location = IntArray(2)
                    // Get the x, y location and store it in the location[] array
                    // location[0] = x, location[1] = y.
                    layGroup!!.getLocationOnScreen(location)
                    margl = groupLayoutParams!!.leftMargin
                    margt = groupLayoutParams!!.topMargin
                }
                MotionEvent.ACTION_MOVE -> {
                    // x holds the vertical delta and y the horizontal one, so atan2(x, y) is the
                    // drag angle from the start point.
                    var x = Y - basey
                    var y = X - basex
                    // find rotation of touch w.r.t center
                    val rotation = kotlin.math.atan2(x.toDouble(), y.toDouble()).toFloat()
                    // find the angle in degrees
                    var angle = Math.toDegrees(rotation.toDouble()).toFloat()

                    // add 360 to the angle to make it from 0-360 (otherwise it is -180 to 0 to 180)
                    if (angle < 0) {
                        angle += 360
                    }

                    // find diff between touch and previous position let x1 be initial position and y1 be new position (in this case y1 would be the touch position)
                    // let c be the place where clockwise angle is measure. we will find length of x1 and y1 (distance from center to the points) with the angle fixed and project it to x axis. We now have a right triangle. we can find the length between x1 and y1 using diff(x) = hypotenuse*cos(angle)
                    x = Y - basey
                    y = X - basex
                    // diff(x) = length of rod (or hypotenuse)
                    val length = kotlin.math.sqrt((x * x + y * y).toDouble())
                    // convert to deg to rad for cos and sin
                    val x1 = (length * kotlin.math.cos(Math.toRadians((angle - layGroup!!.rotation).toDouble()))).toInt() // x1 length
                    // use component of y to find angle
                    val y2 = (length * kotlin.math.sin(Math.toRadians((angle - layGroup!!.rotation).toDouble()))).toInt()
                    val W = x1 * 2 + basew
                    val H = y2 * 2 + baseh
                    val left = groupLayoutParams!!.leftMargin
                    val top = groupLayoutParams!!.topMargin

                    //width
                    // minimum size
                    if (W > 150) {
                        groupLayoutParams!!.width = W
                        groupLayoutParams!!.leftMargin = margl - x1
                    }

                    //height
                    if (H > 200) {
                        groupLayoutParams!!.height = H
                        groupLayoutParams!!.topMargin = margt - y2
                    }

                    // left and top are the margins from before this event. Growing in both
                    // directions adds 1 sp on every move event, and shrinking removes 1 sp, so the
                    // change counts events rather than drag distance.
                    if (left > groupLayoutParams!!.leftMargin && top > groupLayoutParams!!.topMargin) {
                        val size = pixelsToSp(text!!.textSize) + 1
                        text!!.textSize = size
                        strokeText!!.textSize = size
                        CreateNewVideoFragment.changeTextSize?.text = (size.toInt().toString() + " sp")
                    }
                    if (left < groupLayoutParams!!.leftMargin && top < groupLayoutParams!!.topMargin) {
                        val size = pixelsToSp(text!!.textSize) - 1
                        text!!.textSize = size
                        strokeText!!.textSize = size
                        CreateNewVideoFragment.changeTextSize?.text = (size.toInt().toString() + " sp")
                    }
                    layGroup!!.layoutParams = groupLayoutParams
                    layGroup!!.performLongClick()
                }
            }
            true
        }

        scaleWidth?.setOnTouchListener { v, event ->
            val X = event.rawX.toInt()
            val Y = event.rawY.toInt()
            val params = layGroup!!.layoutParams as LayoutParams
            groupLayoutParams = params
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN -> {
                    layGroup!!.invalidate()
                    basex    = X
                    basey    = Y
                    basew = layGroup!!.width
                    baseh = layGroup!!.height
                    val location = IntArray(2)
                    // Get the x, y location and store it in the location[] array
                    // location[0] = x, location[1] = y.
                    layGroup!!.getLocationOnScreen(location)
                    margl = groupLayoutParams!!.leftMargin
                    margt = groupLayoutParams!!.topMargin
                }

                MotionEvent.ACTION_MOVE -> {
                    // x holds the vertical delta for the angle. x is set again below,
                    // before the length is computed.
                    var x = Y - basey
                    var y = X - basex
                    // find rotation of touch w.r.t center
                    val rotation = kotlin.math.atan2(x.toDouble(), y.toDouble()).toFloat()
                    // find the angle in degrees
                    var angle = Math.toDegrees(rotation.toDouble()).toFloat()

                    // add 360 to the angle to make it from 0-360 (otherwise it is -180 to 0 to 180)
                    if (angle < 0) {
                        angle += 360
                    }

                    // find diff between touch and previous position let x1 be initial position and y1 be new position (in this case y1 would be the touch position)
                    // let c be the place where clockwise angle is measure. we will find length of x1 and y1 (distance from center to the points) with the angle fixed and project it to x axis. We now have a right triangle. we can find the length between x1 and y1 using diff(x) = hypotenuse*cos(angle)
                    x = Y - basey
                    y = X - basex
                    // diff(x) = length of rod (or hypotenuse)
                    val length = kotlin.math.sqrt((x * x + y * y).toDouble())
                    // convert to deg to rad for cos and sin
                    val x1 = (length * kotlin.math.cos(Math.toRadians((angle - layGroup!!.rotation).toDouble()))).toInt() // x1 length
                    // Only the width changes here. The height handle below does the same for
                    // height alone.
                    val W = x1 * 2 + basew
                    //width
                    // minimum size
                    if (W > 150) {
                        groupLayoutParams!!.width = W
                        groupLayoutParams!!.leftMargin = margl - x1
                    }
                    layGroup!!.layoutParams = groupLayoutParams
                    layGroup!!.performLongClick()
                }
            }
            true
        }

        scaleHight?.setOnTouchListener { v, event ->
            val X = event.rawX.toInt()
            val Y = event.rawY.toInt()
            val params = layGroup!!.layoutParams as LayoutParams
            groupLayoutParams = params
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN -> {

                    layGroup!!.invalidate()

                    basex    = X
                    basey    = Y
                    basew = layGroup!!.width
                    baseh = layGroup!!.height
                    val location = IntArray(2)
                    // Get the x, y location and store it in the location[] array
                    // location[0] = x, location[1] = y.
                    layGroup!!.getLocationOnScreen(location)
                    margl = groupLayoutParams!!.leftMargin
                    margt = groupLayoutParams!!.topMargin
                }

                MotionEvent.ACTION_MOVE -> {
                    var x = Y - basey
                    var y = X - basex
                    // find rotation of touch w.r.t center
                    val rotation = kotlin.math.atan2(x.toDouble(), y.toDouble()).toFloat()
                    // find the angle in degrees
                    var angle = Math.toDegrees(rotation.toDouble()).toFloat()

                    // add 360 to the angle to make it from 0-360 (otherwise it is -180 to 0 to 180)
                    if (angle < 0) {
                        angle += 360
                    }

                    // find diff between touch and previous position let x1 be initial position and y1 be new position (in this case y1 would be the touch position)
                    // let c be the place where clockwise angle is measure. we will find length of x1 and y1 (distance from center to the points) with the angle fixed and project it to x axis. We now have a right triangle. we can find the length between x1 and y1 using diff(x) = hypotenuse*cos(angle)
                    x = Y - basey
                    y = X - basex
                    // diff(x) = length of rod (or hypotenuse)
                    val length = kotlin.math.sqrt((x * x + y * y).toDouble())
                    // convert to deg to rad for cos and sin
                    val x1 = (length * kotlin.math.cos(Math.toRadians((angle - layGroup!!.rotation).toDouble()))).toInt() // x1 length

                    // use component of y to find angle
                    val y2 = (length * kotlin.math.sin(Math.toRadians((angle - layGroup!!.rotation).toDouble()))).toInt()
                    val H = y2 * 2 + baseh
                    //height
                    if (H > 200) {
                        groupLayoutParams!!.height = H
                        groupLayoutParams!!.topMargin = margt - y2
                    }
                    layGroup!!.layoutParams = groupLayoutParams
                    layGroup!!.performLongClick()
                }
            }
            true
        }

        btnrot?.setOnTouchListener { v, event ->
            val params = layGroup!!.layoutParams as LayoutParams
            groupLayoutParams = params
            val rel = parent as FrameLayout
            layBg = rel
            // touch position relative to the parent's location on screen
            val location = IntArray(2)
            layBg!!.getLocationOnScreen(location)
            // Touch is measured relative to the parent, because the margins that place this view
            // are measured there too.
            val touchX = event.rawX.toInt() - location[0]
            val touchY = event.rawY.toInt() - location[1]
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN -> {
                    layGroup!!.invalidate()
                    startDegree = layGroup!!.rotation
                    // The pivot is the view centre in parent coordinates. Rotation about the
                    // centre does not move it, so margins plus half the size are enough.
                    pivx = (groupLayoutParams!!.leftMargin + width / 2)
                    pivy = (groupLayoutParams!!.topMargin + height / 2)

                    // starting vector from the view center to the touch point
                    basex = touchX - pivx
                    // Y is flipped so that up is positive for atan2.
                    basey = pivy - touchY
                }
                MotionEvent.ACTION_MOVE -> {
                    val ax = pivx
                    val ay = pivy
                    val nx = touchX.toFloat()
                    val ny = touchY.toFloat()
                    // Start angle minus current angle: dragging clockwise gives a positive value,
                    // which matches View.rotation. Example: start vector pointing right (0°),
                    // finger now straight below the centre (-90°), so a = 90.
                    val a = (Math.toDegrees(kotlin.math.atan2(basey.toDouble(), basex.toDouble()))
                            - Math.toDegrees(kotlin.math.atan2(ay - ny.toDouble(), nx - ax.toDouble()))).toInt()
                    // toInt truncates the angle to whole degrees before it is normalised to
                    // 0..359.
                    val angle = if (a < 0) a + 360 else a
                    // With startDegree in [0, 360) the result stays in [0, 360).
                    layGroup!!.rotation = (startDegree + angle) % 360
                }

            }
            true
        }

        btnedt?.setOnClickListener { showDialog() }


    }

    /**
     * Centres the view by its initial 200 x 125 dp size. The parent must already be laid out,
     * otherwise its width and height are 0 and the margins go negative.
     */
    fun setPosition() {
        layBg = parent as FrameLayout
        val parentWidth = layBg!!.width
        val parentHeight = layBg!!.height
        val left = (parentWidth - viewWidth) / 2
        val top = (parentHeight - viewHeight) / 2
        groupLayoutParams!!.setMargins(left, top, 0, 0)
    }

    fun showDialog() {
        val dialogContext = cntx
        if (dialogContext != null) {
            // The callback updates both views so the outline keeps matching the fill.
            dialogContext.showTextDialog(R.layout.text_dialog, getTextString()) {
                text!!.text = it
                strokeText!!.text = it
            }
        }
    }

    override fun disableAll() {
        btnDelete!!.visibility = View.INVISIBLE
        btnrot!!.visibility = View.INVISIBLE
        btnscl!!.visibility = View.INVISIBLE
        btnedt!!.visibility = View.INVISIBLE
        scaleWidth!!.visibility = View.INVISIBLE
        scaleHight!!.visibility = View.INVISIBLE
        imgring!!.visibility = View.INVISIBLE
        moveItem!!.visibility = View.INVISIBLE
    }

    fun getTextString(): String {
        return text!!.text.toString()
    }

    /**
     * Called on every touch of the view, so touching it brings the handles back after disableAll.
     */
    fun visible() {
        btnDelete!!.visibility = View.VISIBLE
        btnrot!!.visibility = View.VISIBLE
        btnscl!!.visibility = View.VISIBLE
        scaleWidth!!.visibility = View.VISIBLE
        scaleHight!!.visibility = View.VISIBLE
        btnedt!!.visibility = View.VISIBLE
        imgring!!.visibility = View.VISIBLE
        moveItem!!.visibility = View.VISIBLE
    }

    /**
     * The TextView.textSize getter returns pixels, while the Float setter takes sp. Example: 48 px
     * at scaledDensity 3.0 is 16 sp.
     */
    private fun pixelsToSp(px: Float): Float {
        return px / resources.displayMetrics.scaledDensity
    }

    fun setSizeStroke(sizeStroke: Int) {
        SizeStroke = sizeStroke
        drawStroke()
    }

    fun setColorStroke(colorStroke: Int) {
        ColorStroke = colorStroke
        drawStroke()
    }

    private fun drawStroke() {
        // The colour must be set first, because withAlpha copies the text colours that are current
        // at that moment.
        strokeText!!.setTextColor(ColorStroke)
        strokeText!!.setTextColor(strokeText!!.textColors.withAlpha(AlphaStroke))
        strokeText!!.paint.strokeWidth = SizeStroke.toFloat()
        strokeText!!.paint.style = Paint.Style.STROKE
        strokeText!!.paint.alpha = 0
        strokeText!!.draw(canvas!!)
    }

    /**
     * Any value other than GONE, INVISIBLE included, makes the view VISIBLE.
     */
    override fun changeVisibility(visibility: Int) {
        if (visibility == View.GONE) {
            layGroup!!.visibility = View.GONE
        } else {
            layGroup!!.visibility = View.VISIBLE
        }
    }

    companion object{
        // stroke settings shared by all text items
        private var SizeStroke = 0
        private var AlphaStroke = 250
        private var ColorStroke = 0xFF000000.toInt()
    }
}
