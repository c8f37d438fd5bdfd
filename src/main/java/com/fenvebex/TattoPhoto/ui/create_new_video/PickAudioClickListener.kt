/*
 * Closes the dialog on click, then launches the fragment's audio picker limited to audio MIME
 * types.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video

import android.view.View
import androidx.appcompat.app.AlertDialog

class PickAudioClickListener(
    private val dialog: AlertDialog,
    private val fragment: CreateNewVideoFragment,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        // The dialog is dismissed first so it is gone before the picker opens.
        fragment.pickAudioLauncher.launch("audio/*")
    }
}
