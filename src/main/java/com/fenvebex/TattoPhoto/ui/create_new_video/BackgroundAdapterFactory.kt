package com.fenvebex.TattoPhoto.ui.create_new_video

import com.fenvebex.TattoPhoto.ui.create_new_video.adapters.BackgroundAdapter

/**
 * Creates the background adapter with a selection callback that does nothing.
 */
internal object BackgroundAdapterFactory : () -> BackgroundAdapter {
    /**
     * Each call returns a new adapter instance.
     */
    override fun invoke(): BackgroundAdapter = BackgroundAdapter { }
}
