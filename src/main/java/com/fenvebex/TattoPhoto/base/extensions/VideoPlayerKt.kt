/*
 * Formats millisecond durations as zero-padded clock strings and asks MediaMetadataRetriever
 * whether a URI's media has audio.
 */
package com.fenvebex.TattoPhoto.base.extensions

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import java.util.concurrent.TimeUnit

fun getVideoDurationFormatted(duration: Long):String{
    val hours = TimeUnit.MILLISECONDS.toHours(duration)
    val minutes = TimeUnit.MILLISECONDS.toMinutes(duration) % 60
    val seconds = TimeUnit.MILLISECONDS.toSeconds(duration) % 60

    return String.format("%02d:%02d:%02d", hours, minutes, seconds)
}

/**
 * Hours are dropped: 3,725,000 ms is 62 minutes, kept as 2, giving "02:05"; passing the result
 * through convertToEnglishTime forces ASCII digits.
 */
fun getTrimmedTextDuration(duration: Long): String {
    val minutes = TimeUnit.MILLISECONDS.toMinutes(duration) % 60
    val seconds = TimeUnit.MILLISECONDS.toSeconds(duration) % 60

    return convertToEnglishTime(  String.format("%02d:%02d", minutes, seconds))
}
@JvmName("trimmedTextDurationOf") fun Long.getTrimmedTextDuration() = getTrimmedTextDuration(this)

fun Uri.videoHasAudio(context: Context):Boolean{
    val retriever = MediaMetadataRetriever()
    retriever.setDataSource(context,this)
    val hasAudio = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO)
    retriever.release()
    // Null metadata, or any value other than "yes", yields false.
    return "yes" == hasAudio
}

/**
 * Unlike getVideoDurationFormatted, hours wrap at 24 here: 90,000,000 ms gives "01:00:00" rather
 * than "25:00:00".
 */
fun Int.getVideoDuration() =String.format(
    "%02d:%02d:%02d",
    this / 3600000 % 24,
    this / 60000 % 60,
    this / 1000 % 60
)
