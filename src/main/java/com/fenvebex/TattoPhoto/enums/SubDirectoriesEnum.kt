/*
 * Names of the subdirectories that hold GIF, audio and video files.
 */
package com.fenvebex.TattoPhoto.enums

enum class SubDirectoriesEnum( val path: String)
{
    PATH_GIFS("GifS"),
    PATH_AUDIOS("Audios"),
    PATH_VIDEOS("Videos");
}
