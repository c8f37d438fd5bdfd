/*
 * Function object that opens the app's settings through the openAppSettings extension on the held
 * Context when invoked.
 */
package com.fenvebex.TattoPhoto.ui.convert_gif

import android.content.Context
import com.fenvebex.TattoPhoto.base.extensions.openAppSettings

/**
 * Single Responsibility: Open app settings
 */
class OpenAppSettingsAction(
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        context.openAppSettings()
    }
}
