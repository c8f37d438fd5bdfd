/*
 * Callable action that asks the fragment's permission launcher for the permission returned by
 * writeExternalStoragePermission.
 */
package com.fenvebex.TattoPhoto.ui.speed_video

import com.fenvebex.TattoPhoto.base.extensions.writeExternalStoragePermission

class RequestStoragePermission(
    private val fragment: SpeedFragment
) : () -> Unit {
    override fun invoke() {
        fragment.permissionLauncher.launch(writeExternalStoragePermission())
    }
}
