package com.fenvebex.TattoPhoto.ui.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri

// FileProvider authority of the app
fun getFileProvider(): String =
    "com.fenvebex.TattoPhoto.provider"

/**
 * A path that FFmpeg and the player can read. A file uri (or a bare path) gives its own path. Any
 * other uri (content://) is copied into cacheDir/temp_video_file, the file the screens delete in
 * onDestroy; each call copies it again. Null when the uri cannot be opened.
 */
fun getValidatedFileUri(context: Context, uri: Uri): String? =
    if (uri.scheme == null || uri.scheme == ContentResolver.SCHEME_FILE) uri.path
    else context.contentResolver.openInputStream(uri)?.use { FileCacheHandler.putFileInCache(context, it) }
