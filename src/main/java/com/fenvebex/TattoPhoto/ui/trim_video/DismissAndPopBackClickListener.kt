/*
 * A click listener that dismisses its dialog first, then pops the fragment's navigation back
 * stack.
 */
package com.fenvebex.TattoPhoto.ui.trim_video

import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController

internal class DismissAndPopBackClickListener(
    private val dialog: AlertDialog,
    private val fragment: TrimVideoFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        fragment.findNavController().popBackStack()
    }
}
