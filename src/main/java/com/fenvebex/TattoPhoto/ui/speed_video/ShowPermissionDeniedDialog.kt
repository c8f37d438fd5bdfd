/*
 * Callable action that shows a material dialog about the missing save permission, with a title,
 * message and cancel and allow labels read from string resources.
 */
package com.fenvebex.TattoPhoto.ui.speed_video

import com.fenvebex.TattoPhoto.R
import com.fenvebex.TattoPhoto.base.extensions.writeExternalStoragePermission
import com.fenvebex.TattoPhoto.ui.utils.dialog.showMaterialDialog

class ShowPermissionDeniedDialog(
    private val fragment: SpeedFragment
) : () -> Unit {
    override fun invoke() {
        fragment.context.showMaterialDialog(
            fragment.getString(R.string.save_file_permission_is_not_granted),
            fragment.getString(
                R.string.we_need_this_permission_to_help_you_on_saving_you_videos_so_go_to_settings
            ),
            fragment.getString(R.string.cancel),
            fragment.getString(R.string.allow)
        ) {
            // The trailing lambda re-launches the same permission request as
            // RequestStoragePermission.
            fragment.permissionLauncher.launch(writeExternalStoragePermission())
        }
    }
}
