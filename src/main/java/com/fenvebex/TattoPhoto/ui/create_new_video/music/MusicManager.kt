/*
 * Drives the music-trimming panel of the video editor. It loads a picked audio file into the
 * shared MediaPlayer, shows its waveform and a range seek bar, and runs a main-thread Handler loop
 * that moves the waveform cursor during playback. When done is pressed, it either appends a new
 * AudioView to StickerFinal.audioList or updates the one at audioPosition, then republishes the
 * list sorted by mStartPos through addedAudioListState. setMusicSource must run first, because it
 * sets the lateinit context and uri that the slider label, addAudioToTimeline and
 * getFileNameFromUri read.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video.music

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.OpenableColumns
import android.util.Log
import com.fenvebex.TattoPhoto.R
import com.fenvebex.TattoPhoto.base.extensions.onClick
import com.fenvebex.TattoPhoto.databinding.FragmentCreateNewVideoBinding
import com.fenvebex.TattoPhoto.ui.create_new_video.CreateNewVideoFragment
import com.fenvebex.TattoPhoto.ui.utils.TrimmerUtils
import com.fenvebex.TattoPhoto.ui.utils.getValidatedFileUri
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.Media
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.audio_timeline.AudioView
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.text_time_line.StickerFinal
import com.google.android.exoplayer2.ExoPlayer
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

class MusicManager(
    private val binding: FragmentCreateNewVideoBinding,
    private val mediaPlayer: MediaPlayer,
    private val videoPlayer: ExoPlayer,
    private val mediaList:List<Media>
) {

    lateinit var context: Context
    /**
     * Trim range in milliseconds as last reported by the range seek bar; both stay 0 until its
     * listener fires.
     */
    private var lastMinValue: Long = 0
    private var lastMaxValue: Long = 0
    lateinit var uri: Uri
    private var audioVolume = 1F
    /**
     * "add" makes the done button create a new clip; any other value makes it update the clip at
     * audioPosition, and "edit" also makes setUpSeekBar load that clip's stored range.
     */
    var editOrAdd: String = "add"
    /**
     * -1 means no clip is chosen, so done in edit mode then does nothing.
     */
    var audioPosition: Int = -1
    var doneBtnCallback: () -> Unit = {}

    var cancelBtnCallback: () -> Unit = {}

    /**
     * Seeded from the shared StickerFinal.audioList and kept sorted by timeline start, so
     * collectors see the clips in time order.
     */
    private val _addedAudioListState = MutableStateFlow(StickerFinal.audioList.sortedBy { it.mStartPos })
    val addedAudioListState: StateFlow<List<AudioView>> get() = _addedAudioListState

    /**
     * Bound to the main looper so updateSeekBarRunnable may touch views.
     */
    private val handler = Handler(Looper.getMainLooper())

    init {
        mediaPlayer.setOnCompletionListener {
            binding.musicView.musicWaveForm.updatePlayerPercent(0F)
            handler.removeCallbacks(updateSeekBarRunnable)
        }
        mediaPlayer.setOnPreparedListener {
            handler.post(updateSeekBarRunnable)
        }
        binding.musicView.apply {
            sliderMusicSound.addOnChangeListener { _, value, fromUser ->
                audioVolume = (value / 100)
                mediaPlayer.setVolume(audioVolume, audioVolume)
                tvMusicSoundLevel.text = context.getString(R.string.sound_level_format, value.toInt())
                if (value.toInt() == 0) {
                    ivMusicSound.setImageResource(R.drawable.ic_silence)
                } else {
                    ivMusicSound.setImageResource(R.drawable.ic_volume)
                }
            }
            ivMusicTrimDone.setOnClickListener {
                if (editOrAdd == "add") {
                    addAudioToTimeline(AudioView())
                    mediaPlayer.pause()
                    doneBtnCallback()
                }else{
                    if (audioPosition!=-1)
                        updateAudioProperties(audioPosition)
                }
            }
            ivMusicTrimCancel.setOnClickListener {
                mediaPlayer.pause()
                cancelBtnCallback()
            }
        }
    }

    /**
     * Runs only while playing; reaching lastMaxValue rewinds to lastMinValue and stops, so the
     * preview never plays past the trim end. Otherwise it sets the cursor to the played fraction,
     * for example 30000 of 120000 ms gives 0.25, where the two divisions by 1000 cancel out.
     */
    private val updateSeekBarRunnable = object : Runnable {
        override fun run() {
            if (mediaPlayer.isPlaying) {
                if (mediaPlayer.currentPosition >= lastMaxValue) {
                    mediaPlayer.seekTo(lastMinValue.toInt())
                    mediaPlayer.pause()
                    handler.removeCallbacks(this)
                    binding.musicView.btnMusicPlay.setImageResource(R.drawable.ic_play_iv)
                } else {
                    binding.musicView.musicWaveForm.updatePlayerPercent(
                        (mediaPlayer.currentPosition.toFloat() / 1000) / (mediaPlayer.duration.toFloat() / 1000)
                    )
                    // Reposts itself every millisecond; the loop ends once a run finds the player
                    // paused, because that run does not repost.
                    handler.postDelayed(this, 1)
                }
            }
        }
    }

    /**
     * Reads the whole file into memory for the waveform, with the length cut to Int and a single
     * read call; on an I/O error it only prints the trace and returns the array as it stands.
     */
    private fun fileToBytes(file: File): ByteArray {
        val size = file.length().toInt()
        val bytes = ByteArray(size)
        try {
            val buff = BufferedInputStream(FileInputStream(file))
            buff.read(bytes, 0, bytes.size)
            buff.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        Log.e("setMusicSource: ", size.toString())
        return bytes
    }
    /**
     * Wires the play button, so it must be called once for the button to work; each click toggles
     * playback and the cursor loop together.
     */
    fun playPauseMusic() {
        binding.musicView.btnMusicPlay.onClick {
            if (mediaPlayer.isPlaying) {
                mediaPlayer.pause()
                handler.removeCallbacks(updateSeekBarRunnable)
                binding.musicView.btnMusicPlay.setImageResource(R.drawable.ic_play_iv)
            } else {
                mediaPlayer.start()
                handler.post(updateSeekBarRunnable)
                binding.musicView.btnMusicPlay.setImageResource(R.drawable.ic_pause)
            }
        }
    }

    /**
     * The validated URI is resolved twice, once for the player and once as a file path; a null
     * result from getValidatedFileUri throws through the !! operators.
     */
    fun setMusicSource(context: Context, uri: Uri, audioView: AudioView? = null) {
        this.uri = uri
        this.context = context
        mediaPlayer.reset()
        mediaPlayer.setDataSource(context, getValidatedFileUri(context, uri)?.let { Uri.parse(it) }!!)
        mediaPlayer.prepare()
        // Starting and pausing at once leaves the prepared player paused at the beginning, ready
        // for seeks from the range listener.
        mediaPlayer.start()
        mediaPlayer.pause()
        handler.removeCallbacks(updateSeekBarRunnable)
        binding.musicView.btnMusicPlay.setImageResource(R.drawable.ic_play_iv)

        val musicFile = getValidatedFileUri(context, uri)?.let { File(it) }
        binding.musicView.musicWaveForm.bytes = fileToBytes(musicFile!!)
        setUpSeekBar(audioView)

    }

    private fun setUpSeekBar(audioView: AudioView? = null) {
        binding.musicView.apply {
            // In edit mode the range spans the clip's own player duration, with the thumbs at its
            // saved start and end, and the slider shows its saved volume; in add mode the whole
            // file is selected at full volume.
            if (editOrAdd == "edit") {
                rangeSeekBar.apply {
                    setMaxValue(audioView!!.mMediaPlayer?.duration!!.toFloat())
                    setMinStartValue(audioView.mStartDuration)
                    setMaxStartValue(audioView.mEndDuration)
                    // The thumbs cannot come closer than 2000 ms, the same minimum clip length
                    // used in setDurationOfAudioCorrectly.
                    setGap(2000.toFloat())?.apply()
                }
                binding.musicView.sliderMusicSound.value =audioView!!.audioVolumeLevel * 100
            } else {
                rangeSeekBar.apply {
                    setMaxValue(mediaPlayer.duration)?.apply()
                    setMaxStartValue(mediaPlayer.duration)?.apply()
                    setGap(2000.toFloat())
                }.apply()
                binding.musicView.sliderMusicSound.value = 100F
            }
        }
        binding.musicView.rangeSeekBar.setOnRangeSeekbarChangeListener { minValue, maxValue ->
            minValue as Long
            maxValue as Long
            binding.musicView.txtStartDuration.text = TrimmerUtils.formatSeconds(minValue / 1000)
            binding.musicView.txtEndDuration.text = TrimmerUtils.formatSeconds(maxValue / 1000)
            lastMinValue = minValue
            lastMaxValue = maxValue
            // Seeking to the new start makes the next play begin at the trim start, and the cursor
            // jumps there at once.
            mediaPlayer.seekTo(minValue.toInt())
            binding.musicView.musicWaveForm.updatePlayerPercent(
                (mediaPlayer.currentPosition.toFloat() / 1000) / (mediaPlayer.duration.toFloat() / 1000)
            )
        }
    }

    private fun addAudioToTimeline(audioView: AudioView) {
        // first set start and end time
        setDurationOfAudioCorrectly(audioView)
        audioView.bytes = binding.musicView.musicWaveForm.bytes
        audioView.mMediaPlayer = MediaPlayer()
        audioView.audioName = getFileNameFromUri(uri)!!
        audioView.audioVolumeLevel = audioVolume
        audioView.mUri = uri

        StickerFinal.audioList.add(audioView)
        // Each clip gets its own player, already at its trim start and volume, so playAudio can
        // drive clips independently of the trim preview player.
        val audioPlayer: MediaPlayer = MediaPlayer.create(context, uri)
        audioPlayer.seekTo(audioView.mStartDuration.toInt())
        audioPlayer.setVolume(audioView.audioVolumeLevel, audioView.audioVolumeLevel)
        audioPlayer.start()
        audioPlayer.pause()
        // The clip just added is the last list element, so this attaches the prepared player to
        // audioView.
        StickerFinal.audioList[StickerFinal.audioList.size - 1].mMediaPlayer = audioPlayer
        CreateNewVideoFragment.mCurrentAudioView.value = audioView

        _addedAudioListState.value = StickerFinal.audioList.sortedBy { it.mStartPos }
    }

    private fun updateAudioProperties(position: Int) {
        // Recomputes placement from the current video position, so editing also moves the clip to
        // where the video now stands.
        val audio = StickerFinal.audioList[position]
        setDurationOfAudioCorrectly(audio)
        audio.audioVolumeLevel = audioVolume
        audio.mMediaPlayer?.setVolume(audioVolume, audioVolume)
        mediaPlayer.pause()
        doneBtnCallback()
        _addedAudioListState.value = StickerFinal.audioList.sortedBy { it.mStartPos }
    }

    /**
     * Places the clip on the video timeline; only mediaList[0] is read, and an empty list throws.
     * With endTrim 10000 and a 5000 ms trim: at position 3000 it fits (3000–8000); at 9000, past
     * endTrim−2000, it is pinned to 8000–10000 with 2000 ms of audio; at 6000 it is cut to
     * 6000–10000, with mEndDuration set to lastMinValue+4000.
     */
    private fun setDurationOfAudioCorrectly(audioView: AudioView) {
        val audioWidth = lastMaxValue - lastMinValue
        if (videoPlayer.currentPosition + audioWidth < mediaList[0].endTrim) {
            audioView.mStartPos = videoPlayer.currentPosition
            audioView.mEndPos = videoPlayer.currentPosition + audioWidth
            audioView.mStartDuration = lastMinValue
            audioView.mEndDuration = lastMaxValue
        } else if (videoPlayer.currentPosition > mediaList[0].endTrim - 2000) {
            audioView.mStartPos = mediaList[0].endTrim - 2000
            audioView.mEndPos = mediaList[0].endTrim
            audioView.mStartDuration = lastMinValue
            audioView.mEndDuration = lastMinValue + 2000
        } else {
            audioView.mStartPos = videoPlayer.currentPosition
            audioView.mEndPos = mediaList[0].endTrim
            audioView.mStartDuration = lastMinValue
            audioView.mEndDuration = lastMinValue + (audioView.mEndPos - audioView.mStartPos)
        }
    }

    /**
     * Called after a clip is removed from StickerFinal.audioList elsewhere, so collectors get the
     * new sorted list.
     */
    fun onAudioViewDeleted() {
        _addedAudioListState.value = StickerFinal.audioList.sortedBy { it.mStartPos }
    }

    suspend fun playAudio(audioView: AudioView, currentPosition: Long) {
        withContext(Dispatchers.IO) {
            if (!audioView.mMediaPlayer!!.isPlaying) {
                // The offset into the file is the trim start plus the video's distance from the
                // clip start; a clip trimmed from 2000, placed at 5000, with the video at 6500,
                // seeks to 3500.
                audioView.mMediaPlayer!!.seekTo(audioView.mStartDuration.toInt() + abs(audioView.mStartPos - currentPosition).toInt())
                audioView.mMediaPlayer!!.start()
            } else if (audioView.mMediaPlayer!!.isPlaying && audioView.mMediaPlayer!!.currentPosition >= audioView.mEndDuration) {
                audioView.mMediaPlayer!!.pause()
            }
            audioView
        }
    }
    suspend fun pauseAudio(mediaPlayer: MediaPlayer) {
        withContext(Dispatchers.IO) {
            mediaPlayer.pause()
        }
    }
    fun releaseMedia() {
        // After release this MediaPlayer cannot be used again, so the manager is finished.
        mediaPlayer.release()
        handler.removeCallbacks(updateSeekBarRunnable)
    }

    /**
     * Returns null when the resolver gives no cursor or no row; addAudioToTimeline throws on that
     * null.
     */
    fun getFileNameFromUri(uri: Uri): String? {
        val cursor = context.contentResolver.query(uri, null, null, null, null)
        return cursor?.use {
            if (it.moveToFirst()) {
                val nameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                it.getString(nameIndex)
            } else {
                null
            }
        }
    }
}
