package com.fenvebex.TattoPhoto.ui.create_new_video

import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.fenvebex.TattoPhoto.base.extensions.getTrimmedTextDuration
import com.fenvebex.TattoPhoto.ui.create_new_video.adapters.CreateNewVideoToolsAdapter
import com.fenvebex.TattoPhoto.ui.create_new_video.speed.SpeedManager
import com.fenvebex.TattoPhoto.ui.create_new_video.text.createNewVideoMainToolsList
import com.fenvebex.TattoPhoto.ui.create_new_video.trim.TrimManager
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.sticker.BubbleStickerView
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.text_time_line.BubbleTextView
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.text_time_line.StickerFinal
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.time_line.DefaultTimelineViewCallback
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CreateNewVideoFragment : Hilt_CreateNewVideoFragment() {
    lateinit var trimManager: TrimManager
    lateinit var speedManager: SpeedManager
    lateinit var videoPlayerManager: VideoPlayerManager

    private fun setNewDuration() {

        // Shown duration is (lastMaxValue - lastMinValue) * 1000 / speedValue, since the two
        // duration terms cancel. For example, trim 2 to 10 at speed 2 gives 8000 / 2 = 4000 ms.
        speedManager.actionCallback = {
            binding.tvVideoDuration.text = getTrimmedTextDuration(((videoPlayerManager.duration - (trimManager.lastMinValue * 1000 + (videoPlayerManager.duration - trimManager.lastMaxValue * 1000))) / speedManager.speedValue).toLong())

        }
        // The callback keeps the trim manager it was registered on
        val currentTrimManager = trimManager
        // Uses the same formula as the speed callback, so a change to either trim or speed
        // refreshes the label.
        currentTrimManager.actionCallback = {

            binding.tvVideoDuration.text = getTrimmedTextDuration(((videoPlayerManager.duration - (currentTrimManager.lastMinValue * 1000 + (videoPlayerManager.duration - currentTrimManager.lastMaxValue * 1000))) / speedManager.speedValue).toLong())


        }

    }

    private fun range(percentage:Double,  start: Float, end: Float):Float {
        // The percentage is truncated to a whole number before scaling. For example, 37.9 percent
        // of 0 to 200 gives 74, not 75.8.
        val x: Float = start + (end - start) * percentage.toInt() / 100f
        Log.e("range: ",x.toString() )
        return  x
    }

    /**
     * requireContext, requireActivity and requireView throw unless the fragment's view already
     * exists.
     */
    private fun initTrimManager() {
        trimManager =
            TrimManager(
                binding,
                requireContext(),
                requireActivity(),
                uri,
                videoPlayerManager,
                createNewVideoViewModel, lifecycleScope
            )
        trimManager.initializeDataInViewVideoController(requireView())
        // Done and cancel both restore the main tools list, showing only the active entries.
        trimManager.onDoneClick{mainToolsAdapter.submitList(createNewVideoMainToolsList.filter { nav->nav.isActive() })}
        trimManager.onCancelClick{mainToolsAdapter.submitList(createNewVideoMainToolsList.filter { nav->nav.isActive() })}


    }

    private fun initMedia() {
        videoPlayerManager.initMedia()

    }

   lateinit var mainToolsAdapter: CreateNewVideoToolsAdapter
    private fun applySeekbar() {
        videoPlayerManager.initDefaultTimeLine()

        binding.defaultTimeline.setCallback(object : DefaultTimelineViewCallback {
            override fun setTiming(startTime: Long, endTime: Long) = Unit

            override fun onSeekStart(position: Float) {
                // Playback stops while the user drags, so the player does not move the timeline
                // under the finger.
                videoPlayerManager.videoPlayer?.playWhenReady = false
            }

            override fun onSeekEnd(position: Float) {

                videoPlayerManager.videoPlayer?.seekTo(position.toLong())
                pauseVideo()

                val seekPosition = position.toLong()
                // Every timeline gets the same position so that all of them stay aligned with the
                // player.
                binding.defaultTimeline.setCurrentTime(
                    seekPosition
                )
                binding.counterTimelineView.setCurrentTime(seekPosition)

                binding.textTimeLine.setCurrentTime(seekPosition)

                binding.stickerTimeLine.setCurrentTime(seekPosition)
                binding.audioTimeline.setCurrentTime(seekPosition)

                setCurrentVideoTimeText(
                    getTrimmedTextDuration(((seekPosition - trimManager.lastMinValue * 1000) / speedManager.speedValue).toLong())
                )

                stopTrimmerSeekbarHandler()
                showPauseIcon()


                // Bounds are inclusive at both ends. The position is read after seekTo, and !!
                // throws if the player is null.
                StickerFinal.mViewsFinalTextList.indices.forEach{ index->
                    StickerFinal.mViewsFinalTextList[index].visibility = if (videoPlayerManager.videoPlayer?.currentPosition!! >= (
                            (
                                StickerFinal.mViewsFinalTextList[index] as BubbleTextView
                            ).mStartDuration
                        ) && videoPlayerManager.videoPlayer?.currentPosition!! <= (
                            (
                                StickerFinal.mViewsFinalTextList[index] as BubbleTextView
                            ).mEndDuration
                        )
                    ) View.VISIBLE else View.GONE
                }
                StickerFinal.mViewsFinalStickerList.indices.forEach { index ->
                    StickerFinal.mViewsFinalStickerList[index].visibility = if (videoPlayerManager.videoPlayer?.currentPosition!! >= (
                            (
                                StickerFinal.mViewsFinalStickerList[index] as BubbleStickerView
                            ).mStartDuration
                        ) && videoPlayerManager.videoPlayer?.currentPosition!! <= (
                            (
                                StickerFinal.mViewsFinalStickerList[index] as BubbleStickerView
                            ).mEndDuration
                        )
                    ) View.VISIBLE else View.GONE
                }
            }
        })
    }


}
