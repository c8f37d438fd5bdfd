/*
 * Exercises the editor's sticker tool with native graphics: picking stickers from the type lists,
 * showing them over the video only inside their time window, and turning a gallery pick or a
 * camera shot into a sticker through the uCrop screen. open() enters the tool and waits for the
 * list to fill, and the tests then read the tiles, the sticker views and
 * StickerFinal.mViewsFinalStickerList. Photo stickers follow a fixed order. The add-photo tile
 * shows a dialog. The dialog leads to the picker or, once CAMERA is granted, to the camera. Then
 * crop() runs UCropActivity for real and feeds its result back to the activity.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.fenvebex.TattoPhoto.R
import com.fenvebex.TattoPhoto.TestSupport
import com.fenvebex.TattoPhoto.ui.main.MainActivity
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.sticker.BubbleStickerView
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.text_time_line.StickerFinal
import com.yalantis.ucrop.UCropActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.OutputStream

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // stickers and the crop decode real images
class StickerTest {

    /**
     * Only attached children are read, so rows the list has not laid out are absent.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }

    /** Opens the editor's sticker tool and waits for the first type's stickers (the add-photo tile and three). */
    private fun open(): Pair<MainActivity, CreateNewVideoFragment> {
        val (activity, fragment) = TestSupport.openEditor(TestSupport.clip(6))
        TestSupport.tapTool(fragment.binding.mainToolsRV, R.string.sticker_on_video)
        // The list loads after the tap, so the test polls until it shows four children.
        assertTrue(TestSupport.waitFor(10) { fragment.binding.stickerTypesLayout.editorStickersRecyclerView.childCount == 4 })
        return activity to fragment
    }

    /**
     * Sticker views share this layer with other bubbles; only BubbleStickerView children count.
     */
    private fun stickers(fragment: CreateNewVideoFragment) = fragment.binding.newMainStickerView.let { layer ->
        (0 until layer.childCount).map { layer.getChildAt(it) }.filterIsInstance<BubbleStickerView>()
    }

    /**
     * Position 0 is the add-photo tile; positions 1 and up are stickers of the current type.
     */
    private fun tile(fragment: CreateNewVideoFragment, position: Int) =
        rows(fragment.binding.stickerTypesLayout.editorStickersRecyclerView)[position].findViewById<ImageView>(R.id.effect_IV)

    /** Drags the editor's main timeline by [dx] pixels, as a finger does (slowly, so no fling follows). */
    private fun dragTimeline(fragment: CreateNewVideoFragment, dx: Float) {
        val timeline = fragment.binding.defaultTimeline
        val t = SystemClock.uptimeMillis()
        val y = timeline.height / 2f
        // DOWN at x = 500, a MOVE by dx at t + 100, then UP at t + 300 on the same spot; the last
        // 200 ms without movement is what makes the drag slow.
        timeline.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500f, y, 0))
        timeline.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 500f + dx, y, 0))
        Thread.sleep(250)
        timeline.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 500f + dx, y, 0))
        TestSupport.idle(100)
    }

    @Test
    fun aChosenStickerShowsOverTheVideoForItsTimeAndAnotherTypeChangesTheList() {
        val (_, fragment) = open()
        val types = fragment.binding.stickerTypesLayout.editorTypesOfStickersRecyclerView
        assertEquals(7, types.childCount)
        // The tile's bitmap before the switch is kept so the test can poll until row 2's type has
        // replaced the pictures.
        val emoji = (tile(fragment, 1).drawable as BitmapDrawable).bitmap
        rows(types)[2].performClick()
        assertTrue(TestSupport.waitFor(10) {
            (tile(fragment, 1).drawable as BitmapDrawable).bitmap.let { !it.sameAs(emoji) }
        })
        tile(fragment, 1).performClick()
        TestSupport.idle(100)
        val sticker = stickers(fragment).single()
        assertEquals(listOf(sticker), StickerFinal.mViewsFinalStickerList)
        // A new sticker's window is 0..4000 ms of the video.
        assertEquals(0L to 4000L, sticker.mStartDuration to sticker.mEndDuration)
        assertFalse(fragment.binding.txtAddSticker.isShown) // the sticker timeline draws the list; its hint goes
        assertFalse(fragment.binding.stickerPickLayout.isShown)
        // past its window the sticker hides; back inside it shows again
        dragTimeline(fragment, -2000f)
        assertEquals(View.GONE, sticker.visibility)
        dragTimeline(fragment, 2000f)
        assertEquals(View.VISIBLE, sticker.visibility)
    }

    /** A picture as the device holds it: one colour, [w] by [h]. */
    private fun picture(w: Int, h: Int, colour: Int, out: OutputStream) =
        out.use { Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(colour) }.compress(Bitmap.CompressFormat.PNG, 100, it) }

    /** Runs the crop screen the app started and hands its result back, as Android does. */
    private fun crop(activity: MainActivity) {
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(UCropActivity::class.java.name, started.intent.component!!.className)
        // The started intent must target UCropActivity; that activity is built and set up with the
        // same intent, and the result code and intent it recorded go back to MainActivity.
        val crop = Robolectric.buildActivity(UCropActivity::class.java, started.intent).setup().get()
        shadowOf(activity).receiveResult(started.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        TestSupport.idle(100)
    }

    /** Taps the add-photo tile (the sticker tool reopened when [again]) and returns the dialog it shows. */
    private fun addPhoto(fragment: CreateNewVideoFragment, again: Boolean = false): Dialog {
        // The sticker panel closes once a sticker is added, so a second photo needs the tool
        // tapped again.
        if (again) {
            TestSupport.tapTool(fragment.binding.mainToolsRV, R.string.sticker_on_video)
        }
        tile(fragment, 0).performClick()
        return ShadowDialog.getLatestDialog().also { assertTrue(it.isShowing) }
    }

    @Test
    fun aPhotoFromTheGalleryOrTheCameraIsCroppedIntoASticker() {
        val (activity, fragment) = open()
        addPhoto(fragment).findViewById<View>(R.id.gallery_id).performClick()
        // A 40x30 red picture in the cache folder answers the picker.
        val picked = File(activity.cacheDir, "picked.png").also { picture(40, 30, Color.RED, it.outputStream()) }
        TestSupport.answerPicker(activity, picked)
        crop(activity)
        val fromGallery = stickers(fragment).single().sticker!!
        // The crop keeps the picture's 40x30 size, and its centre (20, 15) only has to stay above
        // 240 red, which leaves room for JPEG's loss.
        assertEquals(40 to 30, fromGallery.width to fromGallery.height)
        assertTrue(Color.red(fromGallery.getPixel(20, 15)) > 240) // the crop is saved as JPEG

        // the camera asks for its permission first, then writes its picture where the app asked
        addPhoto(fragment, again = true).findViewById<View>(R.id.camera_id).performClick()
        TestSupport.idle()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        // Granting in the shadow application and calling onRequestPermissionsResult does what the
        // system dialog would, so later permission checks pass too.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        TestSupport.idle()
        val camera = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        // The app supplies EXTRA_OUTPUT; the test writes a 24x48 blue picture there and returns
        // RESULT_OK with no data, as a camera writing to an output uri does.
        val output = camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        picture(24, 48, Color.BLUE, activity.contentResolver.openOutputStream(output)!!)
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null)
        TestSupport.idle()
        crop(activity)
        // last() takes the newest sticker, since the gallery sticker is still first.
        val fromCamera = stickers(fragment).map { it.sticker!! }.last()
        assertEquals(24 to 48, fromCamera.width to fromCamera.height)
        assertTrue(Color.blue(fromCamera.getPixel(12, 24)) > 240)
        assertEquals(2, StickerFinal.mViewsFinalStickerList.size)
    }

    @Test
    fun aCancelledPhotoPickAddsNothing() {
        val (activity, fragment) = open()
        addPhoto(fragment).findViewById<View>(R.id.gallery_id).performClick()
        TestSupport.answerPicker(activity, null)
        // A cancelled pick must not start the crop screen, and no sticker appears.
        assertEquals(null, shadowOf(activity).nextStartedActivityForResult)
        assertTrue(stickers(fragment).isEmpty() && StickerFinal.mViewsFinalStickerList.isEmpty())
    }
}
