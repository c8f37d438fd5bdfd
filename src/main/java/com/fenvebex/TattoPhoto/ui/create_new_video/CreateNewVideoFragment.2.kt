package com.fenvebex.TattoPhoto.ui.create_new_video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackParameters
import com.fenvebex.TattoPhoto.databinding.FragmentCreateNewVideoBinding
import com.fenvebex.TattoPhoto.ui.create_new_video.music.MusicManager
import com.fenvebex.TattoPhoto.ui.create_new_video.trim.TrimManager
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.audio_timeline.AudioView
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.text_time_line.StickerFinal
import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.arthenica.ffmpegkit.StatisticsCallback
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class CreateNewVideoFragment : Hilt_CreateNewVideoFragment() {
    lateinit var musicManager: MusicManager
    private var _binding: FragmentCreateNewVideoBinding? = null
    /**
     * This is valid only between onCreateView and the view's destruction. Reading it at any other
     * time throws.
     */
    private val binding get() = _binding!!
    private val editVideoViewModel: CreateNewVideoViewModel by viewModels()
    private val editViewViewModel: EditViewViewModel by viewModels()
    private var lastMinValue: Long = 0
    private var _screenWidth: Int = 0
    private var isSelectedFromTimeline = false
    private var ffmpegJob: Job? = null
    private var updateJob: Job? = null
    private var backPressCount = 0
    private var isVideoTransparent = false

    @Inject
    lateinit var trimManager: TrimManager
    @Inject
    lateinit var videoPlayerManager: VideoPlayerManager



    private fun setupTrimmerSeekbar() {
        startTrimmerSeekbarHandler()

    }





    private fun startTrimmerSeekbarHandler() {
        // Polls the player about every 16 ms, roughly once per 60 Hz frame. The loop runs on
        // Default, so each player or view access below switches to Main first.
        updateJob = lifecycleScope.launch(Dispatchers.Default) {
            while (isActive) {
                updateTrimmerSeekbar()
                delay(16)
            }
        }
    }

    private fun stopTrimmerSeekbarHandler() {
        updateJob?.cancel()
    }

    private suspend fun updateTrimmerSeekbar() {
        var currentPos: Long
        var start: Boolean
        // Takes one snapshot of the play state and position on Main. The rest of the tick works
        // from these values, so the trim check, overlays and audio all use the same position.
        withContext(Dispatchers.Main) {
            start =
                CreateNewVideoFragment@ videoPlayerManager.player.isPlaying
            currentPos = CreateNewVideoFragment@ videoPlayerManager.player.currentPosition
        }
            if (start) {
                // The position in milliseconds is cut to whole seconds before it is compared with
                // lastMaxValue. With lastMaxValue 10, 10,999 ms still counts as 10 and does not
                // loop; 11,000 ms loops back.
                if ((currentPos / 1000) > trimManager.lastMaxValue) {
                    withContext(Dispatchers.Main) {
                        // lastMinValue is in seconds and is turned into milliseconds here, so 3
                        // becomes 3,000 ms.
                        CreateNewVideoFragment@ videoPlayerManager.player.seekTo(
                            (lastMinValue * 1000).toInt().toLong()
                        )
                        CreateNewVideoFragment@ videoPlayerManager.player.play()
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        val uri = CreateNewVideoFragment@ videoPlayerManager.videoUri
                        val mediaItem = MediaItem.fromUri(uri.toString())
                        CreateNewVideoFragment@ videoPlayerManager.player.setMediaItem(mediaItem)
                        CreateNewVideoFragment@ videoPlayerManager.player.prepare()

                        // Set playback speed
                        CreateNewVideoFragment@ videoPlayerManager.player.playbackParameters = PlaybackParameters(0.5f,0.5f)

                        // Seek to the current position
                        CreateNewVideoFragment@ videoPlayerManager.player.seekTo(currentPos / 1000)
                        // Whole seconds are doubled for the timeline. For example, 7,400 ms gives
                        // 7 s, which gives 14f.
                        binding.videoTimeline.progressTo =
                            ((currentPos / 1000).toFloat()*2f)

                    }
                    updateTextAndStickerVisibility(currentPos)
                    updateAudioPlayback(currentPos)
                }


        }


    }


    // Shows each text and sticker view only while the position lies inside its time range
    private suspend fun updateTextAndStickerVisibility(currentPosition: Long) {
        (0..<StickerFinal.mViewsFinalTextList.size).forEach {
            withContext(Dispatchers.Main) {
                val view = StickerFinal.mViewsFinalTextList[it]

                // The range is half-open and in whole seconds. With start 2 and end 5, the view
                // shows from 2,000 to 4,999 ms. customTag must be set on every listed view, or
                // this line throws.
                if ((currentPosition / 1000) >= view.customTag!!.start &&
                    (currentPosition / 1000) < view.customTag!!.end){

                    // The scale is reset to 1 each time the view is shown inside its range.
                    view.scaleX =1F
                    view.scaleY = 1F

                    view.visibility = View.VISIBLE
                }
                else{
                    view.visibility = View.GONE
                }
            }
        }
        (0..<StickerFinal.mViewsFinalStickerList.size).forEach {
            withContext(Dispatchers.Main) {
                val view = StickerFinal.mViewsFinalStickerList[it]

                if ((currentPosition / 1000) >= view.customTag!!.start &&
                    (currentPosition / 1000) < view.customTag!!.end){

                    view.scaleX =1F
                    view.scaleY = 1F

                    view.visibility = View.VISIBLE
                }
                else{
                    view.visibility = View.GONE
                }
            }
        }
    }


    private suspend fun updateAudioPlayback(currentPos: Long) {
                withContext(Dispatchers.IO) {

                    musicManager.addedAudioListState.value.forEach { audioView ->
                        // Check if the audio is in the playable range.
                        if (isWithinRange(currentPos, audioView)) {
                            // Play the audio if not already playing and if play hasn't been handled.
                            if (!audioView.isPlaying && !audioView.isPlayHandled) {

                                musicManager.playAudio(audioView, currentPos)
                                audioView.isPlaying = true
                                audioView.isPlayHandled = true
                                // Reset the paused flag
                                audioView.isPauseHandled = false
                            }
                        } else {
                            // Pause the audio if it is playing but outside the playable range and pause hasn't been handled.
                            if (audioView.isPlaying && !isWithinRange(
                                    currentPos,
                                    audioView
                                ) && !audioView.isPauseHandled
                            ) {
                                // Any audio marked as playing must have a non-null mMediaPlayer.
                                musicManager.pauseAudio(audioView.mMediaPlayer!!)
                                audioView.isPlaying = false
                                audioView.isPauseHandled = true
                                // Ensure play can start again later
                                audioView.isPlayHandled = false
                            }
                        }
                    }

                }
    }


    // Checks whether the audio is within its playable range
    private fun isWithinRange(currentPos: Long, audioView: AudioView): Boolean {
        // currentPos is compared here without dividing by 1000, unlike the checks above. Both ends
        // are inclusive. The last 100 ms of the video are excluded, so with a 30,000 ms duration,
        // positions from 29,900 are out of range.
        return (currentPos >= audioView.mStartPos) &&
                (currentPos <= audioView.mEndPos) &&
                (currentPos+100 < videoPlayerManager.videoDuration)
    }






    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCreateNewVideoBinding.inflate(inflater, container, false)
        // The callback is registered globally with FFmpegKitConfig and replaces any earlier one.
        // It is set again on every onCreateView.
        FFmpegKitConfig.enableStatisticsCallback(updateLoadingValueWithStatistics())

        return binding.root
    }




    private fun updateLoadingValueWithStatistics(): StatisticsCallback? {
        // FFmpegKit calls this off the main thread, so the seekbar update is posted to Main.
        return StatisticsCallback { statistics ->
            lifecycleScope.launch(Dispatchers.Main) {
                val time = statistics.time

                // Show the processed time on the loading seekbar
                binding.loadingLay.vdoSeekbar.progress = time.toInt()
            }

        }
    }


}
