/*
 * Robolectric tests for the trim tool, opened from home's first row with a generated 6 s clip. By
 * default the range seek bar picks the part to keep; after tapping txtCut it picks the part to
 * remove. Save runs through the toolbar and the sheet, and the result opens on the share screen,
 * where ffprobe-based TestSupport helpers check its length and streams. Further tests cover a cut
 * over leftover cache files, a silent clip, the player's toggle and seek, and the error toasts and
 * overlay when ffmpeg cannot read the input.
 */
package com.fenvebex.TattoPhoto.ui.trim_video

import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvebex.TattoPhoto.R
import com.fenvebex.TattoPhoto.TestSupport
import com.fenvebex.TattoPhoto.ui.main.MainActivity
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.CrystalRangeSeekbar
import com.google.android.exoplayer2.ui.StyledPlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class TrimVideoTest {

    /** Home → "Trim video" → the picker answered with a 6 s clip; returns once the clip is on the screen. */
    private fun open(audio: Boolean = true): Triple<MainActivity, View, File> {
        val activity = TestSupport.start()
        val list = TestSupport.layOut(TestSupport.currentFragment(activity)!!.requireView().findViewById<RecyclerView>(R.id.rvVideoTools))
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val clip = TestSupport.clip(6, audio)
        TestSupport.answerPicker(activity, clip)
        val view = (TestSupport.currentFragment(activity) as TrimVideoFragment).requireView()
        // The end label reads "00:06" for the 6 s clip, which shows the clip has loaded.
        assertTrue(TestSupport.waitFor(10) { view.findViewById<TextView>(R.id.txt_end_duration).text == "00:06" })
        return Triple(activity, view, clip)
    }

    /**
     * The range values are whole seconds: 1 and 4 give a span of 3 s, and 2 and 5 seek the player
     * to about 2000 ms.
     */
    private fun range(view: View, min: Long, max: Long) =
        view.findViewById<CrystalRangeSeekbar>(R.id.range_seek_bar).setMinStartValue(min).setMaxStartValue(max).apply()

    /** Toolbar save opens the sheet; its save button starts the job (a second on: taps within 800 ms are dropped). */
    private fun save(view: View) {
        // The 1000 ms wait is longer than the 800 ms drop window, so the toolbar tap also counts
        // when save is called a second time in one test.
        TestSupport.idle(1000)
        view.findViewById<View>(R.id.btnSave).performClick()
        TestSupport.idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnSaveVideo).performClick()
        TestSupport.idle()
    }

    /** Waits for the share screen and returns the saved file it was opened with. */
    private fun shared(activity: MainActivity): File {
        val nav = TestSupport.nav(activity)
        assertTrue(TestSupport.waitFor(30) { nav.currentDestination?.id == R.id.shareFragment })
        val file = File(nav.currentBackStackEntry!!.arguments!!.getString("filePath")!!)
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Video_Editor/Videos")
        assertEquals(dir, file.parentFile)
        assertTrue(file.name.startsWith("VIDEO_") && file.name.endsWith(".mp4"))
        return file
    }

    @Test
    fun trimKeepsTheRangeAndOpensShare() {
        val (activity, view) = open()
        range(view, 1, 4)
        // The kept span shows as 4 − 1 = 3 s.
        assertEquals("00:03", view.findViewById<TextView>(R.id.txtTotalDuration).text.toString())
        save(view)
        val file = shared(activity)
        assertEquals(3.0, TestSupport.duration(file), 0.3)
        assertEquals("video", TestSupport.probe(file, "stream=codec_type", "v:0"))
    }

    @Test
    fun cutRemovesTheRangeKeepingTheSound() {
        val (activity, view) = open()
        view.findViewById<View>(R.id.txtCut).performClick()
        range(view, 1, 4)
        save(view)
        val file = shared(activity)
        // A cut of seconds 1 to 4 removes 3 s from the 6 s clip, which leaves 3 s, the same length
        // as the trim test.
        assertEquals(3.0, TestSupport.duration(file), 0.3)
        // The first audio stream is still there, so the cut keeps the sound.
        assertEquals("audio", TestSupport.probe(file, "stream=codec_type", "a:0"))
    }

    @Test
    fun aCutWritesOverTheTempFilesAFailedCutLeft() {
        val (activity, view) = open()
        val cached = File(view.context.cacheDir, "cached").apply { mkdirs() }
        // These files sit in the cache folder under the names a cut uses, and they hold text
        // rather than media. The cut must overwrite them, or reading them would break the result.
        for (name in listOf("trimmed1.mp4", "trimmed2.m4a")) File(cached, name).writeText("left by a failed cut")
        view.findViewById<View>(R.id.txtCut).performClick()
        range(view, 1, 4)
        save(view)
        assertEquals(3.0, TestSupport.duration(shared(activity)), 0.3)
    }

    @Test
    fun cutOfASilentClipIsOnePass() {
        val (activity, view) = open(audio = false)
        view.findViewById<View>(R.id.txtCut).performClick()
        range(view, 1, 4)
        save(view)
        val file = shared(activity)
        assertEquals(3.0, TestSupport.duration(file), 0.3)
        // An empty probe result means the output has no audio stream at all.
        assertEquals("", TestSupport.probe(file, "stream=codec_type", "a:0"))
    }

    @Test
    fun playPauseTogglesThePlayerAndTheRangeStartSeeks() {
        val (_, view) = open()
        val player = view.findViewById<StyledPlayerView>(R.id.playerView).player!!
        val icon = view.findViewById<View>(R.id.image_play_pause)
        assertTrue(TestSupport.waitFor(10) { player.isPlaying })
        icon.performClick()
        // The test idles after each tap so that the player state and the icon's visibility reflect
        // it.
        TestSupport.idle()
        assertFalse(player.playWhenReady)
        // While paused the icon is visible; while playing it is GONE.
        assertEquals(View.VISIBLE, icon.visibility)
        icon.performClick()
        TestSupport.idle()
        assertTrue(player.playWhenReady)
        assertEquals(View.GONE, icon.visibility)

        range(view, 2, 5)
        // After a seek to 2 s, the range up to 2900 ms allows for playback moving on a little
        // before the check.
        assertTrue(TestSupport.waitFor(10) { player.currentPosition in 2000..2900 })
    }

    @Test
    fun aFailingRunShowsTheErrorAndHidesTheOverlay() {
        val (_, view, clip) = open()
        clip.delete() // the input is gone by the time ffmpeg reads it
        val overlay = view.findViewById<View>(R.id.loadingLayout)
        save(view)
        assertTrue(TestSupport.waitFor(10) { ShadowToast.getTextOfLatestToast() == "An error occurred" })
        // After the failure, the loading overlay must be hidden again.
        assertEquals(View.GONE, overlay.visibility)

        // a cut of a clip with sound fails in its first pass, outside the final pass's reporting
        ShadowToast.reset()
        view.findViewById<View>(R.id.txtCut).performClick()
        // The clip is still missing, and save's 1000 ms wait lets this second toolbar tap through.
        save(view)
        assertTrue(TestSupport.waitFor(10) { ShadowToast.getTextOfLatestToast() == "Error" })
        assertEquals(View.GONE, overlay.visibility)
    }
}
