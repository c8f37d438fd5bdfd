/*
 * Checks Video to MP3 by way of save(). It opens the tool from the home list, answers the picker
 * with a 5 s clip, sets the range to 1–4 s and taps save. Each test then waits for one result: a
 * share screen with an m4a file, a no-audio toast, or a failure toast. The beforeSave hook lets a
 * test change the picked file after the range is set and before the tap.
 */
package com.fenvebex.TattoPhoto.ui.convert_mp3

import android.net.Uri
import android.os.Environment
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fenvebex.TattoPhoto.R
import com.fenvebex.TattoPhoto.TestSupport
import com.fenvebex.TattoPhoto.enums.VideoToolsEnum
import com.fenvebex.TattoPhoto.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ConvertMp3Test {

    /**
     * Read anew on every access from the public Downloads folder. list() returns null if the
     * folder is missing, and the !! in the no-sound test then throws.
     */
    private val audios
        get() = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Video_Editor/Audios")

    /** Opens Video to MP3 from the home screen on a 5 s clip, selects 1–4 s and taps save. */
    private fun save(audio: Boolean = true, beforeSave: (File) -> Unit = {}): Pair<MainActivity, ConvertMp3Fragment> {
        val activity = TestSupport.start()
        val list = TestSupport.currentFragment(activity)!!.requireView().findViewById<RecyclerView>(R.id.rvVideoTools)
        // Position 3 in the home tool list opens Video to MP3.
        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        val file = TestSupport.clip(5, audio)
        TestSupport.answerPicker(activity, file)
        val fragment = TestSupport.currentFragment(activity) as ConvertMp3Fragment
        assertTrue(TestSupport.waitFor { fragment.binding.progressBar.visibility == View.GONE })
        fragment.binding.viewVideoController.rangeSeekBar.setMinStartValue(1).setMaxStartValue(4).apply()
        // Runs after the range is set, so the clip has already loaded by the time a test deletes
        // it.
        beforeSave(file)
        TestSupport.idle(1000) // save ignores taps within 800 ms of the device clock's start
        fragment.binding.toolbar.btnSave.performClick()
        return activity to fragment
    }

    @Test
    fun aRangeIsSavedAsM4aAndShared() {
        val (activity, _) = save()
        assertTrue(TestSupport.waitFor { TestSupport.nav(activity).currentDestination?.id == R.id.shareFragment })
        val audio = File(TestSupport.nav(activity).currentBackStackEntry!!.arguments!!.getString("filePath")!!)
        assertEquals(audios.path, audio.parent)
        assertTrue(audio.name.endsWith(".m4a"))
        // The 1–4 s range gives 3 s of audio, allowed to be off by 0.2 s.
        assertEquals(3.0, TestSupport.duration(audio), 0.2)
        // The first audio stream must exist and be reported as audio.
        assertEquals("audio", TestSupport.probe(audio, "stream=codec_type", "a:0"))
    }

    @Test
    fun aClipWithoutSoundRunsNothing() {
        val (_, fragment) = save(audio = false)
        // For a clip without sound the no-audio toast appears, the loading layout is hidden, and
        // no file is written.
        assertTrue(TestSupport.waitFor(5) { ShadowToast.getTextOfLatestToast() == "This video has no audio" })
        assertEquals(View.GONE, fragment.binding.loadingLayout.root.visibility)
        // The Audios folder stays empty.
        assertEquals(emptyList<String>(), audios.list()!!.toList())
    }

    @Test
    fun aFailingRunShowsTheErrorToast() {
        // the clip is gone by the time it is saved, so ffmpeg fails to read it
        val (_, fragment) = save() { it.delete() }
        assertTrue(TestSupport.waitFor { ShadowToast.getTextOfLatestToast() == "Converting to audio failed" })
        assertEquals(View.GONE, fragment.binding.loadingLayout.root.visibility)
    }

    @Test
    fun backAsksBeforeLeavingAndItsConfirmGoesHome() {
        // Goes straight through the home screen with a 2 s clip's URI instead of tapping the tool
        // list.
        val activity = TestSupport.openThroughHome(VideoToolsEnum.VIDEO_TO_MP3, Uri.fromFile(TestSupport.clip(2)))
        TestSupport.backAsksBeforeLeaving(activity, R.id.convertMp3Fragment)
    }
}
