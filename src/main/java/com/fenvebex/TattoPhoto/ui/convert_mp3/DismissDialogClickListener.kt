/*
 * Click listener that only dismisses the dialog it was built with.
 */
package com.fenvebex.TattoPhoto.ui.convert_mp3

import android.view.View
import androidx.appcompat.app.AlertDialog

class DismissDialogClickListener(
    private val dialog: AlertDialog,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
