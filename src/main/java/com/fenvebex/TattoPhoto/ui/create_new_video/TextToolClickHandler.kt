/*
 * Forwards each text toolbar item click to the fragment's onTextToolbarItemClickListener. It can
 * be passed wherever a (CreateNewVideoToolItem) -> Unit callback is expected.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video

import com.fenvebex.TattoPhoto.model.CreateNewVideoToolItem

internal class TextToolClickHandler(private val fragment: CreateNewVideoFragment) :
    Function1<CreateNewVideoToolItem, Unit> {
    override fun invoke(subFeatureToolEnum: CreateNewVideoToolItem) {
        fragment.onTextToolbarItemClickListener(subFeatureToolEnum)
    }

}
