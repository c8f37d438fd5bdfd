/*
 * Media formats, each with its lowercase file extension string, e.g. mp4.
 */
package com.fenvebex.TattoPhoto.enums

enum class MediaType(val type: String) {
    MP4("mp4"),
    MP3("mp3"),
    M4A("m4a"),
    AVI("avi"),
}
