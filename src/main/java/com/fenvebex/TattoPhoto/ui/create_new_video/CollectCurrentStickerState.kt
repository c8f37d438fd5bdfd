package com.fenvebex.TattoPhoto.ui.create_new_video

import kotlinx.coroutines.flow.collectLatest

// Selecting a sticker clears the current text selection
suspend fun CollectCurrentStickerState() =
        CreateNewVideoFragment.
        mCurrentBubbleStickerView.collectLatest {
            // A null sticker leaves the text selection unchanged. Only a non-null sticker clears
            // it.
            if (it != null) {
                CreateNewVideoFragment.mCurrentBubbleTextView.value = null
            }
        }
