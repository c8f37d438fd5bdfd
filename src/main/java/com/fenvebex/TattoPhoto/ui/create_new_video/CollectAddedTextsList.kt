/*
 * Mirrors the text manager's list of added text views into the fragment's shared sticker layer,
 * switching to the main thread for each emitted list since it edits views.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video

import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Returns Nothing because collecting this shared flow never completes, so it runs until its
 * coroutine is cancelled.
 */
internal suspend fun CreateNewVideoFragment.collectAddedTextsList(): Nothing =
        textOnVideoManager
                .addedTextsListState
                .collect { viewsList ->
                    withContext(Dispatchers.Main) {
                        // Update add text button
                        if (viewsList.isNotEmpty()) {
                            // Only a non-empty list hides the prompt; an empty list leaves the
                            // prompt and the text timeline as they were.
                            binding.txtAddText.visibility = View.GONE

                            // apply text time line
                            applyTextTimeLine()
                        }

                        viewsList.forEach { view ->
                            // Move each text view from its old parent into the main sticker layer
                            binding.newMainStickerView
                                    .apply {
                                        // The view is detached first because addView rejects a
                                        // view that already has a parent.
                                        if (view.parent is ViewGroup) {
                                            (view.parent as ViewGroup).removeView(view)
                                        }
                                        addView(view)
                                    }

                        }

                    }
                }
