/*
 * Mutable holder for one audio clip's state: its source, media player, start and end positions and
 * durations, play and pause flags, three rectangles, raw bytes, name and volume level.
 */
package com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.audio_timeline

import android.graphics.Rect
import android.media.MediaPlayer
import android.net.Uri

class AudioView {
    var mMediaPlayer: MediaPlayer? = null
    var mUri: Uri? = null
    var mStartPos: Long = 0
    var mEndPos: Long = 0
    var mStartDuration: Long = 0
    var mEndDuration: Long = 0
    var isPlaying = false
    var leftRect = Rect()
    var rightRect = Rect()
    var centerRect = Rect()
    var isPauseHandled = false
    var isPlayHandled = false
    var bytes: ByteArray? = null
    var audioName = "Audio Name"
    var audioVolumeLevel = 1f
}
