/*
 * Shows a Material dialog that points the user to app settings after a permission is denied, and
 * names the write-external-storage permission.
 */
package com.fenvebex.TattoPhoto.base.extensions

import android.Manifest
import android.content.Context
import com.fenvebex.TattoPhoto.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

fun Context.showOpenAppSettingsDialog(
    title: String = "",
    message: String = "",
    positiveButtonTitle: String = "",
    negativeButtonTitle: String = "",
    onNegative: (() -> Unit)? = null,
    onPositive: () -> Unit
) {
    MaterialAlertDialogBuilder(this).apply {
        // Each blank text argument falls back to a string resource, so callers can pass only the
        // callbacks.
        setTitle(
            title.ifBlank { getString(R.string.permission_denied) }
        )
        setMessage(
            message.ifBlank {
                getString(R.string.we_need_this_permission_to_help_you_on_saving_you_videos_so_go_to_settings)
            }
        )
        // When onNegative is set, only that callback runs. Otherwise dismiss is called directly.
        setNegativeButton(
            negativeButtonTitle.ifBlank { getString(R.string.cancel) }
        ) { dialog, _ ->
            onNegative?.invoke() ?: dialog.dismiss()
        }
        setPositiveButton(
            positiveButtonTitle.ifBlank { getString(R.string.goto_settings) }
        ) { _, _ ->
            onPositive.invoke()
        }
        show()
    }
}

fun writeExternalStoragePermission(): String = Manifest.permission.WRITE_EXTERNAL_STORAGE
