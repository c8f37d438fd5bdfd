/*
 * Lets the user pick a time range of a video and extracts that range's audio to an .m4a file with
 * FFmpeg. onCreateView wires the views and starts a background job that resolves the file path.
 * Back on the main thread, that job loads the media into ExoPlayer, draws eight frame thumbnails
 * and sets up the range and playback seekbars. The range values are kept in the view model as
 * seconds and drive seeking, the once-a-second playback loop and the FFmpeg -ss/-to arguments.
 * Saving passes the write-storage permission check, then runs FFmpegKit asynchronously while its
 * statistics feed a shared flow that updates the loading percentage.
 */
package com.fenvebex.TattoPhoto.ui.convert_mp3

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
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.fenvebex.TattoPhoto.R
import com.fenvebex.TattoPhoto.base.admob.InterstitialAds
import com.fenvebex.TattoPhoto.base.extensions.createVideoEditorSubDir
import com.fenvebex.TattoPhoto.base.extensions.getCurrentDateTime
import com.fenvebex.TattoPhoto.base.extensions.showOpenAppSettingsDialog
import com.fenvebex.TattoPhoto.base.extensions.showToast
import com.fenvebex.TattoPhoto.base.extensions.videoHasAudio
import com.fenvebex.TattoPhoto.base.extensions.writeExternalStoragePermission
import com.fenvebex.TattoPhoto.databinding.BaseSaveLoadingBinding
import com.fenvebex.TattoPhoto.databinding.DialogExitBinding
import com.fenvebex.TattoPhoto.databinding.FragmentConvertMp3Binding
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
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.Calendar
import java.util.concurrent.Executors
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ConvertMp3Fragment : Hilt_ConvertMp3Fragment() {

    /**
     * Backing field for the view binding, set in onCreateView and cleared in onDestroyView, so
     * callbacks that can outlive the view check it for null before touching views.
     */
    private var _binding: FragmentConvertMp3Binding? = null

    /**
     * Throws if read while _binding is null, that is, before onCreateView or after onDestroyView.
     */
    val binding: FragmentConvertMp3Binding
        get() = _binding!!


    private var trimType: Int = 0

    private val args: ConvertMp3FragmentArgs by navArgs()
    /**
     * Parsed lazily from the navigation argument on first use.
     */
    private val uri: Uri by lazy {
        Uri.parse(args.uri)
    }
    private var fileName: String? = null
    private val viewModel: ConvertMp3ViewModel by viewModels()

    @Inject
    lateinit var bannerAds: BannerAds
    private lateinit var rangeSeekbar: CrystalRangeSeekbar
    private lateinit var seekbarController: CrystalSeekbar

    @Inject
    lateinit var interstitialAd: InterstitialAds


    private lateinit var btnBack: ImageView
    private lateinit var btnSave: ImageView

    /**
     * Created in initVideoPlayer and released in onDestroy; several methods dereference it with
     * !!, so they rely on initVideoPlayer having succeeded.
     */
    private var videoPlayer: ExoPlayer? = null
    /**
     * Null until the player first reports READY, then false, and true after ENDED; onVideoClicked
     * reads it to restart from the range start.
     */
    private var isVideoEnded: Boolean? = null
    private lateinit var tvScreenName: TextView
    /**
     * Path resolved by getValidatedFileUri on the background thread in setDataInView; used as the
     * player source, the Glide input and the FFmpeg input.
     */
    private var filePath: Uri? = null


    /**
     * Output path without an extension, built by getFileName; convertVideo appends ".m4a".
     */
    var outputPath: String? = null
    /**
     * Length of the selected range in seconds (max minus min), updated by the range change
     * listener and used as the denominator of the export percentage.
     */
    private var time: Long = 0
    private lateinit var loadingLayout: BaseSaveLoadingBinding


    /**
     * Constant true, so convertVideo always takes the conversion branch.
     */
    private val isValidVideo = true
    /**
     * Constant false: setUpSeekBar keeps the playback seekbar shown, and its thumb is hidden only
     * while the range start is being dragged.
     */
    private val hidePlayerSeek = false

    // initialize the array of videoThumbnails
    private var videoThumbnails: Array<ImageView> = arrayOf()


    /**
     * Time of the last accepted save click, from SystemClock.elapsedRealtime, used for the 800 ms
     * debounce.
     */
    private var lastClickedTime: Long = 0

    @Inject
    lateinit var permissionHandler: PermissionHandler

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentConvertMp3Binding.inflate(inflater, container, false)
        // The player and seekbar fields are assigned here synchronously, before the main-thread
        // block posted by setDataInView's background job can run and use them.
        init()
        initBaseToolBar()
        initVideoPlayer()
        initSeekBars()
        baseLoadingLayout()
        onIcBackClick()
        onSaveClick()
        loadingState()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs in the same main-thread pass as onCreateView, so the thumbnail views are collected
        // before the posted block calls loadThumbnails.
        initializeDataInViewVideoController()
        onBackPressHandle()
        // Posted so the banner loads only after the container has been laid out.
        binding.bannerId.post {
            bannerAds.loadBanner(binding.bannerId)
        }
    }

    /**
     * Playback is paused whenever the fragment leaves the foreground, and onResume does not
     * restart it.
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
     * Player, cache file, progress loop and FFmpeg work are torn down here, not in onDestroyView,
     * so they live until the fragment itself is destroyed; an exception is logged and skips the
     * remaining steps.
     */
    override fun onDestroy() {
        destroyBannerAds()
        super.onDestroy()
        try {
            videoPlayer?.release()

            val cacheDir = requireContext().cacheDir
            // Removes a cached file named "temp_video_file" from the app's cache directory if one
            // exists.
            val cacheFile = File(cacheDir, "temp_video_file")

            if (cacheFile.exists()) {
                cacheFile.delete()
            }
            // Stop the timer when the fragment is destroyed
            stopTrimmerSeekbarHandler()

            // FFmpegKit.cancel() with no arguments cancels every running session, not only the
            // ones started here.
            FFmpegKit.cancel()
        } catch (e: Exception) {
            LogMessage.e(Log.getStackTraceString(e))
        }

    }

    private fun initBaseToolBar() {
        btnSave = binding.toolbar.btnSave
        btnBack = binding.toolbar.btnBack

        tvScreenName = binding.toolbar.tvScreenName
        tvScreenName.text = getString(R.string.convert_mp3)
    }

    private fun initSeekBars() {
        seekbarController = binding.viewVideoController.seekbarController
        rangeSeekbar = binding.viewVideoController.rangeSeekBar
    }

    private fun baseLoadingLayout() {
        loadingLayout = binding.loadingLayout
    }

    private fun initializeDataInViewVideoController() {
        val imageOne = requireView().findViewById<ImageView>(R.id.image_one)
        val imageTwo = requireView().findViewById<ImageView>(R.id.image_two)
        val imageThree = requireView().findViewById<ImageView>(R.id.image_three)
        val imageFour = requireView().findViewById<ImageView>(R.id.image_four)
        val imageFive = requireView().findViewById<ImageView>(R.id.image_five)
        val imageSix = requireView().findViewById<ImageView>(R.id.image_six)
        val imageSeven = requireView().findViewById<ImageView>(R.id.image_seven)
        val imageEight = requireView().findViewById<ImageView>(R.id.image_eight)


        videoThumbnails = arrayOf(
            imageOne,
            imageTwo,
            imageThree,
            imageFour,
            imageFive,
            imageSix,
            imageSeven,
            imageEight
        )
    }

    private fun init() {
        setDataInView()
    }


    private fun setDataInView() {
        try {
            // Path resolution runs off the main thread; if the fragment has lost its context or
            // activity by then, the runnable returns without touching the UI.
            val runnable = Runnable {
                trimType = TrimmerUtils.getTrimType(TrimType.DEFAULT)
                filePath = Uri.parse(getValidatedFileUri(context ?: return@Runnable, uri))
                (activity ?: return@Runnable).runOnUiThread(Runnable {
                    // The view may have been destroyed while the background work ran.
                    if (_binding == null) return@Runnable

                    LogMessage.e("VideoUri:: $uri")
                    LogMessage.e("VideoPath:: $filePath")
                    binding.progressBar.visibility = View.GONE
                    // The duration becomes the maximum of both seekbars in setUpSeekBar and the
                    // basis of the thumbnail spacing, so it must be set before those calls.
                    viewModel.totalDuration =
                        TrimmerUtils.getDuration(requireActivity(), filePath)
                    binding.imagePlayPause.setOnClickListener {
                        onVideoClicked()
                    }
                    binding.playerView.videoSurfaceView!!.setOnClickListener {
                        onVideoClicked()
                    }

                    // buildMediaSource needs filePath, loadThumbnails needs the duration and the
                    // collected views, and setUpSeekBar needs the duration and the seekbars from
                    // initSeekBars.
                    buildMediaSource()
                    loadThumbnails()
                    setUpSeekBar()
                })
            }
            // A new single-thread executor is created for this one task.
            val executor = Executors.newSingleThreadExecutor()
            executor.execute(runnable)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Feeds filePath to the player from initVideoPlayer and requests playback as soon as it is
     * ready; filePath must already be set, or the !! throws and the catch logs it.
     */
    private fun buildMediaSource() {
        try {
            val dataSourceFactory: DefaultDataSource.Factory =
                DefaultDataSource.Factory(requireContext())

            val videoSource: MediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(MediaItem.fromUri(filePath!!))
            videoPlayer?.addMediaSource(videoSource)
            videoPlayer?.prepare()
            videoPlayer?.playWhenReady = true
            // The listener shows the play icon only while playback is not requested. It starts the
            // progress loop whenever the player becomes READY, which can happen again after a
            // seek, and records ENDED so the next tap restarts from the range start.
            videoPlayer?.addListener(object : Player.Listener {
                override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                    binding.imagePlayPause.isVisible = !playWhenReady
                }

                override fun onPlaybackStateChanged(playbackState: Int) {
                    when (playbackState) {
                        Player.STATE_BUFFERING -> {
                            LogMessage.e("onPlayerStateChanged: STATE_BUFFERING.")
                        }

                        Player.STATE_IDLE -> {
                            LogMessage.e("onPlayerStateChanged: STATE_IDLE.")
                        }

                        Player.STATE_READY -> {
                            isVideoEnded = false
                            // Each call runs a tick at once; removeCallbacks in
                            // stopTrimmerSeekbarHandler clears every pending post of the runnable.
                            startTrimmerSeekbarHandler()
                            LogMessage.e("onPlayerStateChanged: Ready to play.")
                        }

                        Player.STATE_ENDED -> {
                            LogMessage.e("onPlayerStateChanged: Video ended.")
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


    /**
     * Asks Glide for eight frames spread over the clip, one per view. The duration in seconds is
     * split into eight intervals, and view n shows the frame at n intervals, converted to the
     * microseconds that RequestOptions.frame expects. For an 80 s clip the interval is 10, so the
     * views show frames at 10, 20 and so on up to 80 s.
     */
    private fun loadThumbnails() {
        try {

            val timeFrame = 8
            val intervalMs = viewModel.totalDuration / (timeFrame)
            var frameNumber = 1
            val file = File(filePath.toString())

            videoThumbnails.forEachIndexed { index, imageView ->
                val frameTime = frameNumber * intervalMs
                val options = RequestOptions()
                    .frame(frameTime * 1000000) // use the frame time and base option to specify the thumbnail position
                Glide.with(this).load(file).apply(options)
                    .transition(DrawableTransitionOptions.withCrossFade(300)).into(imageView)
                // frameNumber stops advancing once it reaches the total duration, and any
                // remaining views then reuse the same frame time.
                if (frameNumber < viewModel.totalDuration) frameNumber++
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Both seekbars span 0 to the total duration in seconds, and the range starts out covering the
     * whole clip, so lastMaxValue starts at the total; setGap(2f) keeps the two range thumbs that
     * far apart.
     */
    private fun setUpSeekBar() {
        rangeSeekbar.visibility = View.VISIBLE
        binding.txtStartDuration.visibility = View.VISIBLE
        binding.txtEndDuration.visibility = View.VISIBLE
        seekbarController.setMaxValue(viewModel.totalDuration).apply()
        rangeSeekbar.setMaxValue(viewModel.totalDuration)?.apply()
        rangeSeekbar.setMaxStartValue(viewModel.totalDuration)?.apply()
        rangeSeekbar.setGap(2f)?.apply()
        viewModel.lastMaxValue = viewModel.totalDuration
        if (hidePlayerSeek) {
            seekbarController.visibility = View.GONE
        }

        // The playback thumb, hidden while the range start is dragged, reappears once the range
        // drag is released.
        rangeSeekbar.setOnRangeSeekbarFinalValueListener { minValue, maxValue ->
            if (!hidePlayerSeek)
                this.seekbarController.visibility = View.VISIBLE
        }

        // On each change the player jumps to a moved start value, and the view model's last
        // min/max, the three duration labels and time are refreshed; moving only the end thumb
        // does not seek.
        rangeSeekbar.setOnRangeSeekbarChangeListener { minValue, maxValue ->
            val minVal = minValue as Long
            val maxVal = maxValue as Long

            if (viewModel.lastMinValue != minVal) {
                seekTo(minValue.toLong())
                if (!hidePlayerSeek)
                    this.seekbarController.visibility = View.INVISIBLE
            }
            viewModel.lastMinValue = minVal
            viewModel.lastMaxValue = maxVal
            binding.txtStartDuration.text = TrimmerUtils.formatSeconds(minVal)
            binding.txtEndDuration.text = TrimmerUtils.formatSeconds(maxVal)
            binding.txtTotalDuration.text = TrimmerUtils.formatSeconds(maxVal - minVal)
            time = maxVal - minVal

        }


        // Handles release of the playback thumb against the current range. With a range of 10 to
        // 30, a release at 15 seeks to 15 s. A release at 35 snaps the thumb back to 30. A release
        // at 5 snaps it to 10 and seeks there only while playing. Releases at exactly 10 or 30
        // match no branch, because the left bound is min + 1 and the right check is strict, so
        // nothing happens.
        seekbarController.setOnSeekbarFinalValueListener { value ->
            val cVal = value as Long
            val leftCVal = viewModel.lastMinValue + 1
            val rightCVal = viewModel.lastMaxValue
            if ((cVal < rightCVal) && (leftCVal <= cVal)) {
                seekTo(cVal)
            } else if (cVal > viewModel.lastMaxValue) {
                seekbarController.setMinStartValue(viewModel.lastMaxValue.toInt()).apply()
            } else if (cVal < viewModel.lastMinValue) {
                seekbarController.setMinStartValue(viewModel.lastMinValue.toInt()).apply()
                if (videoPlayer!!.playWhenReady) seekTo(viewModel.lastMinValue)
            }
        }
    }

    /**
     * Uses the main looper so the loop updates views on the UI thread.
     */
    private val trimmerSeekbarHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }


    /**
     * Runs once a second: it converts the player position to whole seconds and moves the playback
     * thumb while playback is requested and inside the range. Once the position passes the range
     * end it pauses playback; for a range ending at 30, a position of 31000 ms gives 31 and
     * pauses. The finally block reposts even after the early return while paused, so the loop runs
     * until stopTrimmerSeekbarHandler removes it.
     */
    private val updateTrimmerSeekbar: Runnable by lazy {
        Runnable {
            try {
                viewModel.currentDuration = videoPlayer!!.currentPosition / 1000
                if (!videoPlayer!!.playWhenReady) {
                    return@Runnable
                }
                if (viewModel.currentDuration <= viewModel.lastMaxValue) {
                    seekbarController.setMinStartValue(viewModel.currentDuration.toInt())
                        ?.apply()
                } else {
                    videoPlayer!!.playWhenReady =
                        false
                }
            } finally {
                trimmerSeekbarHandler.postDelayed(updateTrimmerSeekbar, 1000)
            }
        }
    }

    /**
     * Runs the first tick immediately; later ticks come from the runnable's own repost.
     */
    fun startTrimmerSeekbarHandler() {
        updateTrimmerSeekbar.run()
    }

    private fun stopTrimmerSeekbarHandler() {
        trimmerSeekbarHandler.removeCallbacks(updateTrimmerSeekbar)
    }

    /**
     * Toggles playback when the icon or the video surface is tapped. After ENDED it seeks to the
     * range start and plays. If the last sampled position is past the range end, it jumps back to
     * the start before toggling. Before the first READY, isVideoEnded is null, so !! throws and
     * the catch leaves playback unchanged.
     */
    private fun onVideoClicked() {
        try {
            if (isVideoEnded!!) {
                seekTo(viewModel.lastMinValue)
                videoPlayer!!.playWhenReady =
                    true
                return
            }
            if ((viewModel.currentDuration - viewModel.lastMaxValue) > 0) {
                seekTo(viewModel.lastMinValue)
            }
            videoPlayer!!.playWhenReady =
                !videoPlayer!!.playWhenReady
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Range values are whole seconds and ExoPlayer seeks in milliseconds, so 12 becomes 12000.
     */
    private fun seekTo(s: Long) {
        videoPlayer?.seekTo(s * 1000)
    }

    /**
     * Releases any earlier player before building a new one; passing true to setAudioAttributes
     * lets ExoPlayer manage audio focus for media playback.
     */
    private fun initVideoPlayer() {
        try {
            videoPlayer?.release()
            videoPlayer = ExoPlayer.Builder(requireContext()).build()
            binding.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
            binding.playerView.player = videoPlayer
            val audioAttributes =
                AudioAttributes.Builder().setUsage(C.USAGE_MEDIA)
                    .setContentType(C.CONTENT_TYPE_MOVIE).build()
            videoPlayer!!.setAudioAttributes(audioAttributes, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun onIcBackClick() {
        btnBack.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun onSaveClick() {
        btnSave.setOnClickListener {
            // Clicks less than 800 ms after the last accepted one are ignored; for example, clicks
            // at 1000 and 1500 ms start only one conversion.
            if (SystemClock.elapsedRealtime() - lastClickedTime < 800) {
                return@setOnClickListener
            }
            lastClickedTime = SystemClock.elapsedRealtime()
            handlePermission()
        }
    }

    /**
     * Hands the write-storage check to PermissionHandler with three callbacks: convert right away,
     * request the permission through permissionLauncher, or show an explanatory dialog.
     */
    private fun handlePermission() {

        permissionHandler.checkAndRequestWriteStoragePermission(this,
            {
                convertVideo()
            }, {
                permissionLauncher.launch(writeExternalStoragePermission())
            }, {
                getContext().showMaterialDialog(
                    getString(R.string.save_file_permission_is_not_granted),
                    getString(R.string.we_need_this_permission_to_help_you_on_saving_you_videos_so_go_to_settings),
                    getString(R.string.cancel),
                    getString(R.string.allow)
                ) {
                    // Open this app's settings page so the permission can be granted there
                    startActivity(
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", requireContext().packageName, null)
                        )
                    )
                }
            })
    }

    /**
     * Runs in the view lifecycle scope: it creates or locates the audio subdirectory, pauses
     * playback and builds an FFmpeg command over the selected range. With -ss and -to after -i,
     * both act as output options on the decoded input; -map a keeps only audio streams, and -q:a 0
     * requests the highest variable audio quality. The conversion starts only if the source has an
     * audio track; otherwise a toast is shown and nothing is written.
     */
    private fun convertVideo() {

        if (isValidVideo) {
            viewLifecycleOwner.lifecycleScope.launch {

                // Get the context of the fragment.
                val context = context
                val outputFilePath = context?.let {
                    it.createVideoEditorSubDir(
                        SubDirectoriesEnum.PATH_AUDIOS.path
                    )
                }
                outputPath = getFileName(outputFilePath!!)
                videoPlayer!!.playWhenReady = false
                val complexCommand = arrayOf(
                    "-i", filePath.toString(), "-ss",
                    TrimmerUtils.formatCSeconds(viewModel.lastMinValue), "-to",
                    TrimmerUtils.formatCSeconds(viewModel.lastMaxValue), "-q:a", "0", "-map", "a",
                    "$outputPath.m4a"
                )
                if (uri.videoHasAudio(requireContext()))
                    execFFmpegBinary(complexCommand)
                else {
                    showToast(getString(R.string.video_has_no_audio))
                }
            }

        } else {
            showToast(getString(R.string.txt_smaller) + " 899")
        }

    }


    /**
     * With no replay or buffer, emit suspends until the collector started in loadingState takes
     * each value, and values emitted while nothing collects are dropped.
     */
    internal val progressFlow = MutableSharedFlow<Int>()


    /**
     * Returns mPath/<name><timestamp> with no extension, where name is fileName when it is
     * non-empty and "AUDIO_" otherwise, and the timestamp is the string form of getCurrentDateTime
     * on the current Calendar.
     */
    private fun getFileName(mPath: String): String {
        val prefix = "AUDIO_"
        var videoName = prefix
        if (!fileName.isNullOrEmpty()) {
            videoName = fileName!!
        }
        val separator = File.separator
        val c = Calendar.getInstance()
        return File(
            mPath + separator + videoName + c.getCurrentDateTime()
                .toString()
        ).toString()
    }


    /**
     * Shows the loading layout and disables every leaf view under the root, then starts the
     * command asynchronously so the main thread stays free.
     */
    private fun execFFmpegBinary(command: Array<String>) {
        try {
            showLoading()
            disableLayout(binding.root)
            // The session callback does not run on the main thread, so every branch goes through
            // lifecycleScope to touch views. Every outcome hides the loading layout and re-enables
            // input; only SUCCESS shows the interstitial and opens the share screen, the others
            // show a toast.
            FFmpegKit.executeAsync(command) { session ->
                when (session.returnCode.value) {
                    ReturnCode.SUCCESS -> {
                        lifecycleScope.launch {
                            binding.loadingLayout.root.visibility = View.GONE
                            onConversionCompleted()
                        }
                    }

                    ReturnCode.CANCEL -> {
                        lifecycleScope.launch {
                            onConversionCanceled()
                        }

                    }

                    else -> {
                        lifecycleScope.launch {
                            onConversionError()
                        }
                    }
                }
            }

            // Registered globally in FFmpegKitConfig, so it replaces any earlier statistics
            // callback and reports for any session. statistics.time is the processed time in
            // milliseconds and time is the range in seconds; for a 20 s range at 5000 ms the
            // result is 5000 / 20000 * 100 = 25.
            FFmpegKitConfig.enableStatisticsCallback { statistics ->
                val timeInMillis: Float = statistics.time.toFloat()
                val totalDuration: Float = time * 1000f
                val percentage =
                    (timeInMillis / totalDuration * 100).toInt() // Convert the fraction to a percentage
                lifecycleScope.launch {
                    progressFlow.emit(percentage)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Registered while the fragment is constructed, as the Activity Result API requires before the
     * fragment starts. A grant starts the conversion. A denial for which the system no longer
     * shows a rationale offers the app settings dialog, and any other denial does nothing.
     */
    internal val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                convertVideo()
            } else {
                if (!shouldShowRequestPermissionRationale(writeExternalStoragePermission())) {
                    getContext()?.let { context ->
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

    /**
     * Last percentage received from progressFlow.
     */
    var progress = 0
    /**
     * Pauses playback, shows the play icon and resets the bar and label to zero before each
     * export.
     */
    private fun showLoading() {
        pauseVideo()
        showPauseIcon()
        loadingLayout.root.visibility = View.VISIBLE
        loadingLayout.progressBar.progress = 0
        loadingLayout.tvLoadingPercent.text = "0 %"
        loadingLayout.tvExporting.text = getString(R.string.exporting_audio)
    }

    /**
     * Collects in the fragment's lifecycleScope rather than the view's, starting in onCreateView;
     * it writes through loadingLayout, which baseLoadingLayout assigns just before this call.
     */
    private fun loadingState() {
        lifecycleScope.launch {
            progressFlow.collect { value ->
                progress = value
                loadingLayout.progressBar.progress = value
                loadingLayout.tvLoadingPercent.text = "$value %"
            }
        }

    }

    /**
     * Only leaf views are disabled; ViewGroups keep their own enabled state and are only recursed
     * into.
     */
    private fun disableLayout(layout: ViewGroup) {
        for (i in 0 until layout.childCount) {
            val view = layout.getChildAt(i)
            if (view is ViewGroup) {
                // If the child view is a ViewGroup, recursively disable its children
                disableLayout(view)
            } else {
                // If the child view is not a ViewGroup, disable it
                view.isEnabled = false
            }
        }
    }

    /**
     * Mirrors disableLayout, re-enabling each leaf view under the given group.
     */
    fun enableLayout(layout: ViewGroup) {
        for (i in 0 until layout.childCount) {
            val view = layout.getChildAt(i)
            if (view is ViewGroup) {
                // If the child view is a ViewGroup, recursively enable its children
                enableLayout(view)
            } else {
                // If the child view is not a ViewGroup, enable it
                view.isEnabled = true
            }
        }
    }

    /**
     * While the loading layout is visible, the callback still consumes back presses but does
     * nothing, so the screen cannot be left during an export. Otherwise it pauses playback and
     * asks for confirmation before navigating up.
     */
    private fun onBackPressHandle() {
        // The callback is registered enabled, so it takes part in back dispatch while the view
        // exists.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, true
        ) {
            if (binding.loadingLayout.root.isGone) {
                pauseVideo()
                showPauseIcon()
                val context = requireContext()
                val dialogBinding = DialogExitBinding.inflate(LayoutInflater.from(context))

                MaterialAlertDialogBuilder(context).apply {
                    setView(dialogBinding.root)
                }.create().apply {
                    // A transparent window so that only the inflated dialog layout's own
                    // background shows.
                    window?.setBackgroundDrawableResource(android.R.color.transparent)

                    dialogBinding.root.findViewById<Button>(R.id.btnCancel)?.setOnClickListener {
                        dismiss()
                    }
                    dialogBinding.root.findViewById<Button>(R.id.btnConfirm)?.setOnClickListener {
                        dismiss()
                        this@ConvertMp3Fragment.findNavController().navigateUp()
                    }
                }.show()
            }
        }
    }

    private fun pauseVideo() {
        videoPlayer?.pause()
    }

    private fun showPauseIcon() {
        binding.imagePlayPause.visibility = View.VISIBLE
    }

    /**
     * The null checks make these helpers do nothing until BannerAds holds an AdView.
     */
    private fun resumeBannerAds() {
        if (bannerAds.adView != null)
            bannerAds.adView?.resume()
    }

    private fun pauseBannerAds() {
        if (bannerAds.adView != null)
            bannerAds.adView?.pause()
    }

    private fun destroyBannerAds() {
        if (bannerAds.adView != null)
            bannerAds.adView?.destroy()
    }

    /**
     * Shows the interstitial only while the fragment is attached to an activity.
     */
    fun startInterstitialAd() {
        activity?.let {
            interstitialAd.displayInterstitialAd(it)
        }
    }

    /**
     * On resume, a countdown already running in InterstitialAds is resumed with 3000; no timer is
     * started if none is in progress.
     */
    private fun createInterstitialAdGap() {
        if (interstitialAd.interstitialTimerIsInProgress) {
            interstitialAd.resumeInterstitialAdTimer(3000)
        }
    }

}
