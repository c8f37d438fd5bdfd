/*
 * Wraps the openAppSettings extension as a no-argument callback bound to the given Context.
 */
package com.fenvebex.TattoPhoto.ui.trim_video

import android.content.Context

import com.fenvebex.TattoPhoto.base.extensions.openAppSettings

internal class OpenAppSettingsAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        context.openAppSettings()
    }
}
