/*
 * Click listener that dismisses the given dialog and then pops the fragment's navigation back
 * stack, so the screen is left.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController

class DismissDialogAndPopBackStackClickListener(
        private val dialog: AlertDialog,
        private val fragment: CreateNewVideoFragment
): View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        fragment.findNavController().popBackStack()
    }
}
