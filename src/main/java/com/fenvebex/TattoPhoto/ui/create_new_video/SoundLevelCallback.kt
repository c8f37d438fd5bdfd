package com.fenvebex.TattoPhoto.ui.create_new_video

/**
 * Stateless no-op for places that require a sound-level listener.
 */
internal object SoundLevelCallback : (Float) -> Unit {
    override fun invoke(value: Float) {
        // Sound level updates are ignored.
    }
}
