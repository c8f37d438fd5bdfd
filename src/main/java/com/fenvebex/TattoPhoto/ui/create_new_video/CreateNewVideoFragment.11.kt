package com.fenvebex.TattoPhoto.ui.create_new_video

import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.Log
import android.view.View
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import com.fenvebex.TattoPhoto.base.extensions.convertToEnglishTime
import com.fenvebex.TattoPhoto.databinding.FragmentCreateNewVideoBinding
import com.fenvebex.TattoPhoto.ui.create_new_video.adjust.AdjustFactory
import com.fenvebex.TattoPhoto.ui.create_new_video.music.MusicManager
import com.fenvebex.TattoPhoto.ui.create_new_video.trim.BubbleTime
import com.fenvebex.TattoPhoto.ui.create_new_video.trim.TrimManager
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.BubbleView
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.sticker.BubbleStickerView
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.text_time_line.BubbleTextView
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.text_time_line.StickerFinal
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

@AndroidEntryPoint
class CreateNewVideoFragment() : Hilt_CreateNewVideoFragment() {

    lateinit var musicManager: MusicManager
    lateinit var trimManager: TrimManager
    lateinit var videoPlayerManager: VideoPlayerManager
    var time = 0

    private var posForCreateSticker = 0

    private fun setFullVideoDurationText(value: String) {
        binding.tvVideoDuration.text = value.convertToEnglishTime()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopTrimmerSeekbarHandler()
        videoPlayerManager.media?.destroyTimelineDraw()
        mCurrentBubbleTextView.value = null
        musicManager.releaseMedia()
        StickerFinal.mViewsFinalTextList.clear()
        StickerFinal.mViewsFinalStickerList.clear()
        StickerFinal.audioList.clear()
        AdjustFactory.release()
        // Companion fields outlive this instance, so they are reset here for the next fragment.
        filterSelected = 0
        destroyBannerAds()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // The view can be destroyed without onDestroy, so the timeline drawing is released here
        // too.
        videoPlayerManager.media?.destroyTimelineDraw()
    }

    private var tempTextFile: File? = null
    private var isCreated = false
    private val bubbleTime: MutableList<BubbleTime> = ArrayList()
    private val musicTime: MutableList<BubbleTime> = ArrayList()

    private fun loadBitmapFromView(view: View, bubbleView: BubbleView) {

        val mPath = requireContext().cacheDir.toString() + "/text"
        val mainFolder = File(mPath)
        mainFolder.mkdirs()
        tempTextFile = File(mainFolder, "${System.currentTimeMillis()}.png")

        val createdVideoPath = tempTextFile!!.absolutePath
        Log.e("TstFilePathCreated", "" + createdVideoPath)
        // The path is handed to the bubble before the image is written, so it is set even if
        // writing fails.
        bubbleView.setResultImagePath(createdVideoPath)

        // The bitmap matches the view's current size. createBitmap throws if either side is zero,
        // so the view must already be laid out.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)

        storeImage(bitmap, tempTextFile)
    }

    private fun storeImage(bitmap: Bitmap, pictureFile: File?) {
        // With no file, neither isCreated nor posForCreateSticker changes.
        if (pictureFile == null) {
            return
        }
        try {
            val fos = FileOutputStream(pictureFile)
            // PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos)
            fos.close()
            isCreated = true
            posForCreateSticker++
        } catch (e: IOException) {
            Log.e("TAG", "storeImage: $e")
        }
    }

    internal fun saveComposer() {
        videoPlayerManager.media?.destroyTimelineDraw()
        pauseVideo()
        // Consumes back presses while the composer is being saved
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { }

        lifecycleScope.launch {

            // Must finish first, because it fills bubbleViewsList, which the loop below walks.
            loadBubbleToGeneralList()

            if (StickerFinal.bubbleViewsList.isNotEmpty()) {
                for (i in StickerFinal.bubbleViewsList.indices) {

                    if (isCreated) {
                        isCreated = false
                        // View visibility is changed on the main thread. Hiding every bubble and
                        // then showing one makes the capture hold only that bubble.
                        withContext(Dispatchers.Main) {
                            hideAllStickersNew()
                            (StickerFinal.bubbleViewsList[i] as BubbleView).changeVisibility(View.VISIBLE)
                        }
                        loadBitmapFromView(
                            binding.newMainStickerView,
                            StickerFinal.bubbleViewsList[i] as BubbleView
                        )
                    }

                }
            }

            initComposer()
        }
    }

    private suspend fun loadBubbleToGeneralList() {
        withContext(Dispatchers.IO) {
            StickerFinal.mViewsFinalStickerList.forEach { StickerFinal.bubbleViewsList.add(it) }
            StickerFinal.mViewsFinalTextList.forEach { StickerFinal.bubbleViewsList.add(it) }

            StickerFinal.bubbleViewsList.forEach {
                // bubbleTime follows bubbleViewsList order (stickers first, then texts), so index
                // i in both lists refers to the same bubble.
                bubbleTime.add(BubbleTime(it.mStartDuration, it.mEndDuration))
            }

            // Shift bubbles that lie fully inside the trimmed range so they start from the trim start
            bubbleTime.forEach {
                // Times are in milliseconds and the trim bounds in whole seconds, so both ends are
                // truncated to seconds and must lie within the inclusive trim range; bubbles only
                // partly inside keep their times.
                if (((trimManager.lastMinValue <= it.startTime / 1000) && (it.startTime / 1000 <= trimManager.lastMaxValue) &&
                            (trimManager.lastMinValue <= it.endTime / 1000) && (it.endTime / 1000 <= trimManager.lastMaxValue))
                ) {

                    Log.e("TAGBubble", "Before: ${it.startTime}:${it.endTime}")
                    // With lastMinValue 5, 7500..12000 becomes 2000..7000, because the sub-second
                    // part is dropped by integer division.
                    it.startTime = (it.startTime/1000 - trimManager.lastMinValue )*1000
                    it.endTime = (it.endTime/1000 - trimManager.lastMinValue )*1000
                    Log.e("TAGBubble", "After: ${it.startTime}:${it.endTime}")

                }
            }

            StickerFinal.audioList.forEach {
                musicTime.add(BubbleTime(it.mStartPos, it.mEndPos))
            }

            musicTime.forEach {
                if (((trimManager.lastMinValue <= it.startTime / 1000) && (it.startTime / 1000 <= trimManager.lastMaxValue) &&
                            (trimManager.lastMinValue <= it.endTime / 1000) && (it.endTime / 1000 <= trimManager.lastMaxValue))
                ) {
                    it.startTime = (it.startTime/1000 - trimManager.lastMinValue )*1000
                    it.endTime = (it.endTime/1000 - trimManager.lastMinValue )*1000
                }
            }
        }
    }

    internal fun hideAllStickersNew() {
        mCurrentBubbleStickerView.value = null
        mCurrentBubbleTextView.value = null
        for (i in 0 until StickerFinal.bubbleViewsList.size) {
            // Every entry is cast to BubbleView, so any other type throws ClassCastException.
            val item = StickerFinal.bubbleViewsList[i] as BubbleView
            item.disableAll()
            item.changeVisibility(View.GONE)
        }
    }

    private var _binding: FragmentCreateNewVideoBinding? = null

    companion object {
        private var filterSelected = 0
        private var mCurrentBubbleTextView = MutableStateFlow<BubbleTextView?>(null)
        private var mCurrentBubbleStickerView = MutableStateFlow<BubbleStickerView?>(null)
    }
}
