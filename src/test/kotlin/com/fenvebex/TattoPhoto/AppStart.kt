/*
 * Starts the app through TestSupport, lays its window out on a 1080x1920 screen, prints the
 * current navigation destination and the visible texts, then draws the window into a PNG.
 */
package com.fenvebex.TattoPhoto

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The program's start in its host: `mvn -B -q test -Dtest=AppStart` launches MyApplication and MainActivity
 * under Robolectric as Android does, prints the texts the screen shows and writes target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val activity = TestSupport.start()
        val root = TestSupport.layOut(activity.window.decorView)
        println("Screen: " + TestSupport.nav(activity).currentDestination?.displayName)
        TestSupport.visibleTexts(root).forEach { println("  $it") }
        // Same size as the layOut screen, so the whole laid-out tree fits in the bitmap.
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // Resolved against the working directory the tests run in.
        val png = File(System.getProperty("user.dir"), "target/start.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("PNG: $png")
    }
}
