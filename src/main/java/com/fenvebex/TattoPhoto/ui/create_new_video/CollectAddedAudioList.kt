/*
 * Feeds each added-audio list emission to an AddedAudioCollector for this fragment.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video

internal suspend fun CreateNewVideoFragment.collectAddedAudioList(): Nothing =
    musicManager.addedAudioListState.collect(AddedAudioCollector(this))
