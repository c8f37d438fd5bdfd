/*
 * Reports a failed conversion by showing the error toast from resources, then hiding the loading
 * overlay through the fragment's binding, in that order.
 */
package com.fenvebex.TattoPhoto.ui.convert_gif

import android.view.View
import com.fenvebex.TattoPhoto.R
import com.fenvebex.TattoPhoto.base.extensions.showToast

/**
 * Single Responsibility: Handle error during execution
 */
internal class ExecFFmpegErrorAction(
    private val fragment: ConvertGifFragment
) {
    operator fun invoke() {
        fragment.showToast(fragment.getString(R.string.converting_to_gif_error))
        fragment.binding.loadingLayout.root.visibility = View.GONE
    }
}
