/*
 * Click listener that dismisses the given AlertDialog on any click, whichever view fired it.
 */
package com.fenvebex.TattoPhoto.ui.convert_gif

import android.view.View
import androidx.appcompat.app.AlertDialog

/**
 * Single Responsibility: Dismiss dialog when clicked
 */
class DismissDialogClickListener(
    private val dialog: AlertDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
