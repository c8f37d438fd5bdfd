/*
 * Suspends while the value is emitted into the fragment's progress flow.
 */
package com.fenvebex.TattoPhoto.ui.convert_mp3

internal suspend fun ConvertMp3Fragment.emitProgress(progress: Int) {
    progressFlow.emit(progress)
}
