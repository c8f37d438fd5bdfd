/*
 * A plain state holder with no methods; all four values start at zero and change only when a
 * caller assigns them.
 */
package com.fenvebex.TattoPhoto.ui.convert_mp3

import androidx.lifecycle.ViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

/**
 * Holds the durations in whole seconds, the unit of the trim seekbars, so they outlive the view.
 */
@HiltViewModel
class ConvertMp3ViewModel @Inject constructor() : ViewModel() {

    var currentDuration: Long = 0L
    var totalDuration: Long = 0L
    var lastMinValue: Long = 0L
    var lastMaxValue: Long = 0L

}
