/*
 * The home screen that lists video tools from the view model and lets the user pick a video from
 * the device. Tapping a tool, or the card view, records a destination and then opens the system
 * picker. A picked URI triggers an interstitial ad and navigation along the action the view model
 * builds from that destination and URI. Lifecycle callbacks start and stop the remove-ads
 * background animation and pause, resume and destroy the banner. On view creation, consent is
 * requested through the UMP SDK, and the Mobile Ads SDK is initialized at most once per fragment
 * instance.
 */
package com.fenvebex.TattoPhoto.ui.home

import android.Manifest
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.fenvebex.TattoPhoto.R
import com.fenvebex.TattoPhoto.base.admob.InterstitialAds
import com.fenvebex.TattoPhoto.base.extensions.showToast
import com.fenvebex.TattoPhoto.databinding.FragmentHomeBinding
import com.fenvebex.TattoPhoto.enums.VideoToolsEnum
import com.fenvebex.TattoPhoto.model.home.VideoToolItem
import com.fenvebex.TattoPhoto.ui.utils.OnItemClickListener
import com.fenvebex.TattoPhoto.ui.utils.PermissionHandler
import com.fenvebex.TattoPhoto.ui.utils.ads.BannerAds
import com.fenvebex.TattoPhoto.ui.utils.dialog.showMaterialDialog
import com.fenvebex.TattoPhoto.ui.utils.dialog.showRattingDialog
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment() {

    /**
     * Supplies the tool list as LiveData and turns a destination plus a video URI into a
     * navigation action.
     */
    private val viewModel by viewModels<HomeViewModel>()

    @Inject
    lateinit var homeAdapter: VideoToolsAdapter

    @Inject
    lateinit var bannerAds: BannerAds

    @Inject
    lateinit var interstitialAd: InterstitialAds

    @Inject
    lateinit var permissionHandler: PermissionHandler

    /**
     * Written by the picker callback and by the camera launch; it holds the last URI handed to
     * either.
     */
    private var videoUri: Uri? = null

    /**
     * Assigned in startAnimation from onStart, so onPause, onStop and onResume rely on onStart
     * having run first; Android guarantees that order.
     */
    private lateinit var animationDrawable: AnimationDrawable

    /**
     * Resolved when the fragment is constructed; each recording targets the same Movies/video.mp4,
     * so a new capture writes over the previous one.
     */
    private var videoDirectory: File =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
    private val videoFile = File(videoDirectory, "video.mp4")

    /**
     * Authority passed to FileProvider.getUriForFile; it has to match a provider registered for
     * the app, or getUriForFile throws IllegalArgumentException.
     */
    private val FILE_PROVIDER_PATH = "com.example.TattoPhoto.fileprovider"
    private val WRITE_EXTERNAL_STORAGE_PERMiSSION = Manifest.permission.WRITE_EXTERNAL_STORAGE
    private val READ_EXTERNAL_STORAGE_PERMSSION = Manifest.permission.READ_EXTERNAL_STORAGE

    /**
     * Set just before the picker opens and read in its callback; if it is still null, the URI is
     * stored and the ad shown, but no navigation happens.
     */
    private var selectedDestination: VideoToolsEnum? = null

    // UMP SDK
    private lateinit var consentInformation: ConsentInformation
    /**
     * Shared by both initialization paths in gdprSetup (the immediate check and the consent-form
     * callback), so only the first call reaches MobileAds.initialize.
     */
    private var isMobileAdsInitializeCalled = AtomicBoolean(false)

    /**
     * Registered as a property initializer so registration happens before the fragment is created,
     * as the Activity Result API requires; the result is shown as the text "true" or "false".
     */
    private val videoResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.CaptureVideo()
        ) { success ->
            context?.let {
                Toast.makeText(it, success.toString(), Toast.LENGTH_LONG).show()
            }
        }

    /**
     * No ad is shown when the fragment is not attached to an activity.
     */
    private fun startInterstitialAd() {
        activity?.let {
            interstitialAd.displayInterstitialAd(it)
        }
    }

    /**
     * Called from onResume; passes 3000 to resumeInterstitialAdTimer, but only when that timer is
     * already in progress.
     */
    private fun createInterstitialAdGap() {
        if (interstitialAd.interstitialTimerIsInProgress) {
            interstitialAd.resumeInterstitialAdTimer(3000)
        }
    }

    /**
     * Receives the URI chosen in the photo picker, or null when the user backs out without
     * choosing.
     */
    private val getContent =
        registerForActivityResult(
            ActivityResultContracts.PickVisualMedia()
        ) { uri ->
            if (uri != null) {
                videoUri = uri
                startInterstitialAd()
                selectedDestination?.let {
                    val navigationAction =
                        viewModel.getNavigationAction(it, uri)
                    findNavController().navigate(
                        navigationAction
                    )
                }
            } else
                showToast("No media selected.")
        }

    private var _binding: FragmentHomeBinding? = null

    /**
     * Throws if used before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onClick()
        subscribeOnLiveData()
        binding.rvVideoTools.adapter = homeAdapter
        onSettingsClickListener()
        // Must run after the view exists, because the callback is bound to viewLifecycleOwner.
        onBackPressHandle()
        gdprSetup()
        binding.cardView
            .setOnClickListener {
                selectedDestination = VideoToolsEnum.CREATE_NEW_VIDEO
                pickVideoFromDevice()
            }

        // post defers loading until after the current layout pass, so the banner view is attached
        // when loadBanner runs.
        binding.bannerId.post {
            // Load the banner ad.
            bannerAds.loadBanner(binding.bannerId)
        }
    }

    /**
     * Requests fresh consent info; on success, shows the form if required, and once it closes
     * initializes ads when canRequestAds allows. The check at the end covers consent stored from
     * an earlier session.
     */
    private fun gdprSetup() {
        // UMP SDK
        val params = ConsentRequestParameters.Builder().build()
        consentInformation = UserMessagingPlatform.getConsentInformation(requireContext())
        activity?.let {
            consentInformation.requestConsentInfoUpdate(
                it,
                params,

                {
                    activity?.let { activity ->
                        UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                            activity
                        ) { formError ->
                            formError?.let {
                                // A form error is only logged; the canRequestAds check below still
                                // runs.
                                Log.w(
                                    ContentValues.TAG,
                                    "${it.errorCode}: ${it.message}"
                                )
                            }
                            if (consentInformation.canRequestAds()) {
                                initializeMobileAdsSdk()
                            }
                        }
                    }


                },
                { requestConsentError ->
                    Log.w(ContentValues.TAG, "${requestConsentError.errorCode}: ${requestConsentError.message}")
                })
        }
        // Check if you can initialize the Google Mobile Ads SDK in parallel
        // while checking for new consent information. Consent obtained in
        // the previous session can be used to request ads.
        if (consentInformation.canRequestAds()) {
            initializeMobileAdsSdk()
        }
    }

    private fun onPermissionGranted(isGranted: Boolean) {
        if (isGranted) showToast("Permission granted")
    }

    private fun onPermissionNotGranted(isGranted: Boolean) {
        if (!isGranted) showToast("Permission not granted")
    }

    private fun onSettingsClickListener() {
        binding.icSettings.setOnClickListener {
            navigateToSettingsFragment()
        }
    }

    private fun startAnimation() {
        // Throws ClassCastException if the removeAds background is not an AnimationDrawable.
        animationDrawable = binding.removeAds.background as AnimationDrawable
        animationDrawable.start()
    }

    private fun navigateToSettingsFragment() =
        findNavController().navigate(R.id.action_homeFragment_to_settingsFragment)

    override fun onStart() {
        super.onStart()
        startAnimation()
    }

    /**
     * The banner is paused before super.onPause, and the animation is stopped here as well as in
     * onStop.
     */
    override fun onPause() {
        pauseBannerAds()
        super.onPause()
        animationDrawable.stop()
    }

    override fun onStop() {
        super.onStop()
        animationDrawable.stop()
    }

    override fun onResume() {
        super.onResume()
        // Restarts the animation that onPause stopped, because onResume follows onPause when the
        // fragment returns to the foreground.
        animationDrawable.start()
        resumeBannerAds()
        createInterstitialAdGap()
    }

    /**
     * The banner is destroyed in onDestroy, not onDestroyView, so it outlives the view binding
     * across view recreation.
     */
    override fun onDestroy() {
        destroyBannerAds()
        super.onDestroy()
    }

    private fun setupHomeRecyclerAdapter(
        data: List<VideoToolItem>
    ) {
        homeAdapter.data = data
    }

    private fun onClick() {
        // Only VideoToolItem values react; a click with any other value type, or null, falls
        // through the when and does nothing.
        homeAdapter.onItemClickListener = (object : OnItemClickListener {
            override fun <T> onItemClick(value: T?, position: Int) {
                when (value) {
                    is VideoToolItem -> {
                        // The destination must be stored before the picker opens, because the
                        // picker callback reads it when a URI comes back.
                        selectedDestination = value.fragmentDestination
                        pickVideoFromDevice()
                    }
                }
            }
        })
    }

    private fun subscribeOnLiveData() {
        // Observing with viewLifecycleOwner removes the observer at onDestroyView, before _binding
        // is cleared.
        viewModel.videoToolList
            .observe(viewLifecycleOwner) {
                setupHomeRecyclerAdapter(
                    data = it
                )
            }
    }

    /**
     * The positive button goes to the camera path and the negative button to the picker; the
     * picker path does not set selectedDestination here.
     */
    private fun showVideoImportPathDialog() {
        context.showMaterialDialog(
            title = "Video path?",
            message = "Please choose from where you will grab the video",
            neutralButtonTitle = "Cancel",
            positiveButtonTitle = "Record a video using camera",
            negativeButtonTitle = "Import from device files",
            onNeutral = {
                // onNeutralButtonClick
            },
            onPositive = {
                //onPositiveButtonClick
                showCameraForRecording()
            },
            onNegative = {
                //onNegativeButtonClick
                pickVideoFromDevice()
            },
        )
    }

    private fun showDialog() {
        context.showMaterialDialog(
            title = "Why we need this permission?",
            message = "The app needs this permission to function, please allow",
            negativeButtonTitle = "Cancel",
            positiveButtonTitle = "Go to Settings",
            onNegative = null,
            onPositive = ::openAppSettings
        )
    }

    private fun showRationalDialog() {
        context.showMaterialDialog(
            title = "Permission is not granted?",
            message = "The app needs this permission to function",
            negativeButtonTitle = "Cancel",
            positiveButtonTitle = "Ok",
            onNegative = null,
            onPositive = {
                openAppSettings()
            }
        )
    }

    private fun showDismissDialog() {
        context.showMaterialDialog(
            title = "Storage permission not granted!",
            message = "The app need this permission to function, please go and allow this permission in the app settings",
            negativeButtonTitle = "Cancel",
            positiveButtonTitle = "Go to settings",
            onNegative = null,
            onPositive = {
                openAppSettings()
            }
        )
    }

    private fun hasCameraHardware(): Boolean {
        // Returns false when the fragment has no context, as well as when the device lacks any
        // camera.
        return context?.packageManager?.hasSystemFeature(
            PackageManager.FEATURE_CAMERA_ANY
        ) ?: false
    }

    private fun dispatchTakeVideoIntent() {
        if (hasCameraHardware()) {
            // show camera app to user
            context?.let {
                // Wraps videoFile in a content URI so the camera app can write to it; CaptureVideo
                // reports only success, and the video lands in that file.
                val uriForFile =
                    FileProvider.getUriForFile(
                        it,
                        FILE_PROVIDER_PATH,
                        videoFile
                    )
                videoResultLauncher.launch(uriForFile)
                videoUri = uriForFile
            }
        } else {
            Toast.makeText(
                context,
                "Sorry, This device without camera.",
                Toast.LENGTH_LONG
            )
                .show()
        }
    }

    /**
     * VideoOnly limits the picker to video items.
     */
    private fun pickVideoFromDevice() {
        getContent.launch(
            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly)
        )
    }

    private fun hasWriteExternalStoragePermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireContext(),
            WRITE_EXTERNAL_STORAGE_PERMiSSION
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun hasReadExternalStoragePermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireContext(),
            READ_EXTERNAL_STORAGE_PERMSSION
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun showCameraForRecording() {
        // On API levels above Q (29), or without the write permission, nothing happens and the
        // user gets no feedback.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            if (hasWriteExternalStoragePermission()) {
                // show camera app
                dispatchTakeVideoIntent()
            }
        }
    }

    /**
     * Opens the system details page for this app's package, where permissions can be changed.
     */
    fun openAppSettings() {
        startActivity(
            Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + requireContext().packageName)
            )
        )
    }

    private fun resumeBannerAds() {
        // adView stays null until a banner has been created, so these calls skip silently before
        // loading.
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

    private fun initializeMobileAdsSdk() {
        // getAndSet returns the previous value: the first call sees false and proceeds, and every
        // later call sees true and returns.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }
        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(requireContext())
    }

    private fun onBackPressHandle() {
        // Registered with enabled set to false and bound to the view lifecycle; when enabled, it
        // shows the rating dialog, where the rate button finishes the activity and the exit button
        // does nothing.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            false
        ) {
            requireContext().showRattingDialog(
            rateButtonCallback = {
                requireActivity().finish()
            },
            exitButtonCallback = {})
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy so the fragment does not hold it while it sits on the back
        // stack.
        _binding = null
    }
}
