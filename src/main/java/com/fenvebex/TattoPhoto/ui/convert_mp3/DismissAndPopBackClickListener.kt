/*
 * Click listener that closes the dialog first and then pops the fragment's back stack, returning
 * to the previous destination.
 */
package com.fenvebex.TattoPhoto.ui.convert_mp3

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController

class DismissAndPopBackClickListener(
    private val dialog: AlertDialog,
    private val fragment: ConvertMp3Fragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        fragment.findNavController().popBackStack()
    }
}
