/*
 * Keeps the create-video binding and an ExoPlayer as private constructor properties; the class
 * body declares nothing.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video.filter

import com.fenvebex.TattoPhoto.databinding.FragmentCreateNewVideoBinding
import com.google.android.exoplayer2.ExoPlayer

class FilterManager( private val binding: FragmentCreateNewVideoBinding , private val videoPlayer: ExoPlayer) {



}
