/*
 * Robolectric tests for the speed tool, opened from home's second row with a 6 s clip that has
 * sound. The seek bar's progress indexes SpeedsEnum, and the duration label shows the clip length
 * divided by the chosen speed. Saving takes a toolbar tap and then a tap on the sheet's button.
 * The tests then wait for the share screen and check that its file is a VIDEO_*.mp4 in
 * Downloads/Video_Editor/Videos. The result's length and streams are checked through TestSupport,
 * and the ffmpeg command logged under "SpeedFragment" is checked for the volume filter.
 */
package com.fenvebex.TattoPhoto.ui.speed_video

import android.os.Environment
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvebex.TattoPhoto.R
import com.fenvebex.TattoPhoto.TestSupport
import com.fenvebex.TattoPhoto.ui.main.MainActivity
import com.google.android.material.slider.Slider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SpeedTest {

    /** Home → "Speed video" → the picker answered with a 6 s clip with sound; returns once its duration shows. */
    private fun open(): Pair<MainActivity, View> {
        val activity = TestSupport.start()
        val list = TestSupport.layOut(TestSupport.currentFragment(activity)!!.requireView().findViewById<RecyclerView>(R.id.rvVideoTools))
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        TestSupport.answerPicker(activity, TestSupport.clip(6))
        val view = (TestSupport.currentFragment(activity) as SpeedFragment).requireView()
        // The label reads "00:00:06" at 1x, which shows the clip's duration was loaded.
        assertTrue(TestSupport.waitFor(10) { duration(view) == "00:00:06" })
        return activity to view
    }

    private fun duration(view: View) = view.findViewById<TextView>(R.id.tvVideoDuration).text.toString()

    /** Picks the speed at [index] of SpeedsEnum (the bar's progress) and waits for the label to show [label]. */
    private fun speed(view: View, index: Int, label: String) {
        // The progress is an index into SpeedsEnum, not a speed: index 13 gives 6 s / 2 = 3 s, so
        // it stands for 2x.
        view.findViewById<SeekBar>(R.id.customDiscreteSeekBar).progress = index
        assertTrue(TestSupport.waitFor(10) { duration(view) == label })
    }

    /** Toolbar save, the sheet's save; then the share screen, and the saved file it was opened with. */
    private fun saveAndShare(activity: MainActivity, view: View): File {
        view.findViewById<View>(R.id.btnSave).performClick()
        TestSupport.idle()
        // The latest dialog is the save sheet opened by the toolbar tap, and its own save button
        // starts the job.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnSaveVideo).performClick()
        val nav = TestSupport.nav(activity)
        assertTrue(TestSupport.waitFor(30) { nav.currentDestination?.id == R.id.shareFragment })
        // The share screen's "filePath" argument is the path of the file that was written.
        val file = File(nav.currentBackStackEntry!!.arguments!!.getString("filePath")!!)
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Video_Editor/Videos")
        assertEquals(dir, file.parentFile)
        assertTrue(file.isFile && file.name.startsWith("VIDEO_") && file.name.endsWith(".mp4"))
        return file
    }

    @Test
    fun doubleSpeedSavesAHalfLengthClipAndOpensShare() {
        val (activity, view) = open()
        speed(view, 13, "00:00:03")
        val file = saveAndShare(activity, view)
        // Doubling the speed of 6 s gives 3 s; the 0.3 s margin allows for the encoded length not
        // matching exactly.
        assertEquals(3.0, TestSupport.duration(file), 0.3)
        // An "audio" first audio stream shows the sound was kept through the speed change.
        assertEquals("audio", TestSupport.probe(file, "stream=codec_type", "a:0"))
    }

    @Test
    fun halfSpeedDoublesTheLengthAndTheVolumeReachesFfmpeg() {
        val (activity, view) = open()
        // Index 2 is 0.5x: 6 s / 0.5 = 12 s.
        speed(view, 2, "00:00:12")
        view.findViewById<Slider>(R.id.volumeSeekBar).value = 50f
        // A slider value of 50 shows as "50%" and should reach ffmpeg as volume=0.5.
        assertTrue(TestSupport.waitFor(10) { view.findViewById<TextView>(R.id.tvVolume).text == "50%" })
        val file = saveAndShare(activity, view)
        assertEquals(12.0, TestSupport.duration(file), 0.3)
        val command = ShadowLog.getLogsForTag("SpeedFragment").last().msg
        // The last log line under the fragment's tag is taken as the command, and it is passed as
        // the failure message so a failed run shows it. Half speed gives atempo=0.5, applied
        // before the volume on the [a] chain.
        assertTrue(command, command.contains("atempo=0.5,volume=0.5[a]"))
    }

    @Test
    fun theDurationLabelFollowsTheChosenSpeed() {
        val (_, view) = open()
        speed(view, 0, "00:00:24") // 0.25x
        speed(view, 33, "00:00:01") // 4x: 1.5 s shown in whole seconds
        speed(view, 3, "00:00:06") // back to 1x
    }
}
