/*
 * Checks the editor's text tool: adding a text through its dialog, the bubble this puts over the
 * video, its entry in StickerFinal.mViewsFinalTextList, and how the style, font and edit tools
 * change the current bubble. open() enters the text tool, answerDialog() fills in and confirms
 * whatever dialog is latest, and addText() combines the add tool with that answer. Each
 * BubbleTextView holds two text views, text and strokeText. Size, font, shadow, stroke and edits
 * apply to one or both of them, so the checks read each where it matters.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.os.SystemClock
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvebex.TattoPhoto.R
import com.fenvebex.TattoPhoto.TestSupport
import com.fenvebex.TattoPhoto.ui.utils.AssetUtils
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.text_time_line.BubbleTextView
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.text_time_line.StickerFinal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class TextOnVideoTest {

    /**
     * Only attached children are read, so rows the list has not laid out are absent.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }

    /** Opens the editor's text tool. */
    private fun open(): CreateNewVideoFragment {
        val (_, fragment) = TestSupport.openEditor(TestSupport.clip(6))
        TestSupport.tapTool(fragment.binding.mainToolsRV, R.string.text_on_video)
        return fragment
    }

    /** Writes [text] in the dialog the tool opened and confirms it. */
    private fun answerDialog(text: String): Dialog {
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.edit_text).setText(text)
        dialog.findViewById<View>(R.id.doneTV).performClick()
        TestSupport.idle(100)
        return dialog
    }

    /**
     * Returns the dialog so callers can check whether it closed.
     */
    private fun addText(fragment: CreateNewVideoFragment, text: String): Dialog {
        TestSupport.tapTool(fragment.binding.textToolsRV, R.string.add_text_on_video)
        return answerDialog(text)
    }

    /**
     * Bubbles come back in the order they were added to the layer, which the list comparisons
     * below rely on.
     */
    private fun bubbles(fragment: CreateNewVideoFragment) =
        fragment.binding.newMainStickerView.let { layer -> (0 until layer.childCount).map { layer.getChildAt(it) } }
            .filterIsInstance<BubbleTextView>()

    @Test
    fun addingTextPutsABubbleOverTheVideoAndAnItemOnTheTextTimeline() {
        val fragment = open()
        addText(fragment, "Hello")
        assertEquals(listOf("Hello"), bubbles(fragment).map { it.text!!.text.toString() })
        // with no background chosen, the bubble's card shows no box and casts no shadow
        val card = bubbles(fragment).single().cardView!!
        assertEquals(Color.TRANSPARENT to 0f, card.cardBackgroundColor.defaultColor to card.cardElevation)
        // the timeline draws the texts of this list; its hint goes
        assertEquals(bubbles(fragment), StickerFinal.mViewsFinalTextList)
        assertFalse(fragment.binding.txtAddText.isShown)
        addText(fragment, "World")
        assertEquals(listOf("Hello", "World"), bubbles(fragment).map { it.text!!.text.toString() })
        assertEquals(bubbles(fragment), StickerFinal.mViewsFinalTextList)
    }

    @Test
    fun theStyleToolsChangeTheCurrentBubble() {
        val fragment = open()
        addText(fragment, "Hello")
        val bubble = bubbles(fragment).single()
        val text = bubble.text!!
        val tools = fragment.binding.textToolsRV
        // A colour's row is found by its index in AssetUtils.TEXT_COLORS_LIST, so each colour list
        // must follow that order and have that row attached; the idle first lets the list lay out
        // its rows.
        fun swatch(list: RecyclerView, colour: String) {
            TestSupport.idle(100)
            rows(list)[AssetUtils.TEXT_COLORS_LIST.indexOf(colour)].performClick()
        }

        TestSupport.tapTool(tools, R.string.text_on_video_color)
        swatch(fragment.binding.colorView.textColorRecyclerView, "#E53935")
        assertEquals(Color.parseColor("#E53935"), text.currentTextColor)

        TestSupport.tapTool(tools, R.string.text_on_video_background_color)
        swatch(fragment.binding.colorViewBackground.recyclerViewBackgrounds, "#43A047")
        assertEquals(Color.parseColor("#43A047"), bubble.cardView!!.cardBackgroundColor.defaultColor)
        // the colour picker (AmbilWarna) opens on black; its OK gives the bubble that colour
        fragment.binding.colorViewBackground.backgroundTxtColor.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestSupport.idle()
        assertEquals(Color.BLACK, bubble.cardView!!.cardBackgroundColor.defaultColor)

        TestSupport.tapTool(tools, R.string.text_on_video_size)
        // Sizes are compared in sp, converted from textSize's pixels through scaledDensity; one
        // out click adds 1 sp, and two in clicks then leave the size 1 sp below where it started.
        val sp = text.textSize / text.resources.displayMetrics.scaledDensity
        fragment.binding.textSizeView.textSizeOut.performClick()
        assertEquals(sp + 1, text.textSize / text.resources.displayMetrics.scaledDensity, 0.01f)
        fragment.binding.textSizeView.textSizeIn.performClick()
        fragment.binding.textSizeView.textSizeIn.performClick()
        assertEquals(sp - 1, text.textSize / text.resources.displayMetrics.scaledDensity, 0.01f)
        fragment.binding.textSizeView.changeTextSizeId.performClick()
        // The size dialog is answered like the text dialog: 30 becomes 30 sp on the text, the
        // stroke text gets the same size, and the button shows it.
        answerDialog("30")
        assertEquals(30f, text.textSize / text.resources.displayMetrics.scaledDensity, 0.01f)
        assertEquals(text.textSize, bubble.strokeText!!.textSize, 0.01f)
        assertEquals("30 sp", fragment.binding.textSizeView.changeTextSizeId.text.toString())

        TestSupport.tapTool(tools, R.string.text_on_video_shadow)
        swatch(fragment.binding.textShadowView.shadowColorRecyclerView, "#FB8C00")
        assertEquals(Color.parseColor("#FB8C00"), bubble.strokeText!!.shadowColor)
        // Picking a shadow colour also sets a shadow radius of 1.
        assertEquals(1f, bubble.strokeText!!.shadowRadius)

        TestSupport.tapTool(tools, R.string.text_on_video_stroke)
        swatch(fragment.binding.textStrokeView.recyclerViewStrokeText, "#FDD835")
        // Only the RGB part is compared; the mask ignores the stroke colour's alpha.
        assertEquals(0xFDD835, bubble.strokeText!!.currentTextColor and 0xFFFFFF)
        assertEquals(Paint.Style.STROKE, bubble.strokeText!!.paint.style)

        TestSupport.tapTool(tools, R.string.text_on_video_style)
        val style = fragment.binding.textStyleView
        // Bold and italic become StyleSpans on the text and underline becomes an UnderlineSpan,
        // while alignment goes through gravity and keeps the vertical centring.
        listOf(style.btnBold, style.btnItalic, style.btnUnderline, style.btnAlignLeft).forEach { it.performClick() }
        val spans = SpannableString(text.text)
        assertEquals(setOf(Typeface.BOLD, Typeface.ITALIC), spans.getSpans(0, spans.length, StyleSpan::class.java).map { it.style }.toSet())
        assertEquals(1, spans.getSpans(0, spans.length, UnderlineSpan::class.java).size)
        assertEquals(Gravity.START or Gravity.CENTER_VERTICAL, text.gravity)
        // A second Bold click toggles bold off again.
        style.btnBold.performClick()
        assertFalse(SpannableString(text.text).getSpans(0, text.length(), StyleSpan::class.java).any { it.style == Typeface.BOLD })
        style.btnAlignRight.performClick()
        assertEquals(Gravity.END or Gravity.CENTER_VERTICAL, text.gravity)
    }

    @Test
    fun aFontPickedInTheDialogIsSetOnTheBubble() {
        val fragment = open()
        addText(fragment, "Hello")
        val bubble = bubbles(fragment).single()
        TestSupport.tapTool(fragment.binding.textToolsRV, R.string.text_on_video_fonts)
        val dialog = ShadowDialog.getLatestDialog()
        val fonts = dialog.findViewById<RecyclerView>(R.id.fonts_recycler_view)
        // The fonts list fills after the dialog opens, so the test polls for its two rows.
        assertTrue(TestSupport.waitFor(10) { fonts.childCount == 2 })
        val row = rows(fonts)[1]
        // A row's label is its 1-based number and the bubble's text, so row 1 reads 2 . Hello.
        assertEquals("2 . Hello", TestSupport.visibleTexts(row).single())
        row.performClick()
        TestSupport.idle()
        val chosen = row.findViewById<TextView>(R.id.txt_viewId).typeface
        // The row's own typeface object must be set on both text views, and picking a font closes
        // the dialog.
        assertSame(chosen, bubble.text!!.typeface)
        assertSame(chosen, bubble.strokeText!!.typeface)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun aDoubleTapOnTheBubbleEditsItsText() {
        val fragment = open()
        addText(fragment, "Hello")
        val bubble = bubbles(fragment).single()
        val start = SystemClock.uptimeMillis()
        // Two DOWN/UP pairs at the bubble's centre, with 100 ms between the first UP and the
        // second DOWN by their event times, form a double tap.
        for ((at, action) in listOf(0L to MotionEvent.ACTION_DOWN, 50L to MotionEvent.ACTION_UP,
                150L to MotionEvent.ACTION_DOWN, 200L to MotionEvent.ACTION_UP))
            bubble.dispatchTouchEvent(MotionEvent.obtain(start + at, start + at, action, bubble.width / 2f, bubble.height / 2f, 0))
        // The edit dialog opens filled in with the current text.
        assertEquals("Hello", ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.edit_text).text.toString())
        answerDialog("Bye")
        // The edit changes both text views.
        assertEquals("Bye" to "Bye", bubble.text!!.text.toString() to bubble.strokeText!!.text.toString())
    }

    @Test
    fun anEmptyTextAddsNoBubble() {
        val fragment = open()
        // Whitespace-only input still closes the dialog but adds no bubble, so the add-text hint
        // stays visible.
        val dialog = addText(fragment, "   ")
        assertFalse(dialog.isShowing)
        assertTrue(bubbles(fragment).isEmpty() && StickerFinal.mViewsFinalTextList.isEmpty())
        assertTrue(fragment.binding.txtAddText.isShown)
    }
}
