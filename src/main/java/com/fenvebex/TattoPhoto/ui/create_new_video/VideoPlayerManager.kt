/*
 * Holds the playback and timeline state for the create-video screen: a MediaPlayer and an
 * ExoPlayer for the chosen video, a GPU player view with a glitch filter, and a list of Media
 * entries. The caller sets uri, and getFrameAtTime then fills duration, the first frame and its
 * size. initMedia appends a Media built from those values, and initVideoPlayer builds the players.
 * setMediaSource queues a file on the ExoPlayer, and each timeline initialiser gives its view
 * mediaList, duration and a callback wrapping videoPlayer. All fields are public and mutable, so
 * the order of calls decides what each step sees.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.net.Uri
import android.util.Log
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.fenvebex.TattoPhoto.databinding.FragmentCreateNewVideoBinding
import com.fenvebex.TattoPhoto.model.SquareGlitch
import com.fenvebex.TattoPhoto.ui.effects_video.PlayerTimer
import com.fenvebex.TattoPhoto.ui.utils.getValidatedFileUri
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.Media
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.audio_timeline.AudioTimelineView
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.audio_timeline.AudioTimelineViewCallbackImp
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.counter_time_line.CounterTimelineView
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.counter_time_line.CounterTimelineViewCallbackImplementation
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.sticker.StickerTimelineView
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.sticker.StickerTimelineViewCallbackImplementation
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.text_time_line.TextTimelineView
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.text_time_line.TextTimelineViewCallbackImplementation
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.time_line.DefaultTimelineViewCallbackImplementation
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.time_line.Default_TimelineView
import com.daasuu.epf.GPUPlayerView
import com.daasuu.epf.filter.GlitchGpuFilter
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VideoPlayerManager(
    private val binding: FragmentCreateNewVideoBinding,
    private val context: Context
) {

    /**
     * This is the input for initVideoPlayer, getFrameAtTime and initMedia, so it must be set
     * before any of them runs.
     */
    var uri: Uri? = null
    var mediaPlayer: MediaPlayer? = null
    var videoPlayer: ExoPlayer? = null
    /**
     * Created once per manager, and initVideoPlayer resets its wave and type on every call.
     */
    val glitchGpuFilter = GlitchGpuFilter(context)
    var playerTimer: PlayerTimer? = null
    var media: Media? = null
    var videoDuration: Long = 0L
    /**
     * The same list object is handed to all five timeline views, and initMedia appends to it.
     */
    var mediaList: MutableList<Media> = ArrayList()
    var mediaMetadataRetriever: MediaMetadataRetriever = MediaMetadataRetriever()
    /**
     * Milliseconds read from the video metadata; it stays 0 until getFrameAtTime runs, or when the
     * key is missing.
     */
    var duration: Long = 0L
    val gpuPlayerView: GPUPlayerView = GPUPlayerView.getInstance(context)
    /**
     * The size of the extracted frame, with both values 0 when no frame could be extracted.
     */
    var widthSrc = 0
    var heightSrc = 0
    var frameAtTime: Bitmap? = null

    fun initVideoPlayer() {
        try {
            // Reuses an existing MediaPlayer instead of creating a second one.
            mediaPlayer = mediaPlayer ?: MediaPlayer()

            // If uri is null or getValidatedFileUri returns null, the !! throws and the catch
            // below skips every later step, including building the ExoPlayer.
            mediaPlayer?.setDataSource(
                context,
                Uri.parse(getValidatedFileUri(context, uri!!)!!)
            )
            // prepare is synchronous, so this call blocks the calling thread until the player is
            // ready.
            mediaPlayer?.prepare()

            videoPlayer = videoPlayer ?: ExoPlayer.Builder(context).build()

            // The GPU view renders the ExoPlayer output, so the filter set below applies to the
            // video frames.
            gpuPlayerView.setExoPlayer(videoPlayer)
            // A fresh square-glitch wave is generated on each call, and type and filter type are
            // both reset to 0.
            glitchGpuFilter.setWave(SquareGlitch.generate())
            glitchGpuFilter.type = 0
            glitchGpuFilter.setFilterType(0)
            gpuPlayerView.glFilter = (glitchGpuFilter)

            val audioAttributes = AudioAttributes.Builder()
                .setUsage(C.USAGE_MEDIA)
                .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
                .build()
            // Passing true asks ExoPlayer to manage audio focus itself while playing.
            videoPlayer!!.setAudioAttributes(audioAttributes, true)

        } catch (e: Exception) {
            // Failures are only printed; fields assigned before the failing step keep their new
            // values.
            e.printStackTrace()
        }
    }

    /**
     * Centres the GPU view inside layoutMovieWrapper at its own size, and only calls onResume
     * after the view is attached.
     */
    fun setupGpuPlayer() {
        val params =
            RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
        gpuPlayerView.layoutParams = params

        // Remove from the current parent before re-adding to the wrapper
        (gpuPlayerView.parent as ViewGroup?)?.removeView(gpuPlayerView)
        binding.layoutMovieWrapper.addView(gpuPlayerView)
        gpuPlayerView.onResume()
    }

    fun setUpTimer() {
        // Each call creates and starts a new timer and replaces the field. The tick callback is
        // empty, so nothing here reacts to ticks.
        playerTimer = PlayerTimer().apply {
            setCallback(object : PlayerTimer.Callback {
                override fun onTick(timeMillis: Long) {
                }
            })
            start()
        }
    }

    fun getFrameAtTime() {
        try {
            // Each call replaces the retriever with a new instance before reading the current uri.
            mediaMetadataRetriever = MediaMetadataRetriever()
            uri?.let {
                mediaMetadataRetriever.setDataSource(context, it)
                val time: String? =
                    mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                // The metadata value is a millisecond string, so "15000" becomes 15000 and a null
                // value becomes 0. A non-numeric value throws and is caught below.
                duration = time?.toLong() ?: 0L
                // With no time argument the retriever returns a representative frame, which also
                // serves as the Media icon in initMedia.
                frameAtTime = mediaMetadataRetriever.frameAtTime
                Log.e("getFrameAtTime: ", "${frameAtTime?.byteCount}")
                widthSrc = frameAtTime?.width ?: 0
                heightSrc = frameAtTime?.height ?: 0
                Log.e("ContentValues", "getFrameAtTime: $mediaMetadataRetriever")
            }
        } catch (iae: Exception) {
            // When uri is null the block is skipped and no exception occurs, so duration, frame
            // and size keep their earlier values.
            iae.printStackTrace()
        }
    }

    /**
     * Expects uri to be set, and expects getFrameAtTime to have filled duration and frameAtTime.
     * Each call appends another Media with a fresh random id, so repeated calls add duplicates.
     */
    fun initMedia() {


        Log.e("initMedia: ", "$uri" + " ---- " + Uri.parse(getValidatedFileUri(context, uri!!)!!))
        media = Media(context, UUID.randomUUID().toString()).apply {
            filePath = Uri.parse(getValidatedFileUri(context, uri!!)!!)
            fileDurationMs = duration
            // The trim spans the whole clip; for example, a duration of 15000 gives a startTrim of
            // 0 and an endTrim of 15000.
            startTrim = 0
            endTrim = duration
            startTimeLine = 0
            icon = frameAtTime
            iconIndex = 0
        }

        mediaList.add(media!!)



        // This coroutine only logs the image lists on the main thread and changes no state.
        CoroutineScope(Dispatchers.Main).launch {
            Log.e("initMedia: ", mediaList.map { it.imageList }.toString())

        }
    }

    /**
     * Appends the file to the ExoPlayer playlist and prepares it again, so repeated calls queue
     * several items. If videoPlayer is null, nothing happens.
     */
    fun setMediaSource(filePath: Uri) {
        val dataSourceFactory: DefaultDataSource.Factory = DefaultDataSource.Factory(context)
        val audioSource: MediaSource =
            ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(
                    MediaItem.fromUri(filePath)
                )
        videoPlayer?.addMediaSource(audioSource)
        videoPlayer?.prepare()
    }

    /**
     * The callback is null until initVideoPlayer has built videoPlayer. durationTime comes from
     * duration, so getFrameAtTime should run first. The other timeline initialisers follow the
     * same rules.
     */
    fun initDefaultTimeLine() {
        binding.defaultTimeline.apply {
            setMediaList(this@VideoPlayerManager.mediaList)
            durationTime = duration
            setCallback(
                videoPlayer?.let {
                    DefaultTimelineViewCallbackImplementation(
                        it, null
                    ).apply { setEndTimeTextView(binding.tvVideoDuration) }
                }
            )
            // The view is switched to MUSIC mode only after the list, duration and callback are
            // set.
            setMode(Default_TimelineView.ViewMode.MUSIC)

        }
    }

    /**
     * Follows the same steps as initDefaultTimeLine on counterTimelineView, attaching the end-time
     * text view before the callback is handed over.
     */
    fun initCounterTimeLine() {
        binding.counterTimelineView.apply {
            setMediaList(this@VideoPlayerManager.mediaList)
            durationTime = duration
            setCallback(
                videoPlayer?.let {
                    CounterTimelineViewCallbackImplementation(
                        it, null
                    ).apply { setEndTimeTextView(binding.tvVideoDuration) }
                }
            )
            setMode(CounterTimelineView.ViewMode.MUSIC)
        }
    }

    /**
     * Unlike the default and counter timelines, this one attaches the end-time view after
     * setCallback and setMode, on the same callback object.
     */
    fun initTextTimeLine() {
        binding.textTimeLine.apply {
            setMediaList(this@VideoPlayerManager.mediaList)
            durationTime = duration

            val textTimelineViewCallbackImplementation = videoPlayer?.let {
                TextTimelineViewCallbackImplementation(
                    it, null
                )

            }
            setCallback(
                textTimelineViewCallbackImplementation
            )
            setMode(TextTimelineView.ViewMode.MUSIC)

            textTimelineViewCallbackImplementation?.setEndTimeTextView(binding.tvVideoDuration)
        }
    }

    /**
     * Follows the same pattern as initTextTimeLine, but on stickerTimeLine and through that
     * callback's SetEndTimeTextView.
     */
    fun initStickerTimeLine() {


        binding.stickerTimeLine.apply {
            setMediaList(this@VideoPlayerManager.mediaList)
            durationTime = duration


            val stickerTimelineViewCallbackImplementation = videoPlayer?.let {
                StickerTimelineViewCallbackImplementation(
                    it, null
                )

            }



            setCallback(
                stickerTimelineViewCallbackImplementation
            )
            setMode(StickerTimelineView.ViewMode.MUSIC)

            stickerTimelineViewCallbackImplementation?.SetEndTimeTextView(binding.tvVideoDuration)
        }

    }


    /**
     * Follows the same pattern as initTextTimeLine, but on audioTimeline; with no videoPlayer the
     * view gets a null callback and no end-time view.
     */
    fun initAudioTimeline() {
        binding.audioTimeline.apply {
            setMediaList(this@VideoPlayerManager.mediaList)
            durationTime = duration
            val audioTimelineViewCallbackImp = videoPlayer?.let {
                AudioTimelineViewCallbackImp(
                    it, null
                )

            }
            setCallback(audioTimelineViewCallbackImp)
            setMode(AudioTimelineView.ViewMode.MUSIC)

            audioTimelineViewCallbackImp?.setEndTimeTextView(binding.tvVideoDuration)
        }
    }
}
