/*
 * Lets the user place image stickers on top of a video in the create-video screen. It collects
 * sticker categories and sticker images from the view model into two recycler adapters. Tapping a
 * category loads that category's images, and tapping a sticker adds it over the video for a time
 * window. Position 0 instead opens a gallery or camera dialog, whose result is cropped and then
 * added by handleUCropImageResult. The host must call the four launcher setters, and
 * showStickerList, before stickers are picked, because those lateinit fields are read without
 * checks.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video.sticker

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider

import com.fenvebex.TattoPhoto.R
import com.fenvebex.TattoPhoto.base.extensions.setVisibleOrGone
import com.fenvebex.TattoPhoto.databinding.FragmentCreateNewVideoBinding
import com.fenvebex.TattoPhoto.ui.create_new_video.CreateNewVideoFragment
import com.fenvebex.TattoPhoto.ui.create_new_video.CreateNewVideoViewModel
import com.fenvebex.TattoPhoto.ui.create_new_video.CropImage
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.Media
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.sticker.BubbleStickerView
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.text_time_line.StickerFinal
import com.google.android.exoplayer2.ExoPlayer
import com.yalantis.ucrop.UCrop

import java.io.File
import java.io.InputStream

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Only mediaList[0] is read: its endTrim is treated as the end of the playable clip, in the same
 * milliseconds as the player position.
 */
class StickerOnVideoManager(

        private val context: Context,
        private val activity: Activity,
        private val binding: FragmentCreateNewVideoBinding,
        private val createNewVideoViewModel: CreateNewVideoViewModel,
        private val videoPlayer: ExoPlayer,
        private val mediaList: List<Media>

    ):TypeOfStickerAdapter.OnItemClickListener, StickersAdapter.OnItemClickListener {


    private val cropImage: CropImage = CropImage(context)
    private lateinit var typeOfStickerAdapter: TypeOfStickerAdapter
    private lateinit var stickersAdapter: StickersAdapter
    /**
     * Start and end, in milliseconds, of the most recently added sticker; each addSticker call
     * overwrites both.
     */
    var stickerStartTimeValue = 0
    var stickerEndTimeValue = 0

    /**
     * Starts as a copy of the shared sticker list and gets a new copy after each add or delete, so
     * collectors see the list as it was at that moment.
     */
    private val _addedStickersListState = MutableStateFlow(StickerFinal.mViewsFinalStickerList.toList())
    val addedStickersListState: StateFlow<List<BubbleStickerView>> = _addedStickersListState
    private lateinit var photoPickerLauncher: ActivityResultLauncher<PickVisualMediaRequest>
    /**
     * Written by getImageByCamera and read by handleCameraResult, so a capture must be launched
     * before its result is handled.
     */
    private lateinit var cameraUri: Uri
    private lateinit var cameraResult: ActivityResultLauncher<Intent>
    private lateinit var uCropImageResult: ActivityResultLauncher<Intent>
    /**
     * Supplied through showStickerList and invoked after a sticker has been added, from either the
     * built-in list or a cropped photo.
     */
    private lateinit var onStickerChosen: () -> Unit
    private lateinit var requestPermissionLauncher:ActivityResultLauncher<String>
    /**
     * Held so a repeated show call or a detached view can cancel the previous collector.
     */
    private var stickerTypesJob: Job? = null
    private var stickerListJob: Job? = null

    init {
       // Requests category 0's images at once, so the sticker list has data before any category is
       // tapped.
       createNewVideoViewModel.getStickersImagesList(0)
       // Collectors are tied to the screen's view and stop once it leaves the window.
       binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
           override fun onViewAttachedToWindow(v: View) {}
           // These scopes are not tied to any lifecycle, so cancelling here is the only thing that
           // stops the collectors.
           override fun onViewDetachedFromWindow(v: View) {
               stickerTypesJob?.cancel()
               stickerListJob?.cancel()
           }
       })
    }

    fun showStickerTypes(){
        // Cancels any earlier collector first, so only one collector writes to the recycler view.
        stickerTypesJob?.cancel()
        stickerTypesJob = CoroutineScope(Dispatchers.Main).launch {
            createNewVideoViewModel.typesOfStickersStateFlow.collect { stickerTypesList ->


                typeOfStickerAdapter = TypeOfStickerAdapter(
                    textOfStickersList =
                    stickerTypesList,
                    listener =this@StickerOnVideoManager
                )
                typeOfStickerAdapter.refreshAdapter(stickerTypesList)

                binding.stickerTypesLayout.editorTypesOfStickersRecyclerView.adapter = typeOfStickerAdapter
                stickerTypesList .map {
                         Log.e("onViewCreated1: ",it.toString() )
                }
            }

        }



    }
    fun showStickerList(onStickerChosen: () -> Unit){

        stickerListJob?.cancel()
        stickerListJob = CoroutineScope(Dispatchers.Main).launch {
            // Stored when the coroutine starts, so the callback is in place once the first list
            // emission is shown.
            this@StickerOnVideoManager.onStickerChosen = onStickerChosen
            createNewVideoViewModel.stickersImagesStateFlow.collect { stickerImagesList ->
                stickersAdapter = StickersAdapter(
                    stickersImagesList = stickerImagesList,
                    listener =this@StickerOnVideoManager
                )
                stickersAdapter.refreshAdapter(stickerImagesList)
                binding.stickerTypesLayout.editorStickersRecyclerView.adapter =stickersAdapter
            }
        }


    }

    fun setPhotoPickerLauncher(photoPickerLauncher: ActivityResultLauncher<PickVisualMediaRequest>) {
        this.photoPickerLauncher = photoPickerLauncher
    }

    fun setUCropImageResult(uCropImageResult: ActivityResultLauncher<Intent>) {
        this.uCropImageResult = uCropImageResult
    }

    fun setRequestPermissionLauncher(requestPermissionLauncher: ActivityResultLauncher<String>) {
        this.requestPermissionLauncher = requestPermissionLauncher
    }

    fun setCameraResult(cameraResult: ActivityResultLauncher<Intent>) {
        this.cameraResult = cameraResult
    }


    override fun onTypeOfStickerItemClicked(position: Int) {
        // The clicked category's position is passed straight through as the index the view model
        // loads images for.
        createNewVideoViewModel.getStickersImagesList(position)
    }

    override fun onStickerItemClicked(bitmap: Bitmap, position: Int) {
        // Slot 0 is reserved for the user's own photo, so its bitmap is ignored and the
        // gallery/camera dialog opens instead.
        if (position == 0) {
            addPhotoFromDevice()
        } else
        {
            //hide layout stickerPickLayout
            Log.e("onStickerItemClicked: ", position.toString())

            val sticker = BubbleStickerView(context,activity, bitmap)
            addSticker(sticker)
            onStickerChosen()

        }
    }

    private fun addSticker(sticker :BubbleStickerView) {
        // A new sticker becomes the current selection straight away.
        CreateNewVideoFragment.mCurrentBubbleStickerView.value = sticker

        binding.apply {
            // Picks a time window: 4 s from the playhead if that fits, else up to the clip end,
            // but at least the last 1 s. With endTrim 10000: position 2000 gives 2000–6000,
            // position 7000 gives 7000–10000, position 9500 gives 9000–10000.
            if ((videoPlayer.currentPosition.toInt() + 4000) < (mediaList[0].endTrim)) {
                stickerStartTimeValue = (videoPlayer.currentPosition.toInt())!!
                stickerEndTimeValue = videoPlayer.currentPosition.toInt() + 4000
            } else {
                if (videoPlayer.currentPosition > mediaList[0].endTrim!! - 1000) {
                    stickerStartTimeValue = (mediaList[0].endTrim.toInt() - 1000)
                    stickerEndTimeValue = mediaList[0].endTrim.toInt()
                } else {
                    stickerStartTimeValue = videoPlayer.currentPosition.toInt()
                    stickerEndTimeValue = (mediaList[0].endTrim.toInt())!!
                }
            }
            sticker.mStartDuration = stickerStartTimeValue.toLong()
            sticker.mEndDuration = stickerEndTimeValue.toLong()
            newMainStickerView.addView(
                sticker
            )
            // Called after addView, once the sticker is in its container.
            sticker.setPosition()
            stickerPickLayout.setVisibleOrGone(false)
            // Deleting clears the selection, removes the view from its container, the shared list
            // and any other parent, then republishes the list.
            sticker.btnDelete?.setOnClickListener {
                CreateNewVideoFragment.mCurrentBubbleStickerView.value = null
                newMainStickerView.removeView(sticker)
                StickerFinal.mViewsFinalStickerList.remove(sticker)
                val parent = sticker.parent
                if (parent is ViewGroup) {
                    (parent as ViewGroup?)!!.removeView(sticker)
                }
                _addedStickersListState.value = StickerFinal.mViewsFinalStickerList.toList()
            }

            // The sticker joins the shared list only after its delete handler is set, and the new
            // snapshot is published.
            StickerFinal.mViewsFinalStickerList.add(sticker)
            _addedStickersListState.value = StickerFinal.mViewsFinalStickerList.toList()

            // Tapping a placed sticker makes it the current selection again.
            sticker.setOnClickListener {
                CreateNewVideoFragment.mCurrentBubbleStickerView.value = sticker
            }
        }

    }



    /**
     * Opens a dialog with a gallery choice and a camera choice, both handled through launchers the
     * host registered.
     */
    private fun addPhotoFromDevice() {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.choose_photo_dialog)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.setGravity(Gravity.CENTER)
        dialog.findViewById<LinearLayout>(R.id.gallery_id).setOnClickListener {
            // The picker is restricted to images; its Uri comes back through
            // handlePhotoPickerResult.
            photoPickerLauncher.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly),
            )
            dialog.dismiss()
        }

        dialog.findViewById<LinearLayout>(R.id.camera_id).setOnClickListener {
            val permission = Manifest.permission.CAMERA
            val permissionCheck = ActivityCompat.checkSelfPermission(context, permission)
            // Without camera permission this only requests it, and no capture starts from this
            // tap; either way the dialog closes.
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                requestPermissionLauncher.launch(permission)
            } else {
                getImageByCamera(cameraResult)
            }
            dialog.dismiss()
        }
        dialog.show()
    }
    fun handlePhotoPickerResult(result: Uri) {
        // A picked image always goes through cropping before it becomes a sticker.
        cropImage.startCropActivity(result, uCropImageResult)
    }
    fun handleUCropImageResult(result: Intent){
        // A null output Uri is treated as a crop failure and handed to the crop error handler.
        val resultUri = UCrop.getOutput(result)
        if (resultUri != null) {
            val bitmap = uriToBitmap(context, resultUri!!)
            // If the cropped file cannot be decoded, no sticker is added and the callback is not
            // called.
            bitmap?.let {
                addSticker(BubbleStickerView(context,activity ,it))
                onStickerChosen()

            }

        } else {
            cropImage.handleCropError(result)
        }
    }

    fun handleUCropImageError(result: Intent) {
        cropImage.handleCropError(result)
    }


    /**
     * Returns null when the stream cannot be opened, decoding fails or any exception is thrown;
     * the stack trace is printed and nothing is rethrown.
     */
    private fun uriToBitmap(context: Context, uri: Uri?): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            val inputStream: InputStream? = context.contentResolver.openInputStream(uri!!)
            inputStream?.use {
                bitmap = BitmapFactory.decodeStream(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bitmap
    }


    /**
     * Points the camera app at a file exposed through this app's FileProvider, using authority
     * packageName + ".provider", and grants it read and write access to that Uri.
     */
    fun getImageByCamera(cameraResult: ActivityResultLauncher<Intent>) {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        val imageValues = ContentValues(2)
        imageValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpg")
        imageValues.put(MediaStore.Images.Media.DISPLAY_NAME, "image")
        Log.e("capture image ", "" + getOutputMediaFile())
        val uri: Uri = FileProvider.getUriForFile(
                context,
                context.packageName + ".provider",
                getOutputMediaFile()!!)

        Log.e("my uri", "" + uri.toString())
        // Kept so handleCameraResult can crop the same file the camera wrote.
        cameraUri = uri
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
        takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        cameraResult.launch(takePictureIntent)
    }

    /**
     * Resolves a fixed path under the app's external Pictures directory, so every capture replaces
     * the previous image.
     */
    private fun getOutputMediaFile(): File? {
        val mediaStorageDir: File = File(
            context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                .toString() + "/Android/PhotoBlender"
        )
        if (!mediaStorageDir.exists()) {
            // If the folder cannot be created, a toast is shown and null is returned.
            if (!mediaStorageDir.mkdirs()) {
                Toast.makeText(context,
                    "Failed to create directory",
                    Toast.LENGTH_SHORT).show()
                return null
            }
        }
        return File(mediaStorageDir.path + File.separator + "image.jpg")
    }

    fun handleCameraResult() {
        // Crops the captured image from the Uri stored at capture time and routes the result to
        // the same crop launcher as gallery picks.
        cropImage.startCropActivity(this@StickerOnVideoManager.cameraUri, uCropImageResult)

    }

}
