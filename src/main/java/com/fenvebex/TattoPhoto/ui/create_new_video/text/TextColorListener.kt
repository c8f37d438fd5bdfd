/*
 * Forwards the color confirmed in the picker dialog to the manager's setTextColor, while
 * cancelling leaves the text color as it was.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video.text

import yuku.ambilwarna.AmbilWarnaDialog
import yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener

class TextColorListener(private val manager: TextOnVideoManager) : OnAmbilWarnaListener {

    override fun onOk(dialog: AmbilWarnaDialog?, color: Int) {
        manager.setTextColor(color)
    }

    override fun onCancel(dialog: AmbilWarnaDialog?) {}
}
