/*
 * Opens the editor on a 6 s clip for each tool. It checks both what the user sees and the state
 * that the export reads from the managers or the view model. Private managers are reached by
 * reflection on CreateNewVideoFragment's field names, so renaming those fields breaks these tests.
 * Panels open with tapTool, and rows are tapped with tap(), which scrolls and idles first so the
 * view holder exists.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvebex.TattoPhoto.R
import com.fenvebex.TattoPhoto.TestSupport
import com.fenvebex.TattoPhoto.enums.CreateNewVideoToolsEnum
import com.fenvebex.TattoPhoto.ui.create_new_video.adjust.AdjustManager
import com.fenvebex.TattoPhoto.ui.create_new_video.canvas.RatioManager
import com.fenvebex.TattoPhoto.ui.create_new_video.flip.FlipManager
import com.fenvebex.TattoPhoto.ui.create_new_video.rotate.RotateManager
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.CrystalRangeSeekbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Trim, canvas, adjust, filter, rotate and flip in the editor opened on a 6 s clip; checks read what the export reads. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class EditorToolsTest {

    /** The editor's manager that the export (initComposer) reads. */
    private inline fun <reified T> CreateNewVideoFragment.manager(name: String): T =
        CreateNewVideoFragment::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this) as T

    private fun RecyclerView.tap(position: Int) {
        scrollToPosition(position)
        TestSupport.idle()
        // The !! throws if the row still has no view holder after scrolling.
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        TestSupport.idle()
    }

    @Test
    fun trimDoneKeepsTheRangeAndCancelRestoresIt() {
        val editor = TestSupport.openEditor(TestSupport.clip(6)).second
        val view = editor.requireView()
        val range = view.findViewById<CrystalRangeSeekbar>(R.id.range_seek_bar)
        val trimView = view.findViewById<View>(R.id.trimView)
        val viewModel = editor.createNewVideoViewModel

        editor.tapTool(CreateNewVideoToolsEnum.TRIM_VIDEO)
        // Selects 1–4 s of the 6 s clip.
        range.setMinStartValue(1).setMaxStartValue(4).apply()
        trimView.findViewById<View>(R.id.btnDone).performClick()
        TestSupport.idle()
        assertFalse(view.findViewById<View>(R.id.trimLayout).isShown)
        // Done keeps a 3 s range, so the duration text reads 00:03.
        assertEquals("00:03", view.findViewById<TextView>(R.id.tvVideoDuration).text.toString())
        assertEquals(1L to 4L, viewModel.lastTrimMinValue.value to viewModel.lastTrimMaxValue.value)
        // The player moves to the start of the range, 1000 ms.
        assertEquals(1000L, editor.videoPlayerManager.videoPlayer!!.currentPosition)

        editor.tapTool(CreateNewVideoToolsEnum.TRIM_VIDEO)
        // The range moves to 2–6 s but is then cancelled.
        range.setMinStartValue(2).setMaxStartValue(6).apply()
        trimView.findViewById<View>(R.id.btnCancel).performClick()
        TestSupport.idle()
        // Cancel returns both the trim manager's last range and the view model's range to 1–4, and
        // the duration text stays at 00:03.
        assertEquals(1L to 4L, editor.trimManager.lastMinValue to editor.trimManager.lastMaxValue)
        assertEquals(1L to 4L, viewModel.lastTrimMinValue.value to viewModel.lastTrimMaxValue.value)
        assertEquals("00:03", view.findViewById<TextView>(R.id.tvVideoDuration).text.toString())
    }

    @Test
    fun canvasRatiosResizeThePreviewAndTheExportSize() {
        val editor = TestSupport.openEditor(TestSupport.clip(6)).second
        val view = editor.requireView()
        val ratios = view.findViewById<RecyclerView>(R.id.rvAspectRatios)
        val wrapper = view.findViewById<View>(R.id.layout_movie_wrapper)
        val ratio = editor.manager<RatioManager>("ratioManager")
        val width = view.findViewById<View>(R.id.wholeLayout).width
        editor.tapTool(CreateNewVideoToolsEnum.CANVAS_VIDEO)
        assertTrue(ratios.isShown)

        ratios.tap(1) // 1:1
        // A square ratio makes the preview as tall as it is wide and sets the export to 720 by
        // 720.
        assertEquals(width to width, wrapper.layoutParams.width to wrapper.layoutParams.height)
        assertEquals(720 to 720, ratio.twidth to ratio.theight)
        ratios.tap(3) // 9:16
        // 9:16 uses the full width as the height and narrows the width to 9/16 of it; 400, for
        // example, gives 225 by 400. The export becomes 720 by 1280.
        assertEquals((width * 9 / 16.0).toInt() to width, wrapper.layoutParams.width to wrapper.layoutParams.height)
        assertEquals(720 to 1280, ratio.twidth to ratio.theight)
    }

    @Test
    fun adjustBrightnessFollowsTheBarAndResetReturnsIt() {
        val editor = TestSupport.openEditor(TestSupport.clip(6)).second
        val view = editor.requireView()
        val adjust = editor.manager<AdjustManager>("adjustManager")
        editor.tapTool(CreateNewVideoToolsEnum.ADJUST_VIDEO)
        view.findViewById<RecyclerView>(R.id.adjustRV).tap(0) // brightness
        val bar = view.findViewById<ViewGroup>(R.id.adjustSeekBar).getChildAt(0) as SeekBar
        // The brightness bar starts at its middle, 50.
        assertEquals(50, bar.progress)

        // the user touches the bar at three quarters of its length
        val now = SystemClock.uptimeMillis()
        val x = bar.width * 0.75f
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            bar.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, bar.height / 2f, 0))
        // The touch is checked loosely, between 60 and 90, rather than exactly 75.
        assertTrue(bar.progress in 60..90)
        // Progress 0 to 100 maps straight onto brightness −1 to 1, so 50 gives 0 and 75 gives 0.5.
        assertEquals(-1f + 2f * bar.progress / 100f, adjust.brightness1, 0.001f)

        // Reset returns the bar to 50 and brightness to 0.
        view.findViewById<View>(R.id.imgReset).performClick()
        assertEquals(50, bar.progress)
        assertEquals(0f, adjust.brightness1, 0f)
    }

    @Test
    fun theThirdFilterSelectsItsType() {
        val editor = TestSupport.openEditor(TestSupport.clip(6)).second
        editor.tapTool(CreateNewVideoToolsEnum.FILTER_ON_VIDEO)
        val filters = editor.requireView().findViewById<View>(R.id.filterView).findViewById<RecyclerView>(R.id.filterRV)
        assertTrue(filters.isShown)
        filters.tap(2)
        // filterSelected sits on the fragment's companion and equals the tapped position.
        assertEquals(2, CreateNewVideoFragment.filterSelected)
    }

    @Test
    fun rotateStepsBackByQuarterTurnsAndFlipsToggle() {
        val editor = TestSupport.openEditor(TestSupport.clip(6)).second
        val rotate = editor.manager<RotateManager>("rotateManager")
        // The degree is read after each tap; starting from 0 it steps back 90 each time and wraps,
        // giving 270, 180, 90, 0.
        val degrees = (1..4).map { editor.tapTool(CreateNewVideoToolsEnum.ROTATE_VIDEO); rotate.rotateDegree }
        assertEquals(listOf(270, 180, 90, 0), degrees)

        val flip = editor.manager<FlipManager>("flipManager")
        editor.tapTool(CreateNewVideoToolsEnum.FLIP_VIDEO)
        val flipView = editor.requireView().findViewById<View>(R.id.flipView)
        assertTrue(flipView.isShown)
        flipView.findViewById<View>(R.id.btnFlipHorz).performClick()
        // After the first tap, horizontal is on and vertical is off.
        assertTrue(flip.getHasFlippedHorizontally() && !flip.getHasFlippedVertically())
        flipView.findViewById<View>(R.id.btnFlipVert).performClick()
        // Vertical turns on, then a second horizontal tap turns horizontal back off, so the two
        // flags toggle on their own.
        flipView.findViewById<View>(R.id.btnFlipHorz).performClick()
        assertTrue(!flip.getHasFlippedHorizontally() && flip.getHasFlippedVertically())
    }
}
