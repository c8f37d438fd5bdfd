/*
 * Emits one progress value into progressFlow, where LoadingStateCollectAction's collector receives
 * it.
 */
package com.fenvebex.TattoPhoto.ui.convert_gif

private class ProgressEmitAction(
    private val fragment: ConvertGifFragment,
    private val progress: Int
) {
    suspend operator fun invoke() {
        fragment.progressFlow.emit(progress)
    }
}
