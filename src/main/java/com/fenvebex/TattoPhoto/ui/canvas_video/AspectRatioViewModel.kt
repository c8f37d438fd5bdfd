/*
 * Holds the aspect-ratio screen's state: the fixed list of ratio options, the chosen RatioChoice,
 * the scale factors and a flag for coming back from the share screen. Each of these is exposed as
 * a MutableStateFlow that collectors can both read and write. It also reduces a source width and
 * height to a simplified ratio string using Euclid's algorithm.
 */
package com.fenvebex.TattoPhoto.ui.canvas_video

import android.util.Log
import androidx.lifecycle.ViewModel
import com.fenvebex.TattoPhoto.R
import com.fenvebex.TattoPhoto.ui.create_new_video.canvas.RatioChoice
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

class AspectRatioViewModel @Inject constructor() : ViewModel() {
    /**
     * Stays empty until setOriginalRatio is called.
     */
    private var _originalRatio = ""
    private val _scaleX = MutableStateFlow(1f)
    private val _scaleY = MutableStateFlow(1f)
    private val _aspectRatio = MutableStateFlow(RatioChoice.ORIGINAL)

    val backFromShareScreen = MutableStateFlow(false)
    val originalRatio: String
        get() = _originalRatio
    val scaleX: MutableStateFlow<Float>
        get() = _scaleX
    val scaleY: MutableStateFlow<Float>
        get() = _scaleY

    val aspectRatio: MutableStateFlow<RatioChoice>
        get() = _aspectRatio

    /**
     * The first option starts selected and has empty ratio text; the others carry pixel sizes,
     * such as 1920x1080 for 16:9.
     */
    val aspectRatiosDetails = listOf(
        AspectRatioDetail(
            R.string.original,
            R.drawable.ic_original_frame,
            R.drawable.ic_original,
            140,
            140,
            "",
            "",
            true
        ),
        AspectRatioDetail(
            R.string._1_1,
            R.drawable.ic_original_frame,
            R.drawable.ic_instagram,
            1280,
            1280,
            "1",
            "1"
        ),
        AspectRatioDetail(
            R.string._16_9,
            R.drawable.ic_youtube_frame,
            R.drawable.ic_youtube,
            1920,
            1080,
            "16",
            "9"
        ),
        AspectRatioDetail(
            R.string._9_16,
            R.drawable.ic_tiktok_frame,
            R.drawable.ic_tiktok,
            1080,
            1920,
            "9",
            "16"
        ),
        AspectRatioDetail(
            R.string._4_3,
            R.drawable.ic_facebook_frame,
            R.drawable.ic_facebook,
            1280,
            960,
            "4",
            "3"
        ),
        AspectRatioDetail(
            R.string._3_4,
            R.drawable.ic_3x4_frame,
            R.drawable.ic_3x4,
            1280,
            1706,
            "3",
            "4"
        ),
        AspectRatioDetail(
            R.string._4_5,
            R.drawable.ic_instagram_portrait_frame,
            R.drawable.ic_instagram,
            1280,
            1350,
            "4",
            "5"
        )
    )

    // Stores the original ratio reduced to its simplest "width/height" form
    fun setOriginalRatio(width: Int, height: Int) {
        _originalRatio = calculateAspectRatio(width, height)
        Log.e("ControlsProviderService", "setOriginalRatio: $originalRatio")
    }

     /**
      * Divides both sides by their GCD; for example, 1920 and 1080 share 120, giving "16/9". If
      * both are 0, the GCD is 0 and the division throws ArithmeticException.
      */
     private fun calculateAspectRatio(width: Int, height: Int): String {
        val gcd = calculateGCD(width, height)
        val simplifiedWidth = width / gcd
        val simplifiedHeight = height / gcd
        return "$simplifiedWidth/$simplifiedHeight"
    }

     private fun calculateGCD(a: Int, b: Int): Int {
        // Each step replaces (a, b) with (b, a % b) until b is 0: (1920, 1080) -> (1080, 840) ->
        // (840, 240) -> (240, 120) -> (120, 0) returns 120.
        return if (b == 0) a else calculateGCD(b, a % b)
    }

}
