/*
 * Lets the user pick a time range of a video, preview it, and export that range as a GIF with
 * FFmpegKit. A background thread turns the navigation argument into a file path. The UI thread
 * then builds the player, thumbnails and range bars from the video's duration, which is handled
 * here in whole seconds. The range bar writes lastMinValue and lastMaxValue in the view model, and
 * the once-a-second playhead runnable, tap-to-play and the export command all read them. Saving
 * passes a write-storage permission check first; FFmpeg progress then flows through a shared flow
 * into the loading overlay, and each outcome is handed to action objects on the main thread.
 */
package com.fenvebex.TattoPhoto.ui.convert_gif

import android.content.ContentValues.TAG
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.fenvebex.TattoPhoto.R
import com.fenvebex.TattoPhoto.base.admob.InterstitialAds
import com.fenvebex.TattoPhoto.base.extensions.createVideoEditorSubDir
import com.fenvebex.TattoPhoto.base.extensions.getCurrentDateTime
import com.fenvebex.TattoPhoto.base.extensions.showToast
import com.fenvebex.TattoPhoto.base.extensions.showOpenAppSettingsDialog
import com.fenvebex.TattoPhoto.base.extensions.writeExternalStoragePermission
import com.fenvebex.TattoPhoto.databinding.BottomSheetGifBinding
import com.fenvebex.TattoPhoto.databinding.DialogExitBinding
import com.fenvebex.TattoPhoto.databinding.FragmentConvertGifBinding
import com.fenvebex.TattoPhoto.enums.SubDirectoriesEnum
import com.fenvebex.TattoPhoto.ui.utils.LogMessage
import com.fenvebex.TattoPhoto.ui.utils.PermissionHandler
import com.fenvebex.TattoPhoto.ui.utils.TrimType
import com.fenvebex.TattoPhoto.ui.utils.TrimmerUtils
import com.fenvebex.TattoPhoto.ui.utils.ads.BannerAds
import com.fenvebex.TattoPhoto.ui.utils.dialog.showMaterialDialog
import com.fenvebex.TattoPhoto.ui.utils.getValidatedFileUri
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.CrystalRangeSeekbar
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.CrystalSeekbar
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.CustomSeekBar
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.OnSeekChangeListener
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.arthenica.ffmpegkit.ReturnCode
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.SeekParams
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.Calendar
import java.util.concurrent.Executors
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ConvertGifFragment : Hilt_ConvertGifFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; callbacks that can arrive after the view
     * is gone check this field rather than using binding.
     */
    internal var _binding: FragmentConvertGifBinding? = null
    /**
     * Throws if read outside the onCreateView to onDestroyView window, so background and FFmpeg
     * callbacks must not use it directly.
     */
    internal val binding get() = _binding!!
    private lateinit var rangeSeekbar: CrystalRangeSeekbar
    private lateinit var seekbarController: CrystalSeekbar
    private var bottomSheet: BottomSheetDialog? = null
    private var bottomSheetBinding: BottomSheetGifBinding? = null
    private lateinit var btnSave: ImageView
    private lateinit var btnBack: ImageView
    private lateinit var tvScreenName: TextView
    /**
     * Stays 0 unless initTrimData sets it; the value 3 switches on the minimum and maximum range
     * gaps and the length check in setDoneColor.
     */
    private var trimType: Int = 0
    /**
     * The path returned by getValidatedFileUri for the navigation URI; null until the background
     * step in setDataInView finishes.
     */
    private var filePath: Uri? = null
    private lateinit var videoThumbs: Array<ImageView>

    lateinit var outputPath: String
    private var fileName: String? = null
    /**
     * Length of the selected range in seconds (end minus start), set by the range listener and
     * used as the denominator for FFmpeg progress.
     */
    private var time: Long = 0
    private var lastClickedTime: Long = 0
    private val args: ConvertGifFragmentArgs by navArgs()
    /**
     * Parsed only on first use, so the navigation arguments are read after the fragment has them.
     */
    private val uri: Uri by lazy { Uri.parse(args.uri) }
    /**
     * Null until the player first reports STATE_READY, then false while playing and true after
     * STATE_ENDED.
     */
    private var isVideoEnded: Boolean? = null

    /**
     * When true, the playhead thumb stays hidden and the range listeners never show it again.
     */
    private var hidePlayerSeek = false
    var progress = 0
    private var videoPlayer: ExoPlayer? = null
    internal val viewModel: GifViewModel by viewModels()
    /**
     * Bound to the main looper, so updateSeekbar runs on the UI thread and can touch the player
     * and views.
     */
    private val seekHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Recomputed on each range change when trimType is 3; convertVideoToGif refuses to export
     * while it is false.
     */
    private var isValidVideo = true
    @Inject
    lateinit var permissionHandler: PermissionHandler

    @Inject
    lateinit var bannerAds: BannerAds

    @Inject
    lateinit var interstitialAd: InterstitialAds
    /**
     * Has no replay, so percentages emitted while loadingState is not collecting (view below
     * STARTED) are not delivered later.
     */
    val progressFlow = MutableSharedFlow<Int>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentConvertGifBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The order matters: the player and seek bars must exist before the background step in init()
     * calls buildMediaSource and setUpSeekBar on the UI thread.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initScreenNameWithToolbar()
        init()
        initVideoPlayer()
        initBottomSheet()
        initSeekBar()
        onIcBackClick()
        onSaveClick()
        loadingState()
        initializeDataInViewVideoController()
        onBackPressHandle()
        setUpCustomSeekBar()
        binding.bannerId.post {
            bannerAds.loadBanner(binding.bannerId)
        }
    }

    /**
     * Pauses the banner before calling super and stops playback, so nothing plays while the screen
     * is hidden.
     */
    override fun onPause() {
        pauseBannerAds()
        super.onPause()
        videoPlayer?.pause()
    }

    override fun onResume() {
        super.onResume()
        resumeBannerAds()
        createInterstitialAdGap()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Releases the player, deletes the cached temp video, stops the once-a-second playhead loop
     * and cancels FFmpegKit sessions; any exception is only logged.
     */
    override fun onDestroy() {
        destroyBannerAds()
        super.onDestroy()
        try {
            videoPlayer?.release()
            val tempFile = File(requireContext().cacheDir, "temp_video_file")
            if (tempFile.exists()) {
                tempFile.delete()
            }
            stopTrimmerSeekbarHandler()
            FFmpegKit.cancel()
        } catch (e: Exception) {
            LogMessage.e(Log.getStackTraceString(e))
        }
    }

    private fun setUpCustomSeekBar() {
        binding.customSeekBar.apply {
            // FPS choice ranges from 10 to 60 and starts at 30. It is written to the view model
            // (setFps) only when the touch ends.
            setMaxProgress(60)
            setMinProgress(10)
            setProgressValue(30)
            setMainThumbPositions(listOf(0f, 0.2f, 0.4f, 0.6f, 0.8f, 1.0f))
            setMainThumbPositions(listOf(0f, 0.2f, 0.4f, 0.6f, 0.8f, 1.0f))
            onSeekChangeListener = object : OnSeekChangeListener {
                override fun onProgressChanged(
                    seekBar: CustomSeekBar?,
                    progress: Int,
                    fromUser: Boolean
                ) {
                }

                override fun onStartTrackingTouch(seekBar: CustomSeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: CustomSeekBar?) {
                    // The FPS is read only when the finger lifts, so dragging sends no
                    // intermediate values to the view model.
                    val currentProgress = seekBar!!.getProgress()
                    Log.e("setUpCustomSeekBar current progress on stop: ", "$currentProgress")
                    viewModel.setFps(currentProgress)
                }
            }

        }
    }

    private fun initSeekBar() {
        seekbarController = binding.viewVideoController.seekbarController
        rangeSeekbar = binding.viewVideoController.rangeSeekBar
    }

    private fun initScreenNameWithToolbar() {
        btnSave = binding.toolbar.btnSave
        btnBack = binding.toolbar.btnBack
        tvScreenName = binding.toolbar.tvScreenName
        tvScreenName.text = getString(R.string.convert_gif)
    }

    /**
     * Collects the eight strip image views in order; loadThumbnails spreads frames across them by
     * index.
     */
    private fun initializeDataInViewVideoController() {
        videoThumbs = arrayOf(
            requireView().findViewById(R.id.image_one),
            requireView().findViewById(R.id.image_two),
            requireView().findViewById(R.id.image_three),
            requireView().findViewById(R.id.image_four),
            requireView().findViewById(R.id.image_five),
            requireView().findViewById(R.id.image_six),
            requireView().findViewById(R.id.image_seven),
            requireView().findViewById(R.id.image_eight)
        )
    }

    private fun init() {
        setDataInView()
    }

    private fun setDataInView() {
        try {
            // Resolving the URI may do file work, so it runs off the main thread, and the view
            // setup is posted back with runOnUiThread.
            Executors.newSingleThreadExecutor().execute {
                val inputValuePath = try {
                    // If the fragment is detached, or resolution throws, the task ends quietly and
                    // the screen keeps its progress bar.
                    getValidatedFileUri(context ?: return@execute, uri)
                } catch (e: Exception) {
                    e.printStackTrace()
                    return@execute
                }
                filePath = Uri.parse(inputValuePath)
                (activity ?: return@execute).runOnUiThread {
                    // The view can be destroyed while the background task runs, so the UI block
                    // does nothing once binding is cleared.
                    if (_binding == null) return@runOnUiThread
                    LogMessage.e("VideoUri:: $uri")
                    LogMessage.e("VideoPath:: $filePath")

                    binding.progressBar.visibility = View.GONE
                    // The duration must be stored before the calls below, since buildMediaSource,
                    // loadThumbnails and setUpSeekBar all read it.
                    viewModel.totalDuration = TrimmerUtils.getDuration(requireActivity(), filePath)
                    binding.imagePlayPause.setOnClickListener { onVideoClicked() }
                    binding.playerView.videoSurfaceView!!.setOnClickListener { onVideoClicked() }
                    // Runs before setUpSeekBar because that method reads trimType and the gap
                    // values set here.
                    initTrimData()
                    buildMediaSource()
                    loadThumbnails()
                    setUpSeekBar()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun buildMediaSource() {
        try {

            val dataSourceFactory = DefaultDataSource.Factory(requireContext())
            val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(MediaItem.fromUri(filePath!!))
            // Relies on initVideoPlayer having already created the player in onViewCreated.
            videoPlayer!!.addMediaSource(mediaSource)
            videoPlayer!!.prepare()
            // Playback starts as soon as the source is prepared; the listener below keeps the play
            // icon hidden while playWhenReady is true.
            videoPlayer!!.playWhenReady = true
            videoPlayer!!.addListener(object : Player.Listener {
                override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                    binding.imagePlayPause.visibility = if (playWhenReady) View.GONE else View.VISIBLE
                }

                override fun onPlaybackStateChanged(state: Int) {
                    when (state) {
                        Player.STATE_IDLE -> {

                            LogMessage.e("onPlayerStateChanged: STATE_IDLE.")
                        }

                        Player.STATE_BUFFERING -> {

                            LogMessage.e("onPlayerStateChanged: STATE_BUFFERING.")
                        }

                        Player.STATE_READY -> {

                            // Each time the player reaches READY, the ended flag is cleared and
                            // the playhead loop is started again.
                            isVideoEnded = false
                            startTrimmerSeekbarHandler()
                            LogMessage.e("onPlayerStateChanged: Ready to play.")

                        }

                        Player.STATE_ENDED -> {
                            LogMessage.e("onPlayerStateChanged: Video ended.")

                            // When playback ends the play icon returns, and the next tap goes
                            // through the ended branch of onVideoClicked to restart from the range
                            // start.
                            binding.imagePlayPause.visibility = View.VISIBLE
                            isVideoEnded = true
                        }
                    }
                }


            })

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun loadThumbnails() {
        try {
            // The duration is in seconds, and integer division can produce an interval of 0. For
            // example, 40 s gives frames at 5, 10 and so on up to 40 s, while 7 s gives an
            // interval of 0 and every thumbnail shows frame 0.
            val duration = viewModel.totalDuration
            val interval = duration / videoThumbs.size
            val iterator = File(filePath.toString())
            for ((index, thumb) in videoThumbs.withIndex()) {
                val frameTime = (index.toLong() + 1) * interval
                Glide.with(this)
                    .load(iterator)
                    .apply(RequestOptions().frame(frameTime * 1000000))
                    .transition(DrawableTransitionOptions.withCrossFade(300))
                    .into(thumb)

            }


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setUpSeekBar() {
        rangeSeekbar.visibility = View.VISIBLE
        binding.txtStartDuration.visibility = View.VISIBLE
        binding.txtEndDuration.visibility = View.VISIBLE

        seekbarController.setMaxValue(viewModel.totalDuration).apply()
        rangeSeekbar.setMaxValue(viewModel.totalDuration)?.apply()
        rangeSeekbar.setMaxStartValue(viewModel.totalDuration)?.apply()
        // With trimType 3, the initial end is capped at maxToGap (60) and the handles are kept at
        // least minFromGap (5) apart; lastMaxValue is set to match so playback stops at that end.
        if (trimType == 3) {
            rangeSeekbar.setMaxStartValue(viewModel.maxToGap)
            rangeSeekbar.setGap(viewModel.minFromGap)?.apply()
            viewModel.lastMaxValue = viewModel.maxToGap
        }
        if (hidePlayerSeek) seekbarController.visibility = View.GONE
        // Shows the playhead thumb again once the user releases a range handle, since the change
        // listener below hides it while the start moves.
        rangeSeekbar.setOnRangeSeekbarFinalValueListener { minValue, maxValue ->
            if (!hidePlayerSeek)
                seekbarController.visibility = View.VISIBLE
        }
        rangeSeekbar.setOnRangeSeekbarChangeListener { minValue, maxValue ->
            var maxValue = maxValue
            var minValue = minValue
            // The player seeks only when the start handle moved, so dragging just the end does not
            // interrupt playback.
            if (viewModel.lastMinValue != minValue as Long) {
                maxValue = maxValue as Long
                seekTo(minValue)
                if (!hidePlayerSeek) seekbarController.visibility = View.INVISIBLE
            }
            viewModel.lastMinValue = minValue
            viewModel.lastMaxValue = maxValue as Long
            binding.txtStartDuration.text = TrimmerUtils.formatSeconds(minValue)
            binding.txtEndDuration.text = TrimmerUtils.formatSeconds(maxValue)
            // For example, a range of 12 to 30 shows 30 - 12 = 18 seconds as the total, and time
            // is set to the same 18.
            binding.txtTotalDuration.text = TrimmerUtils.formatSeconds(maxValue - minValue)
            if (trimType == 3) {
                setDoneColor(minValue, maxValue)
            }
            time = maxValue - minValue
        }
        seekbarController.setOnSeekbarFinalValueListener { value ->
            val seekVal = value as Long
            // For a range of 5 to 20: seeking to 12 plays from 12; 25 snaps the thumb back to 20;
            // 3 snaps it to 5 and seeks there if playing. A value of exactly 5 or 20 matches no
            // branch and changes nothing.
            if (seekVal < viewModel.lastMaxValue && viewModel.lastMinValue + 1 <= seekVal) seekTo(
                seekVal
            ) else if (seekVal > viewModel.lastMaxValue) {
                seekbarController.setMinStartValue(viewModel.lastMaxValue.toInt()).apply()
            } else if (seekVal < viewModel.lastMinValue) {
                seekbarController.setMinStartValue(viewModel.lastMinValue.toInt()).apply()
                if (videoPlayer!!.playWhenReady) seekTo(viewModel.lastMinValue)
            }
        }
    }

    /**
     * Only checks length. For example, a 0 to 75 range gives 75 > 60, so isValidVideo becomes
     * false and saving shows the length toast.
     */
    private fun setDoneColor(leftValue: Long, rightValue: Long) {
        val diff = rightValue - leftValue
        try {
            isValidVideo = diff <= viewModel.maxToGap
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Polls once a second. It stores the position in seconds, and while playing it either pauses
     * past the range end or moves the playhead thumb. The finally block reposts it even when
     * paused, so it keeps polling until stopTrimmerSeekbarHandler.
     */
    private val updateSeekbar: Runnable by lazy {
        Runnable {
            try {
                viewModel.currentDuration = videoPlayer!!.currentPosition / 1000
                if (!videoPlayer!!.playWhenReady) return@Runnable
                if (viewModel.currentDuration > viewModel.lastMaxValue) videoPlayer!!.playWhenReady =
                    false else seekbarController.setMinStartValue(viewModel.currentDuration.toInt())?.apply()
            } finally {
                seekHandler.postDelayed(updateSeekbar, 1000)
            }
        }

    }


    fun startTrimmerSeekbarHandler() {
        updateSeekbar.run()
    }

    private fun stopTrimmerSeekbarHandler() {
        seekHandler.removeCallbacks(updateSeekbar)
    }

    /**
     * Sets the 5 and 60 second gaps only if TrimmerUtils maps MIN_MAX_DURATION to 3; an
     * IllegalArgumentException is only printed and leaves trimType at 0.
     */
    private fun initTrimData() {
        try {
            val type = TrimType.MIN_MAX_DURATION
            trimType = TrimmerUtils.getTrimType(type)
            if (trimType == 3) {
                viewModel.minFromGap = 5
                viewModel.maxToGap = 60
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    private fun onVideoClicked() {
        try {
            // Before the first READY, isVideoEnded is null and this throws; the catch swallows it,
            // so taps do nothing until the player is ready.
            if (isVideoEnded!!) {
                seekTo(viewModel.lastMinValue)
                videoPlayer!!.playWhenReady = true
                return
            }
            // If the position has passed the range end, playback jumps back to the range start
            // before the play state toggles, so playback stays within the range.
            if (viewModel.currentDuration - viewModel.lastMaxValue > 0) seekTo(viewModel.lastMinValue)
            videoPlayer!!.playWhenReady = !videoPlayer!!.playWhenReady
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Positions in this fragment are whole seconds, while ExoPlayer seeks in milliseconds.
     */
    private fun seekTo(sec: Long) {
        if (videoPlayer != null) {
            videoPlayer!!.seekTo(sec * 1000)
        }
    }

    private fun initVideoPlayer() {
        try {
            // Releases any earlier player before building a new one, so repeated calls do not
            // leave a second player holding resources.
            videoPlayer?.release()
            videoPlayer = ExoPlayer.Builder(requireContext()).build()
            binding.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
            binding.playerView.player = videoPlayer
            val audioAttributes =
                AudioAttributes.Builder().setUsage(C.USAGE_MEDIA).setContentType(
                    C.AUDIO_CONTENT_TYPE_MOVIE
                ).build()
            // Passing true lets ExoPlayer manage audio focus for these media attributes.
            videoPlayer!!.setAudioAttributes(audioAttributes, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun pauseVideo() {
        videoPlayer?.pause()
    }


    private fun onIcBackClick() {
        btnBack.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun onSaveClick() {
        btnSave.setOnClickListener {
            // Preventing multiple clicks, using threshold of 0.8 second
            if (SystemClock.elapsedRealtime() - lastClickedTime < 800) {
                return@setOnClickListener
            }
            // The time is stored only for accepted taps. A tap 500 ms after an accepted one is
            // ignored, while one 900 ms later goes through.
            lastClickedTime = SystemClock.elapsedRealtime()
            pauseVideo()
            showPauseIcon()
            checkPermission()
        }
    }

    private fun showPauseIcon() {
        binding.imagePlayPause.visibility = View.VISIBLE
    }

    private fun initBottomSheet() {
        // The sheet is inflated with the fragment's layoutInflater and kept for hideBottomSheet,
        // which the permission paths call before converting.
        bottomSheetBinding = BottomSheetGifBinding.inflate(layoutInflater)
        bottomSheet = BottomSheetDialog(requireContext())
        bottomSheetBinding?.root?.let { bottomSheet?.setContentView(it) }
        bottomSheetBinding?.tvExportVideo?.text = getString(R.string.export_gif)
        bottomSheetBinding?.btnSaveVideo?.text = getString(R.string.save_gif)
        bottomSheetBinding?.seekBarResolution?.setOnSeekChangeListener(object : com.warkiz.widget.OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) {
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                if (seekBar != null) {
                    // The resolution reaches the view model only when the touch ends; a null seek
                    // bar leaves it unchanged.
                    viewModel.setResolution(seekBar.progress)
                }
                Log.e(TAG, "onStopTrackingTouch resolution: ${viewModel.resolution}")
            }
        })
    }

    private fun hideBottomSheet() {
        bottomSheet?.dismiss()
    }

    private fun convertVideoToGif() {
        // isValidVideo only turns false through setDoneColor, so without trimType 3 any range is
        // exported.
        if (isValidVideo) {
            viewLifecycleOwner.lifecycleScope.launch {
                val mPath: String? = context?.createVideoEditorSubDir(SubDirectoriesEnum.PATH_GIFS.path)
                // Stores the path without the .gif suffix, which the command adds at the end.
                outputPath = getFileName(mPath!!)
                LogMessage.e("outputPath::" + outputPath + File(outputPath).exists())
                LogMessage.e("sourcePath::$filePath")
                videoPlayer!!.playWhenReady = false
                Log.e(TAG, "convertVideoToGif: FPS value = ${viewModel.getCurrentFps()}")
                val command = arrayOf(
                    "-i",
                    filePath.toString(),
                    "-ss", TrimmerUtils.formatCSeconds(viewModel.lastMinValue),
                    "-to", TrimmerUtils.formatCSeconds(viewModel.lastMaxValue),
                    "-vf",
                    "fps=${viewModel.getCurrentFps()}", "-c:v", "gif", "${outputPath}.gif"
                )
                Log.e(TAG, "convertVideoToGif: Command ${command.joinToString(" ")}")
                execFFmpegBinary(command)
            }
        } else {
            showToast(
                getString(R.string.txt_smaller) + " " + TrimmerUtils.getLimitedTimeFormatted(viewModel.maxToGap),
            )
        }
    }

    /**
     * Uses the fileName field if it is non-empty, otherwise GIF_. The result is the subfolder path
     * plus that prefix, the current date-time and the source file's extension; the caller then
     * adds .gif to it.
     */
    private fun getFileName(mPath: String): String {
        val fileName = fileName.takeIf { it.isNullOrEmpty().not() } ?: "GIF_"
        return File("$mPath${File.separator}$fileName${Calendar.getInstance().getCurrentDateTime()}.${filePath?.let { TrimmerUtils.getFileExtension(requireContext(), it) }}").toString()
    }

    /**
     * Registered as a property initializer so it exists before the fragment is created, as the
     * Activity Result API requires.
     */
    internal val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
        if (isGranted) {
            hideBottomSheet()
            convertVideoToGif()
        } else {
            // When the user refused and no rationale should be shown, the only remaining route is
            // a dialog that opens this app's settings page; if a rationale is allowed, nothing
            // happens.
            if (!shouldShowRequestPermissionRationale(writeExternalStoragePermission())) {
                context?.let { context ->
                    context.showOpenAppSettingsDialog {
                        context.startActivity(
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", context.packageName, null)
                            )
                        )
                    }
                }
            }
        }
    }

    private fun execFFmpegBinary(command: Array<String>) {
        try {
            showLoading()
            // The callback runs off the main thread, so each outcome is handled inside
            // lifecycleScope.launch before touching the fragment or views.
            FFmpegKit.executeAsync(command) { session ->
                when (session.returnCode.value) {
                    ReturnCode.SUCCESS -> {
                        lifecycleScope.launch {
                            LogMessage.e("Command execution completed successfully.")
                            ExecFFmpegNavigationAction(this@ConvertGifFragment)()
                        }
                    }

                    ReturnCode.CANCEL -> {
                        lifecycleScope.launch {
                            LogMessage.e("Command execution cancelled by user.")
                            ExecFFmpegCanceledAction(this@ConvertGifFragment)()
                        }
                    }

                    else -> {
                        lifecycleScope.launch {
                            LogMessage.e("Command execution failed.")
                            ExecFFmpegErrorAction(this@ConvertGifFragment)()
                        }
                    }
                }
                val returnCode = session.returnCode.value
                // Hides the overlay after every outcome; a null binding skips this, since the view
                // may already be gone.
                lifecycleScope.launch {
                    LogMessage.e("Return code: $returnCode")
                    _binding?.loadingLayout?.root?.visibility = View.GONE
                }
            }
            // Registered after the async call, and applies to FFmpegKit statistics globally. For
            // example, with time = 10 s and statistics.time = 5000 ms, the progress is 5000 /
            // 10000 * 100 = 50.
            FFmpegKitConfig.enableStatisticsCallback { statistics ->
                val result = ((statistics.time.toFloat() / (time * 1000)) * 100).toInt()
                lifecycleScope.launch { progressFlow.emit(result) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun checkPermission() {
        // The three lambdas cover converting directly, asking through permissionLauncher, and a
        // dialog pointing to app settings; the first does the same as a granted launcher result.
        permissionHandler.checkAndRequestWriteStoragePermission(
            this,
            {
                hideBottomSheet()
                convertVideoToGif()
            },
            {
                permissionLauncher.launch(writeExternalStoragePermission())
            },
            {
                context.showMaterialDialog(
                    getString(R.string.save_file_permission_is_not_granted),
                    getString(R.string.we_need_this_permission_to_help_you_on_saving_you_videos_so_go_to_settings),
                    getString(R.string.cancel),
                    getString(R.string.allow)
                ) {
                    startActivity(
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", requireContext().packageName, null)
                        )
                    )
                }
            }
        )
    }

    /**
     * Resets the overlay to 0 % each time, so a new export does not show the last value.
     */
    private fun showLoading() {
        binding.loadingLayout.apply {
            pauseVideo()
            root.visibility = View.VISIBLE
            progressBar.progress = 0
            tvLoadingPercent.text = "0 %"
            tvExporting.text = getString(R.string.exporting_gif)
        }
    }

    private fun loadingState() {
        lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, so the overlay is updated
            // only while the screen is visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                progressFlow.collect { value ->
                    progress = value
                    _binding?.loadingLayout?.apply {
                        progressBar.progress = value
                        tvLoadingPercent.text = "$value %"
                    }
                }
            }
        }
    }

    private fun onBackPressHandle() {
        // Registered enabled, so back presses reach this lambda while the view exists.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            true
        ) {
            // While the export overlay is visible, back presses are consumed and do nothing,
            // because this enabled callback intercepts them.
            if (binding.loadingLayout.root.visibility == View.GONE) {
                val dialog = MaterialAlertDialogBuilder(requireContext())
                val dialogBinding =
                    DialogExitBinding.inflate(LayoutInflater.from(requireContext()))
                dialog.setView(dialogBinding.root)
                val alertDialog = dialog.create()
                alertDialog.window?.setBackgroundDrawableResource(
                    android.R.color.transparent
                )
                dialogBinding.root.findViewById<Button>(R.id.btnCancel)?.setOnClickListener {
                    alertDialog.dismiss()
                }
                dialogBinding.root.findViewById<Button>(R.id.btnConfirm)?.setOnClickListener {
                    alertDialog.dismiss()
                    // Navigation runs only after the dialog is dismissed; Cancel just closes the
                    // dialog and stays on the screen.
                    this@ConvertGifFragment.findNavController().navigateUp()
                }
                alertDialog.show()
                pauseVideo()
            }
        }
    }

    private fun resumeBannerAds() {
        bannerAds.adView?.resume()
    }

    private fun pauseBannerAds() {
        bannerAds.adView?.pause()
    }

    /**
     * Shows an ad only when the fragment is attached to an activity; otherwise the call does
     * nothing.
     */
    fun startInterstitialAd() {
        activity?.let {
            interstitialAd.displayInterstitialAd(it)
        }
    }

    private fun destroyBannerAds() {
        bannerAds.adView?.destroy()
    }

    private fun createInterstitialAdGap() {
        // On each resume, only a timer already in progress is resumed, with 3000 passed; otherwise
        // nothing happens.
        if (interstitialAd.interstitialTimerIsInProgress) {
            interstitialAd.resumeInterstitialAdTimer(3000)
        }
    }
}
