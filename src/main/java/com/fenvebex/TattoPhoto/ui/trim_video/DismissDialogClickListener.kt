/*
 * A click listener whose only action is dismissing the dialog it was built with.
 */
package com.fenvebex.TattoPhoto.ui.trim_video

import android.view.View

import androidx.appcompat.app.AlertDialog

internal class DismissDialogClickListener(private val dialog: AlertDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
