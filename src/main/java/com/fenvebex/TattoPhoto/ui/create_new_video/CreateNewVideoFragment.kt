/*
 * Runs the video editing screen: it plays the video named by the navigation argument and connects
 * the text, sticker, music, sound, speed, trim, ratio, adjust, flip and rotate managers to one
 * view binding and one ExoPlayer. While the video plays, a 16 ms polling job keeps the timelines,
 * the overlay visibility and the added audio in step with the player. Overlay state is shared
 * through the companion flows and the StickerFinal lists, and trimManager holds its bounds in
 * whole seconds while player positions are in milliseconds. Saving runs in two stages: Mp4Composer
 * renders the trim, frame size and GL filter chain into a cached mp4, then FFmpegKit overlays each
 * bubble's PNG and mixes the added audio into the final file. onViewCreated must create
 * videoPlayerManager before any manager that dereferences its videoPlayer, and ratioManager before
 * the adjust, flip and rotate managers.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video

import android.app.Activity
import android.app.Dialog
import android.media.MediaPlayer
import android.net.Uri
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvebex.TattoPhoto.base.admob.InterstitialAds
import com.fenvebex.TattoPhoto.base.extensions.showSnackbar
import com.fenvebex.TattoPhoto.base.extensions.setVisibleOrGone
import com.fenvebex.TattoPhoto.base.extensions.showOpenAppSettingsDialog
import com.fenvebex.TattoPhoto.base.extensions.writeExternalStoragePermission
import com.fenvebex.TattoPhoto.databinding.BaseBottomSheetBinding
import com.fenvebex.TattoPhoto.databinding.FragmentCreateNewVideoBinding
import com.fenvebex.TattoPhoto.ui.canvas_video.AspectRatioViewModel
import com.fenvebex.TattoPhoto.ui.create_new_video.adapters.AdjustAdapter
import com.fenvebex.TattoPhoto.ui.create_new_video.adapters.BackgroundAdapter
import com.fenvebex.TattoPhoto.ui.create_new_video.adapters.CreateNewVideoToolsAdapter
import com.fenvebex.TattoPhoto.ui.create_new_video.adapters.FontsAdapter
import com.fenvebex.TattoPhoto.ui.create_new_video.adapters.TextOnVideoToolsAdapter
import com.fenvebex.TattoPhoto.ui.create_new_video.adapters.VideoFiltersAdapter
import com.fenvebex.TattoPhoto.ui.create_new_video.adjust.AdjustFactory
import com.fenvebex.TattoPhoto.ui.create_new_video.adjust.AdjustManager
import com.fenvebex.TattoPhoto.ui.create_new_video.canvas.RatioManager
import com.fenvebex.TattoPhoto.ui.create_new_video.flip.FlipManager
import com.fenvebex.TattoPhoto.ui.create_new_video.music.MusicManager
import com.fenvebex.TattoPhoto.ui.create_new_video.rotate.RotateManager
import com.fenvebex.TattoPhoto.ui.create_new_video.sound.SoundManager
import com.fenvebex.TattoPhoto.ui.create_new_video.speed.SpeedManager
import com.fenvebex.TattoPhoto.ui.create_new_video.sticker.StickerOnVideoManager
import com.fenvebex.TattoPhoto.ui.create_new_video.text.TextOnVideoManager
import com.fenvebex.TattoPhoto.ui.create_new_video.trim.BubbleTime
import com.fenvebex.TattoPhoto.ui.create_new_video.trim.TrimManager
import com.fenvebex.TattoPhoto.ui.effects_video.PlayerTimer
import com.fenvebex.TattoPhoto.ui.utils.PermissionHandler
import com.fenvebex.TattoPhoto.ui.utils.ads.BannerAds
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.audio_timeline.AudioView
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.sticker.BubbleStickerView
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.text_time_line.BubbleTextView
import com.daasuu.epf.composer.Mp4Composer
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import android.content.ContentResolver
import android.content.ContentValues.TAG
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.MimeTypeMap
import android.widget.Button
import android.widget.FrameLayout
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.arthenica.ffmpegkit.ReturnCode
import com.arthenica.ffmpegkit.StatisticsCallback
import com.daasuu.epf.FillMode
import com.daasuu.epf.Rotation
import com.daasuu.epf.filter.GlBoxBlurFilter
import com.daasuu.epf.filter.GlBrightnessFilter
import com.daasuu.epf.filter.GlContrastFilter
import com.daasuu.epf.filter.GlFilter
import com.daasuu.epf.filter.GlFilterGroup
import com.daasuu.epf.filter.GlHighlightShadowFilter
import com.daasuu.epf.filter.GlHorizontalFlipFilter
import com.daasuu.epf.filter.GlHueFilter
import com.daasuu.epf.filter.GlRotateFilter
import com.daasuu.epf.filter.GlSaturationFilter
import com.daasuu.epf.filter.GlSharpnessFilter
import com.daasuu.epf.filter.GlVerticalFlipFilter
import com.fenvebex.TattoPhoto.R
import com.fenvebex.TattoPhoto.base.extensions.convertToEnglishTime
import com.fenvebex.TattoPhoto.base.extensions.createVideoEditorSubDir
import com.fenvebex.TattoPhoto.base.extensions.getCurrentDateTime
import com.fenvebex.TattoPhoto.base.extensions.getTrimmedTextDuration
import com.fenvebex.TattoPhoto.base.extensions.showToast
import com.fenvebex.TattoPhoto.base.extensions.videoHasAudio
import com.fenvebex.TattoPhoto.databinding.DialogAddMusicBinding
import com.fenvebex.TattoPhoto.databinding.DialogExitBinding
import com.fenvebex.TattoPhoto.enums.AdjustEnum
import com.fenvebex.TattoPhoto.enums.CreateNewVideoToolsEnum
import com.fenvebex.TattoPhoto.enums.SubDirectoriesEnum
import com.fenvebex.TattoPhoto.model.CreateNewVideoToolItem
import com.fenvebex.TattoPhoto.ui.create_new_video.text.backgroundColorsList
import com.fenvebex.TattoPhoto.ui.create_new_video.text.backgroundGradientsList
import com.fenvebex.TattoPhoto.ui.create_new_video.text.backgroundImagesList
import com.fenvebex.TattoPhoto.ui.create_new_video.text.backgroundPatternsList
import com.fenvebex.TattoPhoto.ui.create_new_video.text.createNewVideoMainToolsList
import com.fenvebex.TattoPhoto.ui.create_new_video.text.createNewVideoTextToolsList
import com.fenvebex.TattoPhoto.ui.share.ShareFragment
import com.fenvebex.TattoPhoto.ui.utils.Constants
import com.fenvebex.TattoPhoto.ui.utils.LogMessage
import com.fenvebex.TattoPhoto.ui.utils.TrimType
import com.fenvebex.TattoPhoto.ui.utils.TrimmerUtils
import com.fenvebex.TattoPhoto.ui.utils.dialog.showTextDialog
import com.fenvebex.TattoPhoto.ui.utils.getValidatedFileUri
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.BubbleView
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.audio_timeline.AudioTimelineViewCallback
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.counter_time_line.CounterTimelineViewCallback
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.sticker.StickerTimelineViewCallback
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.text_time_line.StickerFinal
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.text_time_line.TimeTimelineViewCallback
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.time_line.DefaultTimelineViewCallback
import com.google.android.exoplayer2.Player
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Calendar
import java.util.concurrent.Executors
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class CreateNewVideoFragment : Hilt_CreateNewVideoFragment() {

    /**
     * Holds the inflated layout only between onCreateView and onDestroyView; binding throws a
     * NullPointerException outside that window, which is why the background work in setDataInView
     * checks _binding first.
     */
    private var _binding: FragmentCreateNewVideoBinding? = null
    internal val binding get() = _binding!!
    private val args by navArgs<CreateNewVideoFragmentArgs>()
    /**
     * Parsed once, on first read, from the string navigation argument; the same Uri feeds the
     * player, the trim manager, the Mp4Composer input and the audio check in saveVideo.
     */
    private val uri: Uri by lazy { Uri.parse(args.uri) }

    /* Adapters */
    internal lateinit var mainToolsAdapter: CreateNewVideoToolsAdapter
    internal lateinit var fontsAdapter: FontsAdapter
    /**
     * Created on first use, with a click handler that receives this fragment.
     */
    internal val textToolsAdapter by lazy { TextOnVideoToolsAdapter(TextToolClickHandler(this)) }
    private val videoFiltersAdapter = VideoFiltersAdapter()
    private val backgroundAdapter: BackgroundAdapter by lazy { BackgroundAdapterFactory() }
    private val adjustAdapter = AdjustAdapter()

    /**
     * Both view models are scoped to this fragment; createNewVideoViewModel also carries the
     * export frame rate and quality chosen in the bottom sheet.
     */
    internal val viewModel: AspectRatioViewModel by viewModels()
    internal val createNewVideoViewModel: CreateNewVideoViewModel by viewModels()

    /* Main Tools */
    private var isCreated = true
    private lateinit var tvScreenName: TextView
    private lateinit var btnBack: ImageView
    private lateinit var btnSave: ImageView
    /**
     * Export progress in the 50..100 range, written by the FFmpeg statistics callback.
     */
    var finalProgress = 0

    /* Text On Video */
    internal lateinit var textOnVideoManager: TextOnVideoManager
    /**
     * Duration in milliseconds of the cached Mp4Composer output, set in saveVideo; the statistics
     * callback divides by it.
     */
    internal var time = 0
    private lateinit var fontsDialog: Dialog
    private var tempTextFile: File? = null
    /**
     * Stays null until the player first reports STATE_READY (false) or STATE_ENDED (true).
     */
    private var isVideoEnded: Boolean? = null

    private lateinit var adjustFactory: AdjustFactory
    internal lateinit var speedManager: SpeedManager
    private lateinit var cacheFile : File

    /* Video Player and Progress Bar */
    internal val progressFlow = MutableStateFlow(0)
    private var playerTimer: PlayerTimer? = null
    /**
     * The running polling job from startTrimmerSeekbarHandler; stopTrimmerSeekbarHandler cancels
     * it.
     */
    private var updateJob: Job? = null

    internal lateinit var videoPlayerManager: VideoPlayerManager
    internal lateinit var trimManager: TrimManager
    /**
     * Written on a background thread in setDataInView from TrimmerUtils.getTrimType.
     */
    private var trimType = 0

    /* Save Data */
    private var fileName: String? = null
    /**
     * Final export path, filled by initComposer and passed as the last FFmpeg argument in
     * saveVideo.
     */
    internal var outputPath: String? = null
    private var cacheDirectory: File? = null

    /* Mp4Composer */
    private lateinit var mComposer: Mp4Composer

    internal lateinit var stickerOnVideoManager: StickerOnVideoManager
    /**
     * Incremented once for each bubble PNG written by storeImage.
     */
    private var posForCreateSticker = 0

    /* Others */
    private var layoutManager: LinearLayoutManager? = null

    private var bottomSheet: BottomSheetDialog? = null
    private var bottomSheetBinding: BaseBottomSheetBinding? = null

    // reference to the current stickerView selected
    companion object {
        /**
         * The text bubble now selected, or null for none; disableAll, hideAllStickersNew,
         * onVideoClicked and onDestroy reset it.
         */
        var mCurrentBubbleTextView: MutableStateFlow<BubbleTextView?> = MutableStateFlow(null)
        /**
         * The audio clip picked on the audio timeline, set in onAudioWaveClick before the music
         * panel opens in edit mode.
         */
        var mCurrentAudioView: MutableStateFlow<AudioView?> = MutableStateFlow(null)
        /**
         * The sticker bubble now selected, or null for none; cleared when playback starts and
         * before the save snapshots.
         */
        var mCurrentBubbleStickerView: MutableStateFlow<BubbleStickerView?> = MutableStateFlow(null)
        var txt_count  = 0
        /**
         * Set to 150 each time initScreenNameWithToolbar runs, then replaced with half the sticker
         * container's measured width and height once layout has run.
         */
        var marginLeft  = 0
        var marginTop  = 0
        /**
         * Index of the chosen video filter type; onDestroy resets it to 0.
         */
        var filterSelected  = 0
        // UI References
        var changeTextSize: TextView? = null
        var stickerTimelineScrolling = false
    }

    /**
     * Music
     */
    internal lateinit var musicManager: MusicManager
    private lateinit var soundManager: SoundManager
    /**
     * FFmpeg input index whose audio stream gets the original-volume filter: 0 is the video's own
     * track, and saveVideo sets it to 1 when it adds a silent anullsrc input for a video without
     * sound.
     */
    private var videoAudioIndex = 0

    /**
     * One entry per bubble in StickerFinal.bubbleViewsList, in the same order, in milliseconds
     * after the trim shift; saveVideo reads bubbleTime[i] for overlay i.
     */
    private val bubbleTime: MutableList<BubbleTime> = mutableListOf()
    /**
     * One entry per clip in StickerFinal.audioList, in the same order, holding the shifted start
     * used for the adelay filter.
     */
    private val musicTime: MutableList<BubbleTime> = mutableListOf()

    /**
     * Canvas
     */
    private lateinit var ratioManager:RatioManager
    private lateinit var flipManager:FlipManager
    private lateinit var rotateManager:RotateManager
    private lateinit var adjustManager:AdjustManager

    /**
     * MediaPlayer
     */
    private val audioMediaPlayer = MediaPlayer()

    /**
     * Handle Ads
     *
     */
    private var isBackPressEnabled = true

    @Inject
    lateinit var interstitialAd: InterstitialAds

    @Inject
    lateinit var bannerAds: BannerAds

    @Inject
    lateinit var permissionHandler: PermissionHandler

    /**
     * GetContent returns null when the picker is dismissed, and nothing changes then; a chosen
     * file opens the music panel in "add" mode, as opposed to the "edit" mode set from the audio
     * timeline.
     */
    internal val pickAudioLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) {
                hideAllSecondaryLayouts()
                binding.musicLayout.setVisibleOrGone(true)
                musicManager.editOrAdd = "add"
                musicManager.setMusicSource(requireContext(), uri)
            }
        }

    /**
     * Result of the storage permission request: a grant hides the save sheet and runs the export
     * in the view's lifecycle scope; a denial without rationale counts as permanent and offers the
     * app settings screen; a denial with rationale does nothing.
     */
    internal val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted -> // if permission is granted, do the remaining things.
        if (isGranted) {
            hideBottomSheet()
            viewLifecycleOwner.lifecycleScope.launch {
                saveComposerOnPermission()
            }
            // else, if permission is denied, check if we should show rationale
        } else if (!shouldShowRequestPermissionRationale(writeExternalStoragePermission()))  // if we should not show rationale, user has denied permission permanently
            // we should ask user to go to app settings and grant permission manually
            context?.let { context ->
                context.showOpenAppSettingsDialog {
                    OpenAppSettingsAction(context)()
                }
            }
    }

    /**
     * Picked images go to the sticker manager; a dismissed picker returns null and is ignored.
     */
    private val photoPickerLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null)
                stickerOnVideoManager.handlePhotoPickerResult(uri)
        }


    /**
     * Only an OK result that carries data reaches the sticker manager; every other result is
     * dropped.
     */
    private val uCropImageResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            if (data == null || result.resultCode != Activity.RESULT_OK) return@registerForActivityResult

            stickerOnVideoManager.handleUCropImageResult(data)

        }

    /**
     * The camera result carries no data here, so handleCameraResult works from state held by the
     * sticker manager.
     */
    private val cameraResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                stickerOnVideoManager.handleCameraResult()
            }
        }

    /**
     * Granting the camera permission opens the camera through cameraResult; refusing only shows a
     * snackbar.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { result ->
            if (result) {
                stickerOnVideoManager.getImageByCamera(cameraResult)
            } else {
                showSnackbar("Need Camera Permission to be able to open Camera")
            }
        }


    private var _screenWidth: Int = 0
    private var isSelectedFromTimeline = false
    private var ffmpegJob: Job? = null
    private var backPressCount = 0
    private var isVideoTransparent = false




    /**
     * Only starts the polling loop below.
     */
    private fun setupTrimmerSeekbar() {
        startTrimmerSeekbarHandler()

    }





    private fun startTrimmerSeekbarHandler() {
        // Runs on the default dispatcher about every 16 ms, roughly 60 times a second; each pass
        // hops to Main wherever it touches the player or views, and the job lives in the
        // fragment's lifecycleScope until it is cancelled.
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

    /**
     * One poll: it reads the player position, loops playback back to the trim start once the
     * position passes the trim end, and otherwise advances the timelines, overlays and audio.
     */
    private suspend fun updateTrimmerSeekbar() {
        // Ref holders let updatePlaybackState fill in the position and the playing flag inside the
        // main-thread block, so the values can be read after it returns.
        val currentPos = Ref.LongRef()
        val start = Ref.BooleanRef()
        withContext(Dispatchers.Main) {
            updatePlaybackState(currentPos, start)
        }
            if (start.element) {
                // Compares whole seconds with the trim end in seconds. With lastMaxValue 10, a
                // position of 10,999 ms gives 10 and keeps playing, while 11,000 ms gives 11 and
                // seeks back to lastMinValue * 1000.
                if ((currentPos.element / 1000) > trimManager.lastMaxValue) {
                    withContext(Dispatchers.Main) {
                        videoPlayerManager.videoPlayer?.seekTo(trimManager.lastMinValue * 1000)
                        videoPlayerManager.videoPlayer?.play()
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        refreshTrimmerTimeline(currentPos)
                    }
                    // Called after the main-thread block returns; both helpers switch dispatcher
                    // themselves.
                    updateTextAndStickerVisibility(currentPos.element)
                    updateAudioPlayback(currentPos.element)
                }


        }


    }


    // Shows each text and sticker view only while the position lies inside its time range
    private suspend fun updateTextAndStickerVisibility(currentPosition: Long) {
        withContext(Dispatchers.Main) {
            // Both ends are inclusive and in milliseconds, as in the timelines' seek handlers.
            StickerFinal.mViewsFinalTextList.indices.forEach {
                TextVisibilityUpdate(it, currentPosition).update()
            }
            StickerFinal.mViewsFinalStickerList.indices.forEach {
                StickerVisibilityUpdate(it, currentPosition).update()
            }
        }
    }


    private suspend fun updateAudioPlayback(currentPos: Long) {
                // Runs on the IO dispatcher. Because the poll repeats every 16 ms, the
                // isPlayHandled and isPauseHandled flags make each clip start once when the
                // position enters its range and pause once when it leaves, rather than on every
                // pass.
                withContext(Dispatchers.IO) {

                    musicManager.addedAudioListState.value.forEach { audioView ->
                        // Check if the audio is in the playable range.
                        if (isWithinRange(currentPos, audioView)) {
                            // Play the audio if not already playing and if play hasn't been handled.
                            if (!audioView.isPlaying && !audioView.isPlayHandled) {

                                // Passes the video position so the music manager can start the
                                // clip at the matching offset.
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
        // Both bounds are inclusive and in milliseconds, and at least 100 ms of video must remain.
        // With a 30,000 ms video, position 29,950 gives 30,050, which is not below 30,000, so
        // every clip counts as out of range in the last 100 ms and gets paused.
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
        // The statistics callback is global to FFmpegKit, so the one set here reports for every
        // session, including the export started in saveVideo.
        FFmpegKitConfig.enableStatisticsCallback(updateLoadingValueWithStatistics())

        return binding.root
    }








    private fun setUoGlPlayerView(){
        // Must run before the text, sticker, speed, sound and music managers are built, because
        // they take videoPlayer with !! or checkNotNull.
        videoPlayerManager = VideoPlayerManager (
            binding,
            requireContext()
        ).apply { this.uri = this@CreateNewVideoFragment.uri }
        videoPlayerManager.initVideoPlayer()
        // The video starts paused, so the play icon shows from the start.
        showPauseIcon()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //update relatedViews with normal dimension
        view.post {
            val finalImageHeightHasSticker = binding.newMainStickerView.measuredHeight
            val finalImageWidthHeightSticker = binding.newMainStickerView.measuredWidth
            binding.newMainStickerView.layoutParams.height = finalImageHeightHasSticker
            marginLeft = finalImageWidthHeightSticker / 2
            marginTop = finalImageHeightHasSticker / 2
        }

        initScreenNameWithToolbar() //init toolbar with screen related data
        // initVideoPlayer has an empty body; the player is set up by setUoGlPlayerView on the next
        // line.
        initVideoPlayer()
        setUoGlPlayerView()
        intiTextOnVideoManager()
        initStickerOnVideoManager()
        //seekbars
        initSpeedManager()
        initSoundManager()
        initMusicManager()
        // ratioManager must exist before initAdjustFactory, initFlipManager, initRotateManager,
        // initAdjustManager and initToolsRecycler, which all take or call it.
        initRatioManager()
        initAdjustFactory()
        initFlipManager()
        initRotateManager()

        initAdjustManager()
        initAdjustRecycler()
        // initTrimManager must come before setNewDuration, which captures trimManager in a
        // callback.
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

        // A tap on the background closes every tool panel and resets the main tool list to its
        // active tools.
        binding.wholeLayout.setOnClickListener {
            hideAllSecondaryLayouts()
            mainToolsAdapter.submitList(createNewVideoMainToolsList.filter { it.isActive })
        }
        setNewDuration()
        initBottomSheet ()
        saveBottomSheet()

        // Collects results from the share screen only while the view is at least STARTED.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle (Lifecycle.State.STARTED) {
                observeFromShareScreen()
            }
        }
        // Posted so the banner is loaded after the banner view has been laid out.
        binding.bannerId.post {
            bannerAds.loadBanner(binding.bannerId)
        }
    }

    /**
     * Rebuilds the GPU player view and the player each time the fragment resumes, then re-applies
     * the adjust filters to the new player view; it also sets the share screen flag and resumes
     * any interstitial ad timer in progress.
     */
    override fun onResume() {
        super.onResume()
        videoPlayerManager.setupGpuPlayer()
        videoPlayerManager.uri = uri
        videoPlayerManager.initVideoPlayer()
        videoPlayerManager.setUpTimer()
        ShareFragment.isNavigateToShareFragment = true
        adjustFactory.apply()
        resumeBannerAds()
        createInterstitialAdGap()
    }

    private fun initScreenNameWithToolbar (){
        // Default bubble margins, replaced once the sticker container has been measured in
        // onViewCreated.
        marginLeft = 150
        marginTop = 150
        btnSave = binding.toolbar.btnSave
        btnBack = binding.toolbar.btnBack
        tvScreenName = binding.toolbar.tvScreenName
        tvScreenName.text = getString(R.string.editor)
    }  //init ScreenName With Toolbar


    private fun intiTextOnVideoManager() {
        // Needs a non-null videoPlayer; the !! throws if setUoGlPlayerView did not create one.
        textOnVideoManager = TextOnVideoManager(
            binding = binding,
            context = requireContext(),
            activity = requireActivity(),
            videoPlayer = videoPlayerManager.videoPlayer!!,
            mediaList = videoPlayerManager.mediaList
        )
        // BubbleTextView writes its size into this label while a bubble is scaled.
        changeTextSize = binding.textSizeView.changeTextSizeId
    }

    private fun initStickerOnVideoManager() {
        stickerOnVideoManager = StickerOnVideoManager (
            context = requireContext(),
            activity = requireActivity(),
            binding = binding,
            createNewVideoViewModel = createNewVideoViewModel,
            videoPlayer = videoPlayerManager.videoPlayer!!,
            mediaList = videoPlayerManager.mediaList
        )
        stickerOnVideoManager.showStickerTypes()
        // Closing the sticker list restores the main tool list to its active tools.
        stickerOnVideoManager.showStickerList {
            mainToolsAdapter.submitList(createNewVideoMainToolsList.filter { it.isActive })
        }
        // The launchers are registered as property initializers, so they exist before this runs.
        stickerOnVideoManager.setPhotoPickerLauncher(photoPickerLauncher)
        // The launchers are handed over so the sticker manager can start picking, cropping,
        // permission and camera flows while this fragment receives the results.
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
            player = videoPlayerManager.videoPlayer!!,
            viewModel = createNewVideoViewModel,
        coroutineScope = lifecycleScope
        )
        soundManager?.prepareSoundsSeekbars(SoundLevelCallback)
    }



    private fun initMusicManager() {
        // Throws IllegalStateException when no player exists, before the music manager is built.
        val videoPlayer = checkNotNull(videoPlayerManager.videoPlayer)
        val mediaList = videoPlayerManager.mediaList
        musicManager = MusicManager(binding, audioMediaPlayer, videoPlayer, mediaList)
        musicManager.playPauseMusic()
        // Done and cancel both close the music panel and restore the active main tools; the music
        // manager decides what each keeps.
        musicManager.doneBtnCallback = {
            binding.musicLayout.setVisibleOrGone(false)
            mainToolsAdapter.submitList(createNewVideoMainToolsList.filter { it.isActive })
        }
        musicManager.cancelBtnCallback = {
            binding.musicLayout.setVisibleOrGone(false)
            mainToolsAdapter.submitList(createNewVideoMainToolsList.filter { it.isActive })
        }
    }


    private fun initRatioManager(){

        ratioManager = RatioManager(binding,videoPlayerManager,viewModel, requireContext(),requireActivity(),videoPlayerManager.gpuPlayerView)
        // After a new aspect ratio is picked, every text and sticker bubble is moved to a 10 px
        // margin from the container's top-left corner so that none stays outside the resized
        // frame.
        ratioManager.setOnAspectClicked {

            for (bubbleView in StickerFinal.bubbleViewsList) {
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
    /**
     * The bubble must sit in a FrameLayout; assigning the params back is what triggers the
     * relayout.
     */
    private fun changeFrameLayoutPosition(bubbleView: FrameLayout, x: Int, y: Int) {
        val params = bubbleView.layoutParams as FrameLayout.LayoutParams
        params.leftMargin = x
        params.topMargin = y
        bubbleView.layoutParams = params
    }

    private fun initAdjustFactory() {

        // The factory comes from a shared getInstance and is released in onDestroy, so a later
        // screen gets a fresh one.
        adjustFactory = AdjustFactory.getInstance(
            requireContext(),
            videoPlayerManager.gpuPlayerView,
            ratioManager
        )
        adjustFactory.aspectRatioViewModel = viewModel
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
        // Built after flipManager, which it takes; the progress bars start from the manager's
        // current values.
        adjustManager = AdjustManager(binding,adjustAdapter,videoPlayerManager.gpuPlayerView,ratioManager,flipManager)
        adjustManager.updateAdjustToolsProgressBars()
    }
    private fun initAdjustRecycler() {
        binding.adjustRV.adapter = adjustAdapter

        /**
         * before the submitList we shall check the confiuration to eliminate disabled filters
         */
        adjustAdapter.submitList(createNewVideoViewModel.adjustToolsList.filter { it.isActive })

        // Selecting an adjust item moves the shared seek bar to that item's stored progress.
        adjustAdapter.setOnItemClick {
            val progressNumber = it.progressValue
            binding.adjustSeekBar.setProgress(progressNumber.toFloat())
        }
        binding.imgReset?.setOnClickListener {
            adjustAdapter.resetProgress()

        }

        // After a reset, the seek bar shows the item's restored progress.
        adjustAdapter.setOnResetProgeress {
            binding.adjustSeekBar.setProgress(it.progressValue.toFloat())
        }

        // Each branch maps the item's progress through range() onto the span noted above it and
        // passes the result to adjustManager. For brightness, progress 75 gives -1 + 2 * 75 / 100
        // = 0.5.
        adjustAdapter.setonOnProgressChanged {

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
                    // The highlight control sets both the highlight and the shadow value to the
                    // same mapped number.
                    adjustManager.setHeightLight(current)
                    adjustManager.setShadow( current)
                }


                //shadow
                AdjustEnum.SHADOW -> {

                    val filter = GlHighlightShadowFilter()
                     // Unlike the other branches, shadow takes the value computed above as
                     // progressValue / 50 rather than a range() result.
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
                    // Progress 50 maps to 0 + 360 * 50 / 100 = 180 degrees.
                    var current = range(it.progressValue.toDouble(), 0f, 360f)
                    adjustManager.setHue( current)
                }
                else -> {}
            }
        }

    }


    /**
     * Both callbacks show the trimmed length divided by the speed. The expression reduces to
     * (lastMaxValue - lastMinValue) * 1000 / speedValue, so a 2 s to 12 s trim at speed 2 shows
     * 10,000 / 2 = 5,000 ms.
     */
    private fun setNewDuration() {

        speedManager.actionCallback = {
            binding.tvVideoDuration.text = getTrimmedTextDuration(((videoPlayerManager.duration - (trimManager.lastMinValue * 1000 + (videoPlayerManager.duration - trimManager.lastMaxValue * 1000))) / speedManager.speedValue).toLong())

        }
        // The callback keeps the trim manager it was registered on
        val currentTrimManager = trimManager
        currentTrimManager.actionCallback = {

            binding.tvVideoDuration.text = getTrimmedTextDuration(((videoPlayerManager.duration - (currentTrimManager.lastMinValue * 1000 + (videoPlayerManager.duration - currentTrimManager.lastMaxValue * 1000))) / speedManager.speedValue).toLong())


        }

    }

    /**
     * Truncates the percentage to an Int before the linear map, so 37.9 with start 0 and end 2
     * gives 0 + 2 * 37 / 100 = 0.74.
     */
    private fun range(percentage:Double,  start: Float, end: Float):Float {
        val x: Float = start + (end - start) * percentage.toInt() / 100f
        Log.e("range: ",x.toString() )
        return  x
    }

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
        // Needs the fragment's view, so it can only run from onViewCreated or later.
        trimManager.initializeDataInViewVideoController(requireView())
        // Done and cancel on the trim panel both restore the active main tools.
        trimManager.onDoneClick{mainToolsAdapter.submitList(createNewVideoMainToolsList.filter { nav->nav.isActive })}
        trimManager.onCancelClick{mainToolsAdapter.submitList(createNewVideoMainToolsList.filter { nav->nav.isActive })}


    }

    private fun initMedia() {
        videoPlayerManager.initMedia()

    }
    /**
     * Connects the main timeline: starting a drag stops playback, and ending one seeks the player,
     * moves all five timelines to the same time, stops polling and shows the play icon.
     */
    private fun applySeekbar() {
        videoPlayerManager.initDefaultTimeLine()

        binding.defaultTimeline.setCallback(object : DefaultTimelineViewCallback {
            override fun setTiming(startTime: Long, endTime: Long) = Unit

            override fun onSeekStart(position: Float) {
                videoPlayerManager.videoPlayer?.playWhenReady = false
            }

            override fun onSeekEnd(position: Float) {

                videoPlayerManager.videoPlayer?.seekTo(position.toLong())
                pauseVideo()

                val seekPosition = position.toLong()
                binding.defaultTimeline.setCurrentTime(
                    seekPosition
                )
                binding.counterTimelineView.setCurrentTime(seekPosition)

                binding.textTimeLine.setCurrentTime(seekPosition)

                binding.stickerTimeLine.setCurrentTime(seekPosition)
                binding.audioTimeline.setCurrentTime(seekPosition)

                // Shows the time since the trim start, scaled by speed: a seek to 7,000 ms with
                // lastMinValue 2 and speed 1 shows 5,000 ms.
                setCurrentVideoTimeText(
                    getTrimmedTextDuration(((seekPosition - trimManager.lastMinValue * 1000) / speedManager.speedValue).toLong())
                )

                stopTrimmerSeekbarHandler()
                showPauseIcon()


                // Only this timeline re-checks both text and sticker bubbles; each is shown when
                // the player position lies inside its inclusive start-to-end range in
                // milliseconds.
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




    /**
     * Internal so the text tools can open the text timeline; its seek handling matches the main
     * timeline's but re-checks only the text bubbles.
     */
    internal fun applyTextTimeLine() {
        videoPlayerManager.initTextTimeLine()
        binding.textTimeLine.setCallback(object : TimeTimelineViewCallback {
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
                setCurrentVideoTimeText(getTrimmedTextDuration(((currentTime2 - trimManager.lastMinValue * 1000) / speedManager.speedValue).toLong()))
                stopTrimmerSeekbarHandler()
                showPauseIcon()
                // Show only the text views whose time range contains the current position
                for (i in StickerFinal.mViewsFinalTextList.indices) {
                    StickerFinal.mViewsFinalTextList[i].visibility =
                        if (videoPlayerManager.videoPlayer?.currentPosition!! >= (StickerFinal.mViewsFinalTextList[i] as BubbleTextView).mStartDuration && videoPlayerManager.videoPlayer?.currentPosition!! <= (StickerFinal.mViewsFinalTextList[i] as BubbleTextView).mEndDuration)
                            View.VISIBLE
                        else
                            View.GONE
                }
            }
        })
        binding.textTimeLine.visibility = View.VISIBLE
    }

    /**
     * Opens the sticker timeline and hides the "add sticker" prompt; after a seek only text
     * bubbles are re-checked, and stickers are updated by the next poll once playback resumes.
     */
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
                setCurrentVideoTimeText(getTrimmedTextDuration(((currentTime2 - trimManager.lastMinValue * 1000) / speedManager.speedValue).toLong()))
                stopTrimmerSeekbarHandler()
                showPauseIcon()
                for (i in StickerFinal.mViewsFinalTextList.indices) {
                    StickerFinal.mViewsFinalTextList[i].visibility =
                        if (videoPlayerManager.videoPlayer?.currentPosition!! >= (StickerFinal.mViewsFinalTextList[i] as BubbleTextView).mStartDuration && videoPlayerManager.videoPlayer?.currentPosition!! <= (StickerFinal.mViewsFinalTextList[i] as BubbleTextView).mEndDuration)
                            View.VISIBLE
                        else
                            View.GONE
                }
            }
        })
        binding.stickerTimeLine.visibility = View.VISIBLE
        binding.txtAddSticker.visibility = View.GONE
    }

    /**
     * Opens the audio timeline and hides the "add music" prompt; besides the shared seek handling
     * it forwards deletions to the music manager and opens a tapped clip for editing.
     */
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

                val value = currentTime2 - (trimManager.lastMinValue * 1000)
                setCurrentVideoTimeText(
                    getTrimmedTextDuration(
                        (value / speedManager.speedValue).toLong()
                    )
                )

                stopTrimmerSeekbarHandler()
                showPauseIcon()
                for (i in StickerFinal.mViewsFinalTextList.indices) {
                    StickerFinal.mViewsFinalTextList[i].visibility =
                        if (videoPlayerManager.videoPlayer?.currentPosition!! >= (StickerFinal.mViewsFinalTextList[i] as BubbleTextView).mStartDuration &&
                            videoPlayerManager.videoPlayer?.currentPosition!! <= (StickerFinal.mViewsFinalTextList[i] as BubbleTextView).mEndDuration)
                            View.VISIBLE
                        else
                            View.GONE
                }
            }

            override fun onAudioDelete() {
                musicManager.onAudioViewDeleted()
            }

            override fun onAudioWaveClick(audioView: AudioView, index: Int) {
                // Records the tapped clip and its index, so the music panel edits that entry
                // rather than adding a new one.
                mCurrentAudioView.value = audioView
                binding.musicLayout.setVisibleOrGone(true)
                musicManager.editOrAdd = "edit"
                musicManager.audioPosition = index
                musicManager.setMusicSource(
                    context = requireContext(),
                    uri = audioView.mUri!!,
                    audioView = audioView
                )
            }
        })
        binding.audioTimeline.visibility = View.VISIBLE
        binding.txtAddMusic.visibility = View.GONE
    }


    /**
     * The counter timeline reports milliseconds as a Float; the time text converts the offset to
     * Float before dividing by speed, so fractional speeds keep precision until the final toLong.
     */
    private fun applyCounterTimeLine() {
        videoPlayerManager.initCounterTimeLine()
        binding.counterTimelineView.setCallback(
            object : CounterTimelineViewCallback {
                override fun onSeekStart(currentScale: Float) {
                    videoPlayerManager.videoPlayer?.playWhenReady = false
                }

                override fun onSeekEnd(timeMs: Float) {
                    videoPlayerManager.videoPlayer?.seekTo(timeMs.toLong())
                    pauseVideo()
                    binding.defaultTimeline.setCurrentTime(timeMs.toLong())
                    binding.counterTimelineView.setCurrentTime(timeMs.toLong())
                    binding.textTimeLine.setCurrentTime(timeMs.toLong())
                    binding.stickerTimeLine.setCurrentTime(timeMs.toLong())
                    binding.audioTimeline.setCurrentTime(timeMs.toLong())

                    setCurrentVideoTimeText(
                        getTrimmedTextDuration(((timeMs.toLong() - trimManager.lastMinValue * 1000).toFloat() / speedManager.speedValue).toLong())
                    )
                    stopTrimmerSeekbarHandler()
                    showPauseIcon()

                    // Show only the text stickers whose time range covers the current position
                    for (i in StickerFinal.mViewsFinalTextList.indices) {
                        // Reads the start and end straight from the list entries, without the
                        // casts used in the other timelines.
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

    /**
     * Works out the trim type on a new single-thread executor, then switches to the UI thread to
     * hide the progress bar, show the full duration, attach the play and pause taps and build the
     * media source.
     */
    private fun setDataInView() {
        try{
            Executors.newSingleThreadExecutor().execute {
                trimType = TrimmerUtils.getTrimType(TrimType.DEFAULT)
                (activity ?: return@execute).runOnUiThread{
                    if (_binding == null) return@runOnUiThread
                    binding.progressBar.visibility = View.GONE
                    // Full length scaled by speed: 30,000 ms at speed 1.5 shows 20,000 ms.
                    setFullVideoDurationText(
                        getTrimmedTextDuration((videoPlayerManager.duration.toFloat()/speedManager.speedValue).toLong())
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

    /**
     * Toggles playback. Pausing shows the icon and stops polling; playing hides the icon, clears
     * the bubble selections, restarts polling and jumps to the trim start when the position is
     * already at or past the trim end, so with lastMaxValue 12 a position of 12,000 ms restarts at
     * lastMinValue.
     */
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
                mCurrentBubbleTextView.value=null
                mCurrentBubbleStickerView.value=null
                startTrimmerSeekbarHandler()
                if (videoPlayerManager.videoPlayer!!.currentPosition/1000 >= trimManager.lastMaxValue){
                    videoPlayerManager.videoPlayer!!.seekTo(trimManager.lastMinValue*1000)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun buildMediaSource() {
        try {

            // getValidatedFileUri yields a string or null; checkNotNull then throws
            // IllegalStateException, which the catch below prints, so no source and no listener
            // are set.
            val videoSource = getValidatedFileUri(requireContext(), uri)?.let {
                Uri.parse(
                    it
                )
            }
            checkNotNull(videoSource)
            videoPlayerManager.setMediaSource(videoSource)
            videoPlayerManager.videoPlayer?.addListener(object : Player.Listener {
                override fun onPlayWhenReadyChanged(
                    playWhenReady: Boolean,
                    reason: Int
                ) {
                    // The overlay icon mirrors playWhenReady: hidden while playing, shown
                    // otherwise.
                    binding.imagePlayPause.visibility = if (playWhenReady) View.GONE else View.VISIBLE
                }

                override fun onPlaybackStateChanged(playbackState: Int) {
                    if (playbackState == Player.STATE_IDLE) {
                        LogMessage.e("onPlayerStateChanged: STATE_IDLE.")
                    } else if (playbackState == Player.STATE_BUFFERING) {
                        LogMessage.e("onPlayerStateChanged: STATE_BUFFERING.")
                    } else if (playbackState == Player.STATE_READY) {
                        isVideoEnded = false

                        LogMessage.e("onPlayerStateChanged: Ready to play.")
                    } else if (playbackState == Player.STATE_ENDED) {
                        LogMessage.e("onPlayerStateChanged: Video ended.")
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
        videoPlayerManager.getFrameAtTime()
    }

    private fun initToolsRecycler() {
        mainToolsAdapter = CreateNewVideoToolsAdapter(onClickListener = { onToolbarItemClickListener(it) })

        binding.mainToolsRV.adapter = mainToolsAdapter
        mainToolsAdapter.submitList(createNewVideoMainToolsList.filter { it.isActive })

        binding.textToolsRV.adapter = textToolsAdapter
        textToolsAdapter.setData(createNewVideoTextToolsList)

        // Needs ratioManager, which initRatioManager creates earlier in onViewCreated.
        ratioManager.setAdapterRatio()

        binding.backgroundView.backgroundRV.adapter = backgroundAdapter
        // Starts on the image backgrounds, matching the image tab in
        // registerBackgroundTapsListener.
        backgroundAdapter.submitList(backgroundImagesList)
    }

    private fun initVideoFiltersRecycler() {
        binding.filterView.filterRV.adapter = videoFiltersAdapter
        videoFiltersAdapter.submitList(createNewVideoViewModel.filtersList.filter { it.isActive })
        // Saves the chosen filter type in the companion, passes it to the factory's glitch filter
        // and re-applies the chain to the player view.
        videoFiltersAdapter.setOnItemClick {
            filterSelected = it.filterType
            adjustFactory.glitchGpuFilter.setFilterType(it.filterType)
            adjustFactory.apply()
        }
    }




    private fun observeCurrentTextState(){
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectCurrentTextState()
            }
        }
    }

    private fun observeCurrentStickerState() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                CollectCurrentStickerState()
            }
        }
    }

    /**
     * Closes every panel, then opens the one for the tapped tool only when the item was not
     * already selected, so a second tap on a tool leaves its panel closed. The music tool opens a
     * dialog instead of a panel.
     */
    private fun onToolbarItemClickListener(item: CreateNewVideoToolItem) {
        hideAllSecondaryLayouts()
        when (item.toolEnum) {
            CreateNewVideoToolsEnum.MUSIC_ON_VIDEO -> showAddMusicDialog(musicItem = item)
            CreateNewVideoToolsEnum.TEXT_ON_VIDEO -> {
                binding.textToolsRV.setVisibleOrGone(!item.isSelected)
            }

            CreateNewVideoToolsEnum.STICKER_ON_VIDEO -> {
                // The sticker type list is built before the sticker panel is shown.
                createNewVideoViewModel.createListOfTypesOfStickers()
                binding.stickerPickLayout.setVisibleOrGone(!item.isSelected)
            }
            CreateNewVideoToolsEnum.TRIM_VIDEO -> binding.trimLayout.setVisibleOrGone(!item.isSelected)
            CreateNewVideoToolsEnum.SPEED_VIDEO -> binding.speedLayout.setVisibleOrGone(!item.isSelected)
            CreateNewVideoToolsEnum.CANVAS_VIDEO -> binding.rvAspectRatios.setVisibleOrGone(!item.isSelected)
            CreateNewVideoToolsEnum.BACKGROUND_OF_VIDEO -> binding.backgroundLayout.setVisibleOrGone(!item.isSelected)
            CreateNewVideoToolsEnum.ADJUST_VIDEO -> binding.adjustLayout.setVisibleOrGone(!item.isSelected)
            CreateNewVideoToolsEnum.FILTER_ON_VIDEO -> binding.filterLayout.setVisibleOrGone(!item.isSelected)
            CreateNewVideoToolsEnum.VOLUME_OF_VIDEO -> binding.volumeLayout.setVisibleOrGone(!item.isSelected)
            CreateNewVideoToolsEnum.FLIP_VIDEO -> binding.flipLayout.setVisibleOrGone(!item.isSelected)
            CreateNewVideoToolsEnum.ROTATE_VIDEO -> {
                // Rotation is applied at once, with no panel; the rotate entry is then shown as
                // selected.
                rotateManager.changeRotate()
                // Mark the rotate tool as selected in the main tools list
                val newList = createNewVideoMainToolsList.map {
                    if (it.toolEnum == CreateNewVideoToolsEnum.ROTATE_VIDEO)
                        it.copy(isSelected = true)
                    else
                        it
                }
                mainToolsAdapter.submitList(newList)
            }
            // Crop and canvas both open the aspect ratio list.
            CreateNewVideoToolsEnum.CROP_VIDEO -> binding.rvAspectRatios.setVisibleOrGone(!item.isSelected)
            else -> {}
        }
    }

    /**
     * Opens one text styling panel at a time for the selected text bubble. The font and size
     * entries need a selected bubble, since their !! throws when mCurrentBubbleTextView is null.
     */
    internal fun onTextToolbarItemClickListener(item: CreateNewVideoToolItem) = with(binding){
        when (item.toolEnum) {
            CreateNewVideoToolsEnum.ADD_TEXT_ON_VIDEO -> {
                hideAllTextToolsLayout()
                showEditTextDialog()
            }
            CreateNewVideoToolsEnum.TEXT_ON_VIDEO_FONT -> {
                hideAllTextToolsLayout()
                fontsDialogFun(mCurrentBubbleTextView.value!!)
            }
            CreateNewVideoToolsEnum.TEXT_ON_VIDEO_COLOR -> {
                hideAllTextToolsLayout()
                colorsLayout.setVisibleOrGone(!item.isSelected)
            }
            CreateNewVideoToolsEnum.TEXT_ON_VIDEO_SIZE -> {
                hideAllTextToolsLayout()
                textSizeLayout.setVisibleOrGone(!item.isSelected)
                // textSize is read in pixels and converted to sp for the label.
                val textPx = mCurrentBubbleTextView.value?.text?.textSize
                val textSi = textPx?.let { textOnVideoManager.pixelsToSp(it) }
                textSizeView.changeTextSizeId.text = textSi!!.toInt().toString() + " sp"
            }
            CreateNewVideoToolsEnum.TEXT_ON_VIDEO_SHADOW -> {
                hideAllTextToolsLayout()
                textShadowLayout.setVisibleOrGone(!item.isSelected)
            }
            CreateNewVideoToolsEnum.TEXT_ON_VIDEO_BACKGROUND_COLOR -> {
                hideAllTextToolsLayout()
                colorsBackgroundLayout.setVisibleOrGone(!item.isSelected)
            }
            CreateNewVideoToolsEnum.TEXT_ON_VIDEO_STYLE -> {
                hideAllTextToolsLayout()
                textStyleLayout.setVisibleOrGone(!item.isSelected)
            }
            CreateNewVideoToolsEnum.TEXT_ON_VIDEO_ROTATE -> {
                hideAllTextToolsLayout()
                textRotateLayout.setVisibleOrGone(!item.isSelected)
            }
            CreateNewVideoToolsEnum.TEXT_ON_VIDEO_STROKE -> {
                hideAllTextToolsLayout()
                textStrokeLayout.setVisibleOrGone(!item.isSelected)
            }
            else -> {}
        }
        // Each call registers these listeners again, replacing the previous ones. A TextView's
        // textSize getter returns pixels while its setter takes sp, so each size is converted to
        // sp and stepped by one: if pixelsToSp returns 16, a tap on textSizeIn gives 15 sp and a
        // tap on textSizeOut gives 17 sp.
        textSizeView.textSizeIn.setOnClickListener {
            val textPx = mCurrentBubbleTextView.value?.text?.textSize
            val textSi = textPx?.let { textOnVideoManager.pixelsToSp(it) }

            mCurrentBubbleTextView.value?.text?.textSize = textSi!!-1
            mCurrentBubbleTextView.value?.strokeText?.textSize = textSi!!-1
            textSizeView.changeTextSizeId.text = (textSi!!-1).toInt().toString() + " sp"

        }
        textSizeView.textSizeOut.setOnClickListener {
            val textPx = mCurrentBubbleTextView.value?.text?.textSize
            val textSi = textPx?.let { textOnVideoManager.pixelsToSp(it) }

            mCurrentBubbleTextView.value?.text?.textSize = textSi!!+1
            mCurrentBubbleTextView.value?.strokeText?.textSize = textSi!!+1
            textSizeView.changeTextSizeId.text = (textSi!!+1).toInt().toString() + " sp"
        }
        textSizeView.changeTextSizeId.setOnClickListener {
            showTextSizeDialog()
        }

    }




   private var imageList: MutableList<String> = mutableListOf()

    private fun observeAddedTextsList() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectAddedTextsList()
            }
        }
    }

    private fun observeAddedStickersList() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectAddedStickersList()
            }
        }
    }

    private fun observeAddedAudioList() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectAddedAudioList()
            }
        }
    }

    private fun showTextSizeDialog() {
        // With no selected bubble the dialog is pre-filled with the string "null"; the entered
        // text must parse as a number, or toFloat throws NumberFormatException.
        val textSizePix = mCurrentBubbleTextView.value?.text?.textSize?.let { textSize ->
            textOnVideoManager.pixelsToSp(textSize)
        }
        // Show the current text size in sp, as a whole number, in the dialog
        requireContext().showTextDialog(
            R.layout.text_size_dialog,
            (textSizePix?.toInt() ?: null).toString()
        ) { textSize: String ->
            mCurrentBubbleTextView.value?.text?.setTextSize(textSize.toFloat())
            mCurrentBubbleTextView.value?.strokeText?.setTextSize(textSize.toFloat())
            binding.textSizeView.let {
                it.changeTextSizeId.text = textSize.toInt().toString() + " sp"
            }
        }
    }

    /**
     * Hides the panel of every tool enum entry that has a view id; -1 marks entries with no panel.
     */
    private fun hideAllSecondaryLayouts() {
        CreateNewVideoToolsEnum.entries.forEach {
            if (it.viewId != -1) {
                binding.root.findViewById<View>(it.viewId).setVisibleOrGone(false)

            }
        }
    }

    /**
     * Hides only the seven text styling panels (color, size, background color, style, rotate,
     * shadow, stroke), leaving the text tool row and the other panels alone.
     */
    private fun hideAllTextToolsLayout() {
        CreateNewVideoToolsEnum.entries.forEach {
            when (it) {
                CreateNewVideoToolsEnum.TEXT_ON_VIDEO_COLOR -> {
                    if (it.viewId != -1) {
                        binding.root.findViewById<View>(it.viewId).setVisibleOrGone(false)

                    }
                }

                CreateNewVideoToolsEnum.TEXT_ON_VIDEO_SIZE -> {
                    if (it.viewId != -1) {
                        binding.root.findViewById<View>(it.viewId).setVisibleOrGone(false)

                    }
                }

                CreateNewVideoToolsEnum.TEXT_ON_VIDEO_BACKGROUND_COLOR -> {
                    if (it.viewId != -1) {
                        binding.root.findViewById<View>(it.viewId).setVisibleOrGone(false)

                    }
                }

                CreateNewVideoToolsEnum.TEXT_ON_VIDEO_STYLE -> {
                    if (it.viewId != -1) {
                        binding.root.findViewById<View>(it.viewId).setVisibleOrGone(false)

                    }
                }

                CreateNewVideoToolsEnum.TEXT_ON_VIDEO_ROTATE -> {
                    if (it.viewId != -1) {
                        binding.root.findViewById<View>(it.viewId).setVisibleOrGone(false)

                    }
                }

                CreateNewVideoToolsEnum.TEXT_ON_VIDEO_SHADOW -> {
                    if (it.viewId != -1) {
                        binding.root.findViewById<View>(it.viewId).setVisibleOrGone(false)

                    }
                }

                CreateNewVideoToolsEnum.TEXT_ON_VIDEO_STROKE -> {
                    if (it.viewId != -1) {
                        binding.root.findViewById<View>(it.viewId).setVisibleOrGone(false)
                    }
                }

                else -> {} // Do nothing for all other enum items
            }
        }
    }

    /**
     * Pauses playback and asks whether to add music before opening the audio picker.
     */
    private fun showAddMusicDialog(musicItem: CreateNewVideoToolItem) {
        // This holds the toggled state of the tapped item; cancel hands it back to the tool bar.
        val choosenItem = musicItem.copy(isSelected = !musicItem.isSelected)
        pauseVideo()
        showPauseIcon()
        requireContext().let {
            // Calls the generated static inflate(LayoutInflater) through reflection; the result is
            // the same as DialogAddMusicBinding.inflate.
            val bindAddMusicDialog = DialogAddMusicBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, LayoutInflater.from(it)) as DialogAddMusicBinding
            val dialog = MaterialAlertDialogBuilder(it)
                .setView(bindAddMusicDialog.root)
                .create()
            // A transparent window background lets the dialog layout's own shape show.
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            // Set click listeners for the buttons in the custom dialog
            val cancelButton = bindAddMusicDialog.root.findViewById<Button>(R.id.btnCancel)
            // Cancel closes the dialog and hands the toggled item back to the tool bar, so the
            // music tool is deselected again.
            cancelButton?.setOnClickListener(UpdateMusicItemClickListener(dialog, this, choosenItem))
            val confirmButton = bindAddMusicDialog.root.findViewById<Button>(R.id.btnConfirm)
            // Confirm closes the dialog and opens the audio picker (pickAudioLauncher).
            confirmButton?.setOnClickListener(PickAudioClickListener(dialog, this))

            dialog.show()
        }

    }

    /**
     * Each of the four background tabs marks its own label purple and the other three white, then
     * loads its list into the shared adapter; only the image tab shows the blur controls.
     */
    private fun registerBackgroundTapsListener() {
        // Initialize color variables
        val selectedColor = ContextCompat.getColor(binding.root.context, R.color.purple_color)
        val unSelectedColor = ContextCompat.getColor(binding.root.context, R.color.white)

        // Set click listeners for text views
        binding.backgroundView.run {
            imageTxt.setOnClickListener {
                setTextColor(selectedColor, unSelectedColor, imageTxt, true)
                setTextColor(selectedColor, unSelectedColor, colorTxt, false)
                setTextColor(selectedColor, unSelectedColor, gradientTxt, false)
                setTextColor(selectedColor, unSelectedColor, patternTxt, false)
                backgroundBlurLayout.visibility = View.VISIBLE
                backgroundAdapter.submitList(backgroundImagesList)

            }
            colorTxt.setOnClickListener {
                setTextColor(selectedColor, unSelectedColor, colorTxt, true)
                setTextColor(selectedColor, unSelectedColor, imageTxt, false)
                setTextColor(selectedColor, unSelectedColor, gradientTxt, false)
                setTextColor(selectedColor, unSelectedColor, patternTxt, false)
                backgroundBlurLayout.visibility = View.GONE
                backgroundAdapter.submitList(backgroundColorsList)
            }
            gradientTxt.setOnClickListener {
                setTextColor(selectedColor, unSelectedColor, gradientTxt, true)
                setTextColor(selectedColor, unSelectedColor, colorTxt, false)
                setTextColor(selectedColor, unSelectedColor, imageTxt, false)
                setTextColor(selectedColor, unSelectedColor, patternTxt, false)
                backgroundBlurLayout.visibility = View.GONE
                backgroundAdapter.submitList(backgroundGradientsList)

            }
            patternTxt.setOnClickListener {
                setTextColor(selectedColor, unSelectedColor, patternTxt, true)
                setTextColor(selectedColor, unSelectedColor, colorTxt, false)
                setTextColor(selectedColor, unSelectedColor, gradientTxt, false)
                setTextColor(selectedColor, unSelectedColor, imageTxt, false)
                backgroundBlurLayout.visibility = View.GONE
                backgroundAdapter.submitList(backgroundPatternsList)

            }
        }
    }

    private fun setTextColor(
        selectedColor: Int,
        unSelectedColor: Int,
        textView: TextView,
        isSelected: Boolean,
    ) {
        textView.setTextColor(if (isSelected) selectedColor else unSelectedColor)
    }


    /**
     * Clears both selections and calls disableAll on every text bubble; sticker bubbles are not
     * touched here.
     */
    private fun disableAll() {
        mCurrentBubbleStickerView.value = null
        mCurrentBubbleTextView.value = null
        for (i in 0 until StickerFinal.mViewsFinalTextList.size) {
            StickerFinal.mViewsFinalTextList[i].disableAll()
        }
    }

    /**
     * An empty entry only shows a toast; any other text adds a new bubble and refreshes the text
     * tool row.
     */
    private fun showEditTextDialog(previousText: String = "") {
       requireContext().showTextDialog(R.layout.text_dialog, previousText){ it ->
           if (it.isNotEmpty()) {
               textOnVideoManager.addBubble(it)
               textToolsAdapter.setData(createNewVideoTextToolsList)
               textToolsAdapter.notifyDataSetChanged()

           } else {
               showToast("Please enter text")
           }
       }
    }

    /**
     * A new dialog is built on every call. The bubble's text decides the starting tab: text judged
     * to be Arabic opens flag 0, anything else flag 1, and each tab rebuilds the list for its
     * flag.
     */
    private fun fontsDialogFun(bubbleTextView: BubbleTextView) {
        val selectedColor = ContextCompat.getColor(requireContext(), R.color.purple_color)
        val unselectedColor = ContextCompat.getColor(requireContext(), R.color.gray)
        fontsDialog = Dialog(requireContext())
        fontsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        fontsDialog.setContentView(R.layout.fonts_dialog)
        fontsDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        fontsDialog.window?.setGravity(Gravity.CENTER)
        fontsDialog.let { dialog ->
            val arFont = dialog.findViewById<TextView>(R.id.ar_font)
            val enFont = dialog.findViewById<TextView>(R.id.en_font)
            val text = bubbleTextView.text
            val isArabic = Constants.isProbablyArabic(text?.text.toString())

            if (isArabic) {
                arFont.setTextColor(selectedColor)
                enFont.setTextColor(unselectedColor)
                initFontsRecyclerView(bubbleTextView, fontsDialog, 0)
            } else {
                arFont.setTextColor(unselectedColor)
                enFont.setTextColor(selectedColor)
                initFontsRecyclerView(bubbleTextView, fontsDialog, 1)
            }
            arFont.setOnClickListener {
                arFont.setTextColor(selectedColor)
                enFont.setTextColor(unselectedColor)
                initFontsRecyclerView(bubbleTextView, fontsDialog, 0)
            }

            enFont.setOnClickListener {
                arFont.setTextColor(unselectedColor)
                enFont.setTextColor(selectedColor)
                initFontsRecyclerView(bubbleTextView, fontsDialog, 1)
            }

            dialog.show()
        }
    }

    // flag: 0 = Arabic fonts, 1 = English fonts
    private fun initFontsRecyclerView(bubbleTextView: BubbleTextView, fontsDialog: Dialog, flag: Int) {
        // Each tab switch replaces the shared fontsAdapter with an empty one; the coroutine
        // started next fills it through FontsCollector.
        fontsAdapter = FontsAdapter(emptyList(), "")
        lifecycleScope.launch {FontsCollector(flag,this@CreateNewVideoFragment,bubbleTextView).collectFonts()}
        val fontsRV = fontsDialog.findViewById<RecyclerView>(R.id.fonts_recycler_view)
        layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false
        )
        fontsRV.layoutManager = layoutManager
        fontsRV.adapter = fontsAdapter
        // The click listener gets the bubble and the dialog, so picking a font can apply it and
        // close the dialog.
        fontsAdapter.onItemClickListener = FontsItemClickListener(bubbleTextView, fontsDialog,this)
    }

    /**
     * Pauses the banner, then the player, and shows the sticker container again.
     */
    override fun onPause() {
        pauseBannerAds()
        super.onPause()
        videoPlayerManager.videoPlayer?.pause()
        binding.newMainStickerView.visibility = View.VISIBLE
        playerTimer?.apply {
            stop()
            removeMessages(0)
        }
    }

    private fun onIcBackClick() {
        // Routes the toolbar back button through the dispatcher, so it gets the same exit dialog
        // as the system back press.
        btnBack.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun onBackPressHandle() {
        // Tied to the view's lifecycle. While back presses are disabled the callback stays
        // registered and consumes the press without acting.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (isBackPressEnabled)
            {
                hideAllSecondaryLayouts()
                // Restores the whole main tool list, without the isActive filter used elsewhere.
                mainToolsAdapter.submitList(createNewVideoMainToolsList)
                pauseVideo()
                showPauseIcon()
                val dialog = requireContext()
                // This local binding is the exit dialog's and hides the fragment's binding within
                // this block.
                val binding = DialogExitBinding.inflate(LayoutInflater.from(dialog))
                val builder = MaterialAlertDialogBuilder(dialog)
                builder.setView(binding.root)

                val alertDialog = builder.create()
                alertDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                binding.root.findViewById<Button>(R.id.btnCancel)?.setOnClickListener {
                    alertDialog.dismiss()
                }
                binding.root.findViewById<Button>(R.id.btnConfirm)?.setOnClickListener {
                    alertDialog.dismiss()
                    // Confirming closes the whole activity, not just this screen.
                    requireActivity().finish()
                }
                alertDialog.show()
            }
        }
    }

    fun enableBackPress(){
        this.isBackPressEnabled = true
    }
    fun disableBackPress(){
        this.isBackPressEnabled = false
    }

    /**
     * Pauses the video and every playing clip, and resets each clip's handled flags so the next
     * polling run can start it again.
     */
    private fun pauseVideo(){
        lifecycleScope.launch {
            videoPlayerManager.videoPlayer?.pause()
            val size = StickerFinal.audioList.size
            for (i in 0 until size) {
                val audioView = StickerFinal.audioList[i]
                if (audioView.isPlaying){
                    musicManager.pauseAudio(audioView.mMediaPlayer!!)
                    audioView.isPlaying = false
                    audioView.isPlayHandled = false
                    audioView.isPauseHandled = false
                }
            }
            // Runs inside the launched block, so polling stops only after the pauses above.
            stopTrimmerSeekbarHandler()
        }
    }
    private fun showPauseIcon() {
        binding.imagePlayPause.visibility = View.VISIBLE
    }

    fun setCurrentVideoTimeText(currentTime: String){
        val formattedTime = convertToEnglishTime(currentTime)
        binding.tvCurrentVideoTime.text = formattedTime
    }


    private fun setFullVideoDurationText(value: String) {
        binding.tvVideoDuration.text = convertToEnglishTime(value)
    }

    /**
     * StickerFinal's lists and the companion fields outlive this instance, so they are cleared
     * here for the next editing session; the adjust factory singleton is released too.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopTrimmerSeekbarHandler()
        videoPlayerManager.media?.destroyTimelineDraw()
        mCurrentBubbleTextView.value = null
        musicManager.releaseMedia()
        StickerFinal.mViewsFinalTextList.clear()
        StickerFinal.mViewsFinalStickerList.clear()
        StickerFinal.audioList.clear()
        AdjustFactory.release()
        filterSelected = 0
        destroyBannerAds()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, binding throws until onCreateView runs again.
        _binding = null
        videoPlayerManager.media?.destroyTimelineDraw()
    }


    /**
     * Draws the whole sticker container, in which only one bubble is visible during saving, into a
     * full-size ARGB bitmap and saves it as cacheDir/text/<millis>.png. The path is stored on the
     * bubble, and saveVideo passes it to FFmpeg and overlays it at 0:0.
     */
    private fun loadBitmapFromView(view: View, bubbleView: BubbleView) {

        val mPath = requireContext().cacheDir.toString() + "/text"
        val mainFolder = File(mPath)
        mainFolder.mkdirs()
        tempTextFile = File(mainFolder, "${System.currentTimeMillis()}.png")

        val createdVideoPath = tempTextFile!!.absolutePath
        Log.e("TstFilePathCreated", "" + createdVideoPath)
        bubbleView.resultImagePath = createdVideoPath

        // The container must have a non-zero size, or createBitmap throws
        // IllegalArgumentException.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)

        storeImage(bitmap, tempTextFile)
    }

    /**
     * A null file is ignored. PNG is lossless, so the quality value 90 has no effect; on success
     * the snapshot gate opens again and the counter goes up.
     */
    private fun storeImage(bitmap: Bitmap, pictureFile: File?) {
        if (pictureFile == null) {
            return
        }
        try {
            val fos = FileOutputStream(pictureFile)
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos)
            fos.close()
            isCreated = true
            posForCreateSticker++
        } catch (e: IOException) {
            Log.e("TAG", "storeImage: $e")
        }
    }

    /**
     * Starts export stage one: it stops timeline drawing and playback, blocks back presses,
     * snapshots each bubble to a PNG and then builds and starts the composer.
     */
    internal fun saveComposer() {
        videoPlayerManager.media?.destroyTimelineDraw()
        pauseVideo()
        // Back presses do nothing while the composer is being saved
        disableBackPress()

        lifecycleScope.launch {

            loadBubbleToGeneralList()

            if (StickerFinal.bubbleViewsList.isNotEmpty()) {
                for (i in StickerFinal.bubbleViewsList.indices) {

                    // With every write succeeding, each pass takes this branch: it hides all
                    // bubbles, shows bubble i alone and draws the container, so PNG i holds only
                    // bubble i.
                    if (isCreated) {
                        isCreated = false
                        withContext(Dispatchers.Main) {
                            hideAllStickersNew()
                            (StickerFinal.bubbleViewsList[i] as BubbleView).changeVisibility(View.VISIBLE)
                        }
                        loadBitmapFromView(
                            binding.newMainStickerView,
                            StickerFinal.bubbleViewsList[i] as BubbleView
                        )
                    }

                }
            }

            // Runs after all snapshots, so every bubble carries its resultImagePath before
            // saveVideo reads them.
            initComposer()
        }
    }

    /**
     * Runs on the IO dispatcher. Stickers are added before texts, and this order fixes both the
     * bubbleTime index and the FFmpeg input order of the PNGs.
     */
    private suspend fun loadBubbleToGeneralList() {
        withContext(Dispatchers.IO) {
            // A new attempt starts from empty lists, so each bubble is saved once and index i
            // matches bubble i again.
            StickerFinal.bubbleViewsList.clear()
            bubbleTime.clear()
            musicTime.clear()
            StickerFinal.mViewsFinalStickerList.forEach { StickerFinal.bubbleViewsList.add(it) }
            StickerFinal.mViewsFinalTextList.forEach { StickerFinal.bubbleViewsList.add(it) }

            StickerFinal.bubbleViewsList.forEach {
                bubbleTime.add(BubbleTime(it.mStartDuration, it.mEndDuration))
            }

            // Shift bubbles that lie fully inside the trimmed range so they start from the trim start
            bubbleTime.forEach {
                // A range fully inside the trim, checked in whole seconds, is moved so it counts
                // from the trim start; sub-second parts are dropped. With a 3 s to 10 s trim,
                // 4,500..8,000 ms becomes 1,000..5,000 ms, while a range crossing a trim bound
                // keeps its original times.
                if (((trimManager.lastMinValue <= it.startTime / 1000) && (it.startTime / 1000 <= trimManager.lastMaxValue) &&
                            (trimManager.lastMinValue <= it.endTime / 1000) && (it.endTime / 1000 <= trimManager.lastMaxValue))
                ) {

                    Log.e("TAGBubble", "Before: ${it.startTime}:${it.endTime}")
                    it.startTime = (it.startTime/1000 - trimManager.lastMinValue )*1000
                    it.endTime = (it.endTime/1000 - trimManager.lastMinValue )*1000
                    Log.e("TAGBubble", "After: ${it.startTime}:${it.endTime}")

                }
            }

            StickerFinal.audioList.forEach {
                musicTime.add(BubbleTime(it.mStartPos, it.mEndPos))
            }

            // Audio start and end times get the same shift; only the shifted start feeds the
            // adelay filter.
            musicTime.forEach {
                if (((trimManager.lastMinValue <= it.startTime / 1000) && (it.startTime / 1000 <= trimManager.lastMaxValue) &&
                            (trimManager.lastMinValue <= it.endTime / 1000) && (it.endTime / 1000 <= trimManager.lastMaxValue))
                ) {
                    it.startTime = (it.startTime/1000 - trimManager.lastMinValue )*1000
                    it.endTime = (it.endTime/1000 - trimManager.lastMinValue )*1000
                }
            }
        }
    }

    /**
     * Clears both selections, then disables and hides every bubble in the combined save list.
     */
    internal fun hideAllStickersNew() {
        mCurrentBubbleStickerView.value = null
        mCurrentBubbleTextView.value = null
        for (i in 0 until StickerFinal.bubbleViewsList.size) {
            val item = StickerFinal.bubbleViewsList[i] as BubbleView
            item.disableAll()
            item.changeVisibility(View.GONE)
        }
    }





    private fun initComposer() {

            lifecycleScope.launch {
                // Final file path in the videos subdirectory; the !! throws when the fragment has
                // no context.
                outputPath = getFileName(context?.createVideoEditorSubDir(SubDirectoriesEnum.PATH_VIDEOS.path)!!)
            }
        // The encoder needs even frame dimensions
        if (ratioManager.twidth % 2 != 0)
            // An odd size is rounded up, so a 721-pixel width becomes 722.
            ratioManager.twidth += 1
        if (ratioManager.theight % 2 != 0)
            ratioManager.theight += 1

        val context:Context = requireContext()
        val authority = requireActivity().packageName + ".provider"
        val fpth =    File(getValidatedFileUri(requireContext(), uri).toString())
 
        // getUriForFile throws IllegalArgumentException if the file lies outside the paths
        // declared for the package's ".provider" authority.
        val outputUri = FileProvider.getUriForFile(context, authority, fpth)

        cacheDirectory= requireContext().cacheDir
        cacheFile = File (cacheDirectory, "text")

        if (!cacheFile.exists()){
            cacheFile.mkdirs()
        }

        // This local outputPath hides the field: the composer writes the intermediate
        // cacheDir/text/cachedVideo.mp4, while the field keeps the final destination.
        val outputPath=  cacheFile.toString()+"/"+ "cachedVideo"+".mp4"

        // Stage one: renders the source at ratioManager's size, unscaled, at 9 Mbps, cut to the
        // trim window converted from seconds, so a 2 s to 12 s trim covers 2,000..12,000 ms.
        mComposer =
            Mp4Composer(
                outputUri,
                outputPath,
                context
            )
                .size(ratioManager.twidth, ratioManager.theight)
                .fillMode(FillMode.NOSCALE)
                .rotation(Rotation.NORMAL)
                .videoBitrate(9_000_000)
                .trim(
                    trimManager.lastMinValue * 1000,
                    trimManager.lastMaxValue * 1000
                )


        val list = mutableListOf<GlFilter>()

        if (flipManager.getHasFlippedHorizontally()) {
            list.add(GlHorizontalFlipFilter())
        }
        if (flipManager.getHasFlippedVertically()) {
            list.add(GlVerticalFlipFilter())
        }
        // A plain GlFilter stands in when there is no flip, so the list is never empty.
        if (list.isEmpty())
            list.add(GlFilter())

        // Order in the group: brightness, contrast, saturation, sharpness, blur, hue and
        // highlight/shadow from the adjust values, then the flips, then rotation, then the ratio
        // manager's glitch filter.
        val filters = mutableListOf<GlFilter>()

        GlBrightnessFilter().apply {
            setBrightness(adjustManager.brightness1)
            filters.add(this)
        }
        GlContrastFilter().apply {
            setContrast(adjustManager.contrast1)
            filters.add(this)
        }
        GlSaturationFilter().apply {
            setSaturation(adjustManager.saturation1)
            filters.add(this)
        }
        GlSharpnessFilter().apply {
            setSharpness(adjustManager.sharpness1)
            filters.add(this)
        }

        GlBoxBlurFilter().apply {
            setBlurSize(adjustManager.blur1)
            filters.add(this)
        }
        GlHueFilter().apply {
            setHue(adjustManager.hue1)
            filters.add(this)
        }


        GlHighlightShadowFilter().apply {
            setHighlights(adjustManager.highlight1)
            setShadows(adjustManager.shadow1)
            filters.add(this)
        }


        filters.addAll(list)
        GlRotateFilter().apply {
            setRotation(rotateManager.rotateDegree)
            filters.add(this)
        }

        filters.add(ratioManager.getGlitchGpuFilter())

        mComposer.filter(
            GlFilterGroup(*filters.toTypedArray())
        )
        Log.e(
            "initComposer: ",
            "${adjustManager.brightness1}:" +
                    "${adjustManager.contrast1}:" +
                    "${adjustManager.saturation1}:" +
                    "${adjustManager.sharpness1}:" +
                    "${adjustManager.blur1}:" +
                    "${adjustManager.shadow1}:" +
                    "${adjustManager.highlight1}"
        )


        mComposer.listener(object : Mp4Composer.Listener {
            // Composer progress is forwarded to ProgressUpdate on the main dispatcher.
            override fun onProgress(v: Double) {
                // Progress is moved onto the main dispatcher before ProgressUpdate runs.
                lifecycleScope.launch(Dispatchers.Main) {
                    ProgressUpdate(this@CreateNewVideoFragment, v).update()
                }
            }

            override fun onCurrentWrittenVideoTime(v: Long) {
                Log.e(TAG, "onCurrentWrittenVideoTime: " + v)
            }

            // Stage one done: saveVideo reads the cached file and runs FFmpeg.
            override fun onCompleted() {
                saveVideo()
                Log.e(TAG, "onCompleted: ")
            }

            // Cancel and failure both re-enable back presses and show a toast on the main
            // dispatcher.
            override fun onCanceled() {
                enableBackPress()
                lifecycleScope.launch(Dispatchers.Main) { showCancelledSaveToast(this@CreateNewVideoFragment) }
                Log.e(TAG, "onCanceled: ")
            }

            override fun onFailed(exception: Exception) {
                enableBackPress()
                lifecycleScope.launch(Dispatchers.Main) { showSaveErrorToast(this@CreateNewVideoFragment) }

                Log.e(TAG, "onFailed: " + exception.message)
            }

        })

        mComposer.start()
    }

    @Throws(IOException::class)
    private fun copyFileFromUriToCache(context: Context, uri: Uri, ): String? {
        val inputStream: InputStream = context.contentResolver.openInputStream(uri) ?: return null
        val extension = getFileExtensionFromUri(context,uri)

        val cacheFile = File(context.cacheDir, "text")
        val fileName = File.createTempFile("tempfile", ".$extension", cacheFile)
        val outputStream: OutputStream = FileOutputStream(fileName)

        inputStream.use { input ->
            outputStream.use { output ->
                input.copyTo(output)
            }
        }

        return fileName.absolutePath
    }

    /**
     * The extension comes from the Uri's MIME type, with "temp" used when the type is unknown or
     * unmapped.
     */
    private fun getFileExtensionFromUri(context: Context, uri: Uri): String {
        val contentResolver: ContentResolver = context.contentResolver
        val mimeType = contentResolver.getType(uri)
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
        return extension ?: "temp" // Default extension if unknown
    }


    /**
     * Export stage two: it reads the cached mp4's duration and size, builds an FFmpeg command that
     * overlays each bubble PNG in its time window and mixes the added clips with the original
     * audio, then runs it asynchronously.
     */
    private fun saveVideo() {
        lifecycleScope.launch {

            val mediaPlayer = MediaPlayer()
            mediaPlayer.setDataSource(
                requireContext(),
                Uri.parse("$cacheFile/cachedVideo.mp4")
            )
            mediaPlayer.prepare()
            // Duration in milliseconds, used as the divisor of the progress callback.
            time = mediaPlayer.duration
            val listCommand = ArrayList<String>()
            try {
                // Input 0 is the cached video. When the source has no audio, input 1 is a silent
                // source; then come one input per bubble PNG and one per added clip. A silent
                // video with 2 bubbles and 1 clip gives inputs 0 video, 1 anullsrc, 2 and 3 PNGs,
                // 4 clip.
                listCommand.add("-i")
                listCommand.add("$cacheFile/cachedVideo.mp4")
                // A video without sound gets a silent audio input so the filter graph always has an audio stream
                if (!uri.videoHasAudio(requireContext()))
                {
                    videoAudioIndex = 1
                    listCommand.add("-f")
                    listCommand.add("lavfi")
                    listCommand.add("-i")
                    listCommand.add("anullsrc")
                }

                for (i in StickerFinal.bubbleViewsList.indices) {
                    listCommand.add("-i")
                    (StickerFinal.bubbleViewsList[i] as BubbleView).let {
                        listCommand.add(it.resultImagePath.toString())
                    }
                }

                for (i in StickerFinal.audioList.indices) {

                    // Each clip is copied to cache first; the !! requires the copy to return a
                    // path.
                    val path = (StickerFinal.audioList[i] as AudioView).mUri?.let {
                        copyFileFromUriToCache(
                            requireContext(),
                            it
                        )
                    }!!
                    listCommand.add("-i")
                    listCommand.add(path)
                }

                var audioFilter: String

                // With no bubbles, the video is scaled to the cached size and labelled [temp]; the
                // trailing ";" in the second case lets the clip chains be appended. With bubbles,
                // only the volume step is written here and the video chain comes from the loop
                // below.
                if (StickerFinal.audioList.size == 0 && StickerFinal.bubbleViewsList.size == 0) {
                    audioFilter =
                        "[$videoAudioIndex:a]volume=" +
                                "${soundManager.originalVolumeLevel}[sa];[0:v]scale=${mediaPlayer.videoWidth}" +
                                ":${mediaPlayer.videoHeight}[temp]"
                } else if (StickerFinal.bubbleViewsList.size == 0) {
                    audioFilter =
                        "[$videoAudioIndex:a]volume=" +
                                "${soundManager.originalVolumeLevel}[sa];[0:v]scale=${mediaPlayer.videoWidth}" +
                                ":${mediaPlayer.videoHeight}[temp];"
                } else {
                    audioFilter = "[$videoAudioIndex:a]volume=" +
                            "${soundManager.originalVolumeLevel}[sa];"
                }

                if (StickerFinal.bubbleViewsList.isNotEmpty()) {

                    // Each pass rewrites the whole string: it scales PNG i to the video size as
                    // [sc(i+1)] and overlays it on [0] for the first bubble, or on the previous
                    // [out i], enabled between its start and end in whole seconds. With two
                    // bubbles and no silent input this gives
                    // [1]scale…[sc1];[0][sc1]overlay…[out1];[2]scale…[sc2];[out1][sc2]overlay…[finalout].
                    for (i in StickerFinal.bubbleViewsList.indices) {
                        val stringBuilder = StringBuilder()
                        stringBuilder.apply {
                            append(audioFilter)
                            if (i == 0) {
                                append("[")
                            } else {
                                append("[out")
                                append(i)
                                append("];[")
                            }
                            append(i + 1 + videoAudioIndex)
                            append("]scale=")
                            append(mediaPlayer.videoWidth)
                            append(":")
                            append(mediaPlayer.videoHeight)

                            append("[sc")
                            append(i + 1)

                            if (i == 0) {
                                append("];[0][sc")
                                append(i + 1)
                            } else {
                                append("];[out")
                                append(i)
                                append("][sc")
                                append(i + 1)
                            }
                            append("]overlay=0:0:enable='between(t,")

                            append(bubbleTime[i].startTime / 1000)
                            append(",")
                            append(bubbleTime[i].endTime / 1000)
                            append(")'")

                            // Only the last overlay is labelled [finalout]; a trailing ";" is
                            // added when clip chains follow.
                            if (StickerFinal.bubbleViewsList.size - 1 == i) {
                                append(if (StickerFinal.audioList.size > 0) "[finalout];" else "[finalout]")
                            }
                        }
                        audioFilter = stringBuilder.toString()
                    }

                }

                for (i in StickerFinal.audioList.indices) {

                    // Input index of clip i, after the video, the optional silent input and the
                    // PNGs: with 2 bubbles and the silent input, clip 0 is input 2 + 0 + 1 + 1 =
                    // 4.
                    val position = StickerFinal.bubbleViewsList.size + i + 1 + videoAudioIndex
                    // Each clip is cut by atrim to its own start and end in seconds, delayed by
                    // its shifted start in milliseconds on both channels of the "|" pair, scaled
                    // to its own volume and labelled [au(i+1)].
                    audioFilter += "[$position]" +
                            "atrim=${(StickerFinal.audioList[i] as AudioView).mStartDuration / 1000}:" +
                            "${(StickerFinal.audioList[i] as AudioView).mEndDuration / 1000},adelay=" +
                            "${musicTime[i].startTime.toDouble()}|" +
                            "${musicTime[i].startTime.toDouble()}[adl$i];[adl$i]volume=" +
                            "${(StickerFinal.audioList[i] as AudioView).audioVolumeLevel}" +
                            "[au${i + 1}];"
                }

                // Folds the clips into one stream: one clip stays [au1], two give
                // [au1][au2]amix[fin0], and a third adds [au3][fin0]amix[fin1]; temp ends up
                // naming the last result.
                var temp = ""
                if (StickerFinal.audioList.size == 1) {
                    temp = "[au1]"
                }
                for (i in 0 until StickerFinal.audioList.size - 1) {
                    if (i == 0) {

                        temp = "[fin$i]"
                        audioFilter += "[au${i + 1}][au${i + 2}]amix[fin$i];"

                    } else {
                        audioFilter += "[au${i + 2}][fin${i - 1}]amix[fin$i];"
                        temp = "[fin$i]"
                    }
                }

                listCommand.add("-filter_complex")
                // With clips present, the original audio [sa] is mixed with the folded clips into
                // [fin]; without clips the graph is used as built.
                listCommand.add(if (StickerFinal.audioList.size > 0) "${audioFilter}[sa]${temp}amix[fin]" else audioFilter)
                // Maps the overlaid video when bubbles exist, else the scaled [temp], plus [fin]
                // or [sa] for audio.
                if (StickerFinal.bubbleViewsList.size != 0) {
                    listCommand.add("-map")
                    listCommand.add("[finalout]")
                } else {
                    listCommand.add("-map")
                    listCommand.add("[temp]")
                }
                if (StickerFinal.audioList.size != 0) {
                    listCommand.add("-map")
                    listCommand.add("[fin]")
                } else {
                    listCommand.add("-map")
                    listCommand.add("[sa]")
                }


                // Encodes with x264 at the frame rate and bitrate chosen in the bottom sheet,
                // stops at the shortest stream, and limits the length to the source duration in
                // whole seconds.
                listCommand.add("-vcodec")
                listCommand.add("libx264")
                listCommand.add("-r")
                listCommand.add(createNewVideoViewModel.getCurrentFps())
                listCommand.add("-b")
                listCommand.add(createNewVideoViewModel.getVideoQuality())
                listCommand.add("-preset")
                listCommand.add("medium")
                listCommand.add("-shortest")
                listCommand.add("-t")
                listCommand.add((videoPlayerManager.duration / 1000).toString())

                listCommand.add("$outputPath")
            } catch (e: Exception) {
                Log.e("VideoCreationException", "" + e)
            }

            val cmd = listCommand.map{it}.toTypedArray()
            Log.e("saveVideo: ", cmd.contentToString())

            try {
                Log.e(TAG, "saveVideo: Began")
                // The completion callback runs off the main thread, so each UI step is launched on
                // the main dispatcher. Cancel clears the save list and cache and closes the
                // activity; success hands off to saveVideoCoroutine; any other code clears state
                // and shows an error toast.
                FFmpegKit.executeAsync(cmd) { session ->
                    when (session.returnCode.value) {
                        ReturnCode.CANCEL -> {
                            Log.e(TAG, "saveVideo: cancel")
                            enableBackPress()
                            StickerFinal.bubbleViewsList.clear()
                            clearCacheDirectory(requireContext())
                            lifecycleScope.launch(Dispatchers.Main) {
                                requireActivity().finish()
                            }
                        }
                        ReturnCode.SUCCESS -> {
                            Log.e(TAG, "saveVideo: saved_successfully")

                            lifecycleScope.launch {
                                saveVideoCoroutine(this@CreateNewVideoFragment)
                            }
                        }
                        else -> {
                            // FAILURE
                            Log.e(TAG, "saveVideo: error")
                            enableBackPress()
                            clearCacheDirectory(requireContext())
                            StickerFinal.bubbleViewsList.clear()
                            lifecycleScope.launch(Dispatchers.Main) {
                                showSaveErrorToast(this@CreateNewVideoFragment)
                            }
                        }
                    }
                }

            } catch (e: Exception) {
                enableBackPress()
                e.printStackTrace()
            }
        }
    }


    /**
     * Builds <dir>/<prefix><date-time>.<source extension>, where the prefix is fileName when it is
     * non-empty and "VIDEO_" otherwise.
     */
    private fun getFileName(mPath: String): String {

        val finalVideoFileName = "${fileName.takeIf { !it.isNullOrEmpty() } ?: "VIDEO_"}"
        val separator = File.separator
        val dateTime = Calendar.getInstance().getCurrentDateTime()
        val name =
            "${mPath}${separator}${finalVideoFileName}${dateTime}.${
                TrimmerUtils.getFileExtension(
                    requireContext(),
                    Uri.parse(
                        getValidatedFileUri(requireContext(), uri)!!
                    )
                )
            }"

        return File(name).toString()
    }

    /**
     * Collects the loading state only while the fragment is at least STARTED.
     */
    private fun loadingState() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                LoadingStateObserver(this@CreateNewVideoFragment).observe()
            }
        }
    }

    // Function to update loading value with statistics callback
    private fun updateLoadingValueWithStatistics(): StatisticsCallback {
        return StatisticsCallback { statistics ->
            // Map the encoding progress onto the 50..100 range
            finalProgress = ((statistics.time.toFloat() / time * 100 / 2).toInt() + 50).coerceIn(50, 100)
            lifecycleScope.launch(Dispatchers.Main) {
                LoadingStateLogger(this@CreateNewVideoFragment, statistics).log()
            }
        }
    }


    /**
     * Deletes the files directly inside cacheDir/text (bubble PNGs, copied clips and the cached
     * mp4); File.delete leaves any non-empty subdirectory in place.
     */
    fun clearCacheDirectory(context: Context) {
        try {
            val cacheDir = File(context.cacheDir, "/text")
            if (cacheDir.isDirectory) {
                val children = cacheDir.list() ?: arrayOf()
                for (child in children) {
                    File(cacheDir, child).delete()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    /**
     * Export settings are stored in the view model only when the user lets go of each seek bar,
     * not while dragging.
     */
    private fun initBottomSheet(){

        bottomSheetBinding = BaseBottomSheetBinding.inflate(layoutInflater)
        bottomSheet = BottomSheetDialog(requireContext()).apply {
            bottomSheetBinding?.let { setContentView(it.root) }
        }
        bottomSheetBinding?.seekBarResolution?.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) {}

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {}

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                seekBar?.let {
                    val resolutionLevel = it.getProgress()
                    createNewVideoViewModel._videoQuality = resolutionLevel
                }
            }
        })

        bottomSheetBinding?.seekBarFrameRate?.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) {}
            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {}
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                seekBar?.let {
                    val currentFps = it.getProgress()
                    createNewVideoViewModel._currentFps = currentFps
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

        // The toolbar save button pauses playback and opens the settings sheet; the sheet's own
        // button starts the permission check that leads to saveComposer.
        btnSave.setOnClickListener {
            pauseVideo()
            showPauseIcon()
            showBottomSheet()
        }

        bottomSheetBinding?.btnSaveVideo?.setOnClickListener {
            permissionHandler.checkAndRequestWriteStoragePermission(
                this,
                saveCallback(),
                permissionRequestCallback(),
                permissionRationaleCallback())
        }
    }

    /**
     * Permission granted (always on API 30 and later): the sheet is hidden and the export starts
     * with saveComposer().
     */
    private fun saveCallback(): () -> Unit = HideBottomSheetAndSaveAction(this)

    // Asks for the permission; the answer arrives in permissionLauncher.
    private fun permissionRequestCallback(): () -> Unit = RequestStoragePermissionAction(this)


    /**
     * Explains why the permission is needed; allowing asks for it again.
     */
    private fun permissionRationaleCallback(): () -> Unit = SavePermissionRationaleAction(this)

    private fun resumeBannerAds() {
        // Each banner call runs only when an ad view exists.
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

    /**
     * Shows the interstitial only while the fragment is attached to an activity.
     */
    internal fun startInterstitialAd() {
        activity?.let { interstitialAd.displayInterstitialAd(it) }
    }

    private fun createInterstitialAdGap() {
        // Resumes the interstitial timer with 3000 only when one is already in progress.
        if (interstitialAd.interstitialTimerIsInProgress)
            interstitialAd.resumeInterstitialAdTimer(3000)
    }


    private fun initVideoPlayer(){

    }

}
