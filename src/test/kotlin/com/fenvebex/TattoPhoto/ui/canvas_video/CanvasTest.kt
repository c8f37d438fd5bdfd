/*
 * Robolectric tests of the canvas-video screen: each opens a laid-out fragment on a test clip and
 * fires its VideoViews' prepared listeners by hand with a fixed-size player. They then tap
 * controls and check the preview frame, playback state and the video saved to Downloads. Saving
 * finishes asynchronously, so tests poll for the success toast before probing the output's
 * streams. Two tests delete their saved file because the third lists Downloads and expects exactly
 * one matching file.
 */
package com.fenvebex.TattoPhoto.ui.canvas_video

import android.media.MediaPlayer
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.VideoView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.fenvebex.TattoPhoto.R
import com.fenvebex.TattoPhoto.TestSupport
import com.fenvebex.TattoPhoto.enums.VideoToolsEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CanvasTest {

    /** A prepared player at the clip's size (Robolectric's MediaPlayer reports no video size). */
    private fun prepared(path: String) = object : MediaPlayer() {
        override fun getVideoWidth() = 320
        override fun getVideoHeight() = 240
    }.apply { setDataSource(path); prepare() }

    private fun open(clip: java.io.File) =
        TestSupport.openLaidOut(VideoToolsEnum.CANVAS_VIDEO, clip, R.id.canvasFragment).requireView()

    /** Taps save, waits for the success toast and returns the newest saved file. */
    private fun saveAndTakeNewestFile(view: View): java.io.File {
        view.findViewById<View>(R.id.btnSave).performClick()
        assertTrue(TestSupport.waitFor { ShadowToast.getTextOfLatestToast() == "Audio extraction succeeded!" })
        // The greatest name in lexical order is taken as the newest file.
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            .listFiles { f -> f.name.startsWith("Video.Editor.aspect-") }!!.maxBy { it.name }
    }

    @Test
    fun aTappedRatioShapesThePreviewFrameAndTheSavedVideo() {
        val clip = TestSupport.clip(1)
        val view = open(clip)
        // Only the main preview is prepared here, and that is enough for the ratio list and save
        // to work.
        shadowOf(view.findViewById<VideoView>(R.id.mainVideoView)).onPreparedListener.onPrepared(prepared(clip.path))
        // Adapter position 1 is the second ratio item, which the assertion below expects to be
        // 1:1.
        view.findViewById<RecyclerView>(R.id.rvAspectRatios).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val frame = view.findViewById<View>(R.id.constraintAspect).layoutParams as ConstraintLayout.LayoutParams
        assertEquals("1:1", frame.dimensionRatio)

        val saved = saveAndTakeNewestFile(view)
        // The probe prints width and height on separate lines, so a 1:1 save comes out as 1280 by
        // 1280.
        assertEquals("1280\n1280", TestSupport.probe(saved, "stream=width,height", "v:0"))
        saved.delete() // the other save test expects its file alone
    }

    @Test
    fun bothPreviewsPlayAndSaveWritesTheBlurredBackgroundVideo() {
        val clip = TestSupport.clip(1)
        val view = open(clip)
        val main = view.findViewById<VideoView>(R.id.mainVideoView)
        val blurred = view.findViewById<VideoView>(R.id.blurredVideoView)
        for (video in listOf(main, blurred)) {
            assertEquals(Uri.fromFile(clip).toString(), shadowOf(video).videoURIString)
            // Both previews must report ready before the tap below can start them.
            shadowOf(video).onPreparedListener.onPrepared(prepared(clip.path))
        }
        // Tapping the frame starts both players and hides the play-state icon.
        view.findViewById<View>(R.id.constraintAspect).performClick()
        assertTrue(main.isPlaying && blurred.isPlaying)
        assertEquals(View.GONE, view.findViewById<View>(R.id.ivVideoState).visibility)

        view.findViewById<View>(R.id.btnSave).performClick()
        assertTrue(TestSupport.waitFor { ShadowToast.getTextOfLatestToast() == "Audio extraction succeeded!" })
        // The loading toast came before the success toast, so this searches all shown toasts
        // rather than the latest.
        assertTrue(ShadowToast.showedToast("Loading, Please wait..."))
        val saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            .listFiles { f -> f.name.matches(Regex("Video\\.Editor\\.aspect-\\d+\\.mp4")) }!!.single()
        // With no ratio tapped, the save is 720 by 1280.
        assertEquals("720\n1280", TestSupport.probe(saved, "stream=width,height", "v:0"))
    }

    @Test
    fun aSilentClipWhoseBackgroundPreviewIsReadyFirstIsSaved() {
        val clip = TestSupport.clip(1, audio = false)
        val view = open(clip)
        // The blurred preview is prepared first on purpose, the reverse of the layout's usual
        // order.
        for (id in listOf(R.id.blurredVideoView, R.id.mainVideoView))
            shadowOf(view.findViewById<VideoView>(id)).onPreparedListener.onPrepared(prepared(clip.path))
        val saved = saveAndTakeNewestFile(view)
        // An empty probe result means the saved file has no audio stream.
        assertEquals("", TestSupport.probe(saved, "stream=codec_type", "a:0"))
        saved.delete() // the other save test expects its file alone
    }
}
