package com.fenvebex.TattoPhoto.ui.home

import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fenvebex.TattoPhoto.R
import com.fenvebex.TattoPhoto.TestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    @Test
    fun startShowsTheFourToolsTheCardSettingsAndBanner() {
        val activity = TestSupport.start()
        assertEquals(R.id.homeFragment, TestSupport.nav(activity).currentDestination?.id)
        val view = TestSupport.currentFragment(activity)!!.requireView()
        // The row texts and clicks below are read only after the list has been passed through
        // TestSupport.layOut.
        val list = TestSupport.layOut(view.findViewById<RecyclerView>(R.id.rvVideoTools))
        assertEquals(listOf("Trim video", "Speed video", "Video to GIF", "Video to MP3"), TestSupport.visibleTexts(list))
        // isShown is true only if the view and all its ancestors are visible.
        for (id in listOf(R.id.cardView, R.id.icSettings, R.id.banner_id)) assertTrue(view.findViewById<View>(id).isShown)
    }

    @Test
    fun aToolOpensThePickerAndThePickedVideoOpensTheTool() {
        val activity = TestSupport.start()
        val list = TestSupport.layOut(TestSupport.currentFragment(activity)!!.requireView().findViewById<RecyclerView>(R.id.rvVideoTools))

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // peekNextStartedActivityForResult leaves the request queued, so the picker can still be
        // answered afterwards.
        val picker = shadowOf(activity).peekNextStartedActivityForResult().intent
        assertEquals(MediaStore.ACTION_PICK_IMAGES, picker.action)
        assertEquals("video/*", picker.type)
        // A null answer stands for the user picking nothing.
        TestSupport.answerPicker(activity, null)
        assertEquals("No media selected.", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.homeFragment, TestSupport.nav(activity).currentDestination?.id)

        // The first request has been answered, so the row is tapped again to start a new picker.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val clip = TestSupport.clip(2)
        TestSupport.answerPicker(activity, clip)
        val entry = TestSupport.nav(activity).currentBackStackEntry!!
        assertEquals(R.id.trimVideoFragment, entry.destination.id)
        // The argument is the file URI string built by Uri.fromFile, not the bare path.
        assertEquals(android.net.Uri.fromFile(clip).toString(), entry.arguments!!.getString("uri"))
    }

    @Test
    fun settingsIconOpensSettings() {
        val activity = TestSupport.start()
        TestSupport.currentFragment(activity)!!.requireView().findViewById<View>(R.id.icSettings).performClick()
        TestSupport.idle()
        assertEquals(R.id.settingsFragment, TestSupport.nav(activity).currentDestination?.id)
    }
}
