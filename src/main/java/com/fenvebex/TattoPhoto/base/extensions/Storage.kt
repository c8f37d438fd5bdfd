/*
 * Resolves public storage paths. One is the Downloads directory. The other is an app-named folder
 * with a caller-named child, placed under Downloads on Android Q and later or under DCIM before
 * that.
 */
package com.fenvebex.TattoPhoto.base.extensions

import android.content.ContentValues.TAG
import android.content.Context
import android.os.Build
import android.os.Environment
import android.util.Log
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

fun getStoragePublicDirectory(): String {
    val file = Environment
        .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
    return file.toString()
}

/**
 * Runs on Dispatchers.IO because it touches the disk. The exists checks let repeated calls reuse
 * the same folders.
 */
suspend fun Context.createVideoEditorSubDir(subDirName: String): String = withContext(Dispatchers.IO) {
    val baseFiles = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
    } else {
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath)
    }
    // With getAppName's fixed name, the result is Downloads/Video_Editor/subDirName on Q and
    // later.
    val appNameDir = File(baseFiles, getAppName())
    if (!appNameDir.exists()) {
        appNameDir.mkdirs()
    }
    val subDir = File(appNameDir, subDirName)
    if (!subDir.exists()) {
        subDir.mkdirs()
    }
    Log.e(TAG, "createVideoEditorSubDir: PATH = ${subDir.absolutePath}", )

    subDir.absolutePath
}
fun getAppName(): String {
    return "Video_Editor"
}
