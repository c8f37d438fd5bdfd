/*
 * Holds fixed share text and store, website and privacy URL strings, plus a scan that reports
 * whether a string contains any code point in U+0600..U+06E0.
 */
package com.fenvebex.TattoPhoto.ui.utils

object Constants {

    const val SHARE_APP_MESSAGE = "ClipCut Video Editor & Maker App, Download Link:\n"
    
    const val OUR_APPS = "https://play.google.com/store/apps/dev?id=0000000000000000000"
    const val OUR_WEBSITE = "https://www.app-maker.example/"
    
    const val GOOGLE_PLAY_URL: String = "https://play.google.com/store/apps/details?id="
    const val RATE_APP: String = "https://play.google.com/store/apps/details?id="
    const val PRIVACY_POLICY = "https://sites.google.com/view/sample-team/privacy-policy"

    /** Returns true if any code point of the string lies in the Arabic range U+0600..U+06E0 **/
    fun isProbablyArabic(s: String): Boolean {
        var i = 0
        while (i < s.length) {
            val c = s.codePointAt(i)
            if (c in 0x0600..0x06E0) return true
            // Steps by the code point's char count, so a character such as U+1F600 (two chars) is
            // checked once rather than as two surrogates.
            i += Character.charCount(c)
        }
        return false
    }
}
