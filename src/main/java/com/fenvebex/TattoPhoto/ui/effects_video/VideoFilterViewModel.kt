/*
 * Hilt-injected view model that keeps one integer intensity, starting at zero, for as long as the
 * view model lives.
 */
package com.fenvebex.TattoPhoto.ui.effects_video

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class VideoFilterViewModel @Inject constructor( ) : ViewModel() {
    private var _intensity = 0
    var intensity: Int
        get() = this._intensity
        set(value) {
            this._intensity = value
        }


}
