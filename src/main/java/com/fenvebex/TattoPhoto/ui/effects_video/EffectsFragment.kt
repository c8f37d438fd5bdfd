/*
 * Previews a video with a selectable colour filter and saves a filtered copy. ExoPlayer decodes
 * the video from the navigation argument, and a GPUPlayerView draws it with the GL filter picked
 * in the list. Picking a filter also stores its list position, which saveVideo later maps to
 * FFmpeg filter arguments. onResume builds the player, then the GL view, then the timer, in that
 * order; onPause tears them down again, so each resume starts with a new player. The click
 * handlers assume player is non-null, which holds only between onResume and onPause.
 */
package com.fenvebex.TattoPhoto.ui.effects_video

import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.SeekBar
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.fenvebex.TattoPhoto.R
import com.fenvebex.TattoPhoto.base.base_components.BaseFragment
import com.fenvebex.TattoPhoto.base.extensions.showToast
import com.fenvebex.TattoPhoto.databinding.FragmentEffectsBinding
import com.fenvebex.TattoPhoto.ui.utils.getValidatedFileUri
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.ReturnCode
import com.arthenica.ffmpegkit.SessionState
import com.daasuu.epf.GPUPlayerView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EffectsFragment : BaseFragment<FragmentEffectsBinding>(FragmentEffectsBinding::inflate) {


    private var player: ExoPlayer? = null

    private val args: EffectsFragmentArgs by navArgs()
    /**
     * Parsed on first use from the string navigation argument; the same Uri feeds both the preview
     * and the FFmpeg input.
     */
    private val uri: Uri by lazy { Uri.parse(args.uri) }

    private var button: Button? = null
    private var mediaPlayer: MediaPlayer? = null
    private var seekBar: SeekBar? = null

    /**
     * Playback position in whole seconds, written once a second by updateSeekbar.
     */
    private var currentDuration: Long = 0
    /**
     * lastMinValue and lastMaxValue are bounds in seconds; onVideoClicked and seekTo compare and
     * seek with them.
     */
    private var lastMinValue: Long = 0
    private var lastMaxValue: Long = 0
    /**
     * Stays null until the player first reaches READY or ENDED, then tracks whether playback has
     * finished.
     */
    private var isVideoEnded: Boolean? = null

    private val viewModel: VideoFilterViewModel by viewModels()


    private var ePlayerView: GPUPlayerView? = null


    private val filtersAdapter: VideoFilterAdapter by lazy { VideoFilterAdapter() }

    /**
     * Resolved lazily, so the Downloads path is looked up only when the first save builds its
     * output name.
     */
    private val storagePublicDirectory: String by lazy {
        Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS
        ).toString()
    }

    override fun FragmentEffectsBinding.initialize() {

        setUpViews()

    }

    private fun hidePlayVideoIcon() {

    }

    private fun showPlayVideoIcon() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onIntensitySeekbar()
        onVideoClick()
        binding.btnSave.setOnClickListener {
            saveVideo()
        }
    }


    private fun onIntensitySeekbar() {

    }

    private fun setIntensityText(value: Int) {

    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


    private fun onVideoClick() {

        // Both branches make the play/pause icon visible; only the player call differs.
        binding.card.setOnClickListener {
            if (player!!.isPlaying) {
                binding.imagePlayPause.visibility = View.VISIBLE
                pauseMainVideo()
            } else {
                binding.imagePlayPause.visibility = View.VISIBLE
                playMainVideo()
            }
        }
    }

    // Applies the selected filter with FFmpeg and writes the result to the Downloads directory
    private fun saveVideo() {

        // Runs on the IO dispatcher because FFmpegKit.executeWithArguments blocks until encoding
        // ends; the toasts switch back to Main.
        lifecycleScope.launch(Dispatchers.IO) {


            var command = ""

            val validatedFileUri = getValidatedFileUri(requireContext(), uri)

            val videoPath = Uri.parse(validatedFileUri)
            // The millisecond timestamp gives each save its own file name, so earlier outputs are
            // not overwritten.
            val outputPath =
                "${storagePublicDirectory}/Video.Editor.filter-${System.currentTimeMillis()}.mp4"

            // Positions outside 0 to 6 keep the empty command, as position 0 does.
            when (positionOfFilter) {
                0 -> command =
                    ""

                1 -> command =
                    "-filter_complex colorchannelmixer=.5:.5:0:0:.5:.5:0:0:.5:.5:0 -pix_fmt yuv420p"

                2 -> command =
                    "-filter_complex hue=s=5"


                3 -> command =
                    "-vf negate"

                4 -> command =
                    "-vf lutyuv=y=negval"

                5 -> command =
                    "-filter_complex colorchannelmixer=.393:.769:.189:0:.349:.686:.168:0:.272:.534:.131 -pix_fmt yuv420p"

                6 -> command =
                    "-vf vignette"
            }


            // Paths are passed as separate arguments so spaces or dashes in them are not parsed as options
            val ffmpegArguments = arrayOf("-i", videoPath.toString()) +
                command.split(" ").filter { it.isNotEmpty() } + outputPath
            withContext(Dispatchers.Main){
                showToast("Loading, Please wait...")
            }

            val session = FFmpegKit.executeWithArguments(ffmpegArguments)

            // Only CREATED and FAILED get their own message; any other state, including COMPLETED,
            // shows "Finished" only when the return code is a success.
            val result = when (session.state) {
                SessionState.CREATED -> "Audio extraction succeeded!"
                SessionState.FAILED -> "Audio extraction failed with rc=$session"
                else -> if (ReturnCode.isSuccess(session.returnCode)) "Finished"
                else "Failed with rc=${session.returnCode}"
            }
            withContext(Dispatchers.Main){
                showToast(result)
            }

        }

    }

    private fun playMainVideo() {
        player?.play()
    }

    private fun pauseMainVideo() {
        player?.pause()
    }

    /**
     * Index of the last tapped filter, defaulting to 0; saveVideo reads it, so the adapter's list
     * order must match the when branches there.
     */
    private var positionOfFilter = 0

    private fun setUpViews() {

        val filterList = FilterType.createFilterList()

        filtersAdapter.setVideoFilters(filterList)
        binding.rvFilters.adapter = filtersAdapter
        filtersAdapter.setOnFilterClickListener(object : VideoFilterAdapter.OnItemClickListener {
            override fun onItemClick(item: FilterType?, position: Int) {
                // Updates both the live GL preview and the filter that a later save will apply.
                positionOfFilter = position
                ePlayerView!!.setGlFilter(
                    FilterType.createGlFilter(item, requireContext().applicationContext)
                )

            }
        })

        binding.imagePlayPause.setOnClickListener {
            onVideoClicked()
        }
    }

    private fun onVideoClicked() {
        try {
            // If the listener has not yet set isVideoEnded, the !! throws and the catch only
            // prints the trace, so the tap has no effect.
            if (isVideoEnded!!) {
                // After the end of playback, restarts from lastMinValue and forces play instead of
                // toggling.
                seekTo(lastMinValue)
                player!!.playWhenReady = true
                return
            }
            // For example, with currentDuration 12 and lastMaxValue 10, playback jumps back to
            // lastMinValue before the play state flips.
            if (currentDuration - lastMaxValue > 0) {
                seekTo(lastMinValue)
            }
            player!!.playWhenReady = !player!!.playWhenReady
        } catch (exception: java.lang.Exception) {
            exception.printStackTrace()
        }
    }


    /**
     * Tied to the looper of the thread that first reads it, so that thread must have a looper or
     * the !! throws.
     */
    private val seekHandler: Handler by lazy { Handler(Looper.myLooper()!!) }
    private val updateSeekbar: Runnable by lazy {
        Runnable {
            try {
                currentDuration = player!!.currentPosition / 1000
                player!!.playWhenReady
            } finally {
                // Posting from finally keeps the once-a-second loop going even when the body
                // throws, such as when player is null.
                seekHandler.postDelayed(updateSeekbar, 1000L)
            }
        }
    }

    private fun seekTo(sec: Long) {
        // Converts seconds to the player's milliseconds: seekTo(5) seeks to 5000 ms.
        player?.seekTo(sec * 1000)
    }


    private var playerTimer: PlayerTimer? = null

    private fun setUoGlPlayerView() {
        // Needs player already built, since the view is handed the player right away; onResume
        // guarantees that order.
        ePlayerView = GPUPlayerView.getInstance(requireContext())
        ePlayerView?.setExoPlayer(player)
        ePlayerView?.layoutParams =
            RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        // The view fills the wrapper, and releasePlayer removes it again so the next resume can
        // add a new one.
        val wrapper = requireView().findViewById<MovieWrapperView>(R.id.layout_movie_wrapper)
        wrapper.addView(ePlayerView)
        ePlayerView!!.onResume()
    }


    private fun setUpTimer() {
        playerTimer = PlayerTimer()// get timer instance
        playerTimer?.setCallback(object : PlayerTimer.Callback {
            override fun onTick(timeMillis: Long) {

                val position = player!!.currentPosition
                val duration = player!!.duration

                // ExoPlayer reports a negative duration until it is known; skipping those ticks
                // keeps the seekbar max from going negative.
                if (duration <= 0) return

                // Both values are in whole seconds: a duration of 95400 ms and a position of 30500
                // ms give max 95 and progress 30.
                seekBar?.max = duration.toInt() / 1000
                seekBar?.progress = position.toInt() / 1000
            }
        })
        playerTimer?.start()

    }

    private fun setUpSimpleExoPlayer() {
        val dataSourceFactory = DefaultDataSourceFactory(
            requireContext(),
            Util.getUserAgent(requireContext(), "Video Editor")
        )

        // Uses a progressive media source with a single item from uri; the listener keeps
        // isVideoEnded in step with the READY and ENDED states.
        player = ExoPlayer.Builder(requireContext())
            .setMediaSourceFactory(ProgressiveMediaSource.Factory(dataSourceFactory)).build()
            .also { exoPlayer ->
                exoPlayer.addMediaItem(MediaItem.fromUri(uri))
                exoPlayer.addListener(object : Player.Listener {
                    override fun onPlaybackStateChanged(state: Int) {
                        if (state == Player.STATE_READY) isVideoEnded = false
                        if (state == Player.STATE_ENDED) isVideoEnded = true
                    }
                })
            }
        player?.prepare()
        // Playback starts on its own as soon as preparation finishes.
        player?.playWhenReady = true

    }


    override fun onPause() {
        super.onPause()
        // Releases the player and GL view before stopping the timer whose ticks read player.
        releasePlayer()
        playerTimer?.stop()
        playerTimer?.removeMessages(0)
    }

    override fun onResume() {
        super.onResume()
        setUpSimpleExoPlayer()
        setUoGlPlayerView()
        setUpTimer()

    }

    private fun releasePlayer() {
        // Pauses the GL view before the player it draws from is stopped and released.
        ePlayerView?.onPause()
        val wrapper = requireView().findViewById<MovieWrapperView>(R.id.layout_movie_wrapper)
        wrapper.removeAllViews()
        ePlayerView = null
        player!!.stop()
        player!!.release()
        // Clearing the field makes the next onResume build a new player instead of reusing the
        // released one.
        player = null
    }
}
