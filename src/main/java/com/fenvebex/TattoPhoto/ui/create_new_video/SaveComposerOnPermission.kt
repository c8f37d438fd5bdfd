/*
 * Suspending extension whose body only calls the fragment's saveComposer.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video

internal suspend fun CreateNewVideoFragment.saveComposerOnPermission(
) {
    saveComposer()
}
