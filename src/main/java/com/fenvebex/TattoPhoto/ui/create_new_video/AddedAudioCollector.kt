/*
 * Reacts to each emitted list of audio views by hiding the add-music hint and redrawing the audio
 * timeline on the fragment.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video

import android.view.View
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.audio_timeline.AudioView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

internal class AddedAudioCollector(
    private val fragment: CreateNewVideoFragment,
) : FlowCollector<List<AudioView>> {
    override suspend fun emit(item: List<AudioView>) {
        withContext(Dispatchers.Main) {
            // An empty list leaves the hint and timeline as they were.
            if (item.isNotEmpty()) {
                fragment.binding.txtAddMusic.visibility = View.GONE
                fragment.applyAudioTimeline()
            }
        }
    }
}
