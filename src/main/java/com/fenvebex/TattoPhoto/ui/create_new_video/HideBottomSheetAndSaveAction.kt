/*
 * Callable action that hides the fragment's bottom sheet first and then saves the composer.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video

class HideBottomSheetAndSaveAction(private val fragment: CreateNewVideoFragment):()->Unit{
        override fun invoke() {
            fragment.hideBottomSheet()

            fragment.saveComposer()
        }
}
