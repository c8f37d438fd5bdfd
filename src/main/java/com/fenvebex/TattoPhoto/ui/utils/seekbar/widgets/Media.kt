/*
 * Builds timeline thumbnails for a media file off the main thread, starting as soon as an instance
 * is created. The init block launches a coroutine that calls generateThumbMedia, which moves to
 * the IO dispatcher in loadFramesThumb. There, MediaMetadataRetriever reads filePath, takes a
 * centre-cropped square cover frame as icon, then samples frames at a fixed step up to
 * fileDurationMs. Each sampled frame is appended to imageList as it is produced.
 * destroyTimelineDraw clears createBitmapInBG, which loadFramesThumb checks before each frame, and
 * cancels the job.
 */
package com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Log
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class Media(private val context: Context, private var uuid: String) {
    /**
     * Square cover frame, set once from the retriever's default frame before any timeline frames
     * are sampled.
     */
    var icon: Bitmap? = null
    var iconIndex = 0
    /**
     * Replaced with a fresh read-only copy after each frame is added, so readers see a growing
     * snapshot rather than the list being filled.
     */
    var imageList: List<Bitmap>? = null
    var filePath: Uri? = null
    /**
     * In milliseconds, and it is the upper bound of the sampling loop; with 0 no timeline frames
     * are produced.
     */
    var fileDurationMs: Long = 0
    var startTimeLine: Long = 0
    var startTrim: Long = 0
    var endTrim: Long = 0
    private var createBitmapInBG = true
    private var job: Job? = null

    init {
        // The coroutine runs on the Main dispatcher, but all retriever and bitmap work is switched
        // to IO inside loadFramesThumb.
        job = CoroutineScope(Dispatchers.Main).launch {
            generateThumbMedia()

        }
    }

    private suspend fun generateThumbMedia() {
        try {
            // Resets to an empty list before loading; any exception from loading is swallowed, so
            // imageList keeps whatever frames were added up to that point.
            imageList = ArrayList<Bitmap>()
            loadFramesThumb(this@Media.context)
        } catch (e: Exception) {

        }
    }

    /**
     * Crops a centred square with side min(width, height) and recycles the input. For example,
     * 1920x1080 gives x = 960 - 540 = 420 and a 1080x1080 result. It returns null on failure.
     */
    private fun getIconBitmap(bitmap: Bitmap): Bitmap? {
        var icon: Bitmap? = null
        try {
            val width = bitmap.width.toFloat()
            val height = bitmap.height.toFloat()
            val matrix = Matrix()


            matrix.postScale(
                (200f * (width / height)).toInt() / width,  //new width
                200f / height
            ) //new height
            icon = if (bitmap.width >= bitmap.height) {
                Bitmap.createBitmap(
                    bitmap,
                    bitmap.width / 2 - bitmap.height / 2,
                    0,
                    bitmap.height,
                    bitmap.height
                )
            } else {
                Bitmap.createBitmap(
                    bitmap,
                    0,
                    bitmap.height / 2 - bitmap.width / 2,
                    bitmap.width,
                    bitmap.width
                )
            }
            bitmap.recycle()
        } catch (e: Exception) {
            icon = null
        }
        return icon
    }

    private suspend fun loadFramesThumb(context: Context) {
        withContext(Dispatchers.IO) {
            if (createBitmapInBG) {
                val mediaMetadataRetriever = MediaMetadataRetriever()
                mediaMetadataRetriever.setDataSource(context, filePath)
                var bitmap = mediaMetadataRetriever.frameAtTime
                bitmap = bitmap?.let { getIconBitmap(it) }
                icon = bitmap
                // The icon is square, so the ratio here is 1.0.
                val ratio = bitmap!!.width.toFloat() / bitmap.height



                val h = 200
                val w = (h * ratio).toInt()
                // With ratio 1.0, w is 200 and the sampling step is 1500 ms.
                val frameTime = (1500 * ratio).toLong()
                Log.e("loadFramesThumb: ", frameTime.toString())
                // A single 200x200 canvas bitmap is reused for every frame, and each draw
                // overwrites the previous one.
                val myBitmap = Bitmap.createBitmap(h, h, Bitmap.Config.RGB_565)
                val canvas = Canvas(myBitmap)
                val paint = Paint()
                paint.setColor(Color.BLACK)
                paint.setStyle(Paint.Style.FILL)
                val list: MutableList<Bitmap> = ArrayList()

                canvas.drawRect(Rect(0, 0, h, h), paint)

                // extract N thumbnails from the video
                var index = 0
                var i: Long = frameTime
                // For example, fileDurationMs 5000 samples at 1500, 3000 and 4500 ms, giving three
                // frames.
                while (i <= fileDurationMs) {
                    if (createBitmapInBG) {
                        System.gc()

                        //draw the current frame
                        try {
                            // The retriever expects microseconds, so the millisecond position is
                            // multiplied by 1000.
                            bitmap = mediaMetadataRetriever.getFrameAtTime(1000 * i)
                            bitmap = bitmap?.let { getIconBitmap(it) }
                            paint.setColor(Color.WHITE)
                            val src = Rect(0, 0, bitmap!!.width, bitmap.height)
                            val dst = Rect(0, 0, w, h)

                            canvas.drawBitmap(bitmap, src, dst, paint)
                            val stream = ByteArrayOutputStream()
                            // The JPEG round trip at quality 30 yields a new independent bitmap,
                            // so list entries do not share the reused canvas bitmap.
                            myBitmap.compress(Bitmap.CompressFormat.JPEG, 30, stream)
                            val byteArray = stream.toByteArray()
                            list.add(
                                BitmapFactory.decodeStream(
                                    ByteArrayInputStream(
                                        byteArray
                                    )
                                )
                            )

                            imageList = list.toList()
                            Log.e("loadFramesThumb: ", imageList!!.size.toString())
                            // Holds the index of the most recently added frame.
                            iconIndex = index
                            index++
                            System.gc()
                        } catch (e: Exception) {}
                    } else {
                        System.gc()
                    }
                    i += frameTime

                }
            } else {
                System.gc()
            }
        }
    }

    /**
     * Clearing the flag stops frame extraction inside the IO block; the loop keeps stepping but
     * adds nothing.
     */
    fun destroyTimelineDraw() {
        createBitmapInBG = false
        job?.cancel()
    }

}
