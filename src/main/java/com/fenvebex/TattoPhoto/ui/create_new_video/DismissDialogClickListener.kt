/*
 * Click listener that only closes the given dialog; the clicked view is ignored.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video

import android.view.View
import androidx.appcompat.app.AlertDialog

class DismissDialogClickListener (private val dialog: AlertDialog): View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
