/*
 * Helpers for the trim screens: reading a video's length, turning a trim type into its number,
 * formatting seconds in three styles, and finding a media file's extension.
 * getLimitedTimeFormatted gives an empty string for 0, since every part is then filtered out.
 */
package com.fenvebex.TattoPhoto.ui.utils

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.webkit.MimeTypeMap
import java.util.Locale

/**
 * Durations here are whole seconds, the unit of the trim seekbars.
 */
object TrimmerUtils {

    /**
     * The video's duration in seconds, truncated; 0 when the retriever cannot read it.
     */
    fun getDuration(activity: Activity, uri: Uri?): Long {
        // A new retriever on every call, released in finally whether the read succeeds or throws.
        val retriever = MediaMetadataRetriever()
        return try {
            // A missing or non-numeric duration gives 0; milliseconds become seconds by integer
            // division, so 2999 ms gives 2.
            retriever.setDataSource(activity, uri)
            (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L) / 1000
        } catch (e: Exception) {
            LogMessage.e(e.toString())
            0L
        } finally {
            retriever.release()
        }
    }

    /**
     * DEFAULT 0, FIXED_DURATION 1, MIN_DURATION 2, MIN_MAX_DURATION 3.
     */
    fun getTrimType(type: TrimType): Int = type.ordinal

    /**
     * "mm:ss", or "hh:mm:ss" from one hour on: 65 gives "01:05".
     */
    fun formatSeconds(seconds: Long): String =
        if (seconds >= 3600) formatCSeconds(seconds)
        else String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)

    /**
     * Always "hh:mm:ss", the form FFmpeg takes for -ss, -to and -t: 65 gives "00:01:05".
     */
    fun formatCSeconds(seconds: Long): String =
        String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)

    /**
     * Only the non-zero parts: 65 gives "1 Mins 5 Secs", 60 gives "1 Mins".
     */
    fun getLimitedTimeFormatted(seconds: Long): String =
        listOf(seconds / 3600 to "Hrs", seconds % 3600 / 60 to "Mins", seconds % 60 to "Secs")
            .filter { it.first > 0 }.joinToString(" ") { "${it.first} ${it.second}" }

    /**
     * Extension without the dot, from the content type or the file name; "mp4" when neither gives
     * one (the cached copy temp_video_file has none).
     */
    fun getFileExtension(context: Context, uri: Uri): String {
        // For content uris the extension comes from the resolver's MIME type; for other uris it is
        // the text after the last dot of the final path segment, empty when there is no dot.
        val extension = if (uri.scheme == ContentResolver.SCHEME_CONTENT)
            MimeTypeMap.getSingleton().getExtensionFromMimeType(context.contentResolver.getType(uri))
        else uri.lastPathSegment?.substringAfterLast('.', "")
        // A null and an empty extension both fall back.
        return if (extension.isNullOrEmpty()) "mp4" else extension
    }
}
