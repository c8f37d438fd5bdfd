/*
 * Callable action that forwards to openAppSettings on the context it holds.
 */
package com.fenvebex.TattoPhoto.ui.speed_video

import com.fenvebex.TattoPhoto.base.extensions.openAppSettings

class OpenSettingsAction(
    private val ctx: android.content.Context
) : () -> Unit {
    override fun invoke() {
        ctx.openAppSettings()
    }
}
