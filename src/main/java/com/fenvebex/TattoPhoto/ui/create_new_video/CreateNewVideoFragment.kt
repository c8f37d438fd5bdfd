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
import androidx.navigation.navArgs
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

@AndroidEntryPoint
class CreateNewVideoFragment : CreateNewVideoHelperFunctions() {

    private var _binding: FragmentCreateNewVideoBinding? = null
    /**
     * Throws if read before the view binding is set or after it is cleared, so use it only while
     * the view exists.
     */
    internal val binding get() = _binding!!
    private val args by navArgs<CreateNewVideoFragmentArgs>()
    /**
     * Lazy so the navigation argument is read and parsed only on first use, after the fragment has
     * its arguments, and then reused.
     */
    private val uri: Uri by lazy { Uri.parse(args.uri) }

    /* Adapters */
    internal lateinit var mainToolsAdapter: CreateNewVideoToolsAdapter
    internal lateinit var fontsAdapter: FontsAdapter
    internal val textToolsAdapter by lazy { TextOnVideoToolsAdapter(textToolsListener()) }
    private val videoFiltersAdapter = VideoFiltersAdapter()
    private val backgroundAdapter: BackgroundAdapter by lazy { backgroundAdapterFactory() }
    private val adjustAdapter = AdjustAdapter()

    internal val viewModel: AspectRatioViewModel by viewModels()
    internal val createNewVideoViewModel: CreateNewVideoViewModel by viewModels()

    /* Main Tools */
    private var isCreated = true
    private var btnBack: ImageView? = null
    private var btnSave: ImageView? = null
    private var tvScreenName: TextView? = null
    var finalProgress = 0

    /* Text On Video */
    internal lateinit var textOnVideoManager: TextOnVideoManager
    internal var time = 0
    private var fontsDialog: Dialog? = null
    private var tempTextFile: File? = null
    private var isVideoEnded: Boolean? = null

    private var rotateManager: RotateManager? = null
    private var flipManager: FlipManager? = null
    private var adjustFactory: AdjustFactory? = null
    private var adjustManager: AdjustManager? = null
    internal lateinit var speedManager: SpeedManager
    private var cacheFile: File? = null

    /* Video Player and Progress Bar */
    internal val progressFlow = MutableStateFlow(0)
    private var playerTimer: PlayerTimer? = null
    private var updateJob: Job? = null

    internal lateinit var videoPlayerManager: VideoPlayerManager
    internal lateinit var trimManager: TrimManager
    private var trimType = 0

    /* Save Data */
    private var fileName: String? = null
    internal var outputPath: String? = null
    private var cacheDirectory: File? = null

    /* Mp4Composer */
    private var mComposer: Mp4Composer? = null

    internal lateinit var stickerOnVideoManager: StickerOnVideoManager
    private var posForCreateSticker = 0

    /* Others */
    private var layoutManager: LinearLayoutManager? = null

    private var bottomSheet: BottomSheetDialog? = null
    private var bottomSheetBinding: BaseBottomSheetBinding? = null

    /**
     * These live on the class, not the instance, so their values are shared by every instance of
     * this fragment and outlive a recreated fragment. Reset them explicitly when a fresh screen
     * should start clean.
     */
    companion object {
        private var changeTextSize: TextView? = null
        private var txt_count = 0
        private var marginTop = 0
        private var marginLeft = 0
        private var stickerTimelineScrolling = false


        private var mCurrentBubbleTextView: MutableStateFlow<BubbleTextView?> = MutableStateFlow(null)

        private var mCurrentBubbleStickerView: MutableStateFlow<BubbleStickerView?> =
            MutableStateFlow(null)

        private var filterSelected = 0

        private var mCurrentAudioView: MutableStateFlow<AudioView?> = MutableStateFlow(null)

    }

    /**
     * Music
     */
    internal lateinit var musicManager: MusicManager
    private var soundManager: SoundManager? = null
    private var videoAudioIndex = 0

    private val bubbleTime = mutableListOf<BubbleTime>()
    private val musicTime = mutableListOf<BubbleTime>()

    /**
     * Canvas
     */
    private var ratioManager: RatioManager? = null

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
     * Launchers are registered as property initializers so registration happens before the
     * fragment is created, which registerForActivityResult requires.
     */
    internal val pickAudioLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) {
                // Other secondary layouts are hidden first so the music layout is the only one
                // shown.
                hideAllSecondaryLayouts()
                binding.musicLayout.setVisibleOrGone(true)
                // The mode is set before the source, so the manager treats this file as a new
                // track, not an edit.
                musicManager.setEditOrAdd("add")
                musicManager.setMusicSource(requireContext(), uri)
            }
        }

    internal val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted -> // if permission is granted, do the remaining things.
        if (isGranted) {
            // The sheet is hidden before the granted action runs.
            hideBottomSheet()
            // This uses the view lifecycle scope, so the action is cancelled if the view is
            // destroyed first.
            viewLifecycleOwner.lifecycleScope.launch {
                permissionHandler.grantedPermissionAction(this@CreateNewVideoFragment)
            }
            // else, if permission is denied, check if we should show rationale
        } else if (!shouldShowRequestPermissionRationale(writeExternalStoragePermission()))  // if we should not show rationale, user has denied permission permanently
            // we should ask user to go to app settings and grant permission manually
            context?.let { context ->
                context.showOpenAppSettingsDialog {
                    // Runs only from the dialog callback, not right after the denial.
                    permissionHandler.deniedPermissionAction(context)
                }
            }
    }

    private val photoPickerLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null)
                // A null uri means nothing was picked, so the sticker manager is not called.
                stickerOnVideoManager.handlePhotoPickerResult(uri)
        }


    private val uCropImageResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            // Cancelled crops and results without data are dropped before the manager reads the
            // intent.
            if (data == null || result.resultCode != Activity.RESULT_OK) return@registerForActivityResult

            stickerOnVideoManager.handleUCropImageResult(data)

        }

    private val cameraResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                stickerOnVideoManager.handleCameraResult()
            }
        }

    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { result ->
            if (result) {
                // The camera launcher is passed in so its result reaches handleCameraResult.
                stickerOnVideoManager.getImageByCamera(cameraResult)
            } else {
                // Denial only shows a message; the camera is not opened and the permission is not
                // requested again here.
                showSnackbar("Need Camera Permission to be able to open Camera")
            }
        }

}
