package com.fenvebex.TattoPhoto.ui.create_new_video

import android.content.ContentValues.TAG
import android.media.MediaPlayer
import android.util.Log
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.fenvebex.TattoPhoto.base.extensions.setVisibleOrGone
import com.fenvebex.TattoPhoto.enums.AdjustEnum
import com.fenvebex.TattoPhoto.ui.create_new_video.adapters.AdjustAdapter
import com.fenvebex.TattoPhoto.ui.create_new_video.adapters.CreateNewVideoToolsAdapter
import com.fenvebex.TattoPhoto.ui.create_new_video.adjust.AdjustFactory
import com.fenvebex.TattoPhoto.ui.create_new_video.adjust.AdjustManager
import com.fenvebex.TattoPhoto.ui.create_new_video.canvas.RatioManager
import com.fenvebex.TattoPhoto.ui.create_new_video.flip.FlipManager
import com.fenvebex.TattoPhoto.ui.create_new_video.music.MusicManager
import com.fenvebex.TattoPhoto.ui.create_new_video.rotate.RotateManager
import com.fenvebex.TattoPhoto.ui.create_new_video.text.createNewVideoMainToolsList
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.sticker.BubbleStickerView
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.text_time_line.BubbleTextView
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.text_time_line.StickerFinal
import com.daasuu.epf.filter.GlBoxBlurFilter
import com.daasuu.epf.filter.GlBrightnessFilter
import com.daasuu.epf.filter.GlContrastFilter
import com.daasuu.epf.filter.GlHighlightShadowFilter
import com.daasuu.epf.filter.GlHueFilter
import com.daasuu.epf.filter.GlSaturationFilter
import com.daasuu.epf.filter.GlSharpnessFilter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CreateNewVideoFragment : Fragment() {

    // media player for the music
    private val audioMediaPlayer = MediaPlayer()

    // adapters
    private lateinit var mainToolsAdapter: CreateNewVideoToolsAdapter
    private val adjustAdapter = AdjustAdapter()


    // adjust manager object
    private lateinit var adjustFactory: AdjustFactory

    // video player
    private lateinit var videoPlayerManager: VideoPlayerManager


    // music related manager object
    private lateinit var musicManager: MusicManager


    private lateinit var ratioManager:RatioManager
    private lateinit var flipManager:FlipManager
    private lateinit var rotateManager:RotateManager
    private lateinit var adjustManager:AdjustManager

    private fun initMusicManager() {
        // Throws IllegalStateException if the video player is not ready yet, so this must run
        // after videoPlayerManager has created it.
        val videoPlayer = checkNotNull(videoPlayerManager.videoPlayer)
        val mediaList = videoPlayerManager.mediaList
        musicManager = MusicManager(binding, audioMediaPlayer, videoPlayer, mediaList)
        musicManager.playPauseMusic()
        // Done and cancel do the same thing here: hide the music panel and bring back the main
        // tools, limited to the active ones.
        musicManager.setDoneBtnCallback {
            binding.musicLayout.setVisibleOrGone(false)
            mainToolsAdapter.submitList(createNewVideoMainToolsList.filter { it.isActive })
        }
        musicManager.setCancelBtnCallback {
            binding.musicLayout.setVisibleOrGone(false)
            mainToolsAdapter.submitList(createNewVideoMainToolsList.filter { it.isActive })
        }
    }


    private fun initRatioManager(){

        ratioManager = RatioManager(binding,videoPlayerManager,viewModel, requireContext(),requireActivity(),videoPlayerManager.gpuPlayerView)
        ratioManager.setOnAspectClicked {

            // Any aspect change moves every bubble back to a 10,10 margin from the top-left
            // corner.
            for (bubbleView in StickerFinal.bubbleViewsList) {
                // Every entry that is not a BubbleStickerView is cast to BubbleTextView, so the
                // list must hold only these two kinds or the cast throws.
                if (bubbleView is BubbleStickerView)
                    changeFrameLayoutPosition(bubbleView,10,10,)
                else {
                    changeFrameLayoutPosition(
                        bubbleView as BubbleTextView,
                        10,
                        10
                    )
                }
            }
        }
    }
    private fun changeFrameLayoutPosition(bubbleView: FrameLayout, x: Int, y: Int) {
        // Assumes the bubble sits in a FrameLayout parent. Assigning layoutParams back is what
        // requests a new layout with the new margins.
        val params = bubbleView.layoutParams as FrameLayout.LayoutParams
        params.leftMargin = x
        params.topMargin = y
        bubbleView.layoutParams = params
    }

    /**
     * ratioManager and videoPlayerManager are read here, so initRatioManager must run before this.
     */
    private fun initAdjustFactory() {

        adjustFactory = AdjustFactory.getInstance(
            requireContext(),
            videoPlayerManager.gpuPlayerView,
            ratioManager
        )
        adjustFactory.setViewModel1(viewModel)
        adjustFactory.apply()
    }

    private fun initFlipManager(){
        flipManager = FlipManager(binding,videoPlayerManager.gpuPlayerView,ratioManager)
        flipManager.onFlipHorizontallyClick()
        flipManager.onFlipVerticallyClick()
    }

    private fun initRotateManager(){
        rotateManager = RotateManager(binding,videoPlayerManager.gpuPlayerView,ratioManager)
        rotateManager.onPositiveRotation()
        rotateManager.onNegativeRotation()
    }

    private fun initAdjustManager(){
        // Needs ratioManager and flipManager already set, so initRatioManager and initFlipManager
        // must run first.
        adjustManager = AdjustManager(binding,adjustAdapter,videoPlayerManager.gpuPlayerView,ratioManager,flipManager)
        adjustManager.updateAdjustToolsProgressBars()
    }
    private fun initAdjustRecycler() {
        binding.adjustRV.adapter = adjustAdapter

        /**
         * before the submitList we shall check the confiuration to eliminate disabled filters
         */
        adjustAdapter.submitList(createNewVideoViewModel.getAdjustToolsList().filter { it.isActive })

        adjustAdapter.setOnItemClick {
            val progressNumber = it.progressValue
            // The seek bar is shared by all adjust tools, so selecting a tool moves it to that
            // tool's stored progress.
            binding.adjustSeekBar.setProgress(progressNumber.toFloat())
        }
        binding.imgReset?.setOnClickListener {
            // Resetting goes through the adapter, which reports back through setOnResetProgeress
            // so the seek bar follows.
            adjustAdapter.resetProgress()

        }

        adjustAdapter.setOnResetProgeress {
            binding.adjustSeekBar.setProgress(it.progressValue.toFloat())
        }

        adjustAdapter.setonOnProgressChanged {

            // Only the SHADOW case uses this value. The other cases map progressValue through
            // range() with their own limits.
            val range = (it.progressValue / 50).toFloat()
            Log.e(TAG, "initAdjustRecycler: ${range}", )
            when (it.adjustEnum) {


                //saturation = in range(0f - 2f)
                AdjustEnum.SATURATION -> {

                    val filter = GlSaturationFilter()
                    val current = range(it.progressValue.toDouble(), 0f, 2f)
                    adjustManager.setSaturation(current)

                }

                //contrast = in range(0f - 2f)
                AdjustEnum.CONTRAST -> {

                    val filter = GlContrastFilter()
                    val current = range(it.progressValue.toDouble(), 0f, 2f)
                    adjustManager.setContrast(current)

                }

                // brightness = range (-1f - 1f)
                AdjustEnum.BRIGHTNESS -> {

                    val filter = GlBrightnessFilter()
                    val current = range(it.progressValue.toDouble(), -1f, 1f)
                    adjustManager.setBrightness( current)

                }
                // sharp = range(-4f - 4f)
                AdjustEnum.SHARPEN -> {

                    val filter = GlSharpnessFilter()
                    val current = range(it.progressValue.toDouble(), -4f, 4f)
                    adjustManager.setSharpness(current)

                }

                //highlight
                AdjustEnum.HIGHLIGHT -> {

                    val filter = GlHighlightShadowFilter()
                    val current = range(it.progressValue.toDouble(), 0f, 1f)
                    // Choosing HIGHLIGHT also sets shadow to the same value, so it overwrites any
                    // earlier SHADOW setting.
                    adjustManager.setHeightLight(current)
                    adjustManager.setShadow( current)
                }


                //shadow
                AdjustEnum.SHADOW -> {

                    val filter = GlHighlightShadowFilter()
                     // Unlike the other cases, this passes the progress divided by 50, not a
                     // range() result.
                     adjustManager.setShadow(range)
                }

                // blur
                AdjustEnum.BLUR -> {

                    var filter = GlBoxBlurFilter()
                    var current = range(it.progressValue.toDouble(), 0f, 1f)
                    adjustManager.setBlur( current)
                }

                // hue
                AdjustEnum.HUE -> {

                    var filter = GlHueFilter()
                    var current = range(it.progressValue.toDouble(), 0f, 360f)
                    adjustManager.setHue( current)
                }
                else -> {}
            }
        }

    }
}
