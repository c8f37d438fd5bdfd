package com.fenvebex.TattoPhoto.ui.create_new_video

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.fenvebex.TattoPhoto.R
import com.fenvebex.TattoPhoto.ui.create_new_video.adapters.CreateNewVideoToolsAdapter
import com.fenvebex.TattoPhoto.ui.create_new_video.adjust.AdjustFactory
import com.fenvebex.TattoPhoto.ui.create_new_video.sound.SoundManager
import com.fenvebex.TattoPhoto.ui.create_new_video.speed.SpeedManager
import com.fenvebex.TattoPhoto.ui.create_new_video.sticker.StickerOnVideoManager
import com.fenvebex.TattoPhoto.ui.create_new_video.text.TextOnVideoManager
import com.fenvebex.TattoPhoto.ui.create_new_video.text.createNewVideoMainToolsList
import com.fenvebex.TattoPhoto.ui.share.ShareFragment
import com.fenvebex.TattoPhoto.ui.utils.ads.BannerAds
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CreateNewVideoFragment : Fragment(R.layout.fragment_create_new_video) {

    internal lateinit var videoPlayerManager: VideoPlayerManager
    @Inject
    lateinit var bannerAds: BannerAds

    private lateinit var tvScreenName: TextView
    private lateinit var btnBack: ImageView
    private lateinit var btnSave: ImageView
    private lateinit var photoPickerLauncher: ActivityResultLauncher<PickVisualMediaRequest>
    private lateinit var uCropImageResult: ActivityResultLauncher<Intent>
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>
    private lateinit var cameraResult: ActivityResultLauncher<Intent>
    private var soundManager: SoundManager? = null
    internal lateinit var mainToolsAdapter: CreateNewVideoToolsAdapter
    internal lateinit var speedManager: SpeedManager
    private lateinit var adjustFactory: AdjustFactory
    internal lateinit var stickerOnVideoManager: StickerOnVideoManager
    internal lateinit var textOnVideoManager: TextOnVideoManager


    /**
     * Held in the companion object, so every instance shares these margins and they outlive the
     * fragment.
     */
    companion object {
        private var marginLeft: Int = 0
        private var marginTop: Int = 0

    }

    private fun setUoGlPlayerView(){
        videoPlayerManager = VideoPlayerManager (
            binding,
            requireContext()
        ).apply { setUri(uri) }
        videoPlayerManager.initVideoPlayer()
        showPauseIcon()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //update relatedViews with normal dimension
        view.post {
            // Measured sizes are zero until the first layout pass, so they are read inside
            // view.post, which runs after onViewCreated returns and the view is laid out.
            val finalImageHeightHasSticker = binding.newMainStickerView.measuredHeight
            val finalImageWidthHeightSticker = binding.newMainStickerView.measuredWidth
            // Pins the sticker view's height to its measured value so later content does not
            // resize it.
            binding.newMainStickerView.layoutParams.height = finalImageHeightHasSticker
            // Half the measured size. For example, a 1080 × 1920 view gives marginLeft 540 and
            // marginTop 960.
            marginLeft = finalImageWidthHeightSticker / 2
            marginTop = finalImageHeightHasSticker / 2
        }

        initScreenNameWithToolbar() //init toolbar with screen related data
        initVideoPlayer()
        // Must run before the managers below, because each one reads videoPlayer with !! and
        // throws if it is still null.
        setUoGlPlayerView()
        intiTextOnVideoManager()
        initStickerOnVideoManager()
        //seekbars
        initSpeedManager()
        initSoundManager()
        initMusicManager()
        initRatioManager()
        initAdjustFactory()
        initFlipManager()
        initRotateManager()

        initAdjustManager()
        initAdjustRecycler()
        initTrimManager()
        setDataInView()
        initToolsRecycler() //init Tools Recycler
        initVideoFiltersRecycler()
        observeCurrentTextState()
        observeCurrentStickerState()
        onIcBackClick()
        getFrameAtTime()
        onBackPressHandle()
        initMedia()

        applySeekbar()
        applyCounterTimeLine()
        registerBackgroundTapsListener()
        observeAddedTextsList()
        observeAddedStickersList()
        observeAddedAudioList()
        loadingState()

        // Tapping the background closes every secondary panel and resets the tool list to the
        // active tools.
        binding.wholeLayout.setOnClickListener {
            hideAllSecondaryLayouts()
            mainToolsAdapter.submitList(createNewVideoMainToolsList.filter { it.isActive })
        }
        setNewDuration()
        initBottomSheet ()
        saveBottomSheet()

        lifecycleScope.launch {
            // Collection is cancelled when the view stops and restarted when it starts again, so
            // state is not collected while hidden.
            viewLifecycleOwner.repeatOnLifecycle (Lifecycle.State.STARTED) {
                createNewVideoViewModel.collectCreateNewVideoState( this@CreateNewVideoFragment)
            }
        }
        // Posted so the banner loads after its container has been laid out.
        binding.bannerId.post {
            bannerAds.loadBanner(binding.bannerId)
        }
    }

    override fun onResume() {
        super.onResume()
        // The player is rebuilt on every resume, including the first one right after
        // onViewCreated.
        videoPlayerManager.setupGpuPlayer()
        videoPlayerManager.setUri(uri)
        videoPlayerManager.initVideoPlayer()
        videoPlayerManager.setUpTimer()
        ShareFragment.navigateToShareFragment = true
        // adjustFactory is assigned in onViewCreated, which always runs before the first onResume.
        adjustFactory.apply()
        resumeBannerAds()
        createInterstitialAdGap()
    }

    private fun initScreenNameWithToolbar (){
        // These 150 values only last until the posted block in onViewCreated replaces them with
        // half the sticker view's size.
        marginLeft = 150
        marginTop = 150
        btnSave = binding.toolbar.btnSave
        btnBack = binding.toolbar.btnBack
        tvScreenName = binding.toolbar.tvScreenName
        tvScreenName.text = getString(R.string.editor)
    }  //init ScreenName With Toolbar


    private fun intiTextOnVideoManager() {
        textOnVideoManager = TextOnVideoManager(
            binding = binding,
            context = requireContext(),
            activity = requireActivity(),
            videoPlayer = videoPlayerManager.videoPlayer!!,
            mediaList = videoPlayerManager.getMediaList()
        )
    }

    private fun initStickerOnVideoManager() {
        stickerOnVideoManager = StickerOnVideoManager (
            context = requireContext(),
            activity = requireActivity(),
            binding = binding,
            createNewVideoViewModel = createNewVideoViewModel,
            videoPlayer = videoPlayerManager.videoPlayer!!,
            mediaList = videoPlayerManager.getMediaList()
        )
        stickerOnVideoManager.showStickerTypes()
        // The lambda reads mainToolsAdapter only when it is invoked, not while this line runs.
        stickerOnVideoManager.showStickerList {
            mainToolsAdapter.submitList(createNewVideoMainToolsList.filter { it.isActive })
        }
        // These lateinit launchers must already be assigned here, or reading them throws
        // UninitializedPropertyAccessException.
        stickerOnVideoManager.setPhotoPickerLauncher(photoPickerLauncher)
        stickerOnVideoManager.setUCropImageResult(uCropImageResult)
        stickerOnVideoManager.setRequestPermissionLauncher(requestPermissionLauncher)
        stickerOnVideoManager.setCameraResult(cameraResult)

    }

    private fun initSpeedManager() {
        speedManager = SpeedManager(binding, videoPlayerManager.videoPlayer!!)
        speedManager.prepareSpeedSeekBar()
    }

    private fun initSoundManager() {
        soundManager =  SoundManager(
            binding = binding,
            videoPlayer = videoPlayerManager.videoPlayer!!,
            viewModel = createNewVideoViewModel,
        lifecycleScope = lifecycleScope
        )
        soundManager?.prepareSoundsSeekbars{}
    }

}
