/*
 * Forwards to the openAppSettings extension on the given context.
 */
package com.fenvebex.TattoPhoto.ui.convert_mp3

import android.content.Context
import com.fenvebex.TattoPhoto.base.extensions.openAppSettings

internal fun openAppSettingsAction(ctx: Context) {
    ctx.openAppSettings()
}
