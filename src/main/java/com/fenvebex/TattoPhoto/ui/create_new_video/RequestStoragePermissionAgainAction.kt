/*
 * Callable action for a repeated request; its body is the same launch of the fragment's storage
 * permission launcher.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video

import com.fenvebex.TattoPhoto.base.extensions.writeExternalStoragePermission

class RequestStoragePermissionAgainAction(private val fragment: CreateNewVideoFragment):()->Unit{
        override fun invoke() {
            fragment.permissionLauncher.launch(writeExternalStoragePermission())
        }
}
