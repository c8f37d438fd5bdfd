package com.fenvebex.TattoPhoto.ui.create_new_video

import com.fenvebex.TattoPhoto.R
import com.fenvebex.TattoPhoto.ui.utils.dialog.showMaterialDialog

/**
 * Shows the rationale dialog. Choosing allow runs RequestStoragePermissionAgainAction on this same
 * fragment, and cancel only closes the dialog.
 */
class SavePermissionRationaleAction(private val fragment: CreateNewVideoFragment) :
    () -> Unit {
    override fun invoke(): Unit = fragment.context.showMaterialDialog(
        fragment.getString(R.string.save_file_permission_is_not_granted),
        fragment.getString(R.string.we_need_this_permission_to_help_you_on_saving_you_videos_so_go_to_settings),
        fragment.getString(R.string.cancel),
        fragment.getString(R.string.allow),
        onPositive = RequestStoragePermissionAgainAction(fragment)
    )
}
