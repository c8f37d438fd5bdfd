/*
 * Keeps the fragment's tool panels in step with the text bubble held in a shared companion flow.
 * With no bubble, the text tool row is hidden and disabled, its data is reset, and the main tools
 * return to the active entries. With a bubble, its attributes are restored, the text tools are
 * shown and enabled, and the text-on-video main tool is marked selected. The sticker selection is
 * also cleared, so a text bubble and a sticker bubble are never current together.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video

import com.fenvebex.TattoPhoto.base.extensions.setVisibleOrGone
import com.fenvebex.TattoPhoto.enums.CreateNewVideoToolsEnum
import com.fenvebex.TattoPhoto.ui.create_new_video.text.createNewVideoMainToolsList
import com.fenvebex.TattoPhoto.ui.create_new_video.text.createNewVideoTextToolsList
import kotlinx.coroutines.flow.collectLatest

internal suspend fun CreateNewVideoFragment.collectCurrentTextState() {
    CreateNewVideoFragment.mCurrentBubbleTextView.collectLatest { newValue ->
        if (newValue == null) {
            binding.apply {
                textToolsRV.setVisibleOrGone(false)

                mainToolsAdapter.submitList(createNewVideoMainToolsList.filter { it.isActive })
                textToolsAdapter.updateState(false)
                textToolsAdapter.setData(createNewVideoTextToolsList)
                textToolsAdapter.notifyDataSetChanged()
            }
        } else {
            // Restore current bubble text attrs
            textOnVideoManager.restoreCurrentBubbleTextAttributes()
            binding.textToolsRV.setVisibleOrGone(true)
            textToolsAdapter.updateState(true)
            textToolsAdapter.notifyDataSetChanged()

            // show main tool selected
            mainToolsAdapter.submitList(
                createNewVideoMainToolsList
                    .filter { it.isActive }
                    .map {
                        // Only the text-on-video entry is copied, so the shared tool list itself
                        // stays unmarked.
                        if (it.toolEnum == CreateNewVideoToolsEnum.TEXT_ON_VIDEO)
                            it.copy(isSelected = true)
                        else
                            it
                    }
            )

            // make sure that CurrentBubbleStickerView is null
            CreateNewVideoFragment.mCurrentBubbleStickerView.value = null
        }
    }
}
