/*
 * Click listener whose only effect is dismissing the AlertDialog it was built with.
 */
package com.fenvebex.TattoPhoto.ui.speed_video

import android.view.View

class DismissDialogClickListener(
    private val dialog: androidx.appcompat.app.AlertDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
