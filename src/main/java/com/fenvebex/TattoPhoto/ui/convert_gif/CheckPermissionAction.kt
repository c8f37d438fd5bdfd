/*
 * Launches the fragment's permission launcher with the storage permission from
 * writeExternalStoragePermission each time the action is invoked.
 */
package com.fenvebex.TattoPhoto.ui.convert_gif

import com.fenvebex.TattoPhoto.base.extensions.writeExternalStoragePermission

/**
 * Single Responsibility: Request storage permission
 */
private class CheckPermissionAction(
    private val fragment: ConvertGifFragment
) {
    operator fun invoke() {
        fragment.permissionLauncher.launch(writeExternalStoragePermission())
    }
}
