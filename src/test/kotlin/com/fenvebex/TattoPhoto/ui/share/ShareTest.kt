/*
 * Robolectric tests for the share screen, reached by navigating straight to it with a "filePath"
 * argument. An MP4 must go to the VideoView with the GIF view gone, and tapping the frame must
 * pause and resume playback. A GIF made by a real ffmpeg run must show in the GifImageView with
 * the VideoView gone. The share button must send the file as a content URI inside a chooser, and
 * back must return to home. The ffmpeg binary must be on the PATH.
 */
package com.fenvebex.TattoPhoto.ui.share

import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.TextView
import android.widget.VideoView
import androidx.core.os.bundleOf
import com.fenvebex.TattoPhoto.R
import com.fenvebex.TattoPhoto.TestSupport
import com.fenvebex.TattoPhoto.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import pl.droidsonroids.gif.GifDrawable
import pl.droidsonroids.gif.GifImageView
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the GIF is decoded by Android's ImageDecoder
class ShareTest {

    /** A result saved where the tools save theirs, shown on the share screen as a tool opens it. */
    private fun open(name: String, audio: Boolean = true): Pair<MainActivity, File> {
        val activity = TestSupport.start()
        // Downloads/Video_Editor/Videos is the folder where the speed and trim tools place their
        // results.
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Video_Editor/Videos")
        dir.mkdirs()
        val made = TestSupport.clip(2, audio, name)
        // copyTo with overwrite true lets a rerun replace a file left by an earlier run instead of
        // throwing.
        val file = File(dir, name).also { made.copyTo(it, true); TestSupport.registerMedia(it) }
        TestSupport.nav(activity).navigate(R.id.shareFragment, bundleOf("filePath" to file.path))
        TestSupport.idle()
        return activity to file
    }

    @Test
    fun anMp4PlaysAndTheFramePausesAndPlaysIt() {
        val (activity, file) = open("saved.mp4")
        val view = TestSupport.currentFragment(activity)!!.requireView()
        val video = view.findViewById<VideoView>(R.id.videoView)
        assertEquals(file.path, view.findViewById<TextView>(R.id.tvPath).text.toString())
        // The VideoView is given the plain path, so its URI string equals file.path.
        assertEquals(file.path, shadowOf(video).videoURIString)
        assertEquals(View.GONE, view.findViewById<View>(R.id.gifImageView).visibility)
        // the platform reports the player prepared
        val player = MediaPlayer().apply { setDataSource(file.path); prepare(); start() }
        shadowOf(video).onPreparedListener.onPrepared(player)

        view.findViewById<View>(R.id.frameLayout).performClick()
        // The first tap pauses the player and shows the play button; the second tap starts it
        // again and hides the button.
        assertTrue(!player.isPlaying && view.findViewById<View>(R.id.btnPlayMedia).visibility == View.VISIBLE)
        view.findViewById<View>(R.id.frameLayout).performClick()
        assertTrue(player.isPlaying && view.findViewById<View>(R.id.btnPlayMedia).visibility == View.GONE)
    }

    @Test
    fun aGifShowsInTheGifView() {
        val activity = TestSupport.start()
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Video_Editor/GifS")
        dir.mkdirs()
        val gif = File(dir, "saved.gif")
        // testsrc generates a 1 s clip at 5 fps and 64x48, so the GIF has 5 frames. -y overwrites
        // a GIF left by an earlier run.
        val cmd = listOf("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "testsrc=duration=1:size=64x48:rate=5", gif.path)
        // inheritIO passes ffmpeg's errors through to the test output, and the exit code must be 0
        // before the screen is opened.
        assertEquals(0, ProcessBuilder(cmd).inheritIO().start().waitFor())
        TestSupport.nav(activity).navigate(R.id.shareFragment, bundleOf("filePath" to gif.path))
        TestSupport.idle()
        val view = TestSupport.currentFragment(activity)!!.requireView()
        val gifView = view.findViewById<GifImageView>(R.id.gifImageView)
        // A GifDrawable shows that the file was loaded as an animated GIF rather than as a still
        // bitmap.
        assertTrue(gifView.isShown && gifView.drawable is GifDrawable)
        assertEquals(View.GONE, view.findViewById<View>(R.id.videoView).visibility)
    }

    @Test
    fun shareSendsTheFileThroughTheProviderAndBackReturns() {
        val (activity, file) = open("shared.mp4")
        val view = TestSupport.currentFragment(activity)!!.requireView()
        view.findViewById<View>(R.id.btnShareVideo).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("video/*", send.type)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The stream is a content URI under the app's provider authority, not a file URI, and its
        // path ends with the file name.
        assertEquals("content" to "com.fenvebex.TattoPhoto.provider", uri.scheme to uri.authority)
        assertTrue(uri.path!!.endsWith(file.name))

        view.findViewById<View>(R.id.btnBack).performClick()
        TestSupport.idle()
        // Back returns to home, which is the only screen below share on the stack.
        assertEquals(R.id.homeFragment, TestSupport.nav(activity).currentDestination?.id)
    }
}
