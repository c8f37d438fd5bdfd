package com.fenvebex.TattoPhoto.ui.create_new_video

import android.widget.ImageView
import android.widget.TextView
import com.fenvebex.TattoPhoto.R
import com.fenvebex.TattoPhoto.databinding.BaseBottomSheetBinding
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.audio_timeline.AudioView
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.sticker.BubbleStickerView
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.text_time_line.BubbleTextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.MutableStateFlow

@AndroidEntryPoint
class CreateNewVideoFragment : Hilt_CreateNewVideoFragment(){

    private lateinit var btnSave : ImageView
    private var bottomSheetBinding: BaseBottomSheetBinding? = null
    private var bottomSheet: BottomSheetDialog? = null

    /**
     * Must run before saveBottomSheet(), which reads bottomSheetBinding to attach the save button
     * listener; until then the binding is null and the ?. calls do nothing.
     */
    private fun initBottomSheet(){

        bottomSheetBinding = BaseBottomSheetBinding.inflate(layoutInflater)
        bottomSheet = BottomSheetDialog(requireContext()).apply {
            bottomSheetBinding?.let { setContentView(it.root) }
        }
        bottomSheetBinding?.seekBarResolution?.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) {}

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {}

            // Quality is sent to the view model only when the drag ends, so intermediate positions
            // never reach it.
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                seekBar?.let {
                    val resolutionLevel = it.getProgress()
                    createNewVideoViewModel.set_videoQuality(resolutionLevel)
                }
            }
        })

        bottomSheetBinding?.seekBarFrameRate?.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) {}
            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {}
            // Frame rate is pushed only on release, like resolution.
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                seekBar?.let {
                    val currentFps = it.getProgress()
                    createNewVideoViewModel.set_currentFps(currentFps)
                }
            }
        })

    }

    private fun showBottomSheet() {
        bottomSheet?.show()
    }
    internal fun hideBottomSheet() {
        bottomSheet?.dismiss()
    }

    private fun saveBottomSheet() {

        // Playback is paused before the sheet opens so the video does not keep playing behind it.
        btnSave.setOnClickListener {
            pauseVideo()
            showPauseIcon()
            showBottomSheet()
        }

        // Saving always goes through the storage permission check, which is handed all three
        // callbacks.
        bottomSheetBinding?.btnSaveVideo?.setOnClickListener {
            permissionHandler.checkAndRequestWriteStoragePermission(
                this,
                saveBottomSheetCallback1(),
                saveBottomSheetCallback2(),
                saveBottomSheetCallback3())
        }
    }

    /**
     * Uses the player's current pixel size, which is 0 before layout, plus the shared margins and
     * text count.
     */
    private fun saveBottomSheetCallback1(): () -> Unit = {
        context?.getString(R.string.wait)?.showMessage()
        createNewVideoViewModel.saveVideo(

            marginLeft , marginTop , videoPlayer.width.toFloat()
            , videoPlayer.height.toFloat() ,txt_count, createNewVideoViewModel.textBitmaps )
    }

    private fun saveBottomSheetCallback2(): () -> Unit = {
        permissionHandler.openAppSetting(
            requireActivity(),
            included=null,
            contentView=bottomSheetBinding?.root)
        btnSave.isClickable = true
    }


    /**
     * Calling saveBottomSheet() again replaces both click listeners, since setOnClickListener
     * keeps only the latest one.
     */
    private fun saveBottomSheetCallback3(): () -> Unit = {
        btnSave.isClickable = true
        saveBottomSheet()
    }

    private fun resumeBannerAds() {
        if (bannerAds.adView != null) {
            bannerAds.adView?.resume()
        }
    }

    private fun pauseBannerAds() {
        if (bannerAds.adView != null) {
            bannerAds.adView?.pause()
        }
    }
    private fun destroyBannerAds() {
        if (bannerAds.adView != null) {
            bannerAds.adView?.destroy()
        }
    }

    internal fun startInterstitialAd() {
        activity?.let { interstitialAd.displayInterstitialAd(it) }
    }

    /**
     * Resumes the timer only if one is already running; otherwise nothing changes.
     */
    private fun createInterstitialAdGap() {
        if (interstitialAd.interstitialTimerIsInProgress)
            interstitialAd.resumeInterstitialAdTimer(3000)
    }


    private fun initVideoPlayer(){

    }


    // reference to the current stickerView selected
    companion object {
        /**
         * Companion fields are shared by every instance of this fragment and outlive any single
         * one.
         */
        var mCurrentBubbleTextView: MutableStateFlow<BubbleTextView?> = MutableStateFlow(null)
        var mCurrentAudioView: MutableStateFlow<AudioView?> = MutableStateFlow(null)
        var mCurrentBubbleStickerView: MutableStateFlow<BubbleStickerView?> = MutableStateFlow(null)
        var txt_count  = 0
        var marginLeft  = 0
        var marginTop  = 0
        var filterSelected  = 0
        // UI References
        var changeTextSize: TextView? = null
        var stickerTimelineScrolling = false
    }


}
