/*
 * Lets the user pick a time range of a video and either keep only that range (trim) or remove it
 * and join what remains (cut), then encodes the result with FFmpegKit at a chosen frame rate and
 * bitrate. When the view is created, the video path is resolved on a background thread, and then
 * ExoPlayer, eight thumbnails and two seekbars are set up. A once-a-second handler keeps the
 * playhead bar in step and stops playback at the end of the range. Saving goes through a bottom
 * sheet and a storage-permission check to saveVideo, which dispatches on cutOrTrimState. A cut
 * with audio chains three FFmpeg sessions through temporary files, and one global statistics
 * callback maps each session's progress into its share of the loading bar using currentStep and
 * time.
 */
package com.fenvebex.TattoPhoto.ui.trim_video

import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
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
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import com.fenvebex.TattoPhoto.R
import com.fenvebex.TattoPhoto.base.admob.InterstitialAds
import com.fenvebex.TattoPhoto.base.extensions.createVideoEditorSubDir
import com.fenvebex.TattoPhoto.base.extensions.getCurrentDateTime
import com.fenvebex.TattoPhoto.base.extensions.showOpenAppSettingsDialog
import com.fenvebex.TattoPhoto.base.extensions.writeExternalStoragePermission
import com.fenvebex.TattoPhoto.databinding.BaseBottomSheetBinding
import com.fenvebex.TattoPhoto.databinding.DialogExitBinding
import com.fenvebex.TattoPhoto.databinding.FragmentTrimVideoBinding
import com.fenvebex.TattoPhoto.enums.FramesEnum
import com.fenvebex.TattoPhoto.enums.SubDirectoriesEnum
import com.fenvebex.TattoPhoto.enums.VideoQualityEnum
import com.fenvebex.TattoPhoto.ui.utils.LogMessage
import com.fenvebex.TattoPhoto.ui.utils.PermissionHandler
import com.fenvebex.TattoPhoto.ui.utils.TrimType
import com.fenvebex.TattoPhoto.ui.utils.TrimmerUtils
import com.fenvebex.TattoPhoto.ui.utils.getValidatedFileUri
import com.fenvebex.TattoPhoto.ui.utils.ads.BannerAds
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.CrystalRangeSeekbar
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.CrystalSeekbar
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.arthenica.ffmpegkit.ReturnCode
import com.arthenica.ffmpegkit.StatisticsCallback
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
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.Calendar
import java.util.Objects
import java.util.concurrent.Executors
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hilt injects the ad helpers and the permission handler when the fragment attaches, so the
 * lateinit fields below can be used from onCreateView onward.
 */
@AndroidEntryPoint
class TrimVideoFragment : Hilt_TrimVideoFragment() {

    @Inject
    lateinit var bannerAds: BannerAds
    @Inject
    lateinit var interstitialAd: InterstitialAds
    @Inject
    lateinit var permissionHandler: PermissionHandler

    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the fragment is created. On grant it takes the same path as an already-granted save. On
     * denial, when the system says no rationale should be shown (as after a permanent denial),
     * only the app settings screen can grant the permission, so a dialog offers to open it.
     */
    val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted) {
                saveVideo()
                hideBottomSheet()
            } else {
                val shouldShowRequest =
                    shouldShowRequestPermissionRationale(
                        writeExternalStoragePermission()
                    )
                if (shouldShowRequest.not()) {
                    context?.let { context ->
                        context.showOpenAppSettingsDialog(
                            onPositive = {
                                context.startActivity(
                                    Intent(
                                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                        Uri.fromParts("package", context.packageName, null)
                                    )
                                )
                            }
                        )
                    }
                }
            }
        }

    // Provides arguments obtained from the navigation
    private val args by navArgs<TrimVideoFragmentArgs>()
    /**
     * Lazy so that navArgs are read only once the fragment has its arguments. The string argument
     * becomes a Uri on first use, in setDataInView or in the cut path.
     */
    private val uri: Uri by lazy { args.uri.toUri() }
    private lateinit var btnSave: ImageView
    private lateinit var btnBack: ImageView
    private lateinit var tvScreenName: TextView

    /**
     * Built once in initBottomSheet and null before that; the show and hide helpers use ?. so they
     * do nothing until then.
     */
    private var bottomSheet: BottomSheetDialog? = null

    //Switch position CUT or TRIM
    private val cutOrTrimState = MutableStateFlow(1)

    //video cache file
    private lateinit var cacheDirectory: File
    /**
     * Although typed as File, this is the directory cacheDir/cached, where a cut with audio writes
     * trimmed1.mp4 and trimmed2.m4a. It is assigned in initializeDataInViewVideoController and
     * created on demand in cutVideo.
     */
    private lateinit var cacheFile: File
    /**
     * Single-thumb bar used as the playhead. Its value is in whole seconds, the same unit as
     * currentDuration.
     */
    private lateinit var seekbarController: CrystalSeekbar
    /**
     * Range bar whose two thumbs set lastMinValue and lastMaxValue.
     */
    private var seekbar: CrystalRangeSeekbar? = null
    private lateinit var imageViews: Array<ImageView>

    // Video uri
    private var filePath: Uri? = null


    private var trimType = 0
    /**
     * totalDuration and the selected bounds below are in seconds: seekTo multiplies them by 1000,
     * and the FFmpeg commands pass them as times. lastMaxValue starts at totalDuration once
     * setUpSeekBar runs.
     */
    private var totalDuration: Long = 0
    private var lastMinValue: Long = 0
    private var lastMaxValue: Long = 0
    internal var videoPlayer: ExoPlayer? = null
    /**
     * Null until the player first reports READY or ENDED. onVideoClicked reads it to restart from
     * the range start after playback has finished.
     */
    private var isVideoEnded: Boolean? = null
    /**
     * Last playhead position in whole seconds, sampled by updateSeekbar.
     */
    private var currentDuration: Long = 0
    /**
     * Shared debounce clock. saveVideo ignores calls made within 800 ms of it, and releasing the
     * range bar also stamps it, so a save tapped within 800 ms of adjusting the range is dropped.
     */
    private var lastClickedTime: Long = 0

    private var hidePlayerSeek = false

    // Path to save file
    internal var outputPath: String? = null

    private var fileName: String? = null
    /**
     * Drives binding.progressBar through loadingState while the fragment is at least STARTED.
     * onDestroyView resets it to 0.
     */
    val progressFlow =
        MutableStateFlow(0)
    private val isValidVideo = true
    /**
     * Last value the statistics callback pushed to the loading bar.
     */
    internal var progress: Int = 0

    /**
     * Length in seconds that the statistics callback treats as 100%: the selection length for a
     * trim, the whole video for a cut.
     */
    private var time: Long = 0

    /**
     * Maps the frame-rate slider position to the string passed to FFmpeg. Positions 1 to 5 pick
     * FPS_24, FPS_25, FPS_30, FPS_50 and FPS_60; any other position, 0 included, falls back to
     * FPS_30. The default position 1 therefore picks FPS_24.
     */
    private fun getCurrentFps(): String = when (_currentFps) {
        1 -> FramesEnum.FPS_24.fps
        2 -> FramesEnum.FPS_25.fps
        3 -> FramesEnum.FPS_30.fps
        4 -> FramesEnum.FPS_50.fps
        5 -> FramesEnum.FPS_60.fps
        else -> FramesEnum.FPS_30.fps
    }

    /**
     * Maps the resolution slider position to the value passed after -b:v. Position 1 gives
     * QUALITY_480, 2 gives QUALITY_720 and anything else gives QUALITY_1080, so the default
     * position 2 yields QUALITY_720.
     */
    private fun getVideoQuality(): String =
        when (_videoQuality) {
            1 -> VideoQualityEnum.QUALITY_480.quality
            2 -> VideoQualityEnum.QUALITY_720.quality
            else -> VideoQualityEnum.QUALITY_1080.quality
        }

    /**
     * Keeps only the selected range in a single FFmpeg pass. -ss seeks to lastMinValue and -t
     * limits the output to the range length, so a range of 5 to 20 seconds starts at 5 and runs
     * for 15. -async 1 corrects audio timing only at the start, -strict -2 allows FFmpeg's
     * experimental encoders, and the fps filter and -b:v apply the bottom-sheet choices.
     */
    private fun trimVideo() {
        if (isValidVideo) {
            viewLifecycleOwner.lifecycleScope.launch {
                val directory =
                    context?.createVideoEditorSubDir(SubDirectoriesEnum.PATH_VIDEOS.path)
                // The path is stored in outputPath, a field, so it is still available after the
                // asynchronous FFmpeg run completes.
                outputPath = getFileName(directory!!)
                val cmd = arrayOf(
                    "-i", filePath.toString(),
                    "-ss",
                    TrimmerUtils.formatCSeconds(lastMinValue),
                    "-t",
                    TrimmerUtils.formatCSeconds(lastMaxValue- lastMinValue),
                    "-async",
                    "1",
                    "-strict",
                    "-2",
                    "-vf",
                    "fps=${getCurrentFps()}",
                    "-b:v",
                    getVideoQuality(),
                    outputPath!!
                )
                execFFmpegBinary(cmd)
            }
        } else {
            var restriction: String = getString(R.string.txt_smaller) + " 899"
            Toast.makeText(
                requireContext(),
                restriction,
                Toast.LENGTH_SHORT
            ).show()
            return
        }
    }

    /**
     * Joins the directory, a separator, the name (VIDEO_ unless fileName is set), the date-time
     * from getCurrentDateTime, a dot and the input's extension as returned by TrimmerUtils.
     */
    private fun getFileName(mPath: String): String {
        val name = if (fileName.isNullOrEmpty()) "VIDEO_" else fileName
        return File(
            "$mPath${File.separator}" +
                    name +
                    "${Calendar.getInstance().getCurrentDateTime()}." +
                    (filePath?.let {
                        TrimmerUtils.getFileExtension(
                            requireContext(),
                            it
                        )
                    })
        ).toString()
    }

    /**
     * Runs the last FFmpeg command of every save and owns the loading overlay. The overlay preset
     * is posted to the main thread while the command starts at once. For a cut of a video with
     * audio, this is the third step (the merge), so the bar starts at 66 and currentStep 3 makes
     * the statistics callback fill 66 to 100. Every other case, a trim or a single-pass silent
     * cut, starts at 0 with currentStep 4, which maps progress over the full 0 to 100.
     */
    private fun execFFmpegBinary(command: Array<String>) {
        lifecycleScope.launch(Dispatchers.Main) {
            binding.loadingLayout.root.visibility = View.VISIBLE
            if (cutOrTrimState.value == 2) {
                if (videoHasAudio(requireContext(), Uri.parse(getValidatedFileUri(requireContext(), uri)!!))) {
                    binding.loadingLayout.progressBar.setProgress(33 * 2)
                    binding.loadingLayout.tvSteps.text = getString(R.string.step_format, 3)
                    binding.loadingLayout.tvSteps.visibility = View.GONE
                    currentStep = 3
                } else {
                    binding.loadingLayout.progressBar.setProgress(0)
                    currentStep = 4
                }
            } else {
                binding.loadingLayout.progressBar.setProgress(0)
                currentStep = 4
            }
        }
        try {
            // The completion callback runs on an FFmpegKit worker thread, so each branch switches
            // to the main thread before it touches views or dialogs. Any return code other than
            // success or cancel shows the generic error toast.
            FFmpegKit.executeAsync(command) { session ->
                when (session.returnCode.value) {
                    ReturnCode.SUCCESS -> {
                        lifecycleScope.launch {
                            withContext(Dispatchers.Main) {
                                binding.loadingLayout.progressBar.setProgress(100, true)
                                binding.loadingLayout.root.visibility = View.GONE
                                hideBottomSheet()
                                // Shows the interstitial, opens the share screen with the output
                                // and removes the intermediate files of a cut.
                                navigateAfterFfmpeg()
                            }
                        }
                    }

                    // A cancelled session also dismisses the save sheet, while the error branch
                    // leaves the sheet open.
                    ReturnCode.CANCEL -> {
                        lifecycleScope.launch {
                            withContext(Dispatchers.Main) {
                                hideBottomSheet()
                                binding.loadingLayout.root.visibility = View.GONE
                                Toast.makeText(
                                    requireContext(),
                                    getString(R.string.canceled_operation),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }

                    else -> {
                        lifecycleScope.launch {
                            withContext(Dispatchers.Main) {
                                binding.loadingLayout.root.visibility = View.GONE
                                Toast.makeText(
                                    requireContext(),
                                    getString(R.string.error_occurred),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * METADATA_KEY_HAS_AUDIO yields "yes" when the container has an audio track and null
     * otherwise, so anything other than "yes" counts as silent. execFFmpegBinary repeats this
     * check, so both places agree on which step numbering applies.
     */
    private fun videoHasAudio(context: Context, videoUri: Uri): Boolean {
        val retriever = MediaMetadataRetriever()
        retriever.setDataSource(context, videoUri)
        val hasAudio = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO)
        retriever.release()
        return hasAudio == "yes"
    }

    /**
     * Removes the selected range and joins the parts before and after it. For a 60-second video
     * with a range of 10 to 25, the trim filters keep 0 to 10 and 25 to 60, and concat produces 45
     * seconds. PTS-STARTPTS restarts the second part's timestamps at zero so concat can append it.
     * With audio, step 1 writes video only to trimmed1.mp4, step 2 writes audio only to
     * trimmed2.m4a, and step 3 merges both into outputPath. Without audio, step 1 writes straight
     * to outputPath.
     */
    private fun cutVideo() {
        val realPath = getValidatedFileUri(requireContext(), uri)
        viewLifecycleOwner.lifecycleScope.launch {
            val directory =
                getContext()?.createVideoEditorSubDir(SubDirectoriesEnum.PATH_VIDEOS.path)
            outputPath = getFileName(directory!!)
            // FFmpeg does not create missing output directories, so the cache folder must exist
            // before steps 1 and 2 write into it.
            if (!cacheFile.exists()) {
                cacheFile.mkdirs()
            }
            // Chooses the pipeline. The audio command needs an [0:a] stream, so silent videos skip
            // steps 2 and 3 and run step 1 alone through execFFmpegBinary.
            val videoHasAudio = videoHasAudio(requireContext(), Uri.parse(getValidatedFileUri(requireContext(), uri)!!))
            // Step 1: Process the video without audio or without audio stream
            val cmdStep1Value = arrayOf(
                "-y", "-i", realPath!!,
                "-filter_complex", "[0:v]split=2[v1][v2];[v1]trim=0:$lastMinValue[v1];[v2]trim=$lastMaxValue,setpts=PTS-STARTPTS[v2];[v1][v2]concat=n=2:v=1[outv]",
                "-map", "[outv]",
                "-r", getCurrentFps(),
                "-b:v", getVideoQuality(),
                if (videoHasAudio) "$cacheFile/trimmed1.mp4" else outputPath!!
            )

            // Step 2: Extract the audio from the video
            val cmdStep2Value = arrayOf(
                "-y", "-i", realPath,
                "-filter_complex", "[0:a]asplit=2[a1][a2];[a1]atrim=0:$lastMinValue[a1];[a2]atrim=$lastMaxValue,asetpts=PTS-STARTPTS[a2];[a1][a2]concat=n=2:v=0:a=1[outa]",
                "-map", "[outa]",
                "$cacheFile/trimmed2.m4a"
            )

            // Step 3: Merge the video and audio
            val cmdStep3Value = arrayOf(
                "-y", "-i", "$cacheFile/trimmed1.mp4",
                "-i", "$cacheFile/trimmed2.m4a",
                "-map", "0:v",
                "-map", "1:a",
                "-r", getCurrentFps(),
                "-b:v", getVideoQuality(),
                outputPath!!
            )

            // Steps 1 and 2 are started directly rather than through execFFmpegBinary, so on
            // completion they only advance the bar and start the next session. A failure in either
            // step stops the chain. The -y flag in every command overwrites intermediates left by
            // an earlier cut.
            if (videoHasAudio) {
                lifecycleScope.launch(Dispatchers.Main) {
                    binding.loadingLayout.root.visibility = View.VISIBLE
                    binding.loadingLayout.progressBar.setProgress(33, true)
                    binding.loadingLayout.tvSteps.text = getString(R.string.step_format, 1)
                    currentStep = 1
                }
                // Step 1 execution
                FFmpegKit.executeAsync(cmdStep1Value) { session1 ->
                    if (session1.returnCode.value == ReturnCode.SUCCESS) {
                        lifecycleScope.launch(Dispatchers.Main) {
                            binding.loadingLayout.progressBar.setProgress(66, true)
                            binding.loadingLayout.tvSteps.text = getString(R.string.step_format, 2)
                            currentStep = 2
                        }
                        // Step 2 execution
                        FFmpegKit.executeAsync(cmdStep2Value) { session2 ->
                            if (session2.returnCode.value == ReturnCode.SUCCESS) {
                                // Step 3 execution
                                execFFmpegBinary(cmdStep3Value)
                            } else {
                                lifecycleScope.launch(Dispatchers.Main) { showFfmpegError() }
                            }
                        }
                    } else {
                        lifecycleScope.launch(Dispatchers.Main) { showFfmpegError() }
                    }
                }
            } else {
                // Directly execute the first step if no audio stream
                execFFmpegBinary(cmdStep1Value)
            }
        }
    }

    /**
     * Deletes both intermediates of the three-step cut. It does nothing for files that don't
     * exist, as after a trim or a silent cut.
     */
    fun deleteTempFiles() {
        val audioPath  = File("$cacheFile/trimmed2.m4a")
        val videoPath  =  File("$cacheFile/trimmed1.mp4")
        // Delete audio file if not used
        if (audioPath.exists()) audioPath.delete()
        // Delete video file if not used
        if (videoPath.exists()) videoPath.delete()
    }

    /**
     * Selects the progress mapping in the statistics callback: 1 to 3 are the thirds of a cut with
     * audio, and 4 is a single-pass job that covers the whole bar.
     */
    internal var currentStep = 1

    /**
     * Registered globally in onCreateView, so it receives statistics from whichever session is
     * running. statistics.time is the processed output time in milliseconds and time is in
     * seconds, hence the factor 1000. Example with time 60 and 30000 ms processed: step 4 gives
     * 50, and step 2 gives 30000/60000*100/3 = 16, plus 33 = 49, kept within 33 to 66.
     */
    private fun updateLoadingValueWithStatistics() =
        StatisticsCallback { statistics ->
            val duration = (time * 1000).toFloat()
            var value = (statistics.time.toFloat() / duration * 100).toInt()
            when (currentStep) {
                1 -> {
                    // Step 1 progress scaled within the range of 0-33%
                    value = (statistics.time.toFloat() / duration * 100 / 3).toInt()
                    value = value.coerceIn(0, 33)
                }
                2 -> {
                    // Step 2 progress scaled within the range of 33-66%
                    value = (statistics.time.toFloat() / duration * 100 / 3).toInt()
                    value += 33
                    value = value.coerceIn(33, 66)
                }
                3 -> {
                    // Step 3 progress scaled within the range of 66-100%
                    value = (statistics.time.toFloat() / duration * 100 / 3).toInt()
                    value += 66
                    value = value.coerceIn(66, 100)
                }
                4 -> {
                    value = (statistics.time.toFloat() / duration * 100).toInt()
                }
            }
            // Statistics arrive on an FFmpegKit thread, and lifecycleScope runs this block on the
            // main thread where the progress bar can be updated.
            lifecycleScope.launch {
                progress = value
                // Update progressbar value
                binding.loadingLayout.progressBar.setProgress(progress, true)
            }
        }

    /**
     * Polls the player once per second and reads the position in whole seconds. While playing
     * inside the range it moves the playhead bar; once the position passes lastMaxValue it pauses,
     * so playback stops at the end of the selection. The finally block reposts even after the
     * early return when paused, so the loop keeps running until stopTrimmerSeekbarHandler removes
     * it. Lazy because the runnable refers to itself and to seekHandler.
     */
    private val updateSeekbar: Runnable by lazy {
        Runnable {
            try {
                currentDuration = videoPlayer!!.currentPosition / 1000
                if (!videoPlayer!!.playWhenReady) return@Runnable
                if (currentDuration <= lastMaxValue) {
                    seekbarController.setMinStartValue(currentDuration.toInt())?.apply()
                } else {
                    videoPlayer!!.playWhenReady = false
                }
            } finally {
                seekHandler.postDelayed(updateSeekbar, 1000)
            }
        }
    }
    /**
     * Bound to the main looper so the polled runnable can touch the player and views.
     */
    private val seekHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Start trimmer handler which updates seekbar scroller and handles media playback sync
     */
    fun startTrimmerSeekbarHandler() {
        updateSeekbar.run()
    }

    /**
     * Removes every pending post of updateSeekbar, which ends the polling loop; onDestroy calls
     * it.
     */
    private fun stopTrimmerSeekbarHandler() {
        seekHandler.removeCallbacks(updateSeekbar)
    }

    /**
     * Handles a tap on the play icon or on the video surface. After the file has ended, it
     * restarts at the range start and plays. If the playhead has passed the range end (say 31 s
     * with a range ending at 30), it jumps back to lastMinValue before flipping playWhenReady.
     */
    private fun onVideoClicked() {
        try {
            if (isVideoEnded!!) {
                seekTo(lastMinValue)
                videoPlayer!!.playWhenReady = true
                return
            }
            if (currentDuration - lastMaxValue > 0) {
                seekTo(lastMinValue)
            }
            videoPlayer!!.playWhenReady = !videoPlayer!!.playWhenReady
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Takes seconds, the unit every caller here uses, and converts them to the milliseconds
     * ExoPlayer expects.
     */
    private fun seekTo(sec: Long) {
        videoPlayer?.seekTo(sec * 1000)
    }

    /**
     * Releases any earlier player before building a new one. Passing true to setAudioAttributes
     * makes ExoPlayer request and handle audio focus itself. The media is attached later, in
     * buildMediaSource.
     */
    private fun initVideoPlayer() {
        try {
            // Creating the simple exoplayer
            videoPlayer?.release()
            videoPlayer = ExoPlayer.Builder(requireContext()).build()
            binding.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
            binding.playerView.player = videoPlayer
            val attributes =
                AudioAttributes.Builder()
                    .setUsage(C.USAGE_MEDIA)
                    .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
                    .build()
            videoPlayer!!.setAudioAttributes(attributes, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Raw slider positions from the bottom sheet. getVideoQuality and getCurrentFps read them at
     * save time; _resolution is written but not read in this class.
     */
    private var _resolution: Int = 2
    private var _currentFps: Int = 1
    private var _videoQuality: Int = 2

    /**
     * Sends the toolbar arrow through the dispatcher, so it reaches the callback from
     * onBackPressHandle and shows the same exit dialog as the system back.
     */
    private fun onIcBackClick() {
        btnBack.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * The toolbar button pauses playback and opens the sheet. The sheet's button asks
     * PermissionHandler, which calls back with a grant (save), a rationale (settings dialog) or a
     * request through permissionLauncher. The method needs bottomSheetBinding, so it must run
     * after initBottomSheet, as in onCreateView; otherwise the ?. call leaves the sheet's button
     * without a listener.
     */
    private fun onSaveClick() {
        btnSave.setOnClickListener {
            pauseVideo()
            showPauseIcon()
            showBottomSheet()
        }

        bottomSheetBinding?.btnSaveVideo?.setOnClickListener {
            permissionHandler.checkAndRequestWriteStoragePermission(
                this, onPermissionGranted = {
                    saveVideo()
                    hideBottomSheet()
                }, onRationale = {
                    requireContext().showOpenAppSettingsDialog(
                        onPositive = {
                            startActivity(
                                Intent(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", requireContext().packageName, null)
                                )
                            )
                        }
                    )
                }, onRequestPermission = {
                    permissionLauncher.launch(writeExternalStoragePermission())
                }
            )
        }
    }

    private fun showPauseIcon() {
        binding.imagePlayPause.visibility = View.VISIBLE
    }

    private fun pauseVideo() {
        videoPlayer?.pause()
    }

    /**
     * Entry point for both permission paths. It drops calls within 800 ms of lastClickedTime, sets
     * time to the length the progress bar treats as complete, and dispatches on cutOrTrimState.
     * For a range of 10 to 25 in a 60-second video, time is 15 for a trim and 60 for a cut.
     */
    fun saveVideo() {
        if (SystemClock.elapsedRealtime() - lastClickedTime < 800) return
        lastClickedTime = SystemClock.elapsedRealtime()
        when (cutOrTrimState.value) {
            1 -> {
                time = lastMaxValue - lastMinValue
                // Trim the video
                trimVideo()
            }

            2 -> {
                time = totalDuration
                // Cut the video
                cutVideo()
            }
        }
    }

    /**
     * Kept after initBottomSheet so that onSaveClick can reach the sheet's save button.
     */
    private var bottomSheetBinding: BaseBottomSheetBinding? = null


    /**
     * Builds the dialog once and leaves it hidden. Both sliders store their position only when the
     * finger is released, so a save uses the last released positions. The resolution slider writes
     * the same position to _resolution and _videoQuality.
     */
    private fun initBottomSheet() {
        bottomSheetBinding = BaseBottomSheetBinding.inflate(layoutInflater)
        val dialog = BottomSheetDialog(requireContext())
        bottomSheetBinding?.let {
            dialog.setContentView(it.root)
        }

        // set listener for the seekbar inside the BottomSheet
        bottomSheetBinding?.seekBarResolution?.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) {
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
                // do nothing
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                seekBar?.let {
                    _resolution = it.progress
                    _videoQuality = it.progress
                }
            }
        })
        // set listener for the seekbar inside the BottomSheet
        bottomSheetBinding?.seekBarFrameRate?.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) {
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
                // do nothing
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                seekBar?.let {
                    _currentFps = it.progress
                }
            }
        })

        bottomSheet = dialog
    }

    private fun showBottomSheet() {
        bottomSheet?.show()
    }

    fun hideBottomSheet() {
        bottomSheet?.dismiss()
    }

    // bind view with variable
    private var _binding: FragmentTrimVideoBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Player and background callbacks check
     * _binding before they use it.
     */
    internal val binding: FragmentTrimVideoBinding
        get() = _binding!!

    /**
     * The order of these calls matters. Toolbar views are bound before use, the bottom sheet
     * exists before onSaveClick wires its button, and the player is built before the posted UI
     * part of setDataInView attaches media to it.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTrimVideoBinding.inflate(inflater, container, false)
        // Getting statistics callback beside enabling it
        FFmpegKitConfig.enableStatisticsCallback(updateLoadingValueWithStatistics())
        initBaseToolBar()
        setDataInView()
        initBottomSheet()
        initVideoPlayer()
        onIcBackClick()
        onSaveClick()
        // Handle click for the cut button
        onCutClick()
        // Handle click for the trim button
        onTrimClick()
        return binding.root
    }

    /**
     * Binds the seekbars, thumbnail views and cache directory that setUpSeekBar and cutVideo rely
     * on.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeDataInViewVideoController()
        onBackPressHandle()
        loadingState()
        // The banner load is posted, so it runs only once the view is attached and the current
        // main-thread work has finished.
        binding.bannerId.post {
            bannerAds.loadBanner(binding.bannerId)
        }
    }

    private fun initBaseToolBar() {
        btnSave = binding.toolbar.btnSave
        btnBack = binding.toolbar.btnBack
        tvScreenName = binding.toolbar.tvScreenName
        tvScreenName.text = getString(R.string.trim_video)
    }

    /**
     * repeatOnLifecycle starts collecting each time the fragment reaches STARTED and cancels the
     * collection when it drops below, so progress is applied only while the screen is visible.
     */
    private fun loadingState() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                progressFlow.collect { progress ->
                    binding.progressBar.setProgress(progress, true)
                }
            }
        }
    }

    /**
     * The label colour serves as the selected state. Colours swap only while Cut is still white,
     * so repeated taps change nothing visible, but the state is set to 2 on every tap.
     */
    private fun onCutClick() {
        binding.txtCut.setOnClickListener {
            // Update cutOrTrimState to CUT value
            if (binding.txtCut.currentTextColor == resources.getColor(R.color.white, null)) {
                binding.txtCut.setTextColor(resources.getColor(R.color.purple_color, null))
                binding.txtTrim.setTextColor(resources.getColor(R.color.white, null))
                binding.txtTrimDetails.text = resources.getString(R.string.cut_text)
            }
            cutOrTrimState.value = 2
        }
    }

    /**
     * Mirror of onCutClick. It selects Trim and sets the state to 1, which is also the value
     * onDestroyView restores.
     */
    private fun onTrimClick() {
        binding.txtTrim.setOnClickListener {
            // Update cutOrTrimState to TRIM value
            if (binding.txtTrim.currentTextColor == resources.getColor(R.color.white, null)) {
                binding.txtTrim.setTextColor(resources.getColor(R.color.purple_color, null))
                binding.txtCut.setTextColor(resources.getColor(R.color.white, null))
                binding.txtTrimDetails.text = resources.getString(R.string.trim_text)
            }
            cutOrTrimState.value = 1
        }
    }

    /**
     * Collects the eight thumbnail views in the order loadThumbnails assigns frame times to them.
     */
    private fun initializeDataInViewVideoController() {
        seekbarController = requireView().findViewById(R.id.seekbar_controller)
        cacheDirectory = requireContext().cacheDir
        cacheFile = File(cacheDirectory, "cached") // cache directory
        val frameOne: ImageView = requireView().findViewById(R.id.image_one)
        val frameTwo: ImageView = requireView().findViewById(R.id.image_two)
        val frameThree: ImageView = requireView().findViewById(R.id.image_three)
        val frameFour: ImageView = requireView().findViewById(R.id.image_four)
        val frameFive: ImageView = requireView().findViewById(R.id.image_five)
        val frameSix: ImageView = requireView().findViewById(R.id.image_six)
        val frameSeven: ImageView = requireView().findViewById(R.id.image_seven)
        val frameEight: ImageView = requireView().findViewById(R.id.image_eight)
        seekbar = requireView().findViewById(R.id.range_seek_bar)
        imageViews = arrayOf(
            frameOne,
            frameTwo,
            frameThree,
            frameFour,
            frameFive,
            frameSix,
            frameSeven,
            frameEight
        )
    }

    /**
     * Resolves the trim type and a playable path on a new single-thread executor, then hands the
     * UI work to the main thread. The runnable stops if the fragment has lost its context or
     * activity, and the UI block stops if the view was destroyed meanwhile. filePath is written
     * here and read by the player, thumbnails and save commands.
     */
    private fun setDataInView() {
        // Retrieve and catch possible exception if is not exist.
        try {
            val runnable = Runnable {
                trimType = TrimmerUtils.getTrimType(TrimType.DEFAULT)
                filePath = Uri.parse(getValidatedFileUri(context ?: return@Runnable, uri))
                (activity ?: return@Runnable).runOnUiThread {
                    if (_binding == null) return@runOnUiThread
                    binding.progressBar.visibility = View.GONE
                    // Read before the three setup calls below, because all of them depend on the
                    // duration.
                    totalDuration = TrimmerUtils.getDuration(requireActivity(), filePath)
                    binding.imagePlayPause.setOnClickListener { onVideoClicked() }
                    Objects.requireNonNull<View>(binding.playerView.videoSurfaceView).setOnClickListener { onVideoClicked() }
                    buildMediaSource()
                    loadThumbnails()
                    setUpSeekBar()
                }
            }
            Executors.newSingleThreadExecutor().execute(runnable)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loads filePath into the player from initVideoPlayer and starts playback at once. On READY it
     * clears the ended flag and starts the seek loop; on ENDED it shows the play icon, so a tap
     * restarts from the range start. The play/pause listener checks _binding because player
     * callbacks can arrive after onDestroyView.
     */
    private fun buildMediaSource() {

        try {
            val mediaSourceFactory = ProgressiveMediaSource.Factory(
                DefaultDataSource.Factory(requireContext())
            )
            videoPlayer!!.addMediaSource(
                mediaSourceFactory.createMediaSource(
                    MediaItem.fromUri(filePath!!)
                )
            )
            videoPlayer!!.prepare()
            videoPlayer!!.playWhenReady = true
            videoPlayer!!.addListener(object : Player.Listener {
                override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                    // Change image to Play or Pause asset
                    if (_binding != null) {
                        binding.imagePlayPause.visibility =
                            if (playWhenReady) View.GONE else View.VISIBLE
                    }
                }

                override fun onPlaybackStateChanged(playbackState: Int) {
                    when (playbackState) {
                        Player.STATE_IDLE -> {
                            LogMessage.e("onPlayerStateChanged: STATE_IDLE.")
                        }

                        Player.STATE_BUFFERING -> {
                            LogMessage.e("onPlayerStateChanged: STATE_BUFFERING.")
                        }

                        Player.STATE_READY -> {
                            isVideoEnded = false
                            this@TrimVideoFragment.startTrimmerSeekbarHandler()
                        }

                        // Video has ended
                        Player.STATE_ENDED -> {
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
     * Spreads the eight frames over the video. interval is totalDuration/8 seconds, and frame n is
     * taken at interval*n seconds, converted to the microseconds Glide's frame option expects. For
     * 80 seconds the frames fall at 10, 20 and so on up to 80 s. For a 5-second video, integer
     * division gives an interval of 0, so every view shows the first frame.
     */
    private fun loadThumbnails() {
        try {
            val delayProgress: Long = 8
            val interval = totalDuration / delayProgress
            val uri = File(filePath.toString())
            var nextLong: Long = 1
            // Initiate using Glide library.
            for (frame in imageViews) {
                val options = RequestOptions().frame(interval * nextLong * 1000 * 1000)
                Glide.with(this)
                    .load(uri)
                    .apply(options)
                    .transition(
                        DrawableTransitionOptions.withCrossFade(
                            300
                        )
                    )
                    .into(frame)
                if (nextLong < totalDuration) {
                    nextLong += 1
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Both bars span 0 to totalDuration seconds, and the range starts fully selected with a
     * minimum gap of 2 between the thumbs. While a range thumb moves, the playhead bar is hidden;
     * releasing the thumb shows it again.
     */
    private fun setUpSeekBar() {
        seekbar?.visibility = View.VISIBLE
        binding.txtStartDuration.visibility = View.VISIBLE
        binding.txtEndDuration.visibility = View.VISIBLE

        // Setup the seekbarController with the size of video.
        seekbarController.setMaxValue(totalDuration).apply()

        // Setup the SeekBar with a limit of duration at its start.
        seekbar?.setMaxValue(totalDuration)?.apply()
        seekbar?.setMaxStartValue(totalDuration)?.apply()
        seekbar?.setGap(2f)?.apply()

        // Propagate the value to the last Max value picked right now.
        this.lastMaxValue = totalDuration

        // Hide the seek controller when requested.
        if (hidePlayerSeek) {
            seekbarController.visibility = View.GONE
        }

        // Have a seek view controller where the user can move the seeker in the middle.
        seekbar?.setOnRangeSeekbarFinalValueListener { minValue, maxValue -> // Setup the new Min and Max values on a final movement change.
            if (!hidePlayerSeek) {
                seekbarController.visibility = View.VISIBLE
            }

            // Control the last click with specified seconds.
            this.lastClickedTime = SystemClock.elapsedRealtime()
        }

        // Define the minimum and maximum positions for SeekArrows on Range.
        seekbar?.setOnRangeSeekbarChangeListener { minValue, maxValue ->
            // Handle a destination seek.
            if (lastMinValue != minValue as Long) {
                // Only a moved left thumb seeks the player; dragging the right thumb leaves
                // playback where it is.
                seekTo(minValue.toLong())
                if (!hidePlayerSeek) {
                    seekbarController.visibility = View.INVISIBLE
                }
            }

            // Setup the new Min and Max values on a change movement.
            this.lastMinValue = minValue
            this.lastMaxValue = maxValue as Long

            // Make availables the left, right and duration values.
            binding.txtStartDuration.text = TrimmerUtils.formatSeconds(minValue)
            binding.txtEndDuration.text = TrimmerUtils.formatSeconds(maxValue)
            binding.txtTotalDuration.text =
                TrimmerUtils.formatSeconds(maxValue - minValue)
        }

        // Update a seek line moving on the video. If do not, it starts to 0.
        // This feature allows us to do callbacks and monitor actions about it.
        seekbarController.setOnSeekbarFinalValueListener { value ->
            // Update the final value received from action on seek controller.
            // Check if the position is inside the lastValue and maxValue and confirm it.
            if ((value as Long) < lastMaxValue
                && value >= 1 + lastMinValue
            ) {
                // With a range of 10 to 30: releasing at 20 seeks there, at 35 snaps back to 30,
                // and at 5 snaps to 10 and seeks there if playing. A release at exactly 10 or 30
                // matches no branch and does nothing.
                seekTo(value)
            } else if (value > lastMaxValue) {
                // Revert the movement to the right limit.
                seekbarController.setMinStartValue(lastMaxValue.toInt()).apply()
            } else if (value < lastMinValue) {
                // Revert the movement to the left limit.
                seekbarController.setMinStartValue(lastMinValue.toInt()).apply()

                // Realize another one seek to that position.
                if (videoPlayer!!.playWhenReady) {
                    seekTo(lastMinValue)
                }
            }
        }
    }

    /**
     * Tied to viewLifecycleOwner, so the callback is removed together with the view. Back always
     * pauses playback. The exit dialog appears only while the loading overlay is hidden, so back
     * does nothing else while an FFmpeg job runs. Confirming finishes the whole activity rather
     * than popping this fragment.
     */
    private fun onBackPressHandle() {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Stop video player
            videoPlayer!!.playWhenReady = false
            if (binding.loadingLayout.root.visibility == View.GONE) {
                requireContext().let {
                    val viewBinding = DialogExitBinding.inflate(LayoutInflater.from(it))
                    MaterialAlertDialogBuilder(it).apply {
                        setView(viewBinding.root)
                        val dialog = create()
                        // Set the dialog window background color to transparent
                        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                        viewBinding.root.findViewById<Button>(R.id.btnCancel)?.setOnClickListener {
                            dialog.dismiss()
                        }
                        viewBinding.root.findViewById<Button>(R.id.btnConfirm)?.setOnClickListener {
                            // exit activity
                            dialog.dismiss()
                            requireActivity().finish()
                        }
                        dialog.show()
                    }
                }
            }
        }
    }

    /**
     * Resets shared state so a re-created view starts in trim mode with an empty progress bar,
     * then drops the binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        progressFlow.value = 0
        cutOrTrimState.value = 1
        _binding = null
    }

    /**
     * Frees the player, removes temp_video_file from the cache, stops the seek loop and cancels
     * every running FFmpegKit session, which also ends a multi-step cut partway through its chain.
     * Failures are only logged.
     */
    override fun onDestroy() {
        destroyBannerAds()
        super.onDestroy()
        try {
            // Release the video player
            videoPlayer?.release()
            // Delete the temporary video file
            val tempFile = File(requireContext().cacheDir, "temp_video_file")
            if (tempFile.exists()) {
                tempFile.delete()
            }

            // Remove the handler
            stopTrimmerSeekbarHandler()
            // Stop all asynchronous processes
            FFmpegKit.cancel()

        } catch (e: Exception) {
            LogMessage.e(Log.getStackTraceString(e))
        }
    }

    /**
     * Resumes the banner and, if the interstitial timer was in progress, restarts it with
     * millisInFuture 3000.
     */
    override fun onResume() {
        super.onResume()
        resumeBannerAds()
        createInterstitialAdGap()
    }

    override fun onPause() {
        pauseBannerAds()
        super.onPause()
        // pause video
        videoPlayer?.pause()
    }

    /**
     * adView is nullable, so pausing, resuming and destroying each check it before use.
     */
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

    /**
     * Does nothing while the fragment is detached, because showing the interstitial needs an
     * activity.
     */
    internal fun startInterstitialAd() {
        activity?.let {
            interstitialAd.displayInterstitialAd(it)
        }

    }

    private fun createInterstitialAdGap() {
        if (interstitialAd.interstitialTimerIsInProgress) {
            interstitialAd.resumeInterstitialAdTimer(millisInFuture = 3000)
        }
    }

}
