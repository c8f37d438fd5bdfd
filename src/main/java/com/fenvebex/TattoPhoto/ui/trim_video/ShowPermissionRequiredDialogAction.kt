package com.fenvebex.TattoPhoto.ui.trim_video

import com.fenvebex.TattoPhoto.R
import com.fenvebex.TattoPhoto.ui.utils.dialog.showMaterialDialog

internal class ShowPermissionRequiredDialogAction(private val fragment: TrimVideoFragment) :
    () -> Unit {
    override fun invoke() {
        // Explains why write permission is needed. The positive button launches the permission
        // request again; the negative button only closes the dialog.
        fragment.context.showMaterialDialog(
            title = fragment.getString(R.string.save_file_permission_is_not_granted),
            message = fragment.getString(R.string.we_need_this_permission_to_help_you_on_saving_you_videos_so_go_to_settings),
            negativeButtonTitle = fragment.getString(R.string.cancel),
            positiveButtonTitle = fragment.getString(R.string.allow),
            onNegative = {},
            onPositive = RequestWritePermissionFromDialogAction(fragment)
        )
    }
}
