/*
 * Feeds the font picker by collecting one of the view model's typeface flows, chosen by flag, and
 * refreshing the fonts adapter with each emitted list plus a preview string.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video

import com.fenvebex.TattoPhoto.R
import com.fenvebex.TattoPhoto.ui.utils.Constants
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.text_time_line.BubbleTextView

internal class FontsCollector(
    private val flag: Int,
    private val fragment: CreateNewVideoFragment,
    private val bubbleTextView: BubbleTextView,
) {
    /**
     * Suspends while the chosen flow is collected, and returns at once for any flag other than 0
     * or 1.
     */
    suspend fun collectFonts() {
        // 0 shows the Arabic fonts, 1 the English fonts
        if (flag == 0) {
            fragment.createNewVideoViewModel.arabicFontsTypefaces.collect { fonts ->
                if (Constants.isProbablyArabic(bubbleTextView.text?.text.toString())) {
                    fragment.fontsAdapter.refreshAdapter(
                        fonts, bubbleTextView.text?.text.toString()
                    )
                } else {
                    fragment.fontsAdapter.refreshAdapter(
                        fonts, fragment.getString(R.string.ar_font)
                    )
                }
            }
        } else if (flag == 1) {
            fragment.createNewVideoViewModel.englishFontsTypefaces.collect { fonts ->
                if (Constants.isProbablyArabic(bubbleTextView.text?.text.toString())) {
                    fragment.fontsAdapter.refreshAdapter(
                        fonts, fragment.getString(R.string.en_font)
                    )
                } else {
                    fragment.fontsAdapter.refreshAdapter(
                        fonts, bubbleTextView.text?.text.toString()
                    )
                }
            }
        }
    }
}
