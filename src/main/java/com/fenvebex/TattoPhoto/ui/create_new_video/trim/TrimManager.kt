/*
 * Drives the trim panel of the video editor: it loads the clip's duration and eight preview
 * frames, sets up a range seekbar for choosing a start and end in whole seconds and a single
 * playhead seekbar, and commits the chosen range to the player, the timelines, the first Media
 * item, the overlay items and the view model. Construction starts a background task that resolves
 * the file path and then, on the UI thread, adds a player listener, loads thumbnails and sets up
 * both seekbars, so initializeDataInViewVideoController must have bound its views before that task
 * posts back. lastMinValue and lastMaxValue are shared state, written by seekbar drags and by
 * collectors of the view model's saved trim values; performTrim reads them and saves them back to
 * the view model. Seekbar values are seconds, while player, timeline and overlay positions are
 * milliseconds, hence the repeated factor of 1000.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video.trim

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.widget.ImageView
import com.fenvebex.TattoPhoto.R
import com.fenvebex.TattoPhoto.base.extensions.getTrimmedTextDuration
import com.fenvebex.TattoPhoto.base.extensions.setVisibleOrGone
import com.fenvebex.TattoPhoto.databinding.FragmentCreateNewVideoBinding
import com.fenvebex.TattoPhoto.ui.create_new_video.CreateNewVideoViewModel
import com.fenvebex.TattoPhoto.ui.create_new_video.VideoPlayerManager
import com.fenvebex.TattoPhoto.ui.utils.LogMessage
import com.fenvebex.TattoPhoto.ui.utils.TrimType
import com.fenvebex.TattoPhoto.ui.utils.TrimmerUtils
import com.fenvebex.TattoPhoto.ui.utils.getValidatedFileUri
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.CrystalRangeSeekbar
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.CrystalSeekbar
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.Media
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.text_time_line.StickerFinal
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import java.io.File
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class TrimManager(
    private val binding: FragmentCreateNewVideoBinding,
    private val context: Context,
    private val requireActivity: Activity,
    private val uri: Uri,
    private val videoManager: VideoPlayerManager,
    private val viewModel: CreateNewVideoViewModel,
    coroutineScope: CoroutineScope
) {

    /**
     * Invoked by the done button after performTrim, so the callback sees the committed trim; by
     * default it does nothing.
     */
    var actionCallback: () -> Unit = {}

    private var filePath: Uri? = null
    private var trimType = 0
    private var totalDuration: Long = 0
    private var hidePlayerSeek = false
    /**
     * Null until the player first reports ready or ended; after that it is false while ready and
     * true once playback reaches the end.
     */
    private var isVideoEnded: Boolean? = null
    private var seekbar: CrystalRangeSeekbar? = null
    lateinit var seekbarController: CrystalSeekbar
    /**
     * Start of the selected range in seconds, set both by range seekbar drags and by the view
     * model collector in init, and multiplied by 1000 wherever a player or timeline position is
     * needed.
     */
    var lastMinValue: Long = 0
    var lastMaxValue: Long = 0
    private lateinit var imageViews: Array<ImageView>
    private lateinit var cacheDirectory: File
    private var cacheFile: File? = null
    private var lastClickedTime: Long = 0

    /**
     * Read once on first access and then cached by lazy, so after performTrim replaces
     * Media.imageList with a filtered list this property still holds the list first read, and
     * later trims filter from that list rather than from the previous result.
     */
    val imageList: List<Bitmap>? by lazy {
        (videoManager.mediaList[0] as Media).imageList
    }

    init {
        // Starts the asynchronous load; the collectors below are launched right after it and do
        // not wait for it to finish.
        setDataInView()

        coroutineScope.launch(Dispatchers.Main) {
            // Each saved start value moves the range seekbar's left thumb and becomes
            // lastMinValue; while the seekbar is still unbound the thumb call is skipped, but
            // lastMinValue is still updated.
            viewModel.lastTrimMinValue.collectLatest {
                seekbar?.setMinStartValue(it)
                lastMinValue = it
            }


        }
        coroutineScope.launch(Dispatchers.Main) {
            // Same for the saved end value, the right thumb and lastMaxValue.
            viewModel.lastTrimMaxValue.collectLatest {
                seekbar?.setMaxStartValue(it)
                lastMaxValue = it
            }

        }
    }


    /**
     * Registers the cancel handler: it hides the panel, runs unselect and puts the thumbs back on
     * the start and end last saved in the view model, dropping any uncommitted drag; no trim is
     * applied.
     */
    fun onCancelClick(unselect: () -> Unit) {
        binding.trimView.btnCancel.setOnClickListener {
            binding.trimLayout.setVisibleOrGone(false)
            unselect()
            seekbar?.setMinStartValue(viewModel.lastTrimMinValue.value.toLong())
            seekbar?.setMaxStartValue(viewModel.lastTrimMaxValue.value.toLong())
            seekbar?.setGap(2f)?.apply()
        }
    }

    /**
     * Order matters here: performTrim commits the range before actionCallback and unselect run.
     */
    fun onDoneClick(unselect: () -> Unit) {
        binding.trimView.btnDone.setOnClickListener {

            binding.trimLayout.setVisibleOrGone(false)
            performTrim()
            actionCallback()
            unselect()
        }
    }

    /**
     * Applies lastMinValue to lastMaxValue: parks the paused player and every timeline at the new
     * start, stores the range on the first Media item, filters its thumbnails, shows the new
     * length, clamps overlay items into the range and saves the range in the view model.
     */
    fun performTrim() {
        // Seconds become milliseconds, so a start of 3 s seeks to 3000 ms; setting playWhenReady
        // to false leaves the player paused there.
        videoManager.videoPlayer?.seekTo(lastMinValue * 1000)
        videoManager.videoPlayer?.playWhenReady = false

        binding.defaultTimeline.setCurrentTime(lastMinValue * 1000)

        binding.textTimeLine.setCurrentTime(lastMinValue * 1000)

        binding.stickerTimeLine.setCurrentTime(lastMinValue * 1000)

        binding.counterTimelineView.setCurrentTime(lastMinValue * 1000)

        binding.audioTimeline.setCurrentTime(lastMinValue * 1000)


        (videoManager.mediaList[0] as Media).startTrim = lastMinValue * 1000
        (videoManager.mediaList[0] as Media).endTrim = lastMaxValue * 1000

        // thumbnails are spaced 1.5 seconds apart; keep those inside the trimmed range
        val newList =
            imageList?.filterIndexed { index, _ ->
                val start = (lastMinValue / 1.5).toInt().toLong()

                // With a range of 3 to 9 s, start is 2 and end is 6, so thumbnails 2 through 5 are
                // kept; the end index is exclusive.
                val end = (lastMaxValue / 1.5).toInt()

                (start <= index && index < end)
            }

        (videoManager.mediaList[0] as Media).imageList = newList

        // The expression reduces to (lastMaxValue - lastMinValue) * 1000, so a 3 to 9 s trim shows
        // 6000 ms formatted, whatever videoManager.duration is.
        binding.tvVideoDuration.text =
            (videoManager.duration - (lastMinValue * 1000 + ((videoManager.duration - (lastMaxValue * 1000))))).getTrimmedTextDuration()

        updateBubblesTimeAfterTrim()

        // These saved values are what the cancel handler and setUpSeekBar restore the thumbs from.
        viewModel.setLastTrimMinValue(lastMinValue)
        viewModel.setLastTrimMaxValue(lastMaxValue)

    }

    /**
     * Clamps every sticker, text and audio item into the trimmed range. Times are stored in
     * milliseconds but compared in whole seconds by integer division, so 20999 ms counts as 20 s
     * and stays inside a range ending at 20. The three checks run in order on the updated values:
     * a start inside with the end outside pulls the end to the range end; a start outside with the
     * end inside pulls the start to the range start, which makes the third check skip; both ends
     * outside stretches the item over the whole range.
     */
    private fun updateBubblesTimeAfterTrim() {

        for (view in StickerFinal.mViewsFinalStickerList) {
            // start inside the trimmed range //
            if (lastMinValue <= view.mStartDuration / 1000 && view.mStartDuration / 1000 <= lastMaxValue) {
                // With a range of 10 to 20 s, an item at 15 to 25 s becomes 15 to 20 s.
                if (!(lastMinValue <= view.mEndDuration / 1000 && view.mEndDuration / 1000 <= lastMaxValue)) {
                    view.mEndDuration = (lastMaxValue * 1000)

                }


            }

            if (!(lastMinValue <= view.mStartDuration / 1000 && view.mStartDuration / 1000 <= lastMaxValue)) {
                if (lastMinValue <= view.mEndDuration / 1000 && view.mEndDuration / 1000 <= lastMaxValue) {
                    // An item at 5 to 12 s becomes 10 to 12 s; its start is now inside, so the
                    // third check leaves it alone.
                    view.mStartDuration = (lastMinValue * 1000)

                }

            }

            if (!(lastMinValue <= view.mStartDuration / 1000 && view.mStartDuration / 1000 <= lastMaxValue)) {
                if (lastMinValue <= view.mEndDuration / 1000 && view.mEndDuration / 1000 <= lastMaxValue) {
                    // do nothing //

                } else {

                    // Both ends outside also matches items lying wholly before or after the range,
                    // so an item at 2 to 5 s becomes 10 to 20 s.
                    view.mEndDuration = (lastMaxValue * 1000)
                    view.mStartDuration = (lastMinValue * 1000)

                }

            }
        }

        // Text items follow the same three rules on the same fields.
        for (view in StickerFinal.mViewsFinalTextList) {
            // start inside the trimmed range //
            if (lastMinValue <= view.mStartDuration / 1000 && view.mStartDuration / 1000 <= lastMaxValue) {
                if (!(lastMinValue <= view.mEndDuration / 1000 && view.mEndDuration / 1000 <= lastMaxValue)) {
                    view.mEndDuration = (lastMaxValue * 1000)

                }


            }

            if (!(lastMinValue <= view.mStartDuration / 1000 && view.mStartDuration / 1000 <= lastMaxValue)) {
                if (lastMinValue <= view.mEndDuration / 1000 && view.mEndDuration / 1000 <= lastMaxValue) {
                    view.mStartDuration = (lastMinValue * 1000)

                }

            }

            if (!(lastMinValue <= view.mStartDuration / 1000 && view.mStartDuration / 1000 <= lastMaxValue)) {
                if (lastMinValue <= view.mEndDuration / 1000 && view.mEndDuration / 1000 <= lastMaxValue) {
                    // do nothing //
                } else {

                    view.mEndDuration = (lastMaxValue * 1000)
                    view.mStartDuration = (lastMinValue * 1000)
                }

            }
        }
        // Audio items follow the same rules on mStartPos and mEndPos, which are also milliseconds.
        for (view in StickerFinal.audioList) {


            // start inside the trimmed range //
            if (lastMinValue <= view.mStartPos / 1000 && view.mStartPos / 1000 <= lastMaxValue) {
                if (!(lastMinValue <= view.mEndPos / 1000 && view.mEndPos / 1000 <= lastMaxValue)) {
                    view.mEndPos = (lastMaxValue * 1000)

                }


            }

            if (!(lastMinValue <= view.mStartPos / 1000 && view.mStartPos / 1000 <= lastMaxValue)) {
                if (lastMinValue <= view.mEndPos / 1000 && view.mEndPos / 1000 <= lastMaxValue) {
                    view.mStartPos = (lastMinValue * 1000)

                }

            }

            if (!(lastMinValue <= view.mStartPos / 1000 && view.mStartPos / 1000 <= lastMaxValue)) {
                if (lastMinValue <= view.mEndPos / 1000 && view.mEndPos / 1000 <= lastMaxValue) {
                    // do nothing //

                } else {

                    view.mStartPos = (lastMinValue * 1000)
                    view.mEndPos = (lastMaxValue * 1000)

                }

            }
        }


    }


    /**
     * Must be called with the trim panel view before the background task from init posts back,
     * because loadThumbnails and setUpSeekBar read imageViews and seekbarController, which are
     * lateinit and throw if still unset.
     */
    fun initializeDataInViewVideoController(view: View) {
        seekbarController =
            view.findViewById(R.id.seekbar_controller)

        cacheDirectory = context.cacheDir
        cacheFile = File(cacheDirectory, "cached")


        // Exactly eight views, matching the totalDuration / 8 frame spacing in loadThumbnails.
        imageViews = arrayOf(
            view.findViewById<View>(R.id.image_one) as ImageView,
            view.findViewById<View>(R.id.image_two) as ImageView,
            view.findViewById<View>(R.id.image_three) as ImageView,
            view.findViewById<View>(R.id.image_four) as ImageView,
            view.findViewById<View>(R.id.image_five) as ImageView,
            view.findViewById<View>(R.id.image_six) as ImageView,
            view.findViewById<View>(R.id.image_seven) as ImageView,
            view.findViewById<View>(R.id.image_eight) as ImageView
        )
        seekbar =
            view.findViewById(R.id.range_seek_bar)

    }

    /**
     * Resolves the file path on a new single-thread executor, off the calling thread, then posts
     * the duration lookup, listener setup, thumbnail loading and seekbar setup back to the UI
     * thread, where views may be changed. The try covers only submitting the task; exceptions
     * thrown inside the runnable are not caught here.
     */
    private fun setDataInView() {
        try {
            Log.i("TAG", "setDataInViewTrim: ")
            val runnable = Runnable {
                trimType = TrimmerUtils.getTrimType(TrimType.DEFAULT)


                filePath = Uri.parse(getValidatedFileUri(context, uri))
                requireActivity.runOnUiThread {
                    LogMessage.e("VideoUri:: $uri")
                    LogMessage.e("VideoPath:: $filePath")
                    binding.progressBar.visibility = View.GONE

                    // totalDuration is treated as seconds from here on: it becomes the seekbar
                    // maximum and is turned into microseconds in loadThumbnails, so it must be
                    // read before the calls below.
                    totalDuration = TrimmerUtils.getDuration(requireActivity, filePath)
                    buildMediaSource()
                    loadThumbnails()
                    setUpSeekBar()
                }
            }
            Executors.newSingleThreadExecutor().execute(runnable)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun loadThumbnails() {
        try {
            // Integer division: a 40 s clip gives an interval of 5 and frames at 5, 10, up to 40
            // s, while any clip shorter than 8 s gives 0, so every view shows the frame at 0.
            val interval = totalDuration / 8
            val videoFile = File(filePath.toString())
            var position = 1
            for (imageView in imageViews) {
                // Glide's frame option takes microseconds, hence seconds times 1000000.
                val frameTime: Long = interval * position * 1000000
                val requestOptions = RequestOptions().frame(frameTime)
                Glide.with(context).load(videoFile).apply(requestOptions)
                    .transition(DrawableTransitionOptions.withCrossFade(300)).into(imageView)
                if (position < totalDuration) {
                    position++
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setUpSeekBar() {
        seekbar?.visibility = View.VISIBLE
        binding.trimView.txtStartDuration.visibility = View.VISIBLE
        binding.trimView.txtEndDuration.visibility = View.VISIBLE
        // The playhead seekbar spans the whole clip, not just the selected range; its final
        // listener below keeps it inside the range.
        seekbarController.setMaxValue(totalDuration).apply()
        // A saved end of 0 means no trim has been saved yet, so the range opens on the full clip
        // and that full length is saved as the end; otherwise the saved start and end are restored
        // onto thumbs whose maximum is the current clip length.
        if (viewModel.lastTrimMaxValue.value.toLong() == 0L) {
            seekbar?.setMaxValue(totalDuration)?.apply()
            seekbar?.setMaxStartValue(totalDuration)?.apply()
            seekbar?.setGap(2f)?.apply()
            viewModel.setLastTrimMaxValue(totalDuration)
        } else {
            Log.i(
                "SeekValueChange", "setUpSeekBar: " +
                        viewModel.lastTrimMaxValue.value.toLong()
            )

            viewModel.setLastTrimMaxValue(viewModel.lastTrimMaxValue.value.toLong())

            viewModel.setLastTrimMinValue(viewModel.lastTrimMinValue.value.toLong())

            seekbar?.setMaxValue(totalDuration)?.apply()
            seekbar?.setMinStartValue(viewModel.lastTrimMinValue.value.toLong())

            seekbar?.setMaxStartValue(viewModel.lastTrimMaxValue.value.toLong())


            seekbar?.setGap(2f)?.apply()
        }
        if (hidePlayerSeek) {
            seekbarController.visibility = View.GONE
        }
        // Fires when a drag ends: shows the playhead seekbar again, which is hidden while the
        // start thumb moves, and records the time of release.
        seekbar?.setOnRangeSeekbarFinalValueListener { minValue, maxValue ->
            if (!hidePlayerSeek) {
                seekbarController.visibility = View.VISIBLE
            }
            lastClickedTime = SystemClock.elapsedRealtime()
            Log.e(
                "onSaveClick: ",
                "" + lastMaxValue + " " + lastMinValue
            )
        }
        // Fires during a drag. Only a moved start thumb seeks the player, so the preview shows the
        // new first frame; moving just the end thumb leaves playback where it is. lastMinValue and
        // lastMaxValue follow the thumbs here, before anything is committed.
        seekbar?.setOnRangeSeekbarChangeListener { minValue, maxValue ->
            if (lastMinValue != minValue.toLong()) {
                seekTo(minValue.toLong())
                if (!hidePlayerSeek) {
                    seekbarController.visibility = View.INVISIBLE
                }
            }
            lastMinValue = minValue.toLong()
            lastMaxValue = maxValue.toLong()
            binding.trimView.txtStartDuration.text =
                TrimmerUtils.formatSeconds(minValue.toLong())
            binding.trimView.txtEndDuration.setText(
                TrimmerUtils.formatSeconds(
                    maxValue.toLong()
                )
            )
            binding.trimView.txtTotalDuration.setText(
                TrimmerUtils.formatSeconds(maxValue.toLong() - minValue.toLong())
            )
            Log.e(
                "total Duration ",
                TrimmerUtils.formatSeconds(maxValue.toLong() - minValue.toLong())
            )
        }
        // Keeps the playhead inside the range. With a range of 5 to 20 s, 12 seeks to 12000 ms, 25
        // snaps the thumb back to 20, and 3 snaps it to 5 and seeks there only while playback is
        // on; 5 and 20 themselves match no branch and change nothing.
        seekbarController.setOnSeekbarFinalValueListener { value ->
            val seconds = value.toLong()
            if (seconds < lastMaxValue && lastMinValue + 1 <= seconds) {
                seekTo(seconds)
            } else if (seconds > lastMaxValue) {
                seekbarController.setMinStartValue(lastMaxValue.toInt()).apply()
            } else if (seconds < lastMinValue) {
                seekbarController.setMinStartValue(lastMinValue.toInt()).apply()
                if (videoManager.videoPlayer!!.playWhenReady) {
                    seekTo(lastMinValue)
                }
            }
        }
    }

    /**
     * Converts seconds to the player's milliseconds and does nothing when no player is set.
     */
    private fun seekTo(sec: Long) {
        if (videoManager.videoPlayer != null) {
            videoManager.videoPlayer!!.seekTo(sec * 1000)
        }
    }

    /**
     * Each call adds one more listener to the shared player; the listener tracks whether playback
     * has reached the end.
     */
    private fun buildMediaSource() {
        try {
            val dataSourceFactory: DataSource.Factory =
                DefaultDataSource.Factory(context)
            val factory = ProgressiveMediaSource.Factory(dataSourceFactory)
            val mediaSource = factory.createMediaSource(MediaItem.fromUri(filePath!!))
            // The clip is put in the player's playlist once, by the fragment's buildMediaSource
            // (VideoPlayerManager.setMediaSource); here only the listener is added.
            videoManager.videoPlayer!!.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    when (playbackState) {
                        Player.STATE_BUFFERING -> {
                            LogMessage.e("onPlayerStateChanged: STATE_BUFFERING.")
                        }

                        // Reaching the end shows the play/pause image and sets isVideoEnded;
                        // returning to ready clears the flag but leaves the image as it is.
                        Player.STATE_ENDED -> {
                            binding.imagePlayPause.visibility = View.VISIBLE
                            isVideoEnded = true
                        }

                        Player.STATE_IDLE -> {
                            LogMessage.e("onPlayerStateChanged: STATE_IDLE.")
                        }

                        Player.STATE_READY -> {
                            isVideoEnded = false
                        }
                    }
                }

                override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {}
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
