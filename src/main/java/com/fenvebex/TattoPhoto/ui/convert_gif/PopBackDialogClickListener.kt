/*
 * Click listener that ignores which view fired: it dismisses the dialog first, then pops the given
 * fragment's navigation back stack.
 */
package com.fenvebex.TattoPhoto.ui.convert_gif

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController

/**
 * Single Responsibility: Dismiss dialog and pop back navigation
 */
class PopBackDialogClickListener(
    private val dialog: AlertDialog,
    private val fragment: ConvertGifFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        fragment.findNavController().popBackStack()
    }
}
