/*
 * Builds caption bubbles over the video and ties every text-editing control to whichever bubble
 * CreateNewVideoFragment.mCurrentBubbleTextView currently holds. addBubble times a new bubble from
 * the player position and the first media's endTrim. It stores the bubble in
 * StickerFinal.mViewsFinalTextList and republishes a snapshot through addedTextsListState. The
 * init block registers listeners for color, gradient, background, shadow, stroke, rotation and
 * style; each one writes straight to the current bubble, and several throw through !! when none is
 * selected. Tapping a bubble runs restoreCurrentBubbleTextAttributes, which copies that bubble's
 * state back into the controls and into the mode and selection fields the listeners share.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video.text

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Point
import android.graphics.Shader
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.fenvebex.TattoPhoto.R
import com.fenvebex.TattoPhoto.base.extensions.hasBoldStyle
import com.fenvebex.TattoPhoto.base.extensions.hasItalicStyle
import com.fenvebex.TattoPhoto.base.extensions.hasUnderlineStyle
import com.fenvebex.TattoPhoto.base.extensions.isGravityCenter
import com.fenvebex.TattoPhoto.base.extensions.isGravityEnd
import com.fenvebex.TattoPhoto.base.extensions.isGravityStart
import com.fenvebex.TattoPhoto.base.extensions.onClick
import com.fenvebex.TattoPhoto.base.extensions.setBackgroundTint
import com.fenvebex.TattoPhoto.base.extensions.stringToColorInt
import com.fenvebex.TattoPhoto.databinding.FragmentCreateNewVideoBinding
import com.fenvebex.TattoPhoto.ui.create_new_video.CreateNewVideoFragment
import com.fenvebex.TattoPhoto.ui.create_new_video.adapters.ColorsTextAdapter
import com.fenvebex.TattoPhoto.ui.utils.AssetUtils
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.Media
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.text_time_line.BubbleTextView
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.text_time_line.StickerFinal
import com.google.android.exoplayer2.ExoPlayer

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import yuku.ambilwarna.AmbilWarnaDialog

class TextOnVideoManager(
    val binding: FragmentCreateNewVideoBinding,
    val context: Context,
    private val activity: Activity,
    private val videoPlayer: ExoPlayer,
    private val mediaList: List<Media>

) {

    // STROKE TEXT ATTRIBUTES ----------------
    var strokeColor = Color.parseColor("#7D6DDE")
    /**
     * Color mode shared by the palette button, the color list and the restore step: 1 means a
     * plain fill and 2 means a gradient between COLOR_Left and COLOR_Right.
     * restoreCurrentBubbleTextAttributes sets it from whether the bubble's text paint has a
     * shader.
     */
    private var countColorOrGradient = 1
    /**
     * Which gradient endpoint the color controls edit: 1 for COLOR_Left, 2 for COLOR_Right. The
     * two endpoint swatches set it. setTextColor, the palette button and the restore step read it
     * to choose which endpoint to change or preview.
     */
    private var countLeftOrRightColor = 1


    /**
     * Scratch values for the time window computed in addBubble, in milliseconds of player
     * position. They are copied onto the bubble as Long and are not read anywhere else in this
     * class.
     */
    private var stickerStartTimeValue = 0
    private var stickerEndTimeValue = 0

    /**
     * Gradient endpoints. The preview bar and the text shader are both built from these two
     * values, so setTextColor changes one and then rebuilds both to keep them in step.
     */
    private var COLOR_Left = Color.parseColor("#9FFA50")
    private var COLOR_Right = Color.parseColor("#008EFF")
    /**
     * Last color picked in gradient mode, whichever endpoint it went to. setTextColor writes it
     * before copying the same value into COLOR_Left or COLOR_Right.
     */
    private var gradientColor = Color.parseColor("#9FFA50")
    /**
     * Fill color for plain mode. The plain-mode button and the outside-stroke button both paint
     * the text with it, and setTextColor in mode 1 replaces it.
     */
    private var normalColor = Color.WHITE
    /**
     * View id of the highlighted background-shape button. 0 means nothing is highlighted yet, and
     * setTextViewDrawableColor skips an id of 0 instead of looking it up.
     */
    private var selectedTxtBgBtsId = 0

    /**
     * Each color list gets its own adapter over the same TEXT_COLORS_LIST, so each panel keeps its
     * own click listener. A click hands back a position, which is looked up in that list again to
     * get the color string.
     */
    private var colorsTextBackgroundAdapter = ColorsTextAdapter(
        AssetUtils.TEXT_COLORS_LIST
    )

    /**
     * View id of the highlighted shadow-direction button. setUpTextShadow starts it at the
     * down-right button so that it agrees with the default shadowDirectCount of 7.
     */
    private var selectedShadowBtsId = 0
    /**
     * Direction code read by the shadow distance slider: 1 up-left, 2 up, 3 up-right, 4 none, 5
     * down-left, 6 down, 7 down-right. Each code fixes the signs of shadowX and shadowY. For
     * example, code 5 with a distance of 8 gives x = -8 and y = 8.
     */
    private var shadowDirectCount = 7

    private val textStrokeAdapter = ColorsTextAdapter(
        AssetUtils.TEXT_COLORS_LIST
    )

    private val textShadowAdapter = ColorsTextAdapter(
        AssetUtils.TEXT_COLORS_LIST
    )

    private var colorsTextAdapter = ColorsTextAdapter(
        AssetUtils.TEXT_COLORS_LIST
    )

    // StateFlow holding the list of added stickers
    private val _addedTextsListState =
        MutableStateFlow(StickerFinal.mViewsFinalTextList.toList())
    /**
     * Read-only view of the bubble list. Each add or delete publishes a fresh toList() copy, so
     * later changes to the shared mutable list cannot alter a snapshot already handed to
     * collectors. StateFlow compares values by equals, so a copy with unchanged contents would not
     * emit.
     */
    val addedTextsListState: StateFlow<List<BubbleTextView>> = _addedTextsListState


    /**
     * Passed as the first argument to GradientManager.getRandomLinearGradient, together with both
     * endpoint colors. Both direction controls overwrite it and then redraw the text gradient.
     */
    private var directTextColor = 300

    /**
     * Runs once at construction. It wires listeners and adapters to the binding and paints the
     * gradient preview, so the binding must already be inflated. No bubble has to exist yet,
     * because each handler looks up the current bubble only when it fires.
     */
    init {
        setUpTextColorNormalAndGradient()
        setupTextRotation()
        setupTextStyle()
        initTextColorBackgroundRecyclerView()
        setUpTextShadow()
        setOnTextStrokeLayoutListener()


    }

    /**
     * Creates a bubble for the given text and makes it the current one; stickerText must not be
     * null, since !! throws before anything is added. Its window lasts at most 4000 ms from the
     * player position and is clipped to the first media's endTrim. With endTrim 20000: at 10000 it
     * spans 10000-14000, at 17000 it spans 17000-20000, and at 19500 the start is pulled back to
     * 19000 so at least 1000 ms stays on screen.
     */
    fun addBubble(stickerText: String?) {


        // A one-element array, so the delete-button lambda below can set the flag from inside the
        // closure.
        val isDeleteButtonClicked = booleanArrayOf(false)
        val addedBubble = BubbleTextView(context, stickerText!!)

        val clipArtTextView = addedBubble.text
        clipArtTextView?.text = stickerText

        // mediaList must hold at least one item, and only the first item's endTrim bounds the
        // window. A window that would end exactly on endTrim falls through the strict < into the
        // else branch, which produces the same end.
        if (videoPlayer.currentPosition.toInt() + 4000 < mediaList.get(0).endTrim) {
            stickerStartTimeValue = videoPlayer.currentPosition.toInt()
            stickerEndTimeValue = videoPlayer.currentPosition.toInt() + 4000
        } else {
            // Inside the last second of the trim, the start moves back to endTrim - 1000, so the
            // window is exactly 1000 ms long.
            if (videoPlayer.currentPosition > (mediaList.get(0).endTrim - 1000))
                stickerStartTimeValue =
                    mediaList.get(0).endTrim.toInt() - 1000
            else
                stickerStartTimeValue = videoPlayer.currentPosition.toInt()

            stickerEndTimeValue = mediaList.get(0).endTrim.toInt()
        }

        addedBubble.mStartDuration = stickerStartTimeValue.toLong()
        addedBubble.mEndDuration = stickerEndTimeValue.toLong()


        // Delete clears the current selection first, so no control keeps editing a removed view.
        // It then removes the bubble from the shared list, republishes the snapshot, and detaches
        // the view from the sticker container and from any other parent that holds it.
        addedBubble.btnDelete?.setOnClickListener {
            isDeleteButtonClicked[0] = true
            CreateNewVideoFragment.mCurrentBubbleTextView.value = null

            StickerFinal.mViewsFinalTextList.remove(addedBubble)
            _addedTextsListState.value =
                StickerFinal.mViewsFinalTextList.toList()

            binding.newMainStickerView.removeView(addedBubble)
            (addedBubble.parent as? ViewGroup)?.removeView(addedBubble)

        }

        // The bubble enters the shared list and the published snapshot before it is selected,
        // positioned and given its tap handler.
        StickerFinal.mViewsFinalTextList.add(addedBubble)
        _addedTextsListState.value =
            StickerFinal.mViewsFinalTextList.toList()

        Log.e("addBubble: ", StickerFinal.mViewsFinalTextList.size.toString())
        // Putting the bubble in the fragment's shared holder makes every editing control in this
        // class act on it from now on.
        CreateNewVideoFragment.mCurrentBubbleTextView.value = addedBubble
        addedBubble.setPosition()
        clickOnBubbleText(addedBubble)


    }

    /**
     * A tap selects the bubble and then copies its attributes into the controls. Selection must
     * come first, because the restore step reads only from the shared holder.
     */
    private fun clickOnBubbleText(bubbleTextView: BubbleTextView) {

        bubbleTextView.setOnClickListener {

            // Mark the clicked bubble as the current one
            CreateNewVideoFragment.mCurrentBubbleTextView.value = bubbleTextView

            // apply Text Attributes ----------------


            restoreCurrentBubbleTextAttributes()
        }

    }

    /**
     * Copies the current bubble into every panel: style buttons, opacity, color mode, background,
     * shape, shadow, stroke, size label and rotation. A bubble must be selected, because the many
     * !! reads throw otherwise, and only the background part sits inside a try. The shadow slider
     * listeners do not check fromUser, so the values assigned here are also written back onto the
     * bubble.
     */
    fun restoreCurrentBubbleTextAttributes() {

        // region type of selected text and alpha ---------------------------
        restoreSelectedBubbleTextStyleState()
        // The opacity slider works in percent: an alpha of 0.6 restores as 60, and the opacity
        // listener divides by 100 to get back to 0.6.
        binding.textColorOpacitySeekBar.value =
            (CreateNewVideoFragment.mCurrentBubbleTextView.value?.text?.alpha!! * 100L)

        //endregion

        // region select current color text

        // ---- color ------------
        initTextColorRecyclerView()
        // The paint shader decides the mode. The plain-mode button clears it and every gradient
        // path sets one, so null means plain fill and any shader means gradient.
        when (CreateNewVideoFragment.mCurrentBubbleTextView.value?.text?.paint?.shader) {
            null -> {
                //normal text
                binding.textDirectLayout.visibility = View.GONE
                binding.linGradientTextColor.visibility = View.GONE

                binding.normalTextColor.setTextColor(Color.parseColor("#7D6DDE"))
                binding.gradientTextColor.setTextColor(Color.parseColor("#605F5F"))
                countColorOrGradient = 1
                val restoredTextColor =
                    CreateNewVideoFragment.mCurrentBubbleTextView.value?.text?.currentTextColor!!
                if (restoredTextColor != Color.TRANSPARENT) normalColor = restoredTextColor

                // normalColor is refreshed from this bubble unless its fill is transparent, so
                // switching back to normal mode or pressing the outside stroke button restores a
                // visible color.
                binding.colorView.currentColor.setBackgroundColor(normalColor)

            }

            else -> {
                //gradient text
                binding.textDirectLayout.visibility = View.VISIBLE
                binding.linGradientTextColor.visibility = View.VISIBLE

                binding.normalTextColor.setTextColor(Color.parseColor("#605F5F"))
                binding.gradientTextColor.setTextColor(Color.parseColor("#7D6DDE"))
                countColorOrGradient = 2

                // In gradient mode, the preview swatch shows whichever endpoint is being edited.
                // countLeftOrRightColor, COLOR_Left and COLOR_Right belong to the manager and keep
                // their last values; they are not read from this bubble.
                if (countLeftOrRightColor == 1) {
                    // left
                    binding.colorView.currentColor.setBackgroundColor(COLOR_Left)
                } else {
                    //right
                    binding.colorView.currentColor.setBackgroundColor(COLOR_Right)
                }
            }
        }

        // ---- background ------------
        try {
            // The bubble is asserted with !! here. Any exception in this block, including a failed
            // margin-params cast, is caught and printed, and the background sliders then keep
            // whatever values they had.
            if (CreateNewVideoFragment.mCurrentBubbleTextView.value!!.cardView?.background != null) {
                // currentClipArt.cardView.background -> background

                binding.colorViewBackground.textBgOpacitySeekBar.value =
                    CreateNewVideoFragment.mCurrentBubbleTextView.value?.cardView?.alpha!!

                // The cast holds only when the card's parent gives it margin layout params;
                // otherwise it throws into the catch below.
                var marginLayoutParams = CreateNewVideoFragment.mCurrentBubbleTextView.value?.cardView?.layoutParams as ViewGroup.MarginLayoutParams
                Log.e(
                    "ContentValues",
                    "clickOnBubbleText topMargin: ${marginLayoutParams.topMargin.toFloat()}",
                )

                // The size slider is restored as twice topMargin, since the size listener puts
                // half the value on each side, with a floor of 22.
                val marginSize =
                    marginLayoutParams.topMargin * 2
                // Example: a topMargin of 25 restores the size slider to 50, while a topMargin of
                // 8 gives 16, which is raised to 22.
                binding.colorViewBackground.textBgSizeSeekBar.value =
                    if (marginSize < 22f) 22f else marginSize.toFloat()


            } else {
                // Without a background drawable, both background sliders go back to their default
                // positions.
                binding.colorViewBackground.textBgOpacitySeekBar.value = 255f
                binding.colorViewBackground.textBgSizeSeekBar.value = 22f

            }

        } catch (e: Exception) {
            e.printStackTrace()

        }

        // Rebinds the background color list and its click listener before the shape buttons are
        // synced.
        initTextColorBackgroundRecyclerView()
        val currentRadius =
            CreateNewVideoFragment.mCurrentBubbleTextView.value?.cardView?.getRadius()?.toInt()
        // The card radius decides which shape button lights up: 0 is rectangle, 40 is corner and
        // 100 is oval, the same values the shape buttons set. A radius outside these three matches
        // no branch and leaves the previous highlight in place. In each branch, the old highlight
        // is greyed before the new one is tinted and its id is saved.
        when (currentRadius) {
            0 -> {
                // Rectangle
                setTextViewDrawableColor(selectedTxtBgBtsId, R.color.color_gray)

                setTextViewDrawableColor(
                    binding.colorViewBackground.rectangleTextBg.id,
                    R.color.purple_color
                )

                selectedTxtBgBtsId = binding.colorViewBackground.rectangleTextBg.id

            }

            40 -> {
                // Corner
                setTextViewDrawableColor(selectedTxtBgBtsId, R.color.color_gray)

                setTextViewDrawableColor(
                    binding.colorViewBackground.cornerTextBg.id,
                    R.color.purple_color
                )

                selectedTxtBgBtsId = binding.colorViewBackground.cornerTextBg.id

            }

            100 -> {
                // Oval
                setTextViewDrawableColor(selectedTxtBgBtsId, R.color.color_gray)

                setTextViewDrawableColor(
                    binding.colorViewBackground.ovalTextBg.id,
                    R.color.purple_color
                )

                selectedTxtBgBtsId = binding.colorViewBackground.ovalTextBg.id

            }
        }


        // ---- shadow ------------
        initTextShadowRecyclerView()

        // region category shadow
        when {
            // If dx < 0 && dy < 0, the shadow is placed up left.
            CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowX!! < 0 &&
                    CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowY!! < 0 -> {
                // up left
                setTextViewDrawableColor(selectedShadowBtsId, R.color.color_gray)

                // Every branch follows the same steps: grey the previous direction button, tint
                // the matched one, record its id and code, and load distance and radius into the
                // sliders. The radius is read from strokeText, because that is the layer the
                // shadow is drawn on.
                setTextViewDrawableColor(
                    binding.textShadowView.sUpLeft.id,
                    R.color.purple_color
                )
                selectedShadowBtsId = binding.textShadowView.sUpLeft.id
                shadowDirectCount = 1

                // The distance is stored unsigned. For up-left, x equals y and both are negative,
                // so negating shadowX gives the distance; x = -6 shows as 6.
                binding.textShadowView.textShadowDistanceSeekBar.value =
                    (CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowX!! * -1)

                binding.textShadowView.shadowSizeSeekBar.value =
                    (CreateNewVideoFragment.mCurrentBubbleTextView.value?.strokeText?.shadowRadius!!)
            }

            // Branch order matters here. x == 0 with y < 0 is caught by this branch before the
            // up-right test below, whose x >= 0 would also match it.
            CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowX!! == 0f &&
                    CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowY!! < 0 -> {
                // up
                setTextViewDrawableColor(selectedShadowBtsId, R.color.color_gray)

                setTextViewDrawableColor(
                    binding.textShadowView.sUp.id,
                    R.color.purple_color
                )
                selectedShadowBtsId = binding.textShadowView.sUp.id
                shadowDirectCount = 2

                binding.textShadowView.textShadowDistanceSeekBar.value =
                    (CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowY!! * -1)

                binding.textShadowView.shadowSizeSeekBar.value =
                    (CreateNewVideoFragment.mCurrentBubbleTextView.value?.strokeText?.shadowRadius!!)

            }

            // If dx > 0 && dy < 0, the shadow is placed up right.
            CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowX!! >= 0 &&
                    CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowY!! < 0 -> {
                // up right
                setTextViewDrawableColor(selectedShadowBtsId, R.color.color_gray)

                setTextViewDrawableColor(
                    binding.textShadowView.sUpRight.id,
                    R.color.purple_color
                )
                selectedShadowBtsId = binding.textShadowView.sUpRight.id
                shadowDirectCount = 3

                // For up-right, the distance is read from shadowX, which is positive in this case.
                binding.textShadowView.textShadowDistanceSeekBar.value =
                    (CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowX!!)

                binding.textShadowView.shadowSizeSeekBar.value =
                    (CreateNewVideoFragment.mCurrentBubbleTextView.value?.strokeText?.shadowRadius!!)

            }

            // If dx == 0 && dy == 0, the shadow is centered.
            CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowX!! == 0f &&
                    CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowY!! == 0f -> {
                //none
                setTextViewDrawableColor(selectedShadowBtsId, R.color.color_gray)

                // This none branch sits above the three down branches, so x = 0, y = 0 lands here
                // and not in down or down-right. Because shadowX is 0, the distance slider is set
                // to 0.
                setTextViewDrawableColor(
                    binding.textShadowView.sCenter.id,
                    R.color.purple_color
                )
                selectedShadowBtsId = binding.textShadowView.sCenter.id
                shadowDirectCount = 4

                binding.textShadowView.textShadowDistanceSeekBar.value =
                    (CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowX!!)

                binding.textShadowView.shadowSizeSeekBar.value =
                    (CreateNewVideoFragment.mCurrentBubbleTextView.value?.strokeText?.shadowRadius!!)

            }

            // Down-left has negative x with y >= 0. The distance comes from shadowY, which equals
            // -shadowX whenever the offset was set through these controls.
            CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowX!! < 0 &&
                    CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowY!! >= 0 -> {
                // down left

                setTextViewDrawableColor(selectedShadowBtsId, R.color.color_gray)

                setTextViewDrawableColor(
                    binding.textShadowView.sDownLeft.id,
                    R.color.purple_color
                )
                selectedShadowBtsId = binding.textShadowView.sDownLeft.id
                shadowDirectCount = 5

                binding.textShadowView.textShadowDistanceSeekBar.value =
                    (CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowY!!)

                binding.textShadowView.shadowSizeSeekBar.value =
                    (CreateNewVideoFragment.mCurrentBubbleTextView.value?.strokeText?.shadowRadius!!)

            }

            // Only x == 0 with y > 0 reaches this branch, because y == 0 was already taken by the
            // none branch.
            CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowX!! == 0f &&
                    CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowY!! >= 0 -> {
                //down
                setTextViewDrawableColor(selectedShadowBtsId, R.color.color_gray)

                setTextViewDrawableColor(
                    binding.textShadowView.sDown.id,
                    R.color.purple_color
                )
                selectedShadowBtsId = binding.textShadowView.sDown.id
                shadowDirectCount = 6

                binding.textShadowView.textShadowDistanceSeekBar.value =
                    (CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowY!!)

                binding.textShadowView.shadowSizeSeekBar.value =
                    (CreateNewVideoFragment.mCurrentBubbleTextView.value?.strokeText?.shadowRadius!!)

            }

            // This is the branch left for x > 0 with y >= 0 once the earlier tests fail. For x =
            // 4, y = 4 the distance slider shows 4.
            CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowX!! >= 0 &&
                    CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowY!! >= 0 -> {
                // down right

                setTextViewDrawableColor(selectedShadowBtsId, R.color.color_gray)

                setTextViewDrawableColor(
                    binding.textShadowView.sDownRight.id,
                    R.color.purple_color
                )
                selectedShadowBtsId = binding.textShadowView.sDownRight.id
                shadowDirectCount = 7

                binding.textShadowView.textShadowDistanceSeekBar.value =
                    (CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowY!!)

                binding.textShadowView.shadowSizeSeekBar.value =
                    (CreateNewVideoFragment.mCurrentBubbleTextView.value?.strokeText?.shadowRadius!!)

            }

        }
        // endregion

        binding.textShadowView.currentTextShadowColor.setBackgroundColor(
            CreateNewVideoFragment.mCurrentBubbleTextView.value?.strokeText?.shadowColor!!
        )


        //endregion

        // region TEXT STROKE

        val isEmptyColor = CreateNewVideoFragment.mCurrentBubbleTextView.value?.text?.currentTextColor == 0
        // A fill color of 0 means the empty-stroke button made the text transparent, so that
        // button is shown as active. Any other fill marks the outside-stroke button as active.
        if (!isEmptyColor) {
            binding.textStrokeView.btnStrokeTextEmpty.setTextColor(Color.parseColor("#605F5F"))
            binding.textStrokeView.btnStrokeTextOutSide.setTextColor(Color.parseColor("#7D6DDE"))
        } else {
            binding.textStrokeView.btnStrokeTextEmpty.setTextColor(Color.parseColor("#7D6DDE"))
            binding.textStrokeView.btnStrokeTextOutSide.setTextColor(Color.parseColor("#605F5F"))
        }

        // The stroke is a separate text layer whose text color is the stroke color. strokeColor
        // mirrors that color so the swatch shows it.
        strokeColor =
            CreateNewVideoFragment.mCurrentBubbleTextView.value?.strokeText?.currentTextColor!!

        binding.textStrokeView.currentTextStrokeColor.setBackgroundColor(strokeColor)

        // Stroke width is read from the stroke layer's paint, and opacity through getAlphaStroke.
        // Both of these listeners check fromUser, so these assignments move the sliders without
        // changing the bubble.
        binding.textStrokeView.textStrokeSizeSeekBar.value =
            CreateNewVideoFragment.mCurrentBubbleTextView.value?.strokeText!!.paint.strokeWidth
        binding.textStrokeView.textStrokeOpacitySeekBar.value =
            CreateNewVideoFragment.mCurrentBubbleTextView.value?.getAlphaStroke()!!.toFloat()

        //endregion

        //region Text Size

        binding.textSizeView.changeTextSizeId.text =
            "${
                pixelsToSp(
                    CreateNewVideoFragment.mCurrentBubbleTextView.value?.text?.textSize!!
                ).toInt()
            } " +
                    "sp"

        //endregion

        //region Text Rotate

        binding.textRotateView.sliderRotateVert
            .setProgress(CreateNewVideoFragment.mCurrentBubbleTextView.value?.text?.rotationX!!.toDouble())
        // The sliders mirror only the fill layer's rotation. The rotation listeners always turn
        // the stroke and fill layers together, so reading one layer is enough.
        binding.textRotateView.sliderRotateHoriz
            .setProgress(
                CreateNewVideoFragment.mCurrentBubbleTextView.value?.text?.rotationY!!.toDouble()
            )

        //endregion
    }

    /**
     * Tints the compound drawables of the button with the given id, finding the view through the
     * activity. An id of 0 means there was no previous selection and is skipped. The view found
     * must be a TextView, because it is cast without a check.
     */
    private fun setTextViewDrawableColor(viewId: Int, colorResId: Int) {

        if (viewId == 0) return

        val textView = activity.findViewById<View>(viewId) as TextView
        TextViewCompat.setCompoundDrawableTintList(
            textView, ContextCompat.getColorStateList(
                context,
                colorResId,
            )
        )

    }

    /**
     * Converts a pixel text size to sp using the font-scaled density. For example, 48 px at a
     * scaled density of 3 gives 16 sp, which the size label shows.
     */
    fun pixelsToSp(px: Float): Float = px / context.resources.displayMetrics.scaledDensity

    /**
     * Binds the color list for plain and gradient text. A clicked position becomes a color int
     * through the same list and goes to setTextColor, which uses the mode to decide between fill
     * and gradient endpoint. Runs from init and again on every restore.
     */
    private fun initTextColorRecyclerView() {
        val layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL, false
        )
        binding.colorView.textColorRecyclerView.layoutManager = layoutManager
        colorsTextAdapter.refreshAdapter(AssetUtils.TEXT_COLORS_LIST)
        binding.colorView.textColorRecyclerView.adapter = colorsTextAdapter
        colorsTextAdapter.onColorClickListener = object :
            ColorsTextAdapter.OnItemClickListener {
            override fun onItemClicked(positionOfClickedColor: Int) {

                setTextColor(AssetUtils.TEXT_COLORS_LIST[positionOfClickedColor].stringToColorInt())
            }
        }
    }

    /**
     * The picker opens on the color being edited: the text color in normal mode, otherwise the
     * selected gradient endpoint. The result goes to TextColorListener.
     */
    private fun setupTextColorPalette() {

        binding.colorView.paletteColor.setOnClickListener {

            // In plain mode this reads the selected bubble's fill through !!, so tapping the
            // palette with no bubble selected throws.
            val colorToSet =

                // Declare a variable 'colorToSet' of type Int
                when (countColorOrGradient) {
                    // Use a 'when' statement to check the value of 'countColorOrGradient'

                    1 -> {
                        // If 'countColorOrGradient' is 1, set 'colorToSet' to the current text color
                        CreateNewVideoFragment.mCurrentBubbleTextView.value?.text?.currentTextColor!!
                        // Use the safe call operator '?.' and the '!!' operator to get the current text color
                    }

                    else -> {
                        // If 'countColorOrGradient' is not 1, set 'colorToSet' to either 'COLOR_Left' or 'COLOR_Right', depending on the value of 'countLeftOrRightColor'
                        when (countLeftOrRightColor) {
                            // Use a 'when' statement to check the value of 'countLeftOrRightColor'

                            1 -> COLOR_Left
                            // If 'countLeftOrRightColor' is 1, set 'colorToSet' to 'COLOR_Left'

                            else -> COLOR_Right
                            // If 'countLeftOrRightColor' is not 1, set 'colorToSet' to 'COLOR_Right'
                        }
                    }
                }

            // Create a new AmbilWarnaDialog instance with the given parameters
            val colorPickerDialog = AmbilWarnaDialog(
                context,
                colorToSet,
                true, // Enable alpha channel
                TextColorListener(this)
            )

            // Display the color picker dialog
            colorPickerDialog.show()

        }

    }

    /**
     * First binds the color list and paints the gradient preview with the default endpoints. Then
     * wires the plain/gradient toggle, the two endpoint swatches, the fill-opacity slider and both
     * direction controls.
     */
    private fun setUpTextColorNormalAndGradient() {

        initTextColorRecyclerView()

        setupTextColorPalette()

        setGradientSeekbar()
        // Switching to gradient shows the direction and endpoint rows, records mode 2 and paints
        // the current bubble's text with a gradient at once. The !! throws if no bubble is
        // selected.
        binding.gradientTextColor.setOnClickListener {

            binding.textDirectLayout.visibility = View.VISIBLE
            binding.linGradientTextColor.visibility = View.VISIBLE

            binding.normalTextColor.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_gray
                )
            )

            binding.gradientTextColor.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.purple_color
                )
            )
            countColorOrGradient = 2


            setTextGradientColor(CreateNewVideoFragment.mCurrentBubbleTextView.value?.text!!)

            if (countLeftOrRightColor == 1) {
                // left
                binding.colorView.currentColor.setBackgroundColor(COLOR_Left)
            } else {
                //right
                binding.colorView.currentColor.setBackgroundColor(COLOR_Right)

            }

        }

        // Switching to plain undoes the gradient. The layer type goes back to none, and the shader
        // is cleared so restore will detect plain mode. The text is then filled with normalColor.
        binding.normalTextColor.setOnClickListener {

            binding.textDirectLayout.visibility = View.GONE
            binding.linGradientTextColor.visibility = View.GONE

            binding.normalTextColor.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.purple_color
                )
            )

            binding.gradientTextColor.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_gray
                )
            )
            countColorOrGradient = 1
            CreateNewVideoFragment.mCurrentBubbleTextView.value?.text?.setLayerType(
                View.LAYER_TYPE_NONE,
                null
            )
            CreateNewVideoFragment.mCurrentBubbleTextView.value?.text?.paint?.shader = null
            CreateNewVideoFragment.mCurrentBubbleTextView.value?.text?.setTextColor(normalColor)

            binding.colorView.currentColor.setBackgroundColor(normalColor)

        }

        // Selecting an endpoint rings it in white and gives the other swatch a ring in its own
        // color. Later palette and list picks go to the selected endpoint.
        binding.leftColor.setOnClickListener {


            binding.leftColor.setStrokeColor(
                ContextCompat.getColor(
                    context,
                    R.color.white
                )
            )
            binding.rightColor.setStrokeColor(COLOR_Right)


            binding.colorView.currentColor.setBackgroundColor(COLOR_Left)

            countLeftOrRightColor = 1

        }

        binding.rightColor.setOnClickListener {
            binding.leftColor.setStrokeColor(COLOR_Left)
            binding.rightColor.setStrokeColor(
                ContextCompat.getColor(
                    context,
                    R.color.white
                )
            )

            binding.colorView.currentColor.setBackgroundColor(COLOR_Right)

            countLeftOrRightColor = 2


        }

        // Opacity applies to the fill and stroke layers together. The slider's percent is divided
        // by 100, so 45 becomes 0.45. Changes made from code are ignored.
        binding.textColorOpacitySeekBar.addOnChangeListener { slider, value, fromUser ->
            if (fromUser) {

                CreateNewVideoFragment.mCurrentBubbleTextView.value?.text?.alpha = value / 100
                CreateNewVideoFragment.mCurrentBubbleTextView.value?.strokeText?.alpha = value / 100

            }
        }

        // Both direction controls write directTextColor and redraw the text gradient, and both
        // need a selected bubble because of !!. This slider reacts only to the user, while the
        // SeekBar below reacts to every progress change.
        binding.textColorDirectSeekBar.addOnChangeListener { slider, value, fromUser ->
            if (fromUser) {


                directTextColor = value.toInt()
                setTextGradientColor(CreateNewVideoFragment.mCurrentBubbleTextView.value?.text!!)


            }
        }

        binding.colorSeekBar.setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // Runs on any progress change, including one made from code, and rebuilds the
                    // shader each time.
                    directTextColor = progress
                    setTextGradientColor(CreateNewVideoFragment.mCurrentBubbleTextView.value?.text!!)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {

                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {

                }

            })
    }

    /**
     * Public entry point for a new color; in this class the color list calls it. Mode 1 sets the
     * fill, normalColor and the swatch. Mode 2 writes the selected endpoint, its swatch and the
     * preview, then rebuilds the bar and the text shader. A mode or endpoint code outside 1 and 2
     * changes nothing.
     */
    fun setTextColor(color: Int) {

        when (countColorOrGradient) {
            1 -> {
                normalColor = color
                CreateNewVideoFragment.mCurrentBubbleTextView.value?.text?.setTextColor(normalColor)
                binding.colorView.currentColor.setBackgroundColor(normalColor)
            }

            2 -> {
                gradientColor = color

                when (countLeftOrRightColor) {
                    1 -> { //left
                        // The endpoint variable changes before the preview bar and the text shader
                        // are rebuilt, because both of them read COLOR_Left and COLOR_Right.
                        COLOR_Left = color
                        binding.leftColor.setCardBackgroundColor(gradientColor)

                        binding.colorView.currentColor.setBackgroundColor(gradientColor)

                        setGradientSeekbar()
                        setTextGradientColor(CreateNewVideoFragment.mCurrentBubbleTextView.value?.text!!)

                    }

                    2 -> { //right
                        COLOR_Right = color

                        binding.rightColor.setCardBackgroundColor(gradientColor)

                        binding.colorView.currentColor.setBackgroundColor(gradientColor)
                        setGradientSeekbar()
                        setTextGradientColor(CreateNewVideoFragment.mCurrentBubbleTextView.value?.text!!)
                    }
                }

            }
        }

    }

    /**
     * Paints the endpoint preview bar with a horizontal gradient from COLOR_Left at x = 0 to
     * COLOR_Right at x = 500 px. CLAMP fills any width past 500 with COLOR_Right.
     */
    private fun setGradientSeekbar() {

        // Create a LinearGradient from the left and right colors
        val gradient = LinearGradient(
            0f, 0f, 500f, 0f,
            intArrayOf(COLOR_Left, COLOR_Right), null, Shader.TileMode.CLAMP
        )

        // Create a ShapeDrawable with a rectangular shape
        val shapeDrawable = ShapeDrawable(RectShape())
        shapeDrawable.paint.shader = gradient

        // Use the gradient drawable as the background of the gradient view
        binding.gradientView.background = shapeDrawable

    }

    /**
     * Builds the text shader from the view's current size, so a view that has not been laid out
     * yet passes 0 by 0 to GradientManager. The layer type is switched to software before the
     * shader is set, and the plain-color path resets it to none.
     */
    private fun setTextGradientColor(tvTest: TextView) {

        val viewWidth = tvTest.width
        val viewHeight = tvTest.height
        val point = Point(viewWidth, viewHeight)
        val gradientManager = GradientManager(point)


       val randomLinearGradient = gradientManager.getRandomLinearGradient(
            directTextColor,
            COLOR_Left,
            COLOR_Right
        )


        tvTest.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        tvTest.paint.shader = randomLinearGradient
    }

    /**
     * Wires the background panel: color list, picker, opacity, padding size, three shape buttons
     * and the remove button. Each handler reads the current bubble only when it fires.
     */
    private fun initTextColorBackgroundRecyclerView() {
        val layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL, false
        )
        binding.colorViewBackground.recyclerViewBackgrounds.layoutManager = layoutManager
        colorsTextBackgroundAdapter.refreshAdapter(AssetUtils.TEXT_COLORS_LIST)
        binding.colorViewBackground.recyclerViewBackgrounds.adapter = colorsTextBackgroundAdapter
        colorsTextBackgroundAdapter.onColorClickListener = object :
            ColorsTextAdapter.OnItemClickListener {
            override fun onItemClicked(positionOfClickedColor: Int) {

                // A list click asserts a selected bubble with !!, so it throws when none is
                // current.
                setTextBackgroundColor(
                    positionOfSelectedColor = positionOfClickedColor,
                    clipArt = CreateNewVideoFragment.mCurrentBubbleTextView.value!!
                )
            }
        }


        // The background picker always opens on black, not on the bubble's color.
        // BackgroundColorListener receives the chosen color.
        binding.colorViewBackground.backgroundTxtColor.setOnClickListener {
            val colorToSet = ContextCompat.getColor(context, R.color.black)


            // Create a new AmbilWarnaDialog instance with the given parameters
            val colorPickerDialog = AmbilWarnaDialog(
                context,
                colorToSet,
                true, // Enable alpha channel
                BackgroundColorListener(this)
            )

            // Display the color picker dialog
            colorPickerDialog.show()

        }

        // Opacity here is the card view's alpha, set directly from the slider value. Only user
        // drags apply it.
        binding.colorViewBackground.textBgOpacitySeekBar.addOnChangeListener { slider, value, fromUser ->
            if (fromUser) {

                CreateNewVideoFragment.mCurrentBubbleTextView.value?.cardView?.alpha = value
                Log.e(
                    "ContentValues",
                    "textBgOpacitySeekBar: addOnChangeListener ${value}",
                )

            }
        }

        try {
            // The size value is split evenly: a slider value of 50 gives top and bottom margins of
            // 25 each, which restore reads back as 50. The try surrounds only the registration of
            // the listener; the listener body runs later, outside the try.
            binding.colorViewBackground.textBgSizeSeekBar.addOnChangeListener { slider, value, fromUser ->
                if (fromUser) {

                    // Apply a margin to the CardView
                    val cardView = CreateNewVideoFragment.mCurrentBubbleTextView.value?.cardView
                    val layoutParams =
                        cardView?.layoutParams as ViewGroup.MarginLayoutParams
                    val margin = (value / 2).toInt()

                    layoutParams.topMargin = margin

                    layoutParams.bottomMargin = layoutParams.topMargin

                    CreateNewVideoFragment.mCurrentBubbleTextView.value?.cardView?.layoutParams =
                        layoutParams

                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


        // The shape buttons set the card radius to 0, 40 or 100, the same values restore maps back
        // to a highlight. Each button greys the old highlight, tints itself and stores its own id.
        binding.colorViewBackground.rectangleTextBg.setOnClickListener {
            setTextViewDrawableColor(selectedTxtBgBtsId, R.color.color_gray)

            setTextViewDrawableColor(
                binding.colorViewBackground.rectangleTextBg.id,
                R.color.purple_color
            )

            selectedTxtBgBtsId = binding.colorViewBackground.rectangleTextBg.id
            CreateNewVideoFragment.mCurrentBubbleTextView.value?.cardView?.radius = 0f
        }

        binding.colorViewBackground.cornerTextBg.setOnClickListener {
            setTextViewDrawableColor(selectedTxtBgBtsId, R.color.color_gray)

            setTextViewDrawableColor(
                binding.colorViewBackground.cornerTextBg.id,
                R.color.purple_color
            )

            selectedTxtBgBtsId = binding.colorViewBackground.cornerTextBg.id
            CreateNewVideoFragment.mCurrentBubbleTextView.value?.cardView?.radius = 40f
        }

        binding.colorViewBackground.ovalTextBg.setOnClickListener {
            setTextViewDrawableColor(selectedTxtBgBtsId, R.color.color_gray)

            setTextViewDrawableColor(
                binding.colorViewBackground.ovalTextBg.id,
                R.color.purple_color
            )

            selectedTxtBgBtsId = binding.colorViewBackground.ovalTextBg.id

            CreateNewVideoFragment.mCurrentBubbleTextView.value?.cardView?.radius = 100f

        }

        // Removing the background makes the card transparent and resets its alpha, padding and
        // radius, then returns the sliders to their defaults. These slider assignments do not
        // reach the bubble, because those listeners require fromUser, so the top margin of 22 is
        // written directly below. The rectangle button is highlighted to match radius 0.
        binding.colorViewBackground.removeBgTxtColor.setOnClickListener {
            CreateNewVideoFragment.mCurrentBubbleTextView.value?.cardView?.setCardBackgroundColor(0)

            CreateNewVideoFragment.mCurrentBubbleTextView.value?.cardView?.alpha = 1f
            CreateNewVideoFragment.mCurrentBubbleTextView.value?.cardView?.setPadding(0, 0, 0, 0)

            binding.colorViewBackground.textBgOpacitySeekBar.value = 1f

            try {
                binding.colorViewBackground.textBgSizeSeekBar.value = 22f
            } catch (e: Exception) {
                e.printStackTrace()
            }
            CreateNewVideoFragment.mCurrentBubbleTextView.value?.cardView?.radius = 0f

            // Apply a top margin to the CardView
            val cardView = CreateNewVideoFragment.mCurrentBubbleTextView.value?.cardView
            val layoutParams = cardView?.layoutParams as ViewGroup.MarginLayoutParams
            val margin = 22
            layoutParams.topMargin = margin
            CreateNewVideoFragment.mCurrentBubbleTextView.value?.cardView?.layoutParams =
                layoutParams

            setTextViewDrawableColor(selectedTxtBgBtsId, R.color.color_gray)

            setTextViewDrawableColor(
                binding.colorViewBackground.rectangleTextBg.id,
                R.color.purple_color
            )

            selectedTxtBgBtsId = binding.colorViewBackground.rectangleTextBg.id
        }


    }

    /**
     * Parses the chosen color string twice, once for the card and once for the swatch.
     * Color.parseColor throws IllegalArgumentException on a string it cannot read.
     */
    private fun setTextBackgroundColor(positionOfSelectedColor: Int, clipArt: BubbleTextView) {

        clipArt.cardView?.setCardBackgroundColor(
            Color.parseColor(
                AssetUtils.TEXT_COLORS_LIST[positionOfSelectedColor]
            )
        )

        binding.colorViewBackground.currentTextBgColor.setBackgroundColor(
            Color.parseColor(
                AssetUtils.TEXT_COLORS_LIST[positionOfSelectedColor]
            )
        )

    }

    /**
     * Tints each style button purple when the fill layer has that alignment or style, and grey
     * otherwise; each check is independent of the others. When no bubble or no text view is
     * current, nothing changes.
     */
    private fun restoreSelectedBubbleTextStyleState() {
        val styleViewBinding = binding.textStyleView

        CreateNewVideoFragment.mCurrentBubbleTextView.value?.text?.let {
            if (it.isGravityStart()) {
                styleViewBinding.btnAlignLeft.setBackgroundTint(
                    ContextCompat.getColor(
                        context,
                        R.color.purple_color
                    )
                )
            } else {
                styleViewBinding.btnAlignLeft.setBackgroundTint(
                    ContextCompat.getColor(
                        context,
                        R.color.gray
                    )
                )
            }

            if (CreateNewVideoFragment.mCurrentBubbleTextView.value?.text!!.isGravityCenter()) {
                styleViewBinding.btnAlignCenter.setBackgroundTint(
                    ContextCompat.getColor(
                        context,
                        R.color.purple_color
                    )
                )
            } else {
                styleViewBinding.btnAlignCenter.setBackgroundTint(
                    ContextCompat.getColor(
                        context,
                        R.color.gray
                    )
                )
            }


            if (CreateNewVideoFragment.mCurrentBubbleTextView.value?.text!!.isGravityEnd()) {
                styleViewBinding.btnAlignRight.setBackgroundTint(
                    ContextCompat.getColor(
                        context,
                        R.color.purple_color
                    )
                )
            } else {
                styleViewBinding.btnAlignRight.setBackgroundTint(
                    ContextCompat.getColor(
                        context,
                        R.color.gray
                    )
                )
            }


            if (CreateNewVideoFragment.mCurrentBubbleTextView.value?.text!!.hasBoldStyle()) {
                styleViewBinding.btnBold.setBackgroundTint(
                    ContextCompat.getColor(
                        context,
                        R.color.purple_color
                    )
                )
            } else {
                styleViewBinding.btnBold.setBackgroundTint(
                    ContextCompat.getColor(
                        context,
                        R.color.gray
                    )
                )
            }

            if (CreateNewVideoFragment.mCurrentBubbleTextView.value?.text!!.hasUnderlineStyle()) {
                styleViewBinding.btnUnderline.setBackgroundTint(
                    ContextCompat.getColor(
                        context,
                        R.color.purple_color
                    )
                )
            } else {
                styleViewBinding.btnUnderline.setBackgroundTint(
                    ContextCompat.getColor(
                        context,
                        R.color.gray
                    )
                )
            }

            if (CreateNewVideoFragment.mCurrentBubbleTextView.value?.text!!.hasItalicStyle()) {
                styleViewBinding.btnItalic.setBackgroundTint(
                    ContextCompat.getColor(
                        context,
                        R.color.purple_color
                    )
                )
            } else {
                styleViewBinding.btnItalic.setBackgroundTint(
                    ContextCompat.getColor(
                        context,
                        R.color.gray
                    )
                )
            }
        }
    }

    /**
     * Binds the shadow color list. A clicked position is turned into a color int and passed to
     * setTextShadowColor.
     */
    private fun initTextShadowRecyclerView() {
        val layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL, false
        )
        binding.textShadowView.shadowColorRecyclerView.layoutManager = layoutManager
        binding.textShadowView.shadowColorRecyclerView.adapter = textShadowAdapter

        textShadowAdapter.onColorClickListener = object :
            ColorsTextAdapter.OnItemClickListener {
            override fun onItemClicked(positionOfClickedColor: Int) {

                setTextShadowColor(AssetUtils.TEXT_COLORS_LIST[positionOfClickedColor].stringToColorInt())
            }
        }

    }

    /**
     * Starts the highlight on the down-right button to match the default direction code 7, then
     * wires the picker, both sliders, the remove button and the seven direction buttons. The
     * shadow is drawn on strokeText through setShadowLayer, using the bubble's shadowRadius,
     * shadowX, shadowY and shadowColor fields.
     */
    private fun setUpTextShadow() {
        selectedShadowBtsId = binding.textShadowView.sDownRight.id

        initTextShadowRecyclerView()

        // The picker opens on the bubble's stored shadow color, so a bubble must be selected.
        binding.textShadowView.shadowColor.setOnClickListener {

            // Declare a variable 'colorToSet' of type Int
            val colorToSet = CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowColor!!
            // Create a new AmbilWarnaDialog instance with the given parameters
            val colorPickerDialog = AmbilWarnaDialog(
                context,
                colorToSet,
                true, // Enable alpha channel
                ShadowColorListener(this)
            )

            // Display the color picker dialog
            colorPickerDialog.show()
        }

        // region Seek bar on change listener

        binding.textShadowView.shadowSizeSeekBar.addOnChangeListener { slider, value, fromUser ->

            CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowRadius = value
            // This listener does not check fromUser, so restore and setTextShadowColor also
            // trigger it. The new radius is stored on the bubble first, and then the layer is
            // rebuilt from all four stored values.
            CreateNewVideoFragment.mCurrentBubbleTextView.value?.strokeText?.setShadowLayer(
                CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowRadius!!,
                CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowX!!,
                CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowY!!,
                CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowColor!!
            )
        }

        // The distance is unsigned, and the direction code supplies the signs; for example, a
        // value of 6 with code 3 gives x = 6, y = -6. This listener also runs on changes made from
        // code, so setting the slider re-applies the shadow. Code 4 ignores the value and keeps
        // the shadow centered.
        binding.textShadowView.textShadowDistanceSeekBar.addOnChangeListener { slider, value, fromUser ->

            when (shadowDirectCount) {

                1 -> { //up left
                    CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowX = -value
                    CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowY = -value

                    CreateNewVideoFragment.mCurrentBubbleTextView.value?.strokeText?.setShadowLayer(
                        CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowRadius!!,
                        CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowX!!,
                        CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowY!!,
                        CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowColor!!
                    )

                }

                2 -> {  //up

                    CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowX = 0f
                    CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowY = -value

                    CreateNewVideoFragment.mCurrentBubbleTextView.value?.strokeText?.setShadowLayer(
                        CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowRadius!!,
                        CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowX!!,
                        CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowY!!,
                        CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowColor!!
                    )

                }

                3 -> { //up right

                    CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowX = value
                    CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowY = -value

                    CreateNewVideoFragment.mCurrentBubbleTextView.value?.strokeText?.setShadowLayer(
                        CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowRadius!!,
                        CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowX!!,
                        CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowY!!,
                        CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowColor!!
                    )

                }

                4 -> { //none

                    CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowX = 0f
                    CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowY = 0f

                    CreateNewVideoFragment.mCurrentBubbleTextView.value?.strokeText?.setShadowLayer(
                        CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowRadius!!,
                        CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowX!!,
                        CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowY!!,
                        CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowColor!!
                    )


                }

                5 -> { //down left
                    CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowX = -value
                    CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowY = value

                    CreateNewVideoFragment.mCurrentBubbleTextView.value?.strokeText?.setShadowLayer(
                        CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowRadius!!,
                        CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowX!!,
                        CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowY!!,
                        CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowColor!!
                    )

                }

                6 -> { //down
                    CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowX = 0f
                    CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowY = value

                    CreateNewVideoFragment.mCurrentBubbleTextView.value?.strokeText?.setShadowLayer(
                        CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowRadius!!,
                        CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowX!!,
                        CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowY!!,
                        CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowColor!!
                    )

                }

                7 -> { //down right
                    CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowX = value
                    CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowY = value

                    CreateNewVideoFragment.mCurrentBubbleTextView.value?.strokeText?.setShadowLayer(
                        CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowRadius!!,
                        CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowX!!,
                        CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowY!!,
                        CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowColor!!
                    )

                }

            }
        }
        // endregion

        binding.textShadowView.removeTxtShadowColor.setOnClickListener {

            // Zeroing the sliders runs both listeners, which store radius 0 and a zero offset in
            // the bubble's fields. The layer is then redrawn with radius 0.
            binding.textShadowView.shadowSizeSeekBar.value = 0f
            binding.textShadowView.textShadowDistanceSeekBar.value = 0f
            CreateNewVideoFragment.mCurrentBubbleTextView.value?.strokeText?.setShadowLayer(
                0f,
                CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowX!!,
                CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowY!!,
                CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowColor!!
            )

        }

        // Each direction button greys the old highlight, tints itself, sets its code and applies
        // the current distance with its own signs. This moves the shadow without touching the
        // distance slider.
        binding.textShadowView.sUpLeft.setOnClickListener {

            setTextViewDrawableColor(selectedShadowBtsId, R.color.color_gray)

            setTextViewDrawableColor(
                binding.textShadowView.sUpLeft.id,
                R.color.purple_color
            )
            selectedShadowBtsId = binding.textShadowView.sUpLeft.id
            shadowDirectCount = 1

            CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowX =
                -binding.textShadowView.textShadowDistanceSeekBar.value
            CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowY =
                -binding.textShadowView.textShadowDistanceSeekBar.value

            CreateNewVideoFragment.mCurrentBubbleTextView.value?.strokeText?.setShadowLayer(
                CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowRadius!!,
                CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowX!!,
                CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowY!!,
                CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowColor!!
            )

        }

        binding.textShadowView.sUp.setOnClickListener {

            setTextViewDrawableColor(selectedShadowBtsId, R.color.color_gray)

            setTextViewDrawableColor(
                binding.textShadowView.sUp.id,
                R.color.purple_color
            )
            selectedShadowBtsId = binding.textShadowView.sUp.id

            shadowDirectCount = 2

            CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowX = 0f
            CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowY =
                -binding.textShadowView.textShadowDistanceSeekBar.value

            CreateNewVideoFragment.mCurrentBubbleTextView.value?.strokeText?.setShadowLayer(
                CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowRadius!!,
                CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowX!!,
                CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowY!!,
                CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowColor!!
            )


        }

        binding.textShadowView.sUpRight.setOnClickListener {

            setTextViewDrawableColor(selectedShadowBtsId, R.color.color_gray)

            setTextViewDrawableColor(
                binding.textShadowView.sUpRight.id,
                R.color.purple_color
            )
            selectedShadowBtsId = binding.textShadowView.sUpRight.id
            shadowDirectCount = 3

            CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowX =
                (binding.textShadowView.textShadowDistanceSeekBar.value)
            CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowY =
                -binding.textShadowView.textShadowDistanceSeekBar.value

            CreateNewVideoFragment.mCurrentBubbleTextView.value?.strokeText?.setShadowLayer(
                CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowRadius!!,
                CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowX!!,
                CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowY!!,
                CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowColor!!
            )

        }

        binding.textShadowView.sCenter.setOnClickListener {

            setTextViewDrawableColor(selectedShadowBtsId, R.color.color_gray)

            setTextViewDrawableColor(
                binding.textShadowView.sCenter.id,
                R.color.purple_color
            )
            selectedShadowBtsId = binding.textShadowView.sCenter.id
            shadowDirectCount = 4

            CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowX = 0f
            CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowY = 0f

            CreateNewVideoFragment.mCurrentBubbleTextView.value?.strokeText?.setShadowLayer(
                CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowRadius!!,
                CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowX!!,
                CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowY!!,
                CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowColor!!
            )

        }

        binding.textShadowView.sDownLeft.setOnClickListener {

            setTextViewDrawableColor(selectedShadowBtsId, R.color.color_gray)

            setTextViewDrawableColor(
                binding.textShadowView.sDownLeft.id,
                R.color.purple_color
            )
            selectedShadowBtsId = binding.textShadowView.sDownLeft.id

            shadowDirectCount = 5

            CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowX =
                -(binding.textShadowView.textShadowDistanceSeekBar.value)
            CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowY =
                (binding.textShadowView.textShadowDistanceSeekBar.value)

            CreateNewVideoFragment.mCurrentBubbleTextView.value?.strokeText?.setShadowLayer(
                CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowRadius!!,
                CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowX!!,
                CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowY!!,
                CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowColor!!
            )

        }

        binding.textShadowView.sDown.setOnClickListener {

            setTextViewDrawableColor(selectedShadowBtsId, R.color.color_gray)

            setTextViewDrawableColor(
                binding.textShadowView.sDown.id,
                R.color.purple_color
            )
            selectedShadowBtsId = binding.textShadowView.sDown.id
            shadowDirectCount = 6

            CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowX = 0f
            CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowY =
                (binding.textShadowView.textShadowDistanceSeekBar.value)

            CreateNewVideoFragment.mCurrentBubbleTextView.value?.strokeText?.setShadowLayer(
                CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowRadius!!,
                CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowX!!,
                CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowY!!,
                CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowColor!!
            )

        }

        binding.textShadowView.sDownRight.setOnClickListener {

            setTextViewDrawableColor(selectedShadowBtsId, R.color.color_gray)

            setTextViewDrawableColor(
                binding.textShadowView.sDownRight.id,
                R.color.purple_color
            )
            selectedShadowBtsId = binding.textShadowView.sDownRight.id
            shadowDirectCount = 7

            CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowX =
                (binding.textShadowView.textShadowDistanceSeekBar.value)
            CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowY =
                (binding.textShadowView.textShadowDistanceSeekBar.value)

            CreateNewVideoFragment.mCurrentBubbleTextView.value?.strokeText?.setShadowLayer(
                CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowRadius!!,
                CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowX!!,
                CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowY!!,
                CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowColor!!
            )

        }
    }

    /**
     * Stores the color on the bubble. If the shadow has no radius, it gets a visible default of
     * radius 1 and distance 5. When the distance slider moves to 5, its listener applies it with
     * the current direction code; under the default code 7 that gives x = 5, y = 5 before the
     * final setShadowLayer call.
     */
    private fun setTextShadowColor(color: Int) {

        CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowColor = color
        if (CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowRadius == 0f) {

            CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowRadius = 1f
            binding.textShadowView.shadowSizeSeekBar.value = 1f
            binding.textShadowView.textShadowDistanceSeekBar.value = 5f

        }
        CreateNewVideoFragment.mCurrentBubbleTextView.value?.strokeText?.setShadowLayer(
            CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowRadius!!,
            CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowX!!,
            CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowY!!,
            CreateNewVideoFragment.mCurrentBubbleTextView.value?.shadowColor!!
        )

        binding.textShadowView.currentTextShadowColor.setBackgroundColor(color)
    }

    /**
     * Wires the stroke panel. The stroke is a separate text layer changed through the bubble's
     * setColorStroke, setSizeStroke and setAlphaStroke. The empty and outside buttons change the
     * fill layer instead, making it transparent or giving it normalColor.
     */
    private fun setOnTextStrokeLayoutListener() {

        binding.textStrokeView.recyclerViewStrokeText.adapter = textStrokeAdapter

        val activeColor = ContextCompat.getColor(
            context,
            R.color.purple_color
        )
        val inactiveColor = ContextCompat.getColor(
            context,
            R.color.gray
        )


        textStrokeAdapter
            .onColorClickListener = object :
                ColorsTextAdapter.OnItemClickListener {
                override fun onItemClicked(positionOfClickedColor: Int) {

                    // A list pick stores the color in strokeColor and applies it together with the
                    // size slider's current value, then updates the swatch.
                    strokeColor = AssetUtils.TEXT_COLORS_LIST[positionOfClickedColor].stringToColorInt()

                    CreateNewVideoFragment.mCurrentBubbleTextView.value?.setColorStroke(strokeColor)
                    CreateNewVideoFragment.mCurrentBubbleTextView.value?.setSizeStroke(
                        binding.textStrokeView.textStrokeSizeSeekBar.value.toInt()
                    )
                    binding.textStrokeView.currentTextStrokeColor.setBackgroundColor(
                        strokeColor
                    )
                }
            }

        binding.textStrokeView.run {
            textStrokeSizeSeekBar.addOnChangeListener { slider, value, fromUser ->
                if (fromUser) {

                    CreateNewVideoFragment.mCurrentBubbleTextView.value?.setSizeStroke(
                        value.toInt()
                    )

                }
            }

            textStrokeOpacitySeekBar.addOnChangeListener { slider, value, fromUser ->
                if (fromUser) {

                    CreateNewVideoFragment.mCurrentBubbleTextView.value?.setAlphaStroke(
                        value.toInt()
                    )

                }
            }

            // Removal sets the stroke color and size to 0 on the bubble. The slider assignments
            // that follow do not reach the bubble, because both listeners require fromUser.
            removeStrokeTxtColor.setOnClickListener {

                CreateNewVideoFragment.mCurrentBubbleTextView.value?.setColorStroke(0)
                CreateNewVideoFragment.mCurrentBubbleTextView.value?.setSizeStroke(0)

                binding.textStrokeView.textStrokeSizeSeekBar.value = 0f
                binding.textStrokeView.textStrokeOpacitySeekBar.value = 250f

            }

            // The stroke picker opens on the stroke layer's current color. StrokeColorListener
            // receives both the manager and this stroke binding.
            strokeTxtColor.setOnClickListener {

                val col2 = CreateNewVideoFragment.mCurrentBubbleTextView.value?.strokeText!!.currentTextColor

                // Create a new AmbilWarnaDialog instance with the given parameters
                val colorPickerDialog = AmbilWarnaDialog(
                    context,
                    col2,
                    true, // Enable alpha channel
                    StrokeColorListener(this@TextOnVideoManager, this)
                )

                // Display the color picker dialog
                colorPickerDialog.show()
            }

            // Hollow text: the fill becomes fully transparent so only the stroke shows. Restore
            // recognises this state by a fill color of 0.
            btnStrokeTextEmpty.setOnClickListener {

                CreateNewVideoFragment.mCurrentBubbleTextView.value?.text?.setTextColor(Color.TRANSPARENT)

                btnStrokeTextEmpty.setTextColor(activeColor)
                btnStrokeTextOutSide.setTextColor(inactiveColor)

            }

            // Outside stroke: the fill goes back to normalColor, with the stroke drawn around it.
            btnStrokeTextOutSide.setOnClickListener {

                CreateNewVideoFragment.mCurrentBubbleTextView.value?.text?.setTextColor(normalColor)

                btnStrokeTextEmpty.setTextColor(inactiveColor)
                btnStrokeTextOutSide.setTextColor(activeColor)

            }
        }

    }

    /**
     * Each rotation slider turns the stroke and fill layers by the same angle so they stay
     * aligned. The progress value is used directly as degrees, the unit View rotation takes.
     */
    private fun setupTextRotation() {
        val viewBinding = binding

        viewBinding.textRotateView.sliderRotateHoriz.setOnSeekBarChangeListener { _, p -> CreateNewVideoFragment.mCurrentBubbleTextView.value?.strokeText?.setRotationY(
            p.toFloat()
        )
            CreateNewVideoFragment.mCurrentBubbleTextView.value?.text?.setRotationY(
                p.toFloat()
            )
        }
        viewBinding.textRotateView.sliderRotateVert.setOnSeekBarChangeListener { _, p -> CreateNewVideoFragment.mCurrentBubbleTextView.value?.strokeText?.setRotationX(
            p.toFloat()
        )
            CreateNewVideoFragment.mCurrentBubbleTextView.value?.text?.setRotationX(
                p.toFloat()
            )
        }

        viewBinding.textRotateView.btnResetRotation.setOnClickListener {
            resetAllTextRotations()
        }

        binding.textRotateView.sliderRotateVert.setProgress(0.0)
        binding.textRotateView.sliderRotateHoriz.setProgress(0.0)
    }

    /**
     * Resets both axes on both layers, then returns both sliders to 0 so they match the unrotated
     * text.
     */
    private fun resetAllTextRotations() {

        CreateNewVideoFragment.mCurrentBubbleTextView.value?.strokeText?.setRotationX(0f)
        CreateNewVideoFragment.mCurrentBubbleTextView.value?.text?.setRotationX(0f)
        CreateNewVideoFragment.mCurrentBubbleTextView.value?.strokeText?.setRotationY(0f)
        CreateNewVideoFragment.mCurrentBubbleTextView.value?.text?.setRotationY(0f)
        binding.textRotateView.sliderRotateVert.setProgress(0.0)
        binding.textRotateView.sliderRotateHoriz.setProgress(0.0)
    }

    /**
     * Each style button gets an action object that holds the style binding and this manager; the
     * changes those actions make are defined in their own classes.
     */
    private fun setupTextStyle() {

        val textStyleViewBinding = binding.textStyleView

        textStyleViewBinding.btnAlignLeft.onClick(StartAlignAction(textStyleViewBinding,this))

        textStyleViewBinding.btnAlignCenter.onClick(CenterAlignAction(textStyleViewBinding,this))

        textStyleViewBinding.btnAlignRight.onClick(EndAlignAction(textStyleViewBinding,this))

        textStyleViewBinding.btnBold.onClick(BoldToggleAction(textStyleViewBinding,this))

        textStyleViewBinding.btnUnderline.onClick(UnderlineToggleAction(textStyleViewBinding,this))

        textStyleViewBinding.btnItalic.onClick(ItalicToggleAction(textStyleViewBinding,this))
    }

}
