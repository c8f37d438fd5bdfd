package com.fenvebex.TattoPhoto.ui.create_new_video

import android.content.ContentResolver
import android.content.ContentValues.TAG
import android.content.Context
import android.net.Uri
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.fenvebex.TattoPhoto.base.extensions.createVideoEditorSubDir
import com.fenvebex.TattoPhoto.enums.SubDirectoriesEnum
import com.fenvebex.TattoPhoto.ui.create_new_video.adjust.AdjustManager
import com.fenvebex.TattoPhoto.ui.create_new_video.canvas.RatioManager
import com.fenvebex.TattoPhoto.ui.create_new_video.flip.FlipManager
import com.fenvebex.TattoPhoto.ui.create_new_video.rotate.RotateManager
import com.fenvebex.TattoPhoto.ui.create_new_video.trim.TrimManager
import com.fenvebex.TattoPhoto.ui.utils.getValidatedFileUri
import com.daasuu.epf.FillMode
import com.daasuu.epf.Rotation
import com.daasuu.epf.composer.Mp4Composer
import com.daasuu.epf.filter.GlBoxBlurFilter
import com.daasuu.epf.filter.GlBrightnessFilter
import com.daasuu.epf.filter.GlContrastFilter
import com.daasuu.epf.filter.GlFilter
import com.daasuu.epf.filter.GlFilterGroup
import com.daasuu.epf.filter.GlHighlightShadowFilter
import com.daasuu.epf.filter.GlHorizontalFlipFilter
import com.daasuu.epf.filter.GlHueFilter
import com.daasuu.epf.filter.GlRotateFilter
import com.daasuu.epf.filter.GlSaturationFilter
import com.daasuu.epf.filter.GlSharpnessFilter
import com.daasuu.epf.filter.GlVerticalFlipFilter
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CreateNewVideoFragment : Fragment() {

    lateinit var outputPath:String

    private lateinit var ratioManager:RatioManager
    lateinit var trimManager   : TrimManager
    private lateinit var rotateManager: RotateManager
    private lateinit var flipManager:FlipManager
    private lateinit var adjustManager:AdjustManager
    private lateinit var mComposer: Mp4Composer
    private lateinit var cacheFile : File
    private lateinit var cacheDirectory : File



    private fun initComposer() {

            // This property is set asynchronously; the composer below is given the local
            // outputPath declared further down, not this property.
            lifecycleScope.launch {
                outputPath = getFileName(context?.createVideoEditorSubDir(SubDirectoriesEnum.PATH_VIDEOS.path)!!)
            }
        // The encoder needs even frame dimensions
        if (ratioManager.twidth % 2 != 0)
            // A width of 1079 becomes 1080; the field itself is updated, so ratioManager keeps the
            // rounded size.
            ratioManager.twidth += 1
        if (ratioManager.theight % 2 != 0)
            ratioManager.theight += 1

        val context:Context = requireContext()
        val authority = requireActivity().packageName + ".provider"
        val fpth =    File(getValidatedFileUri(requireContext(), getUri()).toString())
 
        // FileProvider throws IllegalArgumentException when the path is not covered by the
        // provider registered under this authority.
        val outputUri = FileProvider.getUriForFile(context, authority, fpth)

        cacheDirectory= requireContext().cacheDir
        cacheFile = File (cacheDirectory, "text")

        // mkdirs makes "text" a directory; copyFileFromUriToCache writes its temp files into the
        // same directory.
        if (!cacheFile.exists()){
            cacheFile.mkdirs()
        }

        // The name is fixed, so every run targets cacheDir/text/cachedVideo.mp4.
        val outputPath=  cacheFile.toString()+"/"+ "cachedVideo"+".mp4"

        mComposer =
            Mp4Composer(
                outputUri,
                outputPath,
                context
            )
                .size(ratioManager.twidth, ratioManager.theight)
                .fillMode(FillMode.NOSCALE)
                .rotation(Rotation.NORMAL)
                .videoBitrate(9_000_000)
                .trim(
                    trimManager.lastMinValue * 1000,
                    trimManager.lastMaxValue * 1000
                )


        val list = mutableListOf<GlFilter>()

        if (flipManager.hasFlippedHorizontally) {
            list.add(GlHorizontalFlipFilter())
        }
        if (flipManager.hasFlippedVertically) {
            list.add(GlVerticalFlipFilter())
        }
        // When neither flip is set, a plain GlFilter is added, so list always holds at least one
        // entry.
        if (list.isEmpty())
            list.add(GlFilter())

        val filters = mutableListOf<GlFilter>()

        GlBrightnessFilter().apply {
            setBrightness(adjustManager.brightness1)
            filters.add(this)
        }
        GlContrastFilter().apply {
            setContrast(adjustManager.contrast1)
            filters.add(this)
        }
        GlSaturationFilter().apply {
            setSaturation(adjustManager.saturation1)
            filters.add(this)
        }
        GlSharpnessFilter().apply {
            setSharpness(adjustManager.sharpness1)
            filters.add(this)
        }

        GlBoxBlurFilter().apply {
            setBlurSize(adjustManager.blur1)
            filters.add(this)
        }
        GlHueFilter().apply {
            setHue(adjustManager.hue1)
            filters.add(this)
        }


        GlHighlightShadowFilter().apply {
            setHighlights(adjustManager.highlight1)
            setShadows(adjustManager.shadow1)
            filters.add(this)
        }


        // GlFilterGroup receives filters in insertion order: colour adjustments, then flips, then
        // rotation, with the ratio filter last.
        filters.addAll(list)
        GlRotateFilter().apply {
            setRotation(rotateManager.rotateDegree)
            filters.add(this)
        }

        filters.add(ratioManager.glitchGpuFilter)

        mComposer.filter(
            GlFilterGroup(*filters.toTypedArray())
        )
        Log.e(
            "initComposer: ",
            "${adjustManager.brightness1}:" +
                    "${adjustManager.contrast1}:" +
                    "${adjustManager.saturation1}:" +
                    "${adjustManager.sharpness1}:" +
                    "${adjustManager.blur1}:" +
                    "${adjustManager.shadow1}:" +
                    "${adjustManager.highlight1}"
        )


        mComposer.listener(object : Mp4Composer.Listener {
            override fun onProgress(v: Double) {
                // Progress is moved onto the main dispatcher before updateProgress is called.
                lifecycleScope.launch(Dispatchers.Main) {
                    updateProgress(v)
                }
            }

            override fun onCurrentWrittenVideoTime(v: Long) {
                Log.e(TAG, "onCurrentWrittenVideoTime: " + v)
            }

            override fun onCompleted() {
                saveVideo()
                Log.e(TAG, "onCompleted: ")
            }

            override fun onCanceled() {
                // Cancel and failure both re-enable back press; completion hands off to saveVideo
                // instead.
                enableBackPress()
                Log.e(TAG, "onCanceled: ")
            }

            override fun onFailed(exception: Exception) {
                enableBackPress()

                Log.e(TAG, "onFailed: " + exception.message)
            }

        })

        // Start only after size, trim, filters and listener are set, since the composer reads them
        // when it runs.
        mComposer.start()
    }

    @Throws(IOException::class)
    private fun copyFileFromUriToCache(context: Context, uri: Uri, ): String? {
        // A null stream from the resolver ends the copy early with a null result.
        val inputStream: InputStream = context.contentResolver.openInputStream(uri) ?: return null
        val extension = getFileExtensionFromUri(context,uri)

        val cacheFile = File(context.cacheDir, "text")
        // createTempFile adds a unique part to the name, so repeated copies do not clash; the
        // "text" directory must already exist.
        val fileName = File.createTempFile("tempfile", ".$extension", cacheFile)
        val outputStream: OutputStream = FileOutputStream(fileName)

        // Both streams are closed even if the copy throws.
        inputStream.use { input ->
            outputStream.use { output ->
                input.copyTo(output)
            }
        }

        return fileName.absolutePath
    }

    private fun getFileExtensionFromUri(context: Context, uri: Uri): String {
        val contentResolver: ContentResolver = context.contentResolver
        val mimeType = contentResolver.getType(uri)
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
        // A null or unmapped MIME type yields the "temp" extension.
        return extension ?: "temp" // Default extension if unknown
    }
}
