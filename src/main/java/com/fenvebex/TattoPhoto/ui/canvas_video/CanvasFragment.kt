/*
 * Lets the user pick an output aspect ratio for a video and saves a re-framed copy with FFmpeg.
 * The video from the navigation argument plays in two views, a main one and a muted, stretched
 * background one, and tapping the frame starts or pauses both together. Tapping a ratio resizes
 * the frame through a ConstraintSet and stores the output width and height. The main player's
 * prepared callback supplies the original size used by the "original" choice. Saving reads those
 * fields on an IO coroutine, runs a blocking FFmpeg filter graph that writes an MP4 to Downloads,
 * and shows the result in a toast on the main thread.
 */
package com.fenvebex.TattoPhoto.ui.canvas_video

import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.fenvebex.TattoPhoto.base.base_components.BaseFragment
import com.fenvebex.TattoPhoto.base.extensions.showToast
import com.fenvebex.TattoPhoto.databinding.FragmentCanvasBinding
import com.fenvebex.TattoPhoto.ui.create_new_video.canvas.RatioChoice
import com.fenvebex.TattoPhoto.ui.utils.getValidatedFileUri
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.ReturnCode
import com.arthenica.ffmpegkit.SessionState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CanvasFragment :
    BaseFragment<FragmentCanvasBinding>(FragmentCanvasBinding::inflate),
    AspectRatioAdapter.AspectRatioClick {
    private val args: CanvasFragmentArgs by navArgs()
    private val viewModel: AspectRatioViewModel by viewModels()
    /**
     * Parsed once, on first use, from the string navigation argument, and shared by both video
     * views and the save step.
     */
    private val uri by lazy { Uri.parse(args.uri) }
    private val aspectsAdapter by lazy { AspectRatioAdapter(this) }
    /**
     * Filled in by the main view's prepared listener, so both stay 0 until the video has been
     * prepared.
     */
    private var originalWidth = 0
    private var originalHeight = 0
    private lateinit var mediaPlayer: MediaPlayer
    private var commandParams = ""
    // The saved video's size: 720x1280 until a ratio is tapped, then that ratio's size.
    private var outputWidth = 720
    private var outputHeight = 1280
    /**
     * One instance is reused; each ratio change clones the current layout into it first.
     */
    private val constraintSet = ConstraintSet()
    private val storagePublicDirectory: String by lazy {
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString()
    }

    /**
     * Loads the same video into both views before any ratio or playback handler is set up.
     */
    override fun FragmentCanvasBinding.initialize() {
        bindVideoPlayer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvAspectRatios.adapter = aspectsAdapter
        onVideoCompleted()
        setupAspectRatiosRecycler()
        onRecyclerItemClick()
        binding.btnSave.setOnClickListener { save() }
        onVideoFrameClick()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player is assigned only in the main view's prepared callback, so the check skips
        // release if the video never got prepared.
        if (::mediaPlayer.isInitialized) mediaPlayer.release()
    }

    private fun bindVideoPlayer() {
        binding.mainVideoView.apply {
            setVideoURI(uri)
            setOnPreparedListener {
                mediaPlayer = it
                originalWidth = it.videoWidth
                originalHeight = it.videoHeight
                viewModel.setOriginalRatio(it.videoWidth, it.videoHeight)
            }
            pause()
        }
        binding.blurredVideoView.apply {
            setVideoURI(uri)
            setOnPreparedListener {
                it.setVolume(0f, 0f)
                // Stretch the muted background video so it fills its view
                val a = it.videoWidth.toFloat() / it.videoHeight
                // Uses this view's own player, which plays the same video as the main view.
                // Example: 1920x1080 video gives a = 1.778, a 1080x1920 view gives b = 0.5625, so
                // ratio = 3.16 and scaleX becomes 3.16. A ratio below 1 scales height by 1/ratio
                // instead.
                val b = binding.blurredVideoView.width.toFloat() / binding.blurredVideoView.height
                val ratio = a / b
                if (ratio >= 1)
                    binding.blurredVideoView.scaleX = ratio
                else
                    binding.blurredVideoView.scaleY = 1 / ratio
            }
            pause()
        }
    }

    private fun save() {

        // FFmpegKit.execute blocks until encoding ends, so it runs on the IO dispatcher, and each
        // toast switches back to Main.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val path = getValidatedFileUri(requireContext(), uri)
            val mediaPathUri = Uri.parse(path)
            val root = storagePublicDirectory
            // A millisecond timestamp in the name gives each save its own file in Downloads.
            val mediaPath =
                "$root/Video.Editor.aspect-${System.currentTimeMillis()}.mp4"

            // Blurred, scaled-up copy as background with the original fitted and centered on top,
            // cropped to the chosen size
            val session =
                FFmpegKit.execute(
                    "-i " +
                        mediaPathUri +
                        " -i " +
                        mediaPathUri +
                        " " +
                        "-filter_complex " +
                        "[0:v]scale=$outputWidth:$outputHeight:force_original_aspect_ratio=increase,boxblur=4[bg];" +
                        "[1:v]scale=$outputWidth:$outputHeight:force_original_aspect_ratio=decrease[fg];" +
                        "[bg][fg]overlay=(W-w)/2:(H-h)/2[tmp];" +
                        "[tmp]crop=$outputWidth:$outputHeight[out]" +
                        " " +
                        "-map [out] -map 0:a? " +
                        mediaPath
                )
            // Example graph for a 1920x1080 source at 720x1280: the background scales up to about
            // 2276x1280 and is blurred, the foreground scales down to 720x405, the overlay centres
            // it at about (778, 437), and the crop cuts the centre to 720x1280. "0:a?" adds the
            // first input's audio only if it has one.
            withContext(Dispatchers.Main) {
                showToast("Loading, Please wait...")
            }
            // The session has finished by here, so its return code is read directly rather than
            // through a callback.
            val txt = when {
                ReturnCode.isSuccess(session.returnCode) -> "Audio extraction succeeded!"
                // Any result that is not a success counts as failed when the session state is
                // FAILED or the code is not a cancel; only a cancelled, non-failed session reaches
                // the last branch.
                session.state == SessionState.FAILED || !ReturnCode.isCancel(session.returnCode) ->
                    "Audio extraction failed with rc=" + session.returnCode
                else -> {
                    "Finised"
                }
            }
            withContext(Dispatchers.Main) {
                showToast(txt)
            }
        }
    }

    private fun setupAspectRatiosRecycler() {
        // The adapter gets its rows first and is then told to redraw all of them.
        aspectsAdapter.setAspects(viewModel.aspectRatiosDetails)
        aspectsAdapter.notifyDataSetChanged()
        // RatioChoice's order is that of aspectRatiosDetails, as the adapter reads both by position.
        aspectsAdapter.ratioChoiceList = RatioChoice.entries
    }

    private fun onRecyclerItemClick() {
        aspectsAdapter.setOnAspectClick { aspect ->
            val aspectRatio = "${aspect.aspectWidth}:${aspect.aspectHeight}"
            // The localized title is compared with "original" without regard to case, so that row
            // uses the ratio and pixel size of the video itself.
            if (getString(aspect.title).equals("original", true)) {
                setConstraintRatio(viewModel.originalRatio)
                setBlurredVideoHeightAndWidth(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // The output size follows the source size, so an unprepared video here gives 0x0.
                outputWidth = originalWidth
                outputHeight = originalHeight
                commandParams =
                    "-vf crop=in_w:in_h*(${viewModel.originalRatio}) -c:a copy"
            } else {
                setConstraintRatio(aspectRatio)
                // Other ratios make the background view fill its parent, while the "original"
                // choice lets it wrap its content.
                setBlurredVideoHeightAndWidth(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                outputWidth = aspect.width
                outputHeight = aspect.height
                // Uses the size stored when the main video is prepared; both are 0 before then.
                commandParams =
                    "-vf crop=${originalWidth}:${originalHeight}:${aspect.aspectWidth}:${aspect.aspectHeight} -c:a copy"
            }
        }
    }

    private fun setBlurredVideoHeightAndWidth(width: Int, height: Int) {
        // The layout params are changed in place on the view's own object.
        val lp = binding.blurredVideoView.layoutParams
        lp.width = width
        lp.height = height
    }

    private fun setConstraintRatio(aspectRatio: String) {
        // Cloning from the root keeps all other constraints and changes only the frame's dimension
        // ratio, for example "16:9".
        constraintSet.clone(binding.root)
        constraintSet.setDimensionRatio(binding.constraintAspect.id, aspectRatio)
        constraintSet.applyTo(binding.root)
    }

    override fun onAspectClick(position: Int, aspect: RatioChoice) {
        // Only records the tapped ratio in the view model.
        viewModel.aspectRatio.value = aspect
    }

    private fun playMainVideo() = binding.mainVideoView.start()
    private fun playBlurredVideo() = binding.blurredVideoView.start()
    private fun pauseMainVideo() = binding.mainVideoView.pause()
    private fun pauseBlurredVideo() = binding.blurredVideoView.pause()

    private fun onVideoFrameClick() {
        binding.constraintAspect.setOnClickListener {
            // Pauses only when both views are playing; otherwise both start. So after the main
            // video finishes, one tap restarts both.
            if (binding.mainVideoView.isPlaying && binding.blurredVideoView.isPlaying) {
                showPlayVideoIcon()
                pauseMainVideo()
                pauseBlurredVideo()
            } else {
                hidePlayVideoIcon()
                playMainVideo()
                playBlurredVideo()
            }
        }
    }

    private fun onVideoCompleted() {
        binding.mainVideoView.setOnCompletionListener {
            // Returns early when the play icon is already visible, so the icon is only ever
            // switched on.
            if (binding.ivVideoState.visibility == View.VISIBLE) return@setOnCompletionListener
            showPlayVideoIcon()
        }
    }

    private fun showPlayVideoIcon() {
        binding.ivVideoState.visibility = View.VISIBLE
    }

    private fun hidePlayVideoIcon() {
        binding.ivVideoState.visibility = View.GONE
    }
}
