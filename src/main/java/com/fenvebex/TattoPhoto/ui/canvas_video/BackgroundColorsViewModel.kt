package com.fenvebex.TattoPhoto.ui.canvas_video

import androidx.lifecycle.ViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

/**
 * Bound in the Hilt view-model map; no screen reads members from it.
 */
@HiltViewModel
class BackgroundColorsViewModel @Inject constructor() : ViewModel()
