/*
 * Shows a saved media file whose path arrives as the navigation argument filePath, offers to share
 * it, and hosts banner and native ads. onCreateView stores the path. onViewCreated then starts the
 * VideoView, wires the clicks and picks the visible view by file suffix: mp4 and m4a use the
 * VideoView, and gif uses a GifDrawable. The MediaPlayer is captured when the video is prepared,
 * drives play and pause on tap and in onPause, and is released in onDestroyView. Sharing and GIF
 * loading both turn the path into a FileProvider content URI. Banner ads are resumed, paused and
 * destroyed along with the fragment's lifecycle.
 */
package com.fenvebex.TattoPhoto.ui.share

import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.fenvebex.TattoPhoto.base.admob.NativeAd
import com.fenvebex.TattoPhoto.databinding.FragmentShareBinding
import com.fenvebex.TattoPhoto.ui.utils.ads.BannerAds
import com.fenvebex.TattoPhoto.ui.utils.getFileProvider
import com.fenvebex.TattoPhoto.ui.utils.getIntentMimeTypeByFileType
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import pl.droidsonroids.gif.GifDrawable

@AndroidEntryPoint
class ShareFragment : Hilt_ShareFragment() {
    /**
     * Filesystem path set in onCreateView before any other use; it is parsed as a Uri for the
     * VideoView and wrapped in File for existence checks and FileProvider URIs.
     */
    private lateinit var mUriPath : String
    private var _binding: FragmentShareBinding? = null

    /**
     * Stays null until the VideoView reports prepared, so taps or pauses before then do nothing
     * because of the safe calls.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding get() = _binding!!
    private val args: ShareFragmentArgs by navArgs()
    @Inject lateinit var nativeAd: NativeAd
    @Inject lateinit var bannerAds: BannerAds


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentShareBinding.inflate(inflater, container, false)
        mUriPath = args.filePath
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs for every suffix, including gif; showMediaBasedOnFileType later hides the VideoView
        // when the file is a GIF.
        initVideo()
        backToHome()
        onVideoClick()
        showMediaBasedOnFileType()
        onShareEventClick()

        isNavigateToShareFragment = false
        // Show Ads
        binding.bannerId.post {
            bannerAds.loadBanner(binding.bannerId)
        }
        startNativeAd()

    }

    override fun onResume() {
        super.onResume()
        resumeBannerAds()
    }
    override fun onPause() {
        pauseBannerAds()
        super.onPause()

        // Pauses only for an existing mp4 or m4a that is playing, and shows the play icon so that
        // the next tap resumes it.
        if (fileExists(mUriPath)) {
            if (mUriPath.endsWith("mp4") || mUriPath.endsWith("m4a")) {
                if (mediaPlayer?.isPlaying == true) {
                    pause()  // Pause the video if it's playing
                    showPlayIcon()
                }
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped so the destroyed view hierarchy is not retained; the player is
        // released afterwards.
        _binding = null
        releaseMediaPlayer()
    }

    override fun onDestroy() {
        // The banner is destroyed in onDestroy, not onDestroyView, so it outlives view recreation.
        destroyBannerAds()
        super.onDestroy()
    }

    private fun initVideo() {
        binding.videoView.setVideoURI(Uri.parse(mUriPath))
        Log.e("initVideo: ", mUriPath)
        binding.tvPath.text = mUriPath
        // The prepared callback hands over the MediaPlayer; looping is enabled and the player is
        // kept for play, pause and release.
        binding.videoView.setOnPreparedListener { mediaPlayer ->
            mediaPlayer.isLooping = true
            this.mediaPlayer = mediaPlayer
        }
        // Calling start before preparation finishes makes playback begin once the VideoView is
        // prepared.
        binding.videoView.start()

    }


    private fun onShareEventClick() {
        binding.btnShareVideo.setOnClickListener {
            startIntent()
        }
    }

    /**
     * A tap toggles playback: if it is playing, it pauses and shows the icon; otherwise it starts
     * and hides the icon. GIFs and missing files are ignored.
     */
    private fun onVideoClick() {
        (binding.frameLayout.setOnClickListener {
            if (fileExists(mUriPath)) {
                if (mUriPath.endsWith("mp4") || mUriPath.endsWith("m4a")) {
                    if (mediaPlayer?.isPlaying == true) {
                        pause()
                        showPlayIcon()
                    } else {
                        play()
                        hidePlayIcon()
                    }
                }
            }
        })
    }

    private fun showPlayIcon() {
        binding.btnPlayMedia.visibility = View.VISIBLE
    }

    private fun hidePlayIcon() {
        binding.btnPlayMedia.visibility = View.GONE
    }

    private fun play() {
        mediaPlayer?.start()
    }

    private fun pause() {
        mediaPlayer?.pause()
    }

    private fun releaseMediaPlayer() {
        mediaPlayer?.release()
    }
    private fun startIntent() {
        val videoFile = File(mUriPath)
        // FileProvider needs the authority from getFileProvider and a file under its configured
        // paths, or getUriForFile throws IllegalArgumentException.
        val videoUri = FileProvider.getUriForFile(requireContext(), getFileProvider(), videoFile)

        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            // The MIME type comes from the path's file type, and the content URI is attached as
            // EXTRA_STREAM.
            type = getIntentMimeTypeByFileType(mUriPath)
            putExtra(Intent.EXTRA_STREAM, videoUri)
        }
        startActivity(Intent.createChooser(shareIntent, "Share File"))
    }

    private fun bindGif(){
        val videoFile = File(mUriPath)
        val gifUri = FileProvider.getUriForFile(requireContext(), getFileProvider(), videoFile)

        val contentResolver = requireContext().contentResolver
        val gifDrawable = GifDrawable(contentResolver, gifUri)

        binding.gifImageView.setImageDrawable(gifDrawable)
    }

    private fun backToHome() {
        binding.btnBack.setOnClickListener {

            findNavController().popBackStack()
        }
    }

    private fun showMediaBasedOnFileType() {

        // The suffix match is case-sensitive: "a.mp4" or "a.m4a" shows the video, "a.gif" hides it
        // and decodes the GIF, and "a.MP4" or any other suffix changes no visibility.
        when {
            mUriPath.endsWith("mp4") -> {
                showVideo()
                hideGif()
            }

            mUriPath.endsWith("gif") -> {
                hideVideo()
                showGif()
                bindGif()
            }

            mUriPath.endsWith("m4a") -> {
                showVideo()
                hideGif()
            }
        }
    }

    private fun hideVideo() {
        binding.videoView.visibility= View.GONE
    }

    private fun showVideo() {
        binding.videoView.visibility= View.VISIBLE
    }

    private fun hideGif() {
        binding.gifImageView.visibility= View.GONE
    }

    private fun showGif() {
        binding.gifImageView.visibility= View.VISIBLE
    }

    private fun fileExists(path: String): Boolean {
        return File(path).exists()
    }

    private fun resumeBannerAds() {
        bannerAds.adView?.resume()
    }
    private fun pauseBannerAds() {
        bannerAds.adView?.pause()
    }
    private fun destroyBannerAds() {
        bannerAds.adView?.destroy()
    }
    private fun startNativeAd() {
        nativeAd.refreshAd(binding.nativeFrameAd)
    }

    companion object{
        /**
         * Process-wide flag shared by all instances; this fragment only ever resets it to false,
         * on each view creation.
         */
        var isNavigateToShareFragment = false
    }
}
