/*
 * Drives the video editor's music and volume tools through Robolectric and checks what they leave
 * on the panel, the timeline, the players and StickerFinal.audioList. EditorSteps holds the shared
 * path. It makes a real 4 s tone with ffmpeg, hands it out as a content uri and registers its
 * length with ShadowMediaPlayer. It then answers the music dialog and the audio picker with that
 * uri, sets the range seekbar and confirms. Each test opens a fresh editor on a generated clip and
 * reads back the fields the editor wrote into the AudioView. pickMusic must come before range or
 * the trim-done click, since the panel only shows after a successful pick.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Environment
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import com.fenvebex.TattoPhoto.R
import com.fenvebex.TattoPhoto.TestSupport
import com.fenvebex.TattoPhoto.ui.create_new_video.music.PlayerVisualizerView
import com.fenvebex.TattoPhoto.ui.main.MainActivity
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.AudioRangeSeekbar
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.audio_timeline.AudioTimelineView
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.audio_timeline.AudioView
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.text_time_line.StickerFinal
import com.google.android.material.slider.Slider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File

/** Editor steps shared by the music and save tests. */
internal object EditorSteps {

    /**
     * A 4 s tone in the shared storage, handed out as the system picker does: a content uri (FileProvider keeps
     * the roots it first saw, and the storage folder is the same for every test).
     */
    fun music(): Uri {
        val context = RuntimeEnvironment.getApplication()
        val file = File(Environment.getExternalStorageDirectory(), "music.m4a")
        // The lavfi sine source writes a real 880 Hz, 4 s audio file, so the waveform reads real
        // bytes. -y overwrites the file an earlier call left behind, and -v error limits ffmpeg's
        // output, which inheritIO sends to the test's own console.
        val cmd = listOf("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "sine=frequency=880:duration=4", file.path)
        // A non-zero exit fails here with IllegalStateException instead of later as a missing or
        // empty file.
        check(ProcessBuilder(cmd).inheritIO().start().waitFor() == 0)
        TestSupport.registerMedia(file)
        // The file is handed out through the app's FileProvider authority, so the editor reads it
        // through a content uri as it would a real picker result.
        val uri = FileProvider.getUriForFile(context, "com.fenvebex.TattoPhoto.provider", file)
        // Robolectric's MediaPlayer needs MediaInfo for each data source it is given; this one
        // gives the uri a 4000 ms length and no preparation delay, which is where the 00:04 label
        // comes from.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, uri), ShadowMediaPlayer.MediaInfo(4000, 0))
        return uri
    }

    /** The music tool, its dialog confirmed, and the audio picker answered with [music] (null: cancelled). */
    fun pickMusic(activity: MainActivity, view: View, music: Uri?) {
        // Tapping the music tool shows a confirm dialog first; only its confirm button starts the
        // picker.
        TestSupport.tapTool(view.findViewById(R.id.mainToolsRV), R.string.music_on_video)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirm).performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult.intent
        // Comparing pairs checks in one assertion that the picker is a GET_CONTENT intent for any
        // audio type.
        assertEquals(Intent.ACTION_GET_CONTENT to "audio/*", pick.action to pick.type)
        // Answering with the started intent routes the result to the activity's pending request; a
        // null uri sends RESULT_CANCELED with no data, as a cancelled picker does.
        shadowOf(activity).receiveResult(pick, if (music != null) Activity.RESULT_OK else Activity.RESULT_CANCELED,
            music?.let { Intent().setData(it) })
        TestSupport.idle()
    }

    /** Music picked, its range set to [fromMs]..[toMs] of the track, and confirmed onto the timeline. */
    fun addMusic(activity: MainActivity, view: View, fromMs: Long, toMs: Long): AudioView {
        pickMusic(activity, view, music())
        range(view, fromMs, toMs)
        view.findViewById<View>(R.id.ivMusicTrimDone).performClick()
        TestSupport.idle()
        // single() fails unless confirming left exactly one AudioView, so both a missing add and a
        // duplicate break this step.
        return StickerFinal.audioList.single()
    }

    /**
     * The two setters stage the thumbs and the seekbar's own apply() commits them; values are
     * milliseconds of the track, e.g. 1000 and 3000 select its 1 s..3 s.
     */
    fun range(view: View, fromMs: Long, toMs: Long) =
        view.findViewById<View>(R.id.musicView).findViewById<AudioRangeSeekbar>(R.id.range_seek_bar)
            .setMinStartValue(fromMs).setMaxStartValue(toMs).apply()
}

/**
 * The qualifier fixes a 411x891 dp screen, so sizes and touch points computed from dp land on the
 * same views every run.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MusicTest {

    /**
     * Reads the visible labels under the view with the given id, used here for the panel's start,
     * end and volume texts.
     */
    private fun texts(view: View, id: Int) = TestSupport.visibleTexts(view.findViewById(id))

    @Test
    fun addedMusicShowsItsWaveAndPlaysWithTheVideoOnlyInsideItsRange() {
        // A 6 s clip, longer than the 2 s music window, so playback can run past the window's end.
        val (activity, editor) = TestSupport.openEditor(TestSupport.clip(6))
        val view = editor.requireView()
        EditorSteps.pickMusic(activity, view, EditorSteps.music())
        // the panel: the whole track's waveform and range
        val music = File(Environment.getExternalStorageDirectory(), "music.m4a")
        // The waveform view is given the whole file's bytes, so its buffer length equals the file
        // size.
        assertEquals(music.length().toInt(), view.findViewById<PlayerVisualizerView>(R.id.musicWaveForm).bytes!!.size)
        // The labels are the track's start, its end from the 4000 ms MediaInfo, and the default
        // volume of 100%.
        assertEquals(listOf("00:00", "00:04", "100%"), texts(view, R.id.musicLayout))

        EditorSteps.range(view, 1000, 3000)
        view.findViewById<View>(R.id.ivMusicTrimDone).performClick()
        TestSupport.idle()
        assertFalse(view.findViewById<View>(R.id.musicLayout).isShown)
        val audio = StickerFinal.audioList.single()
        // Picking 1000..3000 ms of the track places it at 0..2000 ms of the video: mStartPos and
        // mEndPos are video positions starting at 0 with the range's 2000 ms length, while
        // mStartDuration and mEndDuration keep the picked part of the track.
        assertEquals(listOf(0L, 2000L, 1000L, 3000L), listOf(audio.mStartPos, audio.mEndPos, audio.mStartDuration, audio.mEndDuration))
        assertEquals("music.m4a", audio.audioName)
        assertTrue(view.findViewById<View>(R.id.audioTimeline).isShown)
        assertFalse(view.findViewById<View>(R.id.txtAddMusic).isShown)

        // play: the track plays while the video is inside 0..2 s and pauses after
        val player = editor.videoPlayerManager.videoPlayer!!
        view.findViewById<View>(R.id.image_play_pause).performClick()
        // Playback runs asynchronously, so the test polls: the track must start while the video is
        // still within 0..2000 ms, then stop while the video keeps playing past 2000 ms.
        assertTrue(TestSupport.waitFor(10) { audio.mMediaPlayer!!.isPlaying })
        assertTrue(player.currentPosition <= 2000)
        assertTrue(TestSupport.waitFor(10) { !audio.mMediaPlayer!!.isPlaying })
        assertTrue(player.isPlaying && player.currentPosition > 2000)
    }

    @Test
    fun theTimelineItemEditsTheTracksRangeAndVolume() {
        val (activity, editor) = TestSupport.openEditor(TestSupport.clip(6))
        val view = editor.requireView()
        val audio = EditorSteps.addMusic(activity, view, 0, 4000)
        // the selected item, once drawn (Robolectric draws no frames), carries a 24 dp edit icon 3 dp from its left
        // and 4 dp from its top
        val timeline = view.findViewById<AudioTimelineView>(R.id.audioTimeline)
        // Drawing into an off-screen bitmap lays out the item's centerRect, which the touch point
        // below is computed from.
        timeline.draw(Canvas(Bitmap.createBitmap(timeline.width, timeline.height, Bitmap.Config.ARGB_8888)))
        val density = view.resources.displayMetrics.density
        // 15 dp and 16 dp from the item's corner are the centre of the 24 dp icon that starts 3 dp
        // and 4 dp in (3 + 12 and 4 + 12).
        val x = audio.centerRect.left + 15 * density
        val y = audio.centerRect.top + 16 * density
        val now = SystemClock.uptimeMillis()
        // A single ACTION_DOWN on the icon is enough to reopen the panel for this item, as the
        // next assertions check.
        timeline.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        TestSupport.idle()
        assertTrue(view.findViewById<View>(R.id.musicLayout).isShown)
        assertEquals(listOf("00:00", "00:04", "100%"), texts(view, R.id.musicLayout))

        EditorSteps.range(view, 1000, 3000)
        view.findViewById<Slider>(R.id.sliderMusicSound).value = 50f
        view.findViewById<View>(R.id.ivMusicTrimDone).performClick()
        TestSupport.idle()
        assertFalse(view.findViewById<View>(R.id.musicLayout).isShown)
        // Re-editing to 1000..3000 moves the picked part of the track but keeps the item at video
        // 0..2000 ms.
        assertEquals(listOf(1000L, 3000L, 0L, 2000L), listOf(audio.mStartDuration, audio.mEndDuration, audio.mStartPos, audio.mEndPos))
        // The volume slider runs 0..100, so 50 becomes 0.5 on both the item and its MediaPlayer.
        assertEquals(0.5f, audio.audioVolumeLevel)
        assertEquals(0.5f, shadowOf(audio.mMediaPlayer).leftVolume)
        // Editing changes the existing item in place; the list still holds exactly one.
        assertEquals(1, StickerFinal.audioList.size)
    }

    @Test
    fun theVolumeToolSetsThePlayersVolume() {
        val (_, editor) = TestSupport.openEditor(TestSupport.clip(3))
        val view = editor.requireView()
        TestSupport.tapTool(view.findViewById(R.id.mainToolsRV), R.string.volume_of_video)
        assertTrue(view.findViewById<View>(R.id.volumeLayout).isShown)
        // The video volume slider runs 0..100 and the player takes a fraction, so 40 gives 0.4
        // while the view model keeps the raw 40.
        view.findViewById<Slider>(R.id.sliderOriginalSound).value = 40f
        TestSupport.idle()
        assertEquals(0.4f, editor.videoPlayerManager.videoPlayer!!.volume)
        assertEquals("40%", view.findViewById<TextView>(R.id.tvOriginalSoundLevel).text.toString())
        assertEquals(40f, editor.createNewVideoViewModel.videoVolumeValue.value)
    }

    @Test
    fun cancellingTheDialogThePickerOrThePanelAddsNothing() {
        val (activity, editor) = TestSupport.openEditor(TestSupport.clip(3))
        val view = editor.requireView()
        // the dialog's cancel launches no picker
        TestSupport.tapTool(view.findViewById(R.id.mainToolsRV), R.string.music_on_video)
        // The dialog's cancel must start no activity, so peek finds nothing queued.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnCancel).performClick()
        TestSupport.idle()
        assertEquals(null, shadowOf(activity).peekNextStartedActivityForResult())
        // the picker cancelled
        EditorSteps.pickMusic(activity, view, null)
        assertFalse(view.findViewById<View>(R.id.musicLayout).isShown)
        // a pick, then the panel's cancel
        EditorSteps.pickMusic(activity, view, EditorSteps.music())
        assertTrue(view.findViewById<View>(R.id.musicLayout).isShown)
        view.findViewById<View>(R.id.ivMusicTrimCancel).performClick()
        TestSupport.idle()
        assertFalse(view.findViewById<View>(R.id.musicLayout).isShown)
        // After the panel's cancel, the audio list stays empty and the add-music hint is visible
        // again.
        assertTrue(StickerFinal.audioList.isEmpty())
        assertTrue(view.findViewById<View>(R.id.txtAddMusic).isShown)
    }
}
