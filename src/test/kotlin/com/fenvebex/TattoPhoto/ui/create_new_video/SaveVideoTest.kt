/*
 * Saves edited videos end to end and checks the output file, the ffmpeg arguments logged for the
 * second pass, and where navigation ends up. save() registers the first pass's cached output with
 * ShadowMediaPlayer, then taps the toolbar save and the sheet's save button. shared() waits for
 * the share destination, takes the file path from its arguments and splits the logged command into
 * arguments. Tests probe the real output through TestSupport for its size, duration and audio
 * stream. Two tests force a failure to check the error toast, the hidden loading layout, a working
 * back press and a clean retry.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video

import android.app.Dialog
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvebex.TattoPhoto.R
import com.fenvebex.TattoPhoto.TestSupport
import com.fenvebex.TattoPhoto.ui.main.MainActivity
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.CrystalRangeSeekbar
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.text_time_line.StickerFinal
import com.google.android.material.slider.Slider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SaveVideoTest {

    /**
     * Saved videos must land in the Video_Editor/Videos folder under public Downloads; the getter
     * recomputes the path on each read instead of storing it.
     */
    private val videos get() = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Video_Editor/Videos")


    /** Toolbar save, then the sheet's save button; the second pass opens the first pass's output with MediaPlayer. */
    private fun save(view: View, seconds: Int) {
        val cached = File(RuntimeEnvironment.getApplication().cacheDir, "text/cachedVideo.mp4")
        // MediaInfo is keyed by the path string, so the cached file need not exist yet; the
        // duration is in milliseconds, e.g. seconds = 4 registers 4000.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(cached.path), ShadowMediaPlayer.MediaInfo(seconds * 1000, 0))
        view.findViewById<View>(R.id.btnSave).performClick()
        TestSupport.idle()
        // The toolbar save opens a sheet as a dialog, and that sheet's own button starts the work.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnSaveVideo).performClick()
        TestSupport.idle()
    }

    /** The share screen opened with the saved file; returns it with the ffmpeg arguments of the second pass. */
    private fun shared(activity: MainActivity): Pair<File, List<String>> {
        val nav = TestSupport.nav(activity)
        // Saving finishes in the background, so the test polls until navigation reaches the share
        // screen.
        assertTrue(TestSupport.waitFor(60) { nav.currentDestination?.id == R.id.shareFragment })
        // The share destination carries the output path as its filePath argument, and the file
        // must sit directly in the videos folder.
        val file = File(nav.currentBackStackEntry!!.arguments!!.getString("filePath")!!)
        assertEquals(videos, file.parentFile)
        // The argument list is logged under this tag in list form, e.g. [-y, -i, in.mp4]; the
        // first message that starts with a bracket is taken as the command.
        val command = ShadowLog.getLogsForTag("saveVideo: ").first { it.msg.startsWith("[") }.msg
        // Stripping the brackets and splitting on comma-space recovers the arguments in order.
        return file to command.removeSurrounding("[", "]").split(", ")
    }

    @Test
    fun textStickerAndTrimAreSavedAndTheShareScreenOpens() {
        val (activity, editor) = TestSupport.openEditor(TestSupport.clip(6))
        val view = editor.requireView()
        val tools = view.findViewById<RecyclerView>(R.id.mainToolsRV)
        TestSupport.tapTool(tools, R.string.text_on_video)
        TestSupport.tapTool(view.findViewById(R.id.textToolsRV), R.string.add_text_on_video)
        val dialog = ShadowDialog.getLatestDialog() as Dialog
        dialog.findViewById<EditText>(R.id.edit_text).setText("Hi")
        dialog.findViewById<View>(R.id.doneTV).performClick()
        TestSupport.idle()
        TestSupport.tapTool(tools, R.string.sticker_on_video)
        // Position 1 is the first real sticker, because position 0 of this list is the add-photo
        // tile.
        view.findViewById<RecyclerView>(R.id.editor_stickers_recycler_view).findViewHolderForAdapterPosition(1)!!
            .itemView.findViewById<View>(R.id.effect_IV).performClick()
        TestSupport.idle()
        TestSupport.tapTool(tools, R.string.trim_video_new_video)
        val trim = view.findViewById<ViewGroup>(R.id.trimView)
        // The trim seekbar works in seconds: keeping 1..5 of the 6 s clip leaves 4 s, which
        // save(view, 4) and the duration check expect.
        trim.findViewById<CrystalRangeSeekbar>(R.id.range_seek_bar).setMinStartValue(1).setMaxStartValue(5).apply()
        trim.findViewById<View>(R.id.btnDone).performClick()
        TestSupport.idle()

        save(view, 4)
        val (file, command) = shared(activity)
        // The duration may differ from 4.0 s by at most 0.3 s.
        assertEquals(4.0, TestSupport.duration(file), 0.3)
        assertEquals("960\n720", TestSupport.probe(file, "stream=width,height", "v:0")) // the original ratio at 720p
        assertEquals("audio", TestSupport.probe(file, "stream=codec_type", "a:0"))
        // one picture per bubble (stickers first), each overlaid on the video
        val bubbles = StickerFinal.mViewsFinalStickerList + StickerFinal.mViewsFinalTextList
        // Bubble pictures appear in the command in list order, stickers before texts, the same
        // order as the two lists joined here.
        assertEquals(bubbles.map { it.resultImagePath }, command.filter { it.endsWith(".png") })
        // One sticker and one text give two overlay filters in the graph that follows
        // -filter_complex.
        assertEquals(2, Regex("overlay=").findAll(command[command.indexOf("-filter_complex") + 1]).count())
        val share = TestSupport.currentFragment(activity)!!.requireView()
        assertEquals(file.path, share.findViewById<TextView>(R.id.tvPath).text.toString())
    }

    @Test
    fun anAddedTrackIsMixedWithTheOriginalSoundAtItsVolume() {
        val (activity, editor) = TestSupport.openEditor(TestSupport.clip(3))
        val view = editor.requireView()
        // The music is 1..3 s of the track, placed at 0..2 s of the 3 s clip.
        EditorSteps.addMusic(activity, view, 1000, 3000)
        TestSupport.tapTool(view.findViewById(R.id.mainToolsRV), R.string.volume_of_video)
        view.findViewById<Slider>(R.id.sliderOriginalSound).value = 50f
        TestSupport.idle()

        save(view, 3)
        val (file, command) = shared(activity)
        val graph = command[command.indexOf("-filter_complex") + 1]
        // Read in order: the clip's sound at the 50% slider becomes [sa], atrim=1:3 cuts the
        // picked 1..3 s from input 1, adelay 0.0|0.0 starts it at video 0 on both channels,
        // volume=1.0 is the track's default level, and amix joins both into [fin].
        assertEquals("[0:a]volume=0.5[sa];[0:v]scale=0:0[temp];[1]atrim=1:3,adelay=0.0|0.0[adl0];[adl0]volume=1.0[au1];[sa][au1]amix[fin]", graph)
        // The output maps exactly the scaled video and the mixed audio, in that order.
        assertEquals(listOf("[temp]", "[fin]"), command.indices.filter { command[it] == "-map" }.map { command[it + 1] })
        assertEquals("audio", TestSupport.probe(file, "stream=codec_type", "a:0"))
        assertEquals(3.0, TestSupport.duration(file), 0.3)
    }

    @Test
    fun aClipWithoutSoundGetsASilentTrack() {
        val (activity, editor) = TestSupport.openEditor(TestSupport.clip(3, audio = false))
        save(editor.requireView(), 3)
        val (file, command) = shared(activity)
        // Without a sound stream the command adds an anullsrc input right after the clip, so the
        // sound filter reads input 1 instead of 0.
        assertEquals(listOf("-f", "lavfi", "-i", "anullsrc"), command.subList(2, 6))
        assertTrue(command[command.indexOf("-filter_complex") + 1].startsWith("[1:a]volume=1.0[sa]"))
        assertEquals("audio", TestSupport.probe(file, "stream=codec_type", "a:0"))
        assertEquals(3.0, TestSupport.duration(file), 0.3)
    }

    @Test
    fun aFailingRunShowsTheErrorAndStaysInTheEditor() {
        val (activity, editor) = TestSupport.openEditor(TestSupport.clip(3))
        val view = editor.requireView()
        // the output folder cannot be made: a file holds its name
        videos.parentFile!!.mkdirs()
        videos.writeText("")
        save(view, 3)
        // The failure surfaces as a toast reading Error; the loading layout must be hidden again
        // and navigation must stay on the editor.
        assertTrue(TestSupport.waitFor(60) { ShadowToast.getTextOfLatestToast() == "Error" })
        assertEquals(View.GONE, view.findViewById<View>(R.id.loadingLayout).visibility)
        assertEquals(R.id.createNewVideoFragment, TestSupport.nav(activity).currentDestination?.id)
    }

    @Test
    fun aFailedFirstPassShowsTheErrorAndBackWorksAgainAndARetrySavesEachBubbleOnce() {
        val (activity, editor) = TestSupport.openEditor(TestSupport.clip(3))
        val view = editor.requireView()
        TestSupport.tapTool(view.findViewById(R.id.mainToolsRV), R.string.text_on_video)
        TestSupport.tapTool(view.findViewById(R.id.textToolsRV), R.string.add_text_on_video)
        val dialog = ShadowDialog.getLatestDialog() as Dialog
        dialog.findViewById<EditText>(R.id.edit_text).setText("Hi")
        dialog.findViewById<View>(R.id.doneTV).performClick()
        TestSupport.idle()
        // the picked clip is gone before the save
        val clip = File(editor.videoPlayerManager.videoPlayer!!.currentMediaItem!!.localConfiguration!!.uri.path!!)
        val bytes = clip.readBytes()
        clip.delete()
        save(view, 3)
        assertTrue(TestSupport.waitFor(60) { ShadowToast.getTextOfLatestToast() == "Error" })
        assertEquals(View.GONE, view.findViewById<View>(R.id.loadingLayout).visibility)
        // After the failed save, back must work again: it shows the confirmation dialog,
        // recognised by its btnConfirm.
        activity.onBackPressedDispatcher.onBackPressed()
        TestSupport.idle()
        assertTrue(ShadowDialog.getLatestDialog().let { it.isShowing && it.findViewById<View>(R.id.btnConfirm) != null })

        ShadowDialog.getLatestDialog().dismiss()
        clip.writeBytes(bytes)
        save(view, 3)
        // With the clip restored, the retry must succeed and its command must hold one picture for
        // the one text bubble, none left over from the failed run.
        assertEquals(1, shared(activity).second.count { it.endsWith(".png") })
    }
}
