/*
 * Click listener that first dismisses the given AlertDialog, then pops the fragment's navigation
 * back stack to leave the current screen.
 */
package com.fenvebex.TattoPhoto.ui.speed_video

import android.view.View
import androidx.navigation.fragment.findNavController

class DismissAndPopClickListener(
    private val dialog: androidx.appcompat.app.AlertDialog,
    private val fragment: SpeedFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
        fragment.findNavController().popBackStack()
    }
}
