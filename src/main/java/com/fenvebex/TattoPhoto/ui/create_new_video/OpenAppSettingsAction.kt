/*
 * Callable action that opens the app's system settings screen through the given context.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video

import android.content.Context
import com.fenvebex.TattoPhoto.base.extensions.openAppSettings

class OpenAppSettingsAction(private val ctx:Context):()->Unit{
        override fun invoke() {
            ctx.openAppSettings()
        }
}
