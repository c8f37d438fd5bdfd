/*
 * Drives the real app under Robolectric. start resets one shared storage folder and launches
 * MainActivity; the open helpers then reach screens through the home screen's own card or
 * navigation action. Robolectric's media classes read no files, so clip makes real files with
 * ffmpeg and registerMedia passes ffprobe's readings to the shadows under every name the app opens
 * them by. The main looper is paused, so every step that posts work is followed by idle or
 * waitFor.
 */
package com.fenvebex.TattoPhoto

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.fenvebex.TattoPhoto.enums.VideoToolsEnum
import com.fenvebex.TattoPhoto.ui.create_new_video.CreateNewVideoFragment
import com.fenvebex.TattoPhoto.ui.home.HomeViewModel
import com.fenvebex.TattoPhoto.ui.main.MainActivity
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.text_time_line.StickerFinal
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration

/** Test helpers: the app started as Android starts it, the photo picker answered, clips made with ffmpeg. */
object TestSupport {

    /**
     * One shared storage folder, as on a device, where the public folders lie inside external storage (Robolectric
     * makes two temporary ones per test, and FileProvider keeps the roots it first saw for the whole run).
     */
    private val storage = java.nio.file.Files.createTempDirectory("tattophoto-storage")

    fun start(): MainActivity {
        // Emptied and recreated on each start so files from an earlier test do not remain, while
        // the path stays the same.
        storage.toFile().deleteRecursively()
        storage.toFile().mkdirs()
        ShadowEnvironment.setExternalStorageDirectory(storage)
        ShadowEnvironment.setExternalStoragePublicDirectory(storage)
        // setup drives the activity through its lifecycle to resumed and visible; the idle after
        // it runs the work the activity posted.
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
    }

    /** Advances the paused main looper (ExoPlayer and other delayed work follow it). */
    fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Waits on real time while the main looper advances, until [done] or the timeout. */
    fun waitFor(seconds: Long = 60, done: () -> Boolean): Boolean {
        // Wall-clock time, because the awaited work may run on other threads; each round also
        // moves looper time on by 10 ms.
        val deadline = System.currentTimeMillis() + seconds * 1000
        while (!done()) {
            // Gives false instead of throwing; callers check the result.
            if (System.currentTimeMillis() > deadline) return false
            idle(10)
            Thread.sleep(10)
        }
        return true
    }

    private fun host(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    fun nav(activity: MainActivity) = host(activity).navController

    /**
     * The nav host's primary navigation fragment is the destination currently shown.
     */
    fun currentFragment(activity: MainActivity): Fragment? = host(activity).childFragmentManager.primaryNavigationFragment

    /**
     * The editor opened as a user opens it: the home screen's card, then [made] picked, once the player knows it.
     * The clip is kept in the shared storage (the export hands it to FileProvider), and its first frame is
     * registered: the editor sizes its preview and sticker layer from it, and Robolectric's retriever decodes none.
     * The editor's static lists start empty, as in a fresh process.
     */
    fun openEditor(made: File): Pair<MainActivity, CreateNewVideoFragment> {
        StickerFinal.mViewsFinalTextList.clear()
        StickerFinal.mViewsFinalStickerList.clear()
        StickerFinal.audioList.clear()
        StickerFinal.bubbleViewsList.clear()
        // The current selections are reset as well, all before start creates the activity.
        CreateNewVideoFragment.mCurrentBubbleTextView.value = null
        CreateNewVideoFragment.mCurrentBubbleStickerView.value = null
        CreateNewVideoFragment.mCurrentAudioView.value = null
        val activity = start()
        // The copy is registered under its own paths, because registering made covers only made's
        // paths.
        val clip = File(storage.toFile(), made.name).also { made.copyTo(it, true); registerMedia(it) }
        // ffprobe prints width and height on two lines, such as 320 and 240.
        val (w, h) = probe(clip, "stream=width,height", "v:0").lines().map { it.toInt() }
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(activity, Uri.fromFile(clip)), 1,
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888))
        // The home card launches the picker, and answerPicker replies to it.
        currentFragment(activity)!!.requireView().findViewById<View>(R.id.cardView).performClick()
        answerPicker(activity, clip)
        idle(500)
        val editor = currentFragment(activity) as CreateNewVideoFragment
        // Fails the test if the player has not learned a duration within 20 seconds.
        check(waitFor(20) { (editor.videoPlayerManager.videoPlayer?.duration ?: 0) > 0 })
        idle(600) // the canvas manager measures the screen after 500 ms
        return activity to editor
    }

    /** Taps the tool titled [title] in the editor's tool list [list], scrolled into view. */
    fun tapTool(list: RecyclerView, title: Int) {
        val text = list.context.getString(title)
        // Only rows laid out right now are searched, because the list recycles rows that are off
        // screen.
        fun row() = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { visibleTexts(it).contains(text) }
        if (row() == null) {
            // A single scroll to the end is the only retry, so a tool has to be visible either in
            // the first screen of the list or at its end.
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            idle()
        }
        // Throws NullPointerException when the title is found in neither position.
        row()!!.findViewById<View>(R.id.toolItemLayout).performClick()
        idle()
    }

    /** The screen of [tool] opened on [uri] by the home screen's own `HomeViewModel.getNavigationAction`. */
    fun openThroughHome(tool: VideoToolsEnum, uri: Uri): MainActivity {
        val activity = start()
        val home = currentFragment(activity)!!
        // ViewModelProvider(home) returns the home fragment's own ViewModel, so the action is
        // built by the screen's own code.
        nav(activity).navigate(ViewModelProvider(home)[HomeViewModel::class.java].getNavigationAction(tool, uri))
        idle()
        return activity
    }

    /** The screen of [tool] opened on [clip] through the home screen, checked to be [destination], laid out on 1080x1920. */
    fun openLaidOut(tool: VideoToolsEnum, clip: File, destination: Int): Fragment {
        val activity = openThroughHome(tool, Uri.fromFile(clip))
        // Fails the test when the home action led somewhere else.
        assertEquals(destination, nav(activity).currentDestination?.id)
        return currentFragment(activity)!!.also { layOut(it.requireView()) }
    }

    /** [view] measured and laid out on a 1080x1920 screen. */
    fun <T : View> layOut(view: T): T {
        // EXACTLY specs give the tree the full screen, whatever size it asks for.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
        return view
    }

    /** Back on the tool screen [screen]: the screen stays behind its exit dialog, whose confirm goes home. */
    fun backAsksBeforeLeaving(activity: MainActivity, screen: Int) {
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(screen, nav(activity).currentDestination?.id)
        // The exit dialog is taken to be the most recently shown dialog.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirm).performClick()
        idle()
        assertEquals(R.id.homeFragment, nav(activity).currentDestination?.id)
    }

    /** Answers the photo picker that the screen launched with [file] (null: no pick). */
    fun answerPicker(activity: Activity, file: File?) {
        // Takes the next activity the screen started for a result; receiveResult finds the request
        // code from that intent.
        val started = shadowOf(activity).nextStartedActivityForResult
        val data = file?.let { Intent().setData(Uri.fromFile(it)) }
        // A null file is reported as a cancel with no data.
        shadowOf(activity).receiveResult(started.intent, if (file != null) Activity.RESULT_OK else Activity.RESULT_CANCELED, data)
        idle()
    }

    /** A clip of [seconds] made by ffmpeg: a test pattern, with a sine tone when [audio]. */
    fun clip(seconds: Int, audio: Boolean = true, name: String = "clip_${seconds}_$audio.mp4"): File {
        val out = File(RuntimeEnvironment.getApplication().cacheDir, name)
        // The lavfi input makes a 320x240 test pattern at 25 frames a second, lasting the given
        // seconds.
        val cmd = mutableListOf("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "testsrc=duration=$seconds:size=320x240:rate=25")
        if (audio) cmd += listOf("-f", "lavfi", "-i", "sine=frequency=440:duration=$seconds")
        // -shortest ends the output with its shortest input, so the pattern and the tone last the
        // same time.
        cmd += listOf("-pix_fmt", "yuv420p", "-shortest", out.path)
        // inheritIO puts ffmpeg's messages in the test output; a non-zero exit fails the test with
        // the output path.
        check(ProcessBuilder(cmd).inheritIO().start().waitFor() == 0) { "ffmpeg could not make $out" }
        // Registered at once so the shadows know the new file.
        return out.also { registerMedia(it) }
    }

    /**
     * Robolectric's MediaMetadataRetriever and MediaPlayer know nothing of real files: tell them what ffprobe
     * reads of [file], under its path and its file uri (the forms the screens open it by).
     */
    fun registerMedia(file: File) {
        val context = RuntimeEnvironment.getApplication()
        // ffprobe's fractional seconds become whole milliseconds, cut rather than rounded: 5.0404
        // s gives 5040.
        val millis = (duration(file) * 1000).toLong()
        val video = probe(file, "stream=width,height", "v:0").lines()
        val audio = probe(file, "stream=codec_type", "a:0").isNotEmpty()
        // The editor's cached copy, temp_video_file, is registered too, so the clip registered
        // last is the one that describes that copy.
        val sources = listOf(DataSource.toDataSource(file.path), DataSource.toDataSource(context, Uri.fromFile(file)),
            DataSource.toDataSource(File(context.cacheDir, "temp_video_file").path))
        for (source in sources) {
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "$millis")
            // "yes" only when ffprobe found an audio stream.
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO, if (audio) "yes" else null)
            // A file with no video stream prints nothing, and "".lines() has one element, so size
            // 2 means width and height were both read.
            if (video.size == 2) {
                ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes")
                ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, video[0])
                ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, video[1])
            }
            // The player shadow gets the duration in milliseconds and a preparation delay of zero.
            ShadowMediaPlayer.addMediaInfo(source, ShadowMediaPlayer.MediaInfo(millis.toInt(), 0))
        }
    }

    /** Media duration in seconds, read with ffprobe. */
    fun duration(file: File): Double = probe(file, "format=duration").toDouble()

    fun probe(file: File, entries: String, stream: String? = null): String {
        val cmd = mutableListOf("ffprobe", "-v", "error")
        // Limits the output to one stream, such as v:0 for the first video stream.
        if (stream != null) cmd += listOf("-select_streams", stream)
        // nw=1:nk=1 drops section wrappers and keys, leaving only the values, one per line.
        cmd += listOf("-show_entries", entries, "-of", "default=nw=1:nk=1", file.path)
        // Errors are merged into the output, so they appear in the returned text.
        val p = ProcessBuilder(cmd).redirectErrorStream(true).start()
        // The output is read fully before waiting, so a long output cannot fill the pipe and stall
        // the process.
        return p.inputStream.bufferedReader().readText().trim().also { p.waitFor() }
    }

    /** Texts of the visible views, in tree order. */
    fun visibleTexts(view: View): List<String> = when {
        // isShown is false when the view or any ancestor is hidden, so hidden subtrees are skipped
        // whole.
        !view.isShown -> emptyList()
        // Blank texts are left out.
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
