/*
 * Plays one video and lets the user set its playback speed, volume and position, then exports a
 * re-timed copy with FFmpeg. Slider values go to the fragment-scoped SpeedViewModel as SpeedEvent
 * values, and the same speed and volume are pushed to the MediaPlayer captured when the VideoView
 * prepares. Save pauses playback and opens a bottom sheet for quality and frame rate. After the
 * storage permission check, saveProcess builds the command from the view model and reports
 * progress through progressFlow. filePath is resolved on a worker thread and must be set before
 * playback or export. View code checks _binding, which exists only between onCreateView and
 * onDestroyView.
 */
package com.fenvebex.TattoPhoto.ui.speed_video

import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.SeekBar
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import com.fenvebex.TattoPhoto.R
import com.fenvebex.TattoPhoto.base.admob.InterstitialAds
import com.fenvebex.TattoPhoto.base.extensions.convertToEnglishTimeWithSeconds
import com.fenvebex.TattoPhoto.base.extensions.createVideoEditorSubDir
import com.fenvebex.TattoPhoto.base.extensions.getCurrentDateTime
import com.fenvebex.TattoPhoto.base.extensions.getVideoDurationFormatted
import com.fenvebex.TattoPhoto.base.extensions.showOpenAppSettingsDialog
import com.fenvebex.TattoPhoto.base.extensions.writeExternalStoragePermission
import com.fenvebex.TattoPhoto.databinding.BaseBottomSheetBinding
import com.fenvebex.TattoPhoto.databinding.DialogExitBinding
import com.fenvebex.TattoPhoto.databinding.FragmentSpeedBinding
import com.fenvebex.TattoPhoto.enums.SubDirectoriesEnum
import com.fenvebex.TattoPhoto.ui.utils.LogMessage
import com.fenvebex.TattoPhoto.ui.utils.PermissionHandler
import com.fenvebex.TattoPhoto.ui.utils.TrimmerUtils
import com.fenvebex.TattoPhoto.ui.utils.ads.BannerAds
import com.fenvebex.TattoPhoto.ui.utils.getValidatedFileUri
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.arthenica.ffmpegkit.ReturnCode
import com.arthenica.ffmpegkit.SessionState
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.Calendar
import java.util.concurrent.Executors
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SpeedFragment : Hilt_SpeedFragment() {

    @Inject
    lateinit var permissionHandler: PermissionHandler

    @Inject
    lateinit var bannerAds: BannerAds

    @Inject
    lateinit var interstitialAd: InterstitialAds

    /**
     * Set in onCreateView and cleared in onDestroyView. Background and delayed callbacks test it
     * for null instead of using binding.
     */
    var _binding: FragmentSpeedBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView. Access outside that window throws.
     */
    val binding: FragmentSpeedBinding
        get() = _binding!!

    private val args: SpeedFragmentArgs by navArgs()
    /**
     * Parsed from the navigation argument on first use, and then reused.
     */
    private val uri: Uri by lazy { Uri.parse(args.uri) }
    /**
     * Null until the worker thread in setDataInView has resolved uri into a readable file
     * location. Playback, the output name and the export command all read it afterwards.
     */
    private var filePath: Uri? = null

    /**
     * Scoped to the fragment, not its view, so the speed, volume and durations outlive a view
     * rebuild.
     */
    val viewModel: SpeedViewModel by viewModels()

    // Path of the saved video, handed to the share screen.
    var pathToSaveOnDevice: String = ""

    /**
     * Created with no replay and no buffer. A value emitted while nothing collects, such as
     * between onStop and onStart, is dropped, and emit waits for any active collector.
     */
    val progressFlow = MutableSharedFlow<Int>()

    /**
     * Built anew in each initBottomSheet call, that is, once per view.
     */
    private var bottomSheet: BottomSheetDialog? = null
    private var bottomSheetBinding: BaseBottomSheetBinding? = null
    /**
     * Captured in the prepared listener and dropped in onDestroyView. Speed and volume changes are
     * silently skipped while it is null.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Runs on the main looper because updateVideoTime touches views.
     */
    private val videoTimeHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Registered as a property initializer because activity result launchers must be registered
     * before the fragment is created.
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                // The sheet is closed before the save starts.
                hideBottomSheet()
                // Launched in the fragment's scope rather than the view's.
                lifecycleScope.launch { PermissionGrantedSave(this@SpeedFragment).run() }
            } else {
                // Denied with no rationale to show means the system will not prompt again, so the
                // user is offered the app settings screen instead.
                if (!shouldShowRequestPermissionRationale(writeExternalStoragePermission())) {
                    context?.let { context ->
                        context.showOpenAppSettingsDialog(onPositive = OpenSettingsAction(context))
                    }
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to container, because the fragment manager adds the returned root itself.
        _binding = FragmentSpeedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBaseToolBar()
        // The sheet must exist before the toolbar's save button can show it.
        initBottomSheet()
        // setDataInView returns at once; the video is set up later on the UI thread.
        setDataInView()
        initSpeedSeekBar()
        initVolumeSeekBar()
        initVideoSeekBar()
        onBackPressHandle()
        // Started last, so the state observers see views that are already configured.
        observeState()
        // Posting defers loading the banner until its view has been laid out.
        binding.bannerId.post {
            bannerAds.loadBanner(binding.bannerId)
        }
    }

    private fun initBaseToolBar() {
        binding.toolbar.tvScreenName.text = getString(R.string.speed_video)
        binding.toolbar.btnBack.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // Playback pauses first so the video does not run behind the sheet.
        binding.toolbar.btnSave.setOnClickListener {
            pauseVideo()
            bottomSheet?.show()
        }
    }

    private fun initBottomSheet() {
        bottomSheetBinding = BaseBottomSheetBinding.inflate(layoutInflater)
        val dialog = BottomSheetDialog(requireContext())
        bottomSheetBinding?.let {
            dialog.setContentView(it.root)
        }
        // The resolution bar sets the output quality, the frame-rate bar the output fps.
        bottomSheetBinding?.seekBarResolution?.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) {
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
            }

            // The view model is told only when the thumb is released, never while it is being
            // dragged.
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                seekBar?.let {
                    viewModel.onEvent(SpeedEvent.UpdateVideoQuality(it.progress))
                }
            }
        })
        bottomSheetBinding?.seekBarFrameRate?.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) {
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
            }

            // Only the released position is reported, as with the resolution bar.
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                seekBar?.let {
                    viewModel.onEvent(SpeedEvent.UpdateFPS(it.progress))
                }
            }
        })
        bottomSheetBinding?.btnSaveVideo?.setOnClickListener {
            // The handler receives three actions, each built around this fragment.
            permissionHandler.checkAndRequestWriteStoragePermission(
                this,
                HideBottomSheetAndSave(this),
                RequestStoragePermission(this),
                ShowPermissionDeniedDialog(this)
            )
        }
        // The dialog is published only after its content and listeners are set up.
        bottomSheet = dialog
    }

    fun hideBottomSheet() {
        bottomSheet?.dismiss()
    }

    private fun setDataInView() {
        try {
            // The path is resolved off the main thread; the views and the player are set up back
            // on the UI thread. The duration is read in whole seconds and kept in milliseconds.
            Executors.newSingleThreadExecutor().execute {
                try {
                    // requireContext and requireActivity throw once the fragment is detached. The
                    // inner catch absorbs that, and the UI is left untouched.
                    filePath = Uri.parse(getValidatedFileUri(requireContext(), uri))
                    // A 12-second video gives 12 * 1000 = 12000.
                    val duration = TrimmerUtils.getDuration(requireActivity(), filePath) * 1000
                    requireActivity().runOnUiThread {
                        // The view may have been destroyed while the worker was busy; in that case
                        // nothing is updated.
                        if (_binding == null) return@runOnUiThread
                        viewModel.originalDuration = duration.toInt()
                        // The export duration starts equal to the source duration.
                        viewModel.updatedDuration = viewModel.originalDuration
                        setFullVideoDurationText(convertToEnglishTimeWithSeconds(getVideoDurationFormatted(duration)))
                        initVideoView()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initVideoView() {
        binding.video.setVideoURI(filePath)
        binding.video.setOnPreparedListener { mp ->
            mediaPlayer = mp
            // The position bar's range is the player's duration in milliseconds, the same unit as
            // currentPosition.
            binding.seekbarVideo.max = mp.duration
            // The chosen speed and volume survive a new view, so they are applied again here.
            setVideoSpeed(viewModel.liveSpeed)
            setVideoSoundLevel(viewModel.soundLevel)
            binding.video.start()
            hideIcon()
            // The view prepares again each time its surface comes back, so only one loop may run.
            videoTimeHandler.removeCallbacks(updateVideoTime)
            videoTimeHandler.post(updateVideoTime)
        }
        binding.video.setOnCompletionListener {
            // Completion only shows the play icon; the time loop keeps reposting.
            showIcon()
        }
        binding.videoFrame.setOnClickListener { onVideoClicked() }
    }

    private fun onVideoClicked() {
        // A tap toggles between pause and resume.
        if (binding.video.isPlaying) {
            pauseVideo()
        } else {
            binding.video.start()
            hideIcon()
        }
    }

    private fun pauseVideo() {
        // Goes through _binding, so calls from onPause or a save after the view is gone do nothing
        // to the video.
        _binding?.video?.pause()
        showIcon()
    }

    /**
     * Reposts itself every second while the view exists, moving the position bar and label.
     */
    private val updateVideoTime: Runnable = object : Runnable {
        override fun run() {
            // Once the binding is gone, the runnable stops reposting itself and the loop ends.
            _binding?.let {
                val position = it.video.currentPosition
                it.seekbarVideo.progress = position
                it.tvCurrentVideoTime.text =
                    convertToEnglishTimeWithSeconds(getVideoDurationFormatted(position.toLong()))
                // The bar and label are refreshed once per 1000 ms.
                videoTimeHandler.postDelayed(this, 1000)
            }
        }
    }

    private fun initVideoSeekBar() {
        binding.seekbarVideo.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The fromUser test stops the updates made by updateVideoTime every second from
                // seeking the video back onto itself.
                if (fromUser) binding.video.seekTo(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
    }

    private fun initSpeedSeekBar() {
        // The bubble starts from the saved speed factor, which keeps the shown value in step after
        // a view rebuild.
        binding.customDiscreteSeekBar.setBubbleText(viewModel.speedFactor)
        // The progress is an index into SpeedsEnum.
        binding.customDiscreteSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // This fires for programmatic changes as well as user drags, because no fromUser
                // filter is applied.
                SpeedProgressUpdate(progress, this@SpeedFragment).run()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
    }

    private fun initVolumeSeekBar() {
        // The label and slider are restored from the view model before the listener is attached,
        // so restoring them sends no UpdateSound event.
        binding.tvVolume.text = "${viewModel.soundPercent}%"
        binding.volumeSeekBar.value = viewModel.soundPercent.toFloat()
        // The slider gives a percentage; the view model keeps it as a fraction for volume=.
        binding.volumeSeekBar.addOnChangeListener { _, value, _ ->
            viewModel.onEvent(SpeedEvent.UpdateSound(value))
        }
    }

    private fun observeState() {
        // The two collectors start on each STARTED and are cancelled on STOP. The view's scope
        // ends them for good in onDestroyView.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { StateObserver(this@SpeedFragment).run() }
                launch { ProgressCollector(this@SpeedFragment).run() }
            }
        }
    }

    fun setSpeed(speed: Float) {
        setVideoSpeed(speed)
    }

    /**
     * Changing the playback speed also starts playback.
     */
    fun setVideoSpeed(speed: Float) {
        try {
            mediaPlayer?.let {
                // The player's current params are copied with the new speed and assigned back. If
                // the player is in a bad state, the exception is caught and printed.
                it.playbackParams = it.playbackParams.setSpeed(speed)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setVideoSoundLevel(sound: Float) {
        try {
            // The same fraction is used for both channels; 0.5 plays at half volume.
            mediaPlayer?.setVolume(sound, sound)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setFullVideoDurationText(text: String) {
        binding.tvVideoDuration.text = text
    }

    fun hideIcon() {
        binding.ivVideoState.visibility = View.GONE
    }

    private fun showIcon() {
        _binding?.ivVideoState?.visibility = View.VISIBLE
    }

    fun showLoading() {
        // Playback pauses, and the bar and percentage restart from 0.
        pauseVideo()
        binding.loadingLayout.apply {
            root.visibility = View.VISIBLE
            progressBar.progress = 0
            tvLoadingPercent.text = getString(R.string.loading_percent, 0)
        }
    }

    fun hideLoadingFrame() {
        binding.loadingLayout.root.visibility = View.GONE
    }

    /**
     * The view model gives the filter, rate and bitrate part of the command; the input and the
     * output in Downloads/Video_Editor/Videos are added here.
     */
    suspend fun saveProcess() {
        // The steps run in order: show the overlay, let the view model finish the command, then
        // create the output folder and choose the output name.
        saveProcessShowLoading()
        viewModel.updateWithAll()
        val directory = requireContext().createVideoEditorSubDir(SubDirectoriesEnum.PATH_VIDEOS.path)
        pathToSaveOnDevice = getFileName(directory)
        // The input and output paths are separate array elements, so spaces in them are safe. The
        // view model's part is split on single spaces, so none of its arguments may contain a
        // space.
        val command = arrayOf("-i", filePath.toString()) +
                viewModel.ffmpegCommand.split(" ") + pathToSaveOnDevice
        Log.e("SpeedFragment", "saveProcess: Command ${command.joinToString(" ")}")
        // statistics.time and updatedDuration are both in milliseconds.
        FFmpegKitConfig.enableStatisticsCallback { statistics ->
            val percentage =
                (statistics.time.toFloat() / viewModel.updatedDuration * 100).toInt()
            // Emission suspends, so the callback thread hands it to a coroutine.
            lifecycleScope.launch { saveProcessEmitProgress(percentage) }
        }
        // A successful run goes on to the share screen; a failed or cancelled one (or ffmpeg not
        // running at all, which leaves no return code) goes to the failure branch.
        FFmpegKit.executeAsync(command) { session ->
            saveProcessStateCallback(session).invoke(
                if (session.returnCode?.value == ReturnCode.SUCCESS) session.state
                else SessionState.FAILED
            )
        }
    }

    /**
     * A directory d and an extension mp4 give d/VIDEO_<timestamp>.mp4.
     */
    private fun getFileName(mPath: String): String =
        File(
            "$mPath${File.separator}VIDEO_${Calendar.getInstance().getCurrentDateTime()}." +
                    filePath?.let { TrimmerUtils.getFileExtension(requireContext(), it) }
        ).toString()

    private fun onBackPressHandle() {
        // Tied to the view's lifecycle, so the callback is removed with the view. While
        // registered, it consumes every back press.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            pauseVideo()
            // The exit dialog is shown only while no export is running.
            if (binding.loadingLayout.root.visibility == View.GONE) {
                val dialogBinding = DialogExitBinding.inflate(LayoutInflater.from(requireContext()))
                val dialog = MaterialAlertDialogBuilder(requireContext())
                    .setView(dialogBinding.root)
                    .create()
                // The window background is cleared so that only the dialog layout's own background
                // shows.
                dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                // Each button is looked up as nullable; a missing button simply gets no listener.
                dialogBinding.root.findViewById<Button>(R.id.btnCancel)
                    ?.setOnClickListener(DismissDialogClickListener(dialog))
                dialogBinding.root.findViewById<Button>(R.id.btnConfirm)
                    ?.setOnClickListener(DismissAndPopClickListener(dialog, this@SpeedFragment))
                dialog.show()
            }
        }
    }

    override fun onPause() {
        // Ads pause before the fragment does, and the video pauses after it.
        pauseBannerAds()
        super.onPause()
        pauseVideo()
    }

    override fun onResume() {
        super.onResume()
        resumeBannerAds()
        // On each resume, any interstitial timer that is still counting is resumed.
        createInterstitialAdGap()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The time loop is stopped before the binding is cleared. The player belonged to the
        // destroyed VideoView, so its reference is dropped too.
        videoTimeHandler.removeCallbacks(updateVideoTime)
        mediaPlayer = null
        _binding = null
    }

    override fun onDestroy() {
        destroyBannerAds()
        super.onDestroy()
        try {
            // Delete the temporary video file
            val tempFile = File(requireContext().cacheDir, "temp_video_file")
            if (tempFile.exists()) {
                tempFile.delete()
            }
            // Stop all asynchronous processes
            FFmpegKit.cancel()
        } catch (e: Exception) {
            // Failures here are logged and do not interrupt destruction.
            LogMessage.e(Log.getStackTraceString(e))
        }
    }

    private fun resumeBannerAds() {
        // The ad view may be null if no banner has loaded yet.
        bannerAds.adView?.resume()
    }

    private fun pauseBannerAds() {
        bannerAds.adView?.pause()
    }

    private fun destroyBannerAds() {
        bannerAds.adView?.destroy()
    }

    fun startInterstitialAd() {
        // Nothing is shown while the fragment has no activity.
        activity?.let {
            interstitialAd.displayInterstitialAd(it)
        }
    }

    private fun createInterstitialAdGap() {
        if (interstitialAd.interstitialTimerIsInProgress) {
            // Only a timer that is already in progress is resumed; no new timer is started here.
            interstitialAd.resumeInterstitialAdTimer(3000)
        }
    }
}
