/*
 * On click, closes the dialog, then passes changedMusicItem to the fragment's mainToolsAdapter
 * through updateItem. The dialog and the item are fixed when the listener is built.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.fenvebex.TattoPhoto.model.CreateNewVideoToolItem

class UpdateMusicItemClickListener(
    private val dialog: AlertDialog,
    private val fragment: CreateNewVideoFragment,
    private val changedMusicItem: CreateNewVideoToolItem,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        fragment.mainToolsAdapter.updateItem(changedMusicItem)
    }
}
