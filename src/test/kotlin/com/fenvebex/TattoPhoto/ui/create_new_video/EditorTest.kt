/*
 * Opens the new-video editor on generated clips and drives it the way a user would. It checks the
 * player, the preview size and the tool list, then play and pause, each tool's panel and the leave
 * dialog shown on back. tapTool is also used by the tools tests; it scrolls the main tool list to
 * a tool and clicks that item's layout, idling after each step. The fixed 411 by 891 dp screen
 * makes the preview size follow from the layout width.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvebex.TattoPhoto.R
import com.fenvebex.TattoPhoto.TestSupport
import com.fenvebex.TattoPhoto.enums.CreateNewVideoToolsEnum
import com.fenvebex.TattoPhoto.ui.create_new_video.adapters.CreateNewVideoToolsAdapter
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.counter_time_line.CounterTimelineView
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.time_line.Default_TimelineView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Taps the main tool [tool] as a user does (the list scrolls to it first). */
internal fun CreateNewVideoFragment.tapTool(tool: CreateNewVideoToolsEnum) {
    val list = requireView().findViewById<RecyclerView>(R.id.mainToolsRV)
    // The position comes from the adapter's current list, so it follows the order the list shows.
    val index = (list.adapter as CreateNewVideoToolsAdapter).currentList.indexOfFirst { it.toolEnum == tool }
    // Rows off screen have no view holder, so scrolling and idling first lets
    // findViewHolderForAdapterPosition return one.
    list.scrollToPosition(index)
    TestSupport.idle()
    // The click goes to the item's toolItemLayout child, not to the row itself.
    list.findViewHolderForAdapterPosition(index)!!.itemView.findViewById<View>(R.id.toolItemLayout).performClick()
    TestSupport.idle()
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class EditorTest {

    @Test
    fun thePickedClipOpensInThePlayerWithTheTenTools() {
        val editor = TestSupport.openEditor(TestSupport.clip(3)).second
        val view = editor.requireView()
        val player = editor.videoPlayerManager.videoPlayer!!
        // The player holds exactly one item, and it must be the picked clip.
        assertEquals(1, player.mediaItemCount)
        assertTrue(player.currentMediaItem!!.localConfiguration!!.uri.path!!.endsWith("/clip_3_true.mp4"))
        assertEquals(3000L, player.duration)
        assertEquals("00:03", view.findViewById<TextView>(R.id.tvVideoDuration).text.toString())
        // the preview takes the screen's width at the clip's 4:3
        val wrapper = view.findViewById<View>(R.id.layout_movie_wrapper)
        val width = view.findViewById<View>(R.id.wholeLayout).width
        assertTrue(editor.videoPlayerManager.gpuPlayerView.parent === wrapper)
        // The 4:3 clip fills the layout width and takes three quarters of it as height; a 400 wide
        // layout, for example, gives 400 by 300.
        assertEquals(width to width * 3 / 4, wrapper.layoutParams.width to wrapper.layoutParams.height)
        val tools = (view.findViewById<RecyclerView>(R.id.mainToolsRV).adapter as CreateNewVideoToolsAdapter).currentList
        // Both the titles and their order are checked.
        assertEquals(listOf("Music", "Text", "Sticker", "Trim", "Canvas", "Adjust", "Filter", "Rotate", "Flip", "Volume"),
            tools.map { editor.getString(it.title) })
    }

    @Test
    fun aTapOnTheTextStickerAndMusicRowsBeforeAnythingIsAddedChangesNothing() {
        val (activity, editor) = TestSupport.openEditor(TestSupport.clip(3))
        val view = editor.requireView()
        val rows = listOf(R.id.textTimeLine, R.id.stickerTimeLine, R.id.audioTimeline).map { view.findViewById<View>(it) }
        val now = SystemClock.uptimeMillis()
        for (row in rows) {
            // getLocationInWindow gives the row's top-left corner in window coordinates, and half
            // the row's size is added to hit its centre.
            val at = IntArray(2).also { row.getLocationInWindow(it) }
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
                // The events go through the decor view, so the tap reaches whatever lies at that
                // point.
                activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] + row.width / 2f, at[1] + row.height / 2f, 0))
        }
        assertTrue(rows.none { it.isShown })
    }

    @Test
    fun playPauseTogglesPlaybackAndTheTimelinesFollow() {
        val editor = TestSupport.openEditor(TestSupport.clip(4)).second
        val view = editor.requireView()
        val player = editor.videoPlayerManager.videoPlayer!!
        val icon = view.findViewById<View>(R.id.image_play_pause)
        val timeline = view.findViewById<Default_TimelineView>(R.id.default_timeline)
        val counter = view.findViewById<CounterTimelineView>(R.id.counterTimelineView)

        icon.performClick()
        assertTrue(player.playWhenReady && icon.visibility == View.GONE)
        // Playback runs until the timeline passes 1500, and then the counter timeline and the
        // clock text must have kept up.
        assertTrue(TestSupport.waitFor(20) { timeline.getCurrentTime() >= 1500f })
        assertTrue(player.isPlaying)
        assertTrue(counter.getCurrentTime() >= 1000f)
        assertEquals("00:01", view.findViewById<TextView>(R.id.tvCurrentVideoTime).text.toString())

        // A tap on the preview pauses playback: playWhenReady clears and the play icon comes back.
        view.findViewById<View>(R.id.layout_movie_wrapper).performClick()
        TestSupport.idle(100)
        assertFalse(player.playWhenReady)
        assertEquals(View.VISIBLE, icon.visibility)
        val stopped = player.currentPosition
        // Another 500 ms of idling must leave the position unchanged, which shows playback really
        // stopped.
        TestSupport.idle(500)
        assertEquals(stopped, player.currentPosition)
    }

    @Test
    fun aToolShowsItsPanelATapAgainHidesItAndBackAsksToLeave() {
        val editor = TestSupport.openEditor(TestSupport.clip(2)).second
        val view = editor.requireView()
        val panels = mapOf(CreateNewVideoToolsEnum.TEXT_ON_VIDEO to R.id.textToolsRV,
            CreateNewVideoToolsEnum.STICKER_ON_VIDEO to R.id.stickerPickLayout, CreateNewVideoToolsEnum.TRIM_VIDEO to R.id.trimLayout,
            CreateNewVideoToolsEnum.CANVAS_VIDEO to R.id.rvAspectRatios, CreateNewVideoToolsEnum.ADJUST_VIDEO to R.id.adjustLayout,
            CreateNewVideoToolsEnum.FILTER_ON_VIDEO to R.id.filterLayout, CreateNewVideoToolsEnum.FLIP_VIDEO to R.id.flipLayout,
            CreateNewVideoToolsEnum.VOLUME_OF_VIDEO to R.id.volumeLayout).mapValues { view.findViewById<View>(it.value) }
        // For each tool in the map, its tap shows only its own panel among all those listed, and a
        // second tap hides it.
        for ((tool, panel) in panels) {
            editor.tapTool(tool)
            assertEquals(listOf(tool), panels.filterValues { it.isShown }.keys.toList())
            editor.tapTool(tool)
            assertFalse(panel.isShown)
        }

        editor.tapTool(CreateNewVideoToolsEnum.TRIM_VIDEO)
        val activity = editor.requireActivity()
        // With trim open, a single back press both hides the trim panel and shows the leave
        // dialog.
        activity.onBackPressedDispatcher.onBackPressed()
        TestSupport.idle()
        assertFalse(panels.getValue(CreateNewVideoToolsEnum.TRIM_VIDEO).isShown)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.btnCancel).performClick()
        // Cancel closes the dialog and keeps the activity running.
        assertFalse(dialog.isShowing || activity.isFinishing)

        activity.onBackPressedDispatcher.onBackPressed()
        TestSupport.idle()
        // A second back press shows the dialog again, and its confirm finishes the activity.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirm).performClick()
        assertTrue(activity.isFinishing)
    }
}
