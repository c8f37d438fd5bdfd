/*
 * Hands the stored return code to the view model's suspending postFfmpegResult.
 */
package com.fenvebex.TattoPhoto.ui.convert_gif

private class ExecFFmpegPostResultAction(
    private val fragment: ConvertGifFragment,
    private val returnCode: Int
) {
    suspend operator fun invoke() {
        fragment.viewModel.postFfmpegResult(returnCode)
    }
}
