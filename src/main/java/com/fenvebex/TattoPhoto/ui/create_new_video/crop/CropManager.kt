/*
 * Sizes the crop overlay and preview image to the screen width, and maps a crop rectangle back to
 * source-video pixels. Construction reads the source width, height and rotation from the player
 * manager's MediaMetadataRetriever. It resizes cropperView so its longer side equals the screen
 * width at the video's aspect ratio, and records that size in videoW and videoH. It then looks the
 * video up in MediaStore and shows its thumbnail in ivScreen at the same size. setRealPosition
 * scales CropImageView's edges into the temp fields.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video.crop

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT
import android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION
import android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH
import android.provider.MediaStore
import android.widget.RelativeLayout
import com.fenvebex.TattoPhoto.databinding.FragmentCreateNewVideoBinding
import com.fenvebex.TattoPhoto.ui.create_new_video.VideoPlayerManager
import com.fenvebex.TattoPhoto.ui.utils.getValidatedFileUri

class CropManager(
    private val binding: FragmentCreateNewVideoBinding,
    private val videoPlayerManager: VideoPlayerManager,
    private val context: Context
) {
    private var screenWidth: Int
    private var oVWidth = 0
    private var oVHeight = 0
    /**
     * Only 90 and 270 change the layout, by swapping which side of cropperView gets the screen
     * width.
     */
    private var rotatiobDegree = 0

    // size of the crop view
    var videoW = 0
    var videoH = 0
    /**
     * Crop edges in source-video pixels, written by setRealPosition; they stay 0 until it runs.
     */
    var tempLeft = 0
    var tempTop = 0
    var tempRight = 0
    var tempBottom = 0

    /**
     * screenWidth must be assigned before setVideoCropLayout, because every size there is derived
     * from it.
     */
    init {
        screenWidth = context.resources.displayMetrics.widthPixels
        setVideoCropLayout()
    }

    /**
     * Needs the retriever to already hold a video: a missing key throws from !! and a non-numeric
     * one from toInt, uncaught, so construction fails.
     */
    private fun setVideoCropLayout() {
        oVWidth =
            videoPlayerManager.mediaMetadataRetriever.extractMetadata(METADATA_KEY_VIDEO_WIDTH)!!
                .toInt() // width of original video
        oVHeight =
            videoPlayerManager.mediaMetadataRetriever.extractMetadata(METADATA_KEY_VIDEO_HEIGHT)!!
                .toInt() // height of original video
        rotatiobDegree =
            videoPlayerManager.mediaMetadataRetriever.extractMetadata(METADATA_KEY_VIDEO_ROTATION)!!
                .toInt()
        val params = binding.cropperView.layoutParams as RelativeLayout.LayoutParams

        // Example with screenWidth 1080 and a 1920x1080 source: rotation 0 gives 1080x607 (1080 /
        // 1.777 truncated), while rotation 90 gives width 607 and height 1080.
        if (rotatiobDegree == 90 || rotatiobDegree == 270) {
            if (oVWidth >= oVHeight) {
                params.height = screenWidth
                params.width = (screenWidth / (oVWidth.toFloat() / oVHeight)).toInt()
            } else {
                params.width = screenWidth
                params.height = (screenWidth / (oVHeight.toFloat() / oVWidth)).toInt()
            }
        } else {
            if (oVWidth >= oVHeight) {
                params.width = screenWidth
                params.height = (screenWidth / (oVWidth.toFloat() / oVHeight)).toInt()
            } else {
                params.height = screenWidth
                params.width = (screenWidth / (oVHeight.toFloat() / oVWidth)).toInt()
            }
        }
        binding.cropperView.layoutParams = params
        // The blank bitmap gives cropperView content of exactly these dimensions.
        val bitmap = Bitmap.createBitmap(params.width, params.height, Bitmap.Config.ARGB_8888)
        binding.cropperView.setImageBitmap(bitmap)
        videoW = params.width
        videoH = params.height

        // Any failure while resolving the path or querying MediaStore is caught and ignored,
        // leaving ivScreen unchanged.
        try {
            SearchVideo(context, getValidatedFileUri(context, videoPlayerManager.uri!!)!!, params.width, params.height)
        } catch (e: Exception) {
        }
    }

    private fun SearchVideo(
        context: Context?,
        name_to_search: String,
        width: Int,
        height: Int
    ) {
        val thumbColumns = arrayOf<String?>(
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media._ID
        )
        // Wrapping the path in % makes LIKE match any DATA containing it; a % or _ inside the path
        // also acts as a wildcard.
        val ccmName = arrayOf<String?>("%$name_to_search%")
        // Sorting by _ID descending makes the first row the match with the highest id, and only
        // that row is used.
        val cursor = context?.contentResolver?.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            thumbColumns,
            MediaStore.Video.Media.DATA + "  like ?",
            ccmName,
            MediaStore.Video.Media._ID + " DESC"
        )
        if (cursor != null && cursor.moveToFirst()) {
            val count = cursor.count
            if (count > 0) {
                val videoId =
                    cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID))
                // If no thumbnail comes back, ivScreen is still resized but shows no image.
                val bitmap: Bitmap? =
                    MediaStore.Video.Thumbnails.getThumbnail(
                        context!!.contentResolver,
                        videoId,
                        MediaStore.Video.Thumbnails.MINI_KIND, null
                    )
                val params = binding.ivScreen.layoutParams
                params.width = width
                params.height = height
                binding.ivScreen.layoutParams = params
                binding.ivScreen.setImageBitmap(bitmap)
                cursor.moveToNext()
            }
            cursor.close()
        }
    }

    /**
     * Each edge is scaled by source size over cropperView's current size and truncated, so results
     * depend on layout having run: left 540 in a 1080-wide view of a 1920-wide source gives
     * tempLeft 960.
     */
    private fun setRealPosition() {
        if (rotatiobDegree == 90 || rotatiobDegree == 270) {
            tempLeft =
                ((oVWidth.toFloat() * CropImageView.left / binding.cropperView.width.toFloat())).toInt()
            tempRight =
                ((oVWidth.toFloat() * CropImageView.right / binding.cropperView.width.toFloat())).toInt()
            tempTop =
                ((oVHeight.toFloat() * CropImageView.top / binding.cropperView.height.toFloat())).toInt()
            tempBottom =
                ((oVHeight.toFloat() * CropImageView.bottom / binding.cropperView.height.toFloat())).toInt()
        } else {
            tempLeft =
                ((oVWidth.toFloat() * CropImageView.left / binding.cropperView.width.toFloat())).toInt()
            tempRight =
                ((oVWidth.toFloat() * CropImageView.right / binding.cropperView.width.toFloat())).toInt()
            tempTop =
                ((oVHeight.toFloat() * CropImageView.top / binding.cropperView.height.toFloat())).toInt()
            tempBottom =
                ((oVHeight.toFloat() * CropImageView.bottom / binding.cropperView.height.toFloat())).toInt()
        }
    }
}
