package com.fenvebex.TattoPhoto.ui.utils

fun getIntentMimeTypeByFileType(value: String): String =
    when {
        // The suffix match is case-sensitive, so ".GIF" falls through to video.
        value.endsWith(".gif") -> "application/octet-stream"
        value.endsWith(".m4a") || value.endsWith(".mp3") -> "audio/*"
        else -> "video/*"
    }
