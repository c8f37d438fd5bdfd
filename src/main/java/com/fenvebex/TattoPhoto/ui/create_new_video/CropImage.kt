/*
 * Builds and launches a UCrop crop screen for a chosen image and shows crop failures as toasts.
 * startCropActivity pairs the source uri with one fixed JPEG file in the app cache directory and
 * sends it through advancedConfig for output and colour settings. It then launches the resulting
 * intent on a launcher the caller registered, and a failed result can be passed to
 * handleCropError.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import com.fenvebex.TattoPhoto.R
import com.yalantis.ucrop.UCrop
import java.io.File

class CropImage(private val context: Context) {

    // Method to start crop activity
    fun startCropActivity(uri: Uri, uCropResult: ActivityResultLauncher<Intent>) {
        // The destination name never changes, so each crop writes over the previous output file in
        // the cache directory.
        val uCropData = UCrop.of(
            uri,
            Uri.fromFile(File(context.cacheDir, "SampleCropImage.jpg"))
        )

        // The options must be attached before getIntent, because the intent is built from the
        // configured UCrop request.
        val uCropIntent = advancedConfig(uCropData).getIntent(context)
        uCropResult.launch(uCropIntent)
    }

    // Method to set UCrop options
    private fun advancedConfig(uCropData: UCrop): UCrop {
        val options = UCrop.Options().apply {
            setCompressionFormat(Bitmap.CompressFormat.JPEG)
            // Quality 100 with JPEG compression asks for the highest JPEG quality when the cropped
            // file is written.
            setCompressionQuality(100)
            // Free-style mode lets the user drag the crop frame to any aspect ratio instead of a
            // fixed one.
            setFreeStyleCropEnabled(true)
            setToolbarTitle(context.resources.getString(R.string.cropTitle))
            setStatusBarColor(ContextCompat.getColor(context, R.color.black))
            setToolbarColor(ContextCompat.getColor(context, R.color.black))
            setToolbarWidgetColor(ContextCompat.getColor(context, R.color.white))
            setDimmedLayerColor(ContextCompat.getColor(context, R.color.DimmedLayerColor))
            setRootViewBackgroundColor(ContextCompat.getColor(context, R.color.bgColor))
            setCropFrameColor(ContextCompat.getColor(context, R.color.white))
            setCropGridColor(ContextCompat.getColor(context, R.color.white))
            setLogoColor(ContextCompat.getColor(context, R.color.white))
            setActiveControlsWidgetColor(
                ContextCompat.getColor(
                    context,
                    R.color.purple_color
                )
            )
        }
        return uCropData.withOptions(options)
    }

    // Method to handle crop errors
    fun handleCropError(result: Intent) {
        // UCrop.getError reads the throwable stored in the result intent, or gives null when none
        // was attached.
        val cropError = UCrop.getError(result)
        if (cropError != null) {

            Toast.makeText(context, cropError.message, Toast.LENGTH_LONG).show()
        } else {
            // This is the fallback for a failed result that carries no error object, so there is
            // no message to show.
            Toast.makeText(context, R.string.toast_unexpected_error, Toast.LENGTH_SHORT).show()
        }
    }
}
