package com.fenvebex.TattoPhoto.ui.create_new_video

import android.net.Uri
import android.view.View
import com.fenvebex.TattoPhoto.base.extensions.getTrimmedTextDuration
import com.fenvebex.TattoPhoto.ui.create_new_video.adapters.CreateNewVideoToolsAdapter
import com.fenvebex.TattoPhoto.ui.create_new_video.adapters.VideoFiltersAdapter
import com.fenvebex.TattoPhoto.ui.create_new_video.adjust.AdjustFactory
import com.fenvebex.TattoPhoto.ui.create_new_video.canvas.RatioManager
import com.fenvebex.TattoPhoto.ui.create_new_video.speed.SpeedManager
import com.fenvebex.TattoPhoto.ui.create_new_video.text.getCreateNewVideoMainToolsList
import com.fenvebex.TattoPhoto.ui.create_new_video.text.getCreateNewVideoTextToolsList
import com.fenvebex.TattoPhoto.ui.create_new_video.text.getBackgroundImagesList
import com.fenvebex.TattoPhoto.ui.create_new_video.trim.TrimManager
import com.fenvebex.TattoPhoto.ui.utils.LogMessage
import com.fenvebex.TattoPhoto.ui.utils.TrimType
import com.fenvebex.TattoPhoto.ui.utils.TrimmerUtils
import com.fenvebex.TattoPhoto.ui.utils.getValidatedFileUri
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.counter_time_line.CounterTimelineViewCallback
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.sticker.BubbleStickerView
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.text_time_line.BubbleTextView
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.text_time_line.StickerFinal
import com.google.android.exoplayer2.Player
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.Executors
import kotlinx.coroutines.flow.MutableStateFlow

@AndroidEntryPoint
class CreateNewVideoFragment : Hilt_CreateNewVideoFragment() {



    private val videoFiltersAdapter = VideoFiltersAdapter()

    private fun applyCounterTimeLine() {
        videoPlayerManager.initCounterTimeLine()
        binding.counterTimelineView.setCallback(
            object : CounterTimelineViewCallback {
                override fun onSeekStart(currentScale: Float) {
                    // Playback is held while the timeline is dragged, so the player does not move
                    // under the user.
                    videoPlayerManager.videoPlayer?.playWhenReady = false
                }

                override fun onSeekEnd(timeMs: Float) {
                    videoPlayerManager.videoPlayer?.seekTo(timeMs.toLong())
                    pauseVideo()
                    // Every timeline is set to the same position, keeping them in step with the
                    // player after a seek.
                    binding.defaultTimeline.setCurrentTime(timeMs.toLong())
                    binding.counterTimelineView.setCurrentTime(timeMs.toLong())
                    binding.textTimeLine.setCurrentTime(timeMs.toLong())
                    binding.stickerTimeLine.setCurrentTime(timeMs.toLong())
                    binding.audioTimeline.setCurrentTime(timeMs.toLong())

                    setCurrentVideoTimeText(
                        getTrimmedTextDuration(((timeMs.toLong() - trimManager.getLastMinValue() * 1000).toFloat() / speedManager.getSpeedValue()).toLong())
                    )
                    stopTrimmerSeekbarHandler()
                    showPauseIcon()

                    // Show only the text stickers whose time range covers the current position
                    for (i in StickerFinal.mViewsFinalTextList.indices) {
                        StickerFinal.mViewsFinalTextList[i].visibility =
                            if (videoPlayerManager.videoPlayer?.currentPosition!! >= StickerFinal.mViewsFinalTextList[i].mStartDuration
                                    .toLong() && videoPlayerManager.videoPlayer?.currentPosition!! <= StickerFinal.mViewsFinalTextList[i].mEndDuration
                                    .toLong()
                            ) View.VISIBLE else View.GONE
                    }
                }

                override fun setTiming(start: Long, end: Long) {}
            }
        )
    }

    private fun setDataInView() {
        try{
            // Trim type is read off the UI thread, and the views are updated back on it. This try
            // only covers handing the task to the executor, not exceptions thrown inside the task.
            Executors.newSingleThreadExecutor().execute {
                trimType = TrimmerUtils.getTrimType(TrimType.DEFAULT)
                requireActivity().runOnUiThread{
                    binding.progressBar.visibility = View.GONE
                    setFullVideoDurationText(
                        getTrimmedTextDuration((videoPlayerManager.getDuration().toFloat()/speedManager.getSpeedValue()).toLong())
                    )
                    binding.imagePlayPause.setOnClickListener { onVideoClicked() }
                    binding.layoutMovieWrapper.setOnClickListener { onVideoClicked() }
                    buildMediaSource()
                }
            }
        }catch (e : Exception){
            e.printStackTrace()
        }
    }

    private fun onVideoClicked() {
        try {
            if (videoPlayerManager.videoPlayer!!.isPlaying) {
                showPauseIcon()
                pauseVideo()
                stopTrimmerSeekbarHandler()
            } else {
                binding.imagePlayPause.visibility = View.GONE
                videoPlayerManager.videoPlayer!!.play()
                disableAll()
                // Clears the selected text and sticker bubbles so none stays selected while
                // playing.
                mCurrentBubbleTextView.value=null
                mCurrentBubbleStickerView.value=null
                startTrimmerSeekbarHandler()
                // Position is in ms and the trim end in seconds, so integer division truncates
                // (9999 ms counts as 9 s). Once at or past the trim end, playback restarts from
                // the trim start.
                if (videoPlayerManager.videoPlayer!!.currentPosition/1000 >= trimManager.getLastMaxValue()){
                    videoPlayerManager.videoPlayer!!.seekTo(trimManager.getLastMinValue()*1000)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun buildMediaSource() {
        try {

            val videoSource = getValidatedFileUri(requireContext(), getUri())?.let {
                Uri.parse(
                    it
                )
            }
            // Throws when the URI fails validation. The catch below then skips setting the source
            // and adding the listener.
            checkNotNull(videoSource)
            videoPlayerManager.setMediaSource(videoSource)
            videoPlayerManager.videoPlayer?.addListener(object : Player.Listener {
                override fun onPlayWhenReadyChanged(
                    playWhenReady: Boolean,
                    reason: Int
                ) {
                    // The play icon follows playWhenReady, so every pause or play path updates it.
                    binding.imagePlayPause.visibility = if (playWhenReady) View.GONE else View.VISIBLE
                }

                override fun onPlaybackStateChanged(playbackState: Int) {
                    if (playbackState == Player.STATE_IDLE) {
                        LogMessage.e("onPlayerStateChanged: STATE_IDLE.")
                    } else if (playbackState == Player.STATE_BUFFERING) {
                        LogMessage.e("onPlayerStateChanged: STATE_BUFFERING.")
                    } else if (playbackState == Player.STATE_READY) {
                        // isVideoEnded stays null until the player first reaches READY or ENDED.
                        isVideoEnded = false

                        LogMessage.e("onPlayerStateChanged: Ready to play.")
                    } else if (playbackState == Player.STATE_ENDED) {
                        LogMessage.e("onPlayerStateChanged: Video ended.")
                        // On end the icon is shown and the seekbar handler stopped, so the UI does
                        // not keep advancing past the last frame.
                        binding.imagePlayPause.visibility=View.VISIBLE
                        pauseVideo()
                        stopTrimmerSeekbarHandler()
                        isVideoEnded = true
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getFrameAtTime() {
        videoPlayerManager.getFrameAtTime_2()
    }

    private fun initToolsRecycler() {
        mainToolsAdapter = CreateNewVideoToolsAdapter(onToolbarItemClickListener = { onToolbarItemClickListener(it) })

        binding.mainToolsRV.adapter = mainToolsAdapter
        // Only tools flagged active are listed.
        mainToolsAdapter.submitList(getCreateNewVideoMainToolsList().filter { it.isActive })

        binding.textToolsRV.adapter = textToolsAdapter
        textToolsAdapter.setData(getCreateNewVideoTextToolsList())

        ratioManager.setAdapterRatio()

        binding.backgroundView.backgroundRV.adapter = backgroundAdapter
        backgroundAdapter.submitList(getBackgroundImagesList())
    }

    private fun initVideoFiltersRecycler() {
        binding.filterView.filterRV.adapter = videoFiltersAdapter
        videoFiltersAdapter.submitList(getCreateNewVideoViewModel().getFiltersList().filter { it.isActive })
        videoFiltersAdapter.setOnItemClick {
            setFilterSelected(it.filterType)
            adjustFactory.getGlitchGpuFilter().setFilterType(it.filterType)
            // The glitch filter gets the new type first, so apply() renders with it.
            adjustFactory.apply()
        }
    }


    lateinit var mainToolsAdapter: CreateNewVideoToolsAdapter

    lateinit var videoPlayerManager: VideoPlayerManager
       private lateinit var ratioManager: RatioManager
    private var trimType = 0
    lateinit var trimManager: TrimManager
    lateinit var speedManager: SpeedManager
    private var isVideoEnded: Boolean? = null

    private lateinit var adjustFactory: AdjustFactory

    companion object {
        /**
         * Shared by all instances of this fragment, so a selection outlives a single fragment
         * instance.
         */
        private var mCurrentBubbleTextView = MutableStateFlow<BubbleTextView?>(null)
        private var mCurrentBubbleStickerView = MutableStateFlow<BubbleStickerView?>(null)
    }
}
