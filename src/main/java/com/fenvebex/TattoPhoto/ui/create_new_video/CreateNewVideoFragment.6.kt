package com.fenvebex.TattoPhoto.ui.create_new_video

import android.view.View
import com.fenvebex.TattoPhoto.base.extensions.getTrimmedTextDuration
import com.fenvebex.TattoPhoto.base.extensions.setVisibleOrGone
import com.fenvebex.TattoPhoto.ui.create_new_video.music.MusicManager
import com.fenvebex.TattoPhoto.ui.create_new_video.speed.SpeedManager
import com.fenvebex.TattoPhoto.ui.create_new_video.trim.TrimManager
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.audio_timeline.AudioTimelineViewCallback
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.audio_timeline.AudioView
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.sticker.StickerTimelineViewCallback
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.text_time_line.BubbleTextView
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.text_time_line.StickerFinal
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.text_time_line.TimeTimelineViewCallback
import dagger.hilt.android.AndroidEntryPoint

// Fragment that hosts the video editor. The timeline setup below wires each timeline's
// seek callbacks to the player and keeps the other timelines in sync.
@AndroidEntryPoint
class CreateNewVideoFragment : BaseFragment<FragmentCreateNewVideoBinding, CreateNewVideoFragmentViewModel>() {

    lateinit var videoPlayerManager: VideoPlayerManager
    lateinit var musicManager: MusicManager
    lateinit var trimManager: TrimManager
    lateinit var speedManager: SpeedManager

    internal fun applyTextTimeLine() {
        videoPlayerManager.initTextTimeLine()
        binding.textTimeLine.setCallback(object : TimeTimelineViewCallback {
            override fun onSeekStart(currentTime: Float) {
                // Playback stops while dragging so the player does not move away from the thumb.
                videoPlayerManager.videoPlayer?.playWhenReady = false
            }

            // Range changes from this timeline are ignored here.
            override fun setTiming(startTime: Long, endTime: Long) {}

            override fun onSeekEnd(currentTime: Float) {
                videoPlayerManager.videoPlayer?.seekTo(currentTime.toLong())
                pauseVideo()
                val currentTime2 = currentTime.toLong()
                // Every timeline, including the one being dragged, gets the same position so they
                // stay aligned.
                binding.defaultTimeline.setCurrentTime(currentTime2)
                binding.counterTimelineView.setCurrentTime(currentTime2)
                binding.textTimeLine.setCurrentTime(currentTime2)
                binding.stickerTimeLine.setCurrentTime(currentTime2)
                binding.audioTimeline.setCurrentTime(currentTime2)
                // The clock shows time elapsed in the trimmed, speed-adjusted clip. The trim start
                // is scaled by 1000 to match the player position, then divided by speed. For
                // example, position 5000 with lastMinValue 2 and speed 2 gives (5000 - 2000) / 2 =
                // 1500.
                setCurrentVideoTimeText(getTrimmedTextDuration(((currentTime2 - trimManager.lastMinValue * 1000) / speedManager.getSpeedValue()).toLong()))
                stopTrimmerSeekbarHandler()
                showPauseIcon()
                // Show only the text views whose time range contains the current position
                for (i in StickerFinal.mViewsFinalTextList.indices) {
                    // Every entry must be a BubbleTextView and the player must be non-null, or
                    // this throws. Both range ends are inclusive. The position is read after the
                    // seek above, so the check uses the new time.
                    StickerFinal.mViewsFinalTextList[i].visibility =
                        if (videoPlayerManager.videoPlayer?.currentPosition!! >= (StickerFinal.mViewsFinalTextList[i] as BubbleTextView).mStartDuration && videoPlayerManager.videoPlayer?.currentPosition!! <= (StickerFinal.mViewsFinalTextList[i] as BubbleTextView).mEndDuration)
                            View.VISIBLE
                        else
                            View.GONE
                }
            }
        })
        // The timeline is shown only after its callback is attached.
        binding.textTimeLine.visibility = View.VISIBLE
    }

    internal fun applyStickerTimeLine() {
        videoPlayerManager.initStickerTimeLine()
        binding.stickerTimeLine.setCallback(object : StickerTimelineViewCallback {
            override fun onSeekStart(currentTime: Float) {
                videoPlayerManager.videoPlayer?.playWhenReady = false
            }

            override fun setTiming(startTime: Long, endTime: Long) {}

            override fun onSeekEnd(currentTime: Float) {
                videoPlayerManager.videoPlayer?.seekTo(currentTime.toLong())
                pauseVideo()
                val currentTime2 = currentTime.toLong()
                binding.defaultTimeline.setCurrentTime(currentTime2)
                binding.counterTimelineView.setCurrentTime(currentTime2)
                binding.textTimeLine.setCurrentTime(currentTime2)
                binding.stickerTimeLine.setCurrentTime(currentTime2)
                binding.audioTimeline.setCurrentTime(currentTime2)
                setCurrentVideoTimeText(getTrimmedTextDuration(((currentTime2 - trimManager.lastMinValue * 1000) / speedManager.getSpeedValue()).toLong()))
                stopTrimmerSeekbarHandler()
                showPauseIcon()
                for (i in StickerFinal.mViewsFinalTextList.indices) {
                    // Same inclusive range check as the text timeline. It shows only the text
                    // views covering the post-seek position.
                    StickerFinal.mViewsFinalTextList[i].visibility =
                        if (videoPlayerManager.videoPlayer?.currentPosition!! >= (StickerFinal.mViewsFinalTextList[i] as BubbleTextView).mStartDuration && videoPlayerManager.videoPlayer?.currentPosition!! <= (StickerFinal.mViewsFinalTextList[i] as BubbleTextView).mEndDuration)
                            View.VISIBLE
                        else
                            View.GONE
                }
            }
        })
        binding.stickerTimeLine.visibility = View.VISIBLE
        // The add prompt is hidden once the sticker timeline is visible.
        binding.txtAddSticker.visibility = View.GONE
    }

    internal fun applyAudioTimeline() {
        videoPlayerManager.initAudioTimeline()

        binding.audioTimeline.setCallback(object : AudioTimelineViewCallback {
            override fun onSeekStart(currentTime: Float) {
                videoPlayerManager.videoPlayer?.playWhenReady = false
            }

            override fun setTiming(startTime: Long, endTime: Long) {}

            override fun onSeekEnd(currentTime: Float) {
                videoPlayerManager.videoPlayer?.seekTo(currentTime.toLong())
                pauseVideo()
                val currentTime2 = currentTime.toLong()
                binding.defaultTimeline.setCurrentTime(currentTime2)

                binding.counterTimelineView.setCurrentTime(currentTime2)
                binding.textTimeLine.setCurrentTime(currentTime2)
                binding.stickerTimeLine.setCurrentTime(currentTime2)
                binding.audioTimeline.setCurrentTime(currentTime2)

                // Same elapsed-time rule as the text and sticker timelines: subtract the scaled
                // trim start, then divide by speed.
                val value = currentTime2 - (trimManager.lastMinValue * 1000)
                setCurrentVideoTimeText(
                    getTrimmedTextDuration(
                        (value / speedManager.getSpeedValue()).toLong()
                    )
                )

                stopTrimmerSeekbarHandler()
                showPauseIcon()
                for (i in StickerFinal.mViewsFinalTextList.indices) {
                    // Visibility here follows the player position after seekTo, not the raw drag
                    // value.
                    StickerFinal.mViewsFinalTextList[i].visibility =
                        if (videoPlayerManager.videoPlayer?.currentPosition!! >= (StickerFinal.mViewsFinalTextList[i] as BubbleTextView).mStartDuration &&
                            videoPlayerManager.videoPlayer?.currentPosition!! <= (StickerFinal.mViewsFinalTextList[i] as BubbleTextView).mEndDuration)
                            View.VISIBLE
                        else
                            View.GONE
                }
            }

            // Removing the audio view is passed on to musicManager.
            override fun onAudioDelete() {
                musicManager.onAudioViewDeleted()
            }

            override fun onAudioWaveClick(audioView: AudioView, index: Int) {
                // The tapped view is recorded before the music panel opens. Its mUri must be
                // non-null.
                mCurrentAudioView.setValue(audioView)
                binding.musicLayout.setVisibleOrGone(true)
                // The music panel is switched to edit mode for the track at index, rather than
                // adding a new one.
                musicManager.setEditOrAdd("edit")
                musicManager.setAudioPosition(index)
                musicManager.setMusicSource(
                    context = requireContext(),
                    mUri = audioView.mUri!!,
                    audioView = audioView
                )
            }
        })
        binding.audioTimeline.visibility = View.VISIBLE
        // The add prompt is hidden once the audio timeline is visible.
        binding.txtAddMusic.visibility = View.GONE
    }
}
