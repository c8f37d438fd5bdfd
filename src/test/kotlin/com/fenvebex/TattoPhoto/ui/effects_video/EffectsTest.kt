/*
 * Robolectric tests for the effects screen, opened through TestSupport on a generated clip. The
 * first test reads the fragment's private ExoPlayer and checks three things: the play/pause icon
 * flips playWhenReady, and a tap after the clip has ended starts it again from near the beginning.
 * The second test checks the filter list, and that picking the grey filter changes the
 * GPUPlayerView preview. It then checks that saving writes a colourless MP4 to Downloads, which
 * the saturation helper confirms by running ffprobe, so ffprobe must be on the PATH.
 */
package com.fenvebex.TattoPhoto.ui.effects_video

import android.os.Environment
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.daasuu.epf.GPUPlayerView
import com.daasuu.epf.filter.GlGrayScaleFilter
import com.fenvebex.TattoPhoto.R
import com.fenvebex.TattoPhoto.TestSupport
import com.fenvebex.TattoPhoto.enums.VideoToolsEnum
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class EffectsTest {

    /** Mean saturation of the first frame, read with ffprobe's signalstats. */
    private fun saturation(file: File): Double {
        // "%+#1" limits reading to one frame, and nw=1:nk=1 prints only the bare SATAVG number, so
        // the output parses directly as a Double.
        val cmd = listOf("ffprobe", "-v", "error", "-f", "lavfi", "-i", "movie=${file.path},signalstats", "-read_intervals",
            "%+#1", "-show_entries", "frame_tags=lavfi.signalstats.SATAVG", "-of", "default=nw=1:nk=1")
        val p = ProcessBuilder(cmd).redirectErrorStream(true).start()
        return p.inputStream.bufferedReader().readText().trim().also { p.waitFor() }.toDouble()
    }

    private fun open(clip: File) =
        TestSupport.openLaidOut(VideoToolsEnum.EFFECTS_ON_VIDEO, clip, R.id.effectsFragment) as EffectsFragment

    @Test
    fun theIconPausesAndResumesAndAnEndedPreviewRestarts() {
        val fragment = open(TestSupport.clip(1))
        // The player is read by reflection from a private field named "player", so renaming that
        // field breaks this test.
        val player = EffectsFragment::class.java.getDeclaredField("player").apply { isAccessible = true }.get(fragment) as ExoPlayer
        val icon = fragment.requireView().findViewById<View>(R.id.image_play_pause)
        assertTrue(TestSupport.waitFor(10) { player.isPlaying })
        icon.performClick()
        assertFalse(player.playWhenReady)
        icon.performClick()
        assertTrue(player.playWhenReady)
        assertTrue(TestSupport.waitFor(10) { player.playbackState == Player.STATE_ENDED })
        icon.performClick()
        // A position under 1000 ms shows that the tap after STATE_ENDED went back to the start
        // rather than resuming at the end.
        assertTrue(TestSupport.waitFor(10) { player.isPlaying && player.currentPosition < 1000 })
    }

    @Test
    fun theChosenFilterIsPreviewedAndSavedByItsCommand() {
        val clip = TestSupport.clip(2)
        val view = open(clip).requireView()
        val filters = view.findViewById<RecyclerView>(R.id.rvFilters)
        // The adapter must have exactly one row per FilterType entry.
        assertEquals(FilterType.entries.size, filters.adapter!!.itemCount)
        assertTrue(filters.getChildAt(0).isShown)

        // the second filter is the grey one (position 1 of the save command)
        filters.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val player = view.findViewById<View>(R.id.layout_movie_wrapper).let { (it as MovieWrapperView).getChildAt(0) }
        assertTrue((player as GPUPlayerView).glFilter is GlGrayScaleFilter)

        view.findViewById<View>(R.id.btnSave).performClick()
        // The test waits for the last toast; showedToast below checks that the loading toast also
        // appeared at some point before it.
        assertTrue(TestSupport.waitFor { ShadowToast.getTextOfLatestToast() == "Finished" })
        assertTrue(ShadowToast.showedToast("Loading, Please wait..."))
        val saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            .listFiles { f -> f.name.matches(Regex("Video\\.Editor\\.filter-\\d+\\.mp4")) }!!.single()
        // The colour source is above 20 and the grey result below 2, which proves the filter
        // reached the saved file and not only the preview.
        assertTrue(saturation(clip) > 20 && saturation(saved) < 2)
    }
}
