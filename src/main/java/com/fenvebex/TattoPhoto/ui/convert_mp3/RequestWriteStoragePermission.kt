/*
 * Requests the permission from writeExternalStoragePermission() through the fragment's
 * permissionLauncher.
 */
package com.fenvebex.TattoPhoto.ui.convert_mp3

import com.fenvebex.TattoPhoto.base.extensions.writeExternalStoragePermission

internal fun ConvertMp3Fragment.requestWriteStoragePermission() {
    permissionLauncher.launch(writeExternalStoragePermission())
}
