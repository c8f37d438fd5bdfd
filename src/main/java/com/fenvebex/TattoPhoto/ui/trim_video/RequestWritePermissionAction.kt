/*
 * Invoking this callback launches the fragment's permissionLauncher with whatever
 * writeExternalStoragePermission() returns.
 */
package com.fenvebex.TattoPhoto.ui.trim_video

import com.fenvebex.TattoPhoto.base.extensions.writeExternalStoragePermission

internal class RequestWritePermissionAction(private val fragment: TrimVideoFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.permissionLauncher.launch(writeExternalStoragePermission())
    }
}
