/*
 * Opens the adjust and merge tools from the home screen on a new one-second clip. For each tool it
 * checks that the app lands on that tool's own screen, passes the picked clip's URI as the "uri"
 * argument, and shows a resumed, visible fragment.
 */
package com.fenvebex.TattoPhoto.ui.adjust_video

import android.net.Uri
import com.fenvebex.TattoPhoto.R
import com.fenvebex.TattoPhoto.TestSupport
import com.fenvebex.TattoPhoto.enums.VideoToolsEnum
import com.fenvebex.TattoPhoto.ui.merge_video.MergeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdjustAndMergeTest {

    @Test
    fun adjustAndMergeOpenOnThePickedVideo() {
        // Each pair maps a tool to the destination it must end on, and both tools go through the
        // same checks below.
        for ((tool, screen) in listOf(VideoToolsEnum.ADJUST_VIDEO to R.id.adjustFragment, VideoToolsEnum.MERGE_VIDEO to R.id.mergeFragment)) {
            val uri = Uri.fromFile(TestSupport.clip(1))
            val activity = TestSupport.openThroughHome(tool, uri)
            val entry = TestSupport.nav(activity).currentBackStackEntry!!
            assertEquals(screen, entry.destination.id)
            assertEquals(uri.toString(), entry.arguments!!.getString("uri"))
            val fragment = TestSupport.currentFragment(activity)!!
            assertTrue(fragment.isResumed && fragment.requireView().isShown)
            assertTrue(fragment is AdjustFragment || fragment is MergeFragment)
        }
    }
}
