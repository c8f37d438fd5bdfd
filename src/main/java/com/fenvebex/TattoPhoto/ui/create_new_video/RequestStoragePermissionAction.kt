/*
 * Callable action that launches the fragment's permission launcher with the write-external-storage
 * permission from the shared extension.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video

import com.fenvebex.TattoPhoto.base.extensions.writeExternalStoragePermission

class RequestStoragePermissionAction(private val fragment: CreateNewVideoFragment):()->Unit{
        override fun invoke() {
            fragment.permissionLauncher.launch(writeExternalStoragePermission())
        }
}
