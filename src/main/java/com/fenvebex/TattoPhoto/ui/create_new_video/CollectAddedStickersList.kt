/*
 * Mirrors the sticker manager's list of added sticker views into the fragment's sticker layer,
 * handling each emitted list on the main thread because it touches views.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video

import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Collecting this shared flow never completes, so the function suspends until its coroutine is
 * cancelled and never returns normally.
 */
internal suspend fun CreateNewVideoFragment.collectAddedStickersList(): Nothing =
        stickerOnVideoManager
            .addedStickersListState
            .collect { viewsList ->
                withContext(Dispatchers.Main) {
                    // Update add sticker button
                    if (viewsList.isNotEmpty()) {
                        binding.txtAddSticker.visibility = View.GONE

                        // apply sticker time line
                        applyStickerTimeLine()
                    }

                    viewsList.forEach { view ->
                        // Move each sticker view from its old parent into the main sticker layer
                        binding.newMainStickerView
                                .apply {
                                    // addView throws if the view still has a parent, so it is
                                    // detached first, even when that parent is newMainStickerView
                                    // itself.
                                    if (view.parent is ViewGroup) {
                                        (view.parent as ViewGroup).removeView(view)
                                    }
                                    // Each re-added view goes on top, so the list order sets the
                                    // stacking order of stickers.
                                    addView(view)
                                }

                    }

                }
            }
