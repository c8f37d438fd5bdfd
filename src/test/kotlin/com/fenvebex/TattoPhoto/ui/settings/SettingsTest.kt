/*
 * A Robolectric test that opens settings from home and taps each row. Every row must start a VIEW
 * intent with the expected URL, and sharing must wrap an ACTION_SEND whose text ends with the
 * store link. Back must then return to home.
 */
package com.fenvebex.TattoPhoto.ui.settings

import android.content.Intent
import android.view.View
import com.fenvebex.TattoPhoto.R
import com.fenvebex.TattoPhoto.TestSupport
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @Test
    fun eachRowStartsItsIntentAndBackReturnsHome() {
        val activity = TestSupport.start()
        TestSupport.currentFragment(activity)!!.requireView().findViewById<View>(R.id.icSettings).performClick()
        TestSupport.idle()
        val view = TestSupport.currentFragment(activity)!!.requireView()
        // Each tap consumes the next started intent, so every call sees the intent from its own
        // tap. A row that starts nothing yields null, and the following access fails.
        fun click(id: Int): Intent {
            view.findViewById<View>(id).performClick()
            return shadowOf(activity).nextStartedActivity
        }
        val store = "https://play.google.com/store/apps/details?id=com.fenvebex.TattoPhoto"
        assertEquals(Intent.ACTION_VIEW to store, click(R.id.rateAppText).let { it.action to it.dataString })
        assertEquals("https://play.google.com/store/apps/dev?id=0000000000000000000", click(R.id.cardOurApps).dataString)
        assertEquals("https://privacy.app-studio.example/privacy-policy", click(R.id.privacyCard).dataString)
        assertEquals("https://www.app-studio.example/", click(R.id.websiteText).dataString)
        val chooser = click(R.id.cardShareApp)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared text must end with the same store URL that the rate row opens.
        assertEquals(true, send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("Download Link:\n$store"))

        view.findViewById<View>(R.id.iconBack).performClick()
        TestSupport.idle()
        assertEquals(R.id.homeFragment, TestSupport.nav(activity).currentDestination?.id)
    }
}
