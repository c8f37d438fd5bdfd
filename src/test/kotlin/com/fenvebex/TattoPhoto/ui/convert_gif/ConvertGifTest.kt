/*
 * Checks Video to GIF end to end on a 10 s clip. The home list opens the picker, the clip is
 * answered, the range is narrowed to 5 s, and save must move to the share screen with the GIF's
 * path. The written file is then checked by its header and with ffprobe, so ffprobe must be on the
 * host's path. save() depends on open() having run first, because it uses the activity and
 * fragment that open() returns.
 */
package com.fenvebex.TattoPhoto.ui.convert_gif

import android.os.Environment
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fenvebex.TattoPhoto.R
import com.fenvebex.TattoPhoto.TestSupport
import com.fenvebex.TattoPhoto.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the share screen decodes the GIF with Android's ImageDecoder
class ConvertGifTest {

    /** Opens Video to GIF from the home screen on a 10 s clip and selects 2–7 s. */
    private fun open(): Pair<MainActivity, ConvertGifFragment> {
        val activity = TestSupport.start()
        val list = TestSupport.currentFragment(activity)!!.requireView().findViewById<RecyclerView>(R.id.rvVideoTools)
        // Adapter position 2 of the home tool list is the Video to GIF entry.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        TestSupport.answerPicker(activity, TestSupport.clip(10))
        val fragment = TestSupport.currentFragment(activity) as ConvertGifFragment
        // The range bar is set only after the progress bar hides, once the clip has loaded.
        assertTrue(TestSupport.waitFor { fragment.binding.progressBar.visibility == View.GONE })
        fragment.binding.viewVideoController.rangeSeekBar.setMinStartValue(2).setMaxStartValue(7).apply()
        return activity to fragment
    }

    /** Taps save and waits for the share screen; returns the path it opened with. */
    private fun save(activity: MainActivity, fragment: ConvertGifFragment): File {
        TestSupport.idle(1000) // save ignores taps within 800 ms of the device clock's start
        fragment.binding.toolbar.btnSave.performClick()
        assertTrue(TestSupport.waitFor { TestSupport.nav(activity).currentDestination?.id == R.id.shareFragment })
        // The share destination gets the GIF's location as its "filePath" argument. The !! throws
        // if the navigation happened without it.
        return File(TestSupport.nav(activity).currentBackStackEntry!!.arguments!!.getString("filePath")!!)
    }

    private fun frames(gif: File): Int {
        val p = ProcessBuilder("ffprobe", "-v", "error", "-count_frames", "-select_streams", "v:0",
            "-show_entries", "stream=nb_read_frames", "-of", "default=nw=1:nk=1", gif.path).start()
        // ffprobe decodes every frame and prints only the count. readText drains the output before
        // waitFor is called, and toInt throws if nothing was printed.
        return p.inputStream.bufferedReader().readText().trim().toInt().also { p.waitFor() }
    }

    @Test
    fun aRangeIsSavedAsAGifAndShared() {
        val (activity, fragment) = open()
        val gif = save(activity, fragment)
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Video_Editor/GifS")
        assertEquals(dir.path, gif.parent)
        // Every file in this GIF version starts with the six ASCII bytes GIF89a.
        assertEquals("GIF89a", String(gif.readBytes().copyOf(6)))
        assertEquals(5.0, TestSupport.duration(gif), 0.3)
        // 5 s at 15 frames per second gives 75 frames, and the count may be off by 2.
        assertEquals(5 * 15.0, frames(gif).toDouble(), 2.0) // the rate the view model starts with
    }

    @Test
    fun theFrameRateBarSetsTheGifRate() {
        val (activity, fragment) = open()
        val bar = fragment.binding.customSeekBar
        val now = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) // a tap at its left end: 10 fps
            // Down and up share one timestamp and sit at x 0, halfway down the bar, so together
            // they form one tap at its left edge.
            bar.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 0f, bar.height / 2f, 0))
        // At 10 fps the same 5 s range gives 50 frames, again within 2.
        assertEquals(5 * 10.0, frames(save(activity, fragment)).toDouble(), 2.0)
    }

    @Test
    fun backAsksBeforeLeavingAndItsConfirmGoesHome() {
        TestSupport.backAsksBeforeLeaving(open().first, R.id.convertGifFragment)
    }
}
