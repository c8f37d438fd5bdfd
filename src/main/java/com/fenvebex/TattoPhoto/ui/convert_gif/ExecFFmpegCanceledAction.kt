/*
 * Shows the canceled toast, then hides the loading overlay only if the fragment's view still
 * exists.
 */
package com.fenvebex.TattoPhoto.ui.convert_gif

import android.view.View
import com.fenvebex.TattoPhoto.R
import com.fenvebex.TattoPhoto.base.extensions.showToast

/**
 * Single Responsibility: Handle canceled execution
 */
internal class ExecFFmpegCanceledAction(
    private val fragment: ConvertGifFragment
) {
    operator fun invoke() {
        fragment.showToast(fragment.getString(R.string.converting_to_gif_canceled))

        // A null _binding means there is no view left to update, so only the toast is shown.
        if (fragment._binding != null)
            fragment.binding.loadingLayout.root.visibility = View.GONE
    }
}
