/*
 * Copies an input stream into one fixed file in the app cache dir and returns its absolute path.
 * putFileInCache deletes any earlier copy, opens the output and hands both streams to copyStream.
 * Each call reuses the same file name, so each copy replaces the last one. Errors are logged
 * rather than thrown, and a failure before the copy starts returns an empty string.
 */
package com.fenvebex.TattoPhoto.ui.utils

import android.content.Context
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream

object FileCacheHandler {
    //save to cache
    fun putFileInCache(context: Context, fis: InputStream): String {
        var fileName = ""
        var outputStream: FileOutputStream? = null
        try {
            val file = File(context.cacheDir, "temp_video_file")
            if (file.exists()) {
                file.delete()
            }
            outputStream = FileOutputStream(file)
            copyStream(fis, outputStream)
            // Set after copyStream returns, and copyStream logs its own read and write errors, so
            // a partial copy still returns the path.
            fileName = file.absolutePath
        } catch (e: Exception) {
            LogMessage.e(Log.getStackTraceString(e))
        } finally {
            try {
                outputStream!!.flush()
                outputStream.close()
            } catch (e: Exception) {
                LogMessage.e(Log.getStackTraceString(e))
            }
        }
        return fileName
    }

    private fun copyStream(input: InputStream, output: OutputStream) {
        try {
            val buffer = ByteArray(1024)
            var bytesRead: Int
            // The loop ends when read returns -1, and each pass writes up to 1024 bytes: a
            // 2500-byte stream is written as 1024, 1024 and 452.
            while (input.read(buffer, 0, buffer.size).also { bytesRead = it } != -1) {
                output.write(buffer, 0, bytesRead)
                output.flush()
            }
        } catch (e: Exception) {
            LogMessage.e(Log.getStackTraceString(e))
        }
    }
}
