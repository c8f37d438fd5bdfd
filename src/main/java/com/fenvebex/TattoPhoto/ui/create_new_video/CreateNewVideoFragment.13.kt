package com.fenvebex.TattoPhoto.ui.create_new_video

import android.content.ContentValues.TAG
import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.fenvebex.TattoPhoto.base.extensions.getCurrentDateTime
import com.fenvebex.TattoPhoto.base.extensions.videoHasAudio
import com.fenvebex.TattoPhoto.ui.create_new_video.sound.SoundManager
import com.fenvebex.TattoPhoto.ui.create_new_video.trim.BubbleTime
import com.fenvebex.TattoPhoto.ui.utils.TrimmerUtils
import com.fenvebex.TattoPhoto.ui.utils.getValidatedFileUri
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.BubbleView
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.audio_timeline.AudioView
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.text_time_line.StickerFinal
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.ReturnCode
import com.arthenica.ffmpegkit.StatisticsCallback
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CreateNewVideoFragment : Hilt_CreateNewVideoFragment() {

    /**
     * Entries are read by index in parallel with StickerFinal.bubbleViewsList, so this list must
     * hold at least as many items as there are bubbles.
     */
    private val bubbleTime: MutableList<BubbleTime> = mutableListOf()
    /**
     * Entries are read by index in parallel with StickerFinal.audioList, so this list must hold at
     * least as many items as there are audio tracks.
     */
    private val musicTime: MutableList<BubbleTime> = mutableListOf()

    private lateinit var cacheFile: File
    private var fileName: String? = null
    var outputPath: String? = null

    private lateinit var soundManager: SoundManager
    lateinit var videoPlayerManager: VideoPlayerManager

    private var videoAudioIndex = 0
    private var time = 0
    private var finalProgress = 0

    private fun saveVideo() {
        lifecycleScope.launch {

            val mediaPlayer = MediaPlayer()
            mediaPlayer.setDataSource(
                requireContext(),
                Uri.parse("$cacheFile/cachedVideo.mp4")
            )
            mediaPlayer.prepare()
            // Duration in milliseconds, used as the denominator for encoding progress.
            time = mediaPlayer.duration
            val listCommand = ArrayList<String>()
            try {
                listCommand.add("-i")
                listCommand.add("$cacheFile/cachedVideo.mp4")
                // A video without sound gets a silent audio input so the filter graph always has an audio stream
                if (!videoHasAudio(getUri(), requireContext()))
                {
                    // The silent source becomes input 1, so every later input index shifts by one.
                    videoAudioIndex = 1
                    listCommand.add("-f")
                    listCommand.add("lavfi")
                    listCommand.add("-i")
                    listCommand.add("anullsrc")
                }

                for (i in StickerFinal.bubbleViewsList.indices) {
                    listCommand.add("-i")
                    (StickerFinal.bubbleViewsList[i] as BubbleView).let {
                        listCommand.add(it.resultImagePath.toString())
                    }
                }

                for (i in StickerFinal.audioList.indices) {

                    val path = (StickerFinal.audioList[i] as AudioView).mUri?.let {
                        copyFileFromUriToCache(
                            requireContext(),
                            it
                        )
                    }!!
                    listCommand.add("-i")
                    listCommand.add(path)
                }

                var audioFilter: String

                // With no bubbles, the video is only scaled into [temp]. This branch has no
                // trailing ";" because nothing is appended after it. The branch below keeps ";"
                // for the audio filters that follow.
                if (StickerFinal.audioList.size == 0 && StickerFinal.bubbleViewsList.size == 0) {
                    audioFilter =
                        "[$videoAudioIndex:a]volume=" +
                                "${soundManager.originalVolumeLevel}[sa];[0:v]scale=${mediaPlayer.videoWidth}" +
                                ":${mediaPlayer.videoHeight}[temp]"
                } else if (StickerFinal.bubbleViewsList.size == 0) {
                    audioFilter =
                        "[$videoAudioIndex:a]volume=" +
                                "${soundManager.originalVolumeLevel}[sa];[0:v]scale=${mediaPlayer.videoWidth}" +
                                ":${mediaPlayer.videoHeight}[temp];"
                } else {
                    // With bubbles, no [temp] is produced, and the overlay chain supplies the
                    // video output instead.
                    audioFilter = "[$videoAudioIndex:a]volume=" +
                            "${soundManager.originalVolumeLevel}[sa];"
                }

                if (StickerFinal.bubbleViewsList.isNotEmpty()) {

                    for (i in StickerFinal.bubbleViewsList.indices) {
                        val stringBuilder = StringBuilder()
                        stringBuilder.apply {
                            append(audioFilter)
                            if (i == 0) {
                                // The first overlay reads the raw video [0]. Every later step
                                // first labels the previous overlay as [out i] and then overlays
                                // onto it, so the chain runs [0] → out1 → out2 … → finalout.
                                append("[")
                            } else {
                                append("[out")
                                append(i)
                                append("];[")
                            }
                            // Image input for bubble i sits after the video and the optional
                            // silent input. With anullsrc and two bubbles, the inputs are 0 video,
                            // 1 silence, and 2 and 3 for the images.
                            append(i + 1 + videoAudioIndex)
                            append("]scale=")
                            append(mediaPlayer.videoWidth)
                            append(":")
                            append(mediaPlayer.videoHeight)

                            append("[sc")
                            append(i + 1)

                            if (i == 0) {
                                append("];[0][sc")
                                append(i + 1)
                            } else {
                                append("];[out")
                                append(i)
                                append("][sc")
                                append(i + 1)
                            }
                            append("]overlay=0:0:enable='between(t,")

                            append(bubbleTime[i].startTime / 1000)
                            append(",")
                            append(bubbleTime[i].endTime / 1000)
                            append(")'")

                            // Only the last overlay gets the [finalout] label. The trailing ";" is
                            // added only when audio filters follow.
                            if (StickerFinal.bubbleViewsList.size - 1 == i) {
                                append(if (StickerFinal.audioList.size > 0) "[finalout];" else "[finalout]")
                            }
                        }
                        audioFilter = stringBuilder.toString()
                    }

                }

                for (i in StickerFinal.audioList.indices) {

                    // Audio inputs come after the video, the optional silence and all bubble
                    // images.
                    val position = StickerFinal.bubbleViewsList.size + i + 1 + videoAudioIndex
                    // atrim takes seconds, hence the division by 1000. adelay takes milliseconds
                    // per channel, so the start time is passed unscaled, once for each of two
                    // channels.
                    audioFilter += "[$position]" +
                            "atrim=${(StickerFinal.audioList[i] as AudioView).mStartDuration / 1000}:" +
                            "${(StickerFinal.audioList[i] as AudioView).mEndDuration / 1000},adelay=" +
                            "${musicTime[i].startTime.toDouble()}|" +
                            "${musicTime[i].startTime.toDouble()}[adl$i];[adl$i]volume=" +
                            "${(StickerFinal.audioList[i] as AudioView).audioVolumeLevel}" +
                            "[au${i + 1}];"
                }

                var temp = ""
                if (StickerFinal.audioList.size == 1) {
                    temp = "[au1]"
                }
                // Tracks are mixed pairwise into a chain. With three tracks this gives
                // [au1][au2]amix[fin0];[au3][fin0]amix[fin1], and temp ends as [fin1]. A single
                // track skips the loop and uses [au1] directly.
                for (i in 0 until StickerFinal.audioList.size - 1) {
                    if (i == 0) {

                        temp = "[fin$i]"
                        audioFilter += "[au${i + 1}][au${i + 2}]amix[fin$i];"

                    } else {
                        audioFilter += "[au${i + 2}][fin${i - 1}]amix[fin$i];"
                        temp = "[fin$i]"
                    }
                }

                // The final amix merges the scaled original sound [sa] with the mixed tracks into
                // [fin]. With no tracks, [sa] is mapped on its own.
                listCommand.add(if (StickerFinal.audioList.size > 0) "${audioFilter}[sa]${temp}amix[fin]" else audioFilter)
                // The mapped labels must match what the graph produced: [finalout] only exists
                // when bubbles exist, and [temp] only when they don't.
                if (StickerFinal.bubbleViewsList.size != 0) {
                    listCommand.add("-map")
                    listCommand.add("[finalout]")
                } else {
                    listCommand.add("-map")
                    listCommand.add("[temp]")
                }
                if (StickerFinal.audioList.size != 0) {
                    listCommand.add("-map")
                    listCommand.add("[fin]")
                } else {
                    listCommand.add("-map")
                    listCommand.add("[sa]")
                }


                listCommand.add("-vcodec")
                listCommand.add("libx264")
                listCommand.add("-r")
                listCommand.add(createNewVideoViewModel.currentFps)
                listCommand.add("-b")
                listCommand.add(createNewVideoViewModel.videoQuality)
                listCommand.add("-preset")
                listCommand.add("medium")
                // anullsrc never ends, so -shortest stops at the shortest stream and -t caps the
                // output at the player duration in seconds.
                listCommand.add("-shortest")
                listCommand.add("-t")
                listCommand.add((videoPlayerManager.duration / 1000).toString())

                listCommand.add("$outputPath")
            } catch (e: Exception) {
                Log.e("VideoCreationException", "" + e)
            }

            val cmd = listCommand.map{it}.toTypedArray()
            Log.e("saveVideo: ", cmd.contentToString())

            try {
                Log.e(TAG, "saveVideo: Began")
                FFmpegKit.executeAsync(cmd) { session ->
                    when (session.returnCode.value) {
                        ReturnCode.CANCEL -> {
                            Log.e(TAG, "saveVideo: cancel")
                            enableBackPress()
                            StickerFinal.bubbleViewsList.clear()
                            clearCacheDirectory(requireContext())
                            // The session callback runs off the main thread, so finishing the
                            // activity is posted to Main.
                            lifecycleScope.launch(Dispatchers.Main) {
                                requireActivity().finish()
                            }
                        }
                        ReturnCode.SUCCESS -> {
                            Log.e(TAG, "saveVideo: saved_successfully")

                            lifecycleScope.launch {
                            }
                        }
                        else -> {
                            // FAILURE
                            Log.e(TAG, "saveVideo: error")
                            enableBackPress()
                            clearCacheDirectory(requireContext())
                            StickerFinal.bubbleViewsList.clear()
                            lifecycleScope.launch(Dispatchers.Main) {
                            }
                        }
                    }
                }

            } catch (e: Exception) {
                enableBackPress()
                e.printStackTrace()
            }
        }
    }


    private fun getFileName(mPath: String): String {

        // When no name is set, the prefix "VIDEO_" is used, giving
        // mPath/VIDEO_<dateTime>.<extension>.
        val finalVideoFileName = "${fileName.takeIf { !it.isNullOrEmpty() } ?: "VIDEO_"}"
        val separator = File.separator
        val dateTime = getCurrentDateTime(Calendar.getInstance())
        val name =
            "${mPath}${separator}${finalVideoFileName}${dateTime}.${
                TrimmerUtils.getFileExtension(
                    requireContext(),
                    Uri.parse(
                        requireContext().getValidatedFileUri(getUri())!!
                    )
                )
            }"

        return File(name).toString()
    }

    private fun loadingState() {
        lifecycleScope.launch {
            // Collection runs while the view is at least STARTED. It is cancelled on stop and
            // restarted on the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectLoadingState()
            }
        }
    }

    // Function to update loading value with statistics callback
    private fun updateLoadingValueWithStatistics(): StatisticsCallback {
        return StatisticsCallback { statistics ->
            // Map the encoding progress onto the 50..100 range
            finalProgress = ((statistics.time.toFloat() / time * 100 / 2).toInt() + 50).coerceIn(50, 100)
            lifecycleScope.launch(Dispatchers.Main) {
                videoValidationViewModel.updateLoadingValue(finalProgress)
            }
        }
    }


    fun clearCacheDirectory(context: Context) {
        try {
            // Only direct children are deleted. File.delete fails on a non-empty subdirectory, and
            // a null list() is treated as empty.
            val cacheDir = File(context.cacheDir, "/text")
            if (cacheDir.isDirectory) {
                val children = cacheDir.list() ?: arrayOf()
                for (child in children) {
                    File(cacheDir, child).delete()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
