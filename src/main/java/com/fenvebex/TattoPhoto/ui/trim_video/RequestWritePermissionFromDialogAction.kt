/*
 * Performs the same launch as RequestWritePermissionAction; ShowPermissionRequiredDialogAction
 * passes it as the dialog's positive-button handler.
 */
package com.fenvebex.TattoPhoto.ui.trim_video

import com.fenvebex.TattoPhoto.base.extensions.writeExternalStoragePermission

internal class RequestWritePermissionFromDialogAction(private val fragment: TrimVideoFragment) : () -> Unit {
    override fun invoke() {
        fragment.permissionLauncher.launch(writeExternalStoragePermission())
    }
}
