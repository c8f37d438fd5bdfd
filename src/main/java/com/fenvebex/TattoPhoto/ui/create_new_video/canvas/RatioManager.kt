/*
 * Sizes the video preview, GPU player view and sticker layer for a chosen aspect ratio. Half a
 * second after construction it measures wholeLayout and applies the view model's current ratio.
 * After that, picks from AspectRatioAdapter arrive through onAspectClick. chooseAspect sets
 * twidth, theight and outRatio, writes scaleX and scaleY into the view model and copies them to
 * the player's glitch filter. It then reapplies the adjust factory and resizes the views from
 * those fields.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video.canvas

import android.app.Activity
import android.content.Context
import android.util.Log
import android.util.Size
import android.view.ViewGroup
import com.fenvebex.TattoPhoto.databinding.FragmentCreateNewVideoBinding
import com.fenvebex.TattoPhoto.ui.canvas_video.AspectRatioAdapter
import com.fenvebex.TattoPhoto.ui.canvas_video.AspectRatioViewModel
import com.fenvebex.TattoPhoto.ui.create_new_video.CreateNewVideoFragment
import com.fenvebex.TattoPhoto.ui.create_new_video.VideoPlayerManager
import com.fenvebex.TattoPhoto.ui.create_new_video.adjust.AdjustFactory
import com.daasuu.epf.GPUPlayerView
import com.daasuu.epf.filter.GlitchGpuFilter

class RatioManager(
    private val binding: FragmentCreateNewVideoBinding,
    private val videoPlayerManager: VideoPlayerManager,
    private val viewModel: AspectRatioViewModel,
    private val context: Context,
    private val activity: Activity,
    private val gpuPlayerView: GPUPlayerView

    ) :AspectRatioAdapter.AspectRatioClick{
    /**
     * These are the target output size in pixels, 720x720 until the first chooseAspect overwrites
     * them.
     */
    var theight = 720
    var twidth = 720
    /**
     * These hold the measured size of wholeLayout and stay 0 until the delayed init block runs.
     */
    private var maxWidth = 0
    private var maxHeight = 0
    private val glitchGpuFilter:GlitchGpuFilter = GlitchGpuFilter(context)
    /**
     * Target width divided by height, which setVideoPreviewSize reads to shape the preview.
     */
    private var outRatio = 0.0
    private val sceneCropColor:SceneCropColor=SceneCropColor.BROWN
    private val adjustFactory = AdjustFactory.getInstance(context,gpuPlayerView,this)
    private var onAspectClicked: (() -> Unit)? = null

    private val ratioAdapter=AspectRatioAdapter(this)

    init {
        // Before the first layout pass measuredWidth is 0, hence the delay. The !! on aspectRatio
        // throws if the view model has no ratio yet.
        binding.wholeLayout.postDelayed({
            maxWidth = binding.wholeLayout.measuredWidth
            maxHeight = binding.wholeLayout.measuredHeight
            chooseAspect(viewModel.aspectRatio.value!!)
            Log.e("TAG", "$maxHeight:$maxWidth")
        }, 500)

    }
    fun setOnAspectClicked(onAspectClicked: () -> Unit) {
        this.onAspectClicked = onAspectClicked
    }
    /**
     * The view model is updated only after the views have been resized for the new choice.
     */
    override fun onAspectClick(position: Int, aspect: RatioChoice) {
        chooseAspect(aspect)
        viewModel.aspectRatio.value = aspect
    }
    /**
     * Each call refreshes the same filter instance with the current view-model scale and the
     * fragment's selected filter type.
     */
    fun getGlitchGpuFilter(): GlitchGpuFilter {
        glitchGpuFilter.scaleX=viewModel.scaleX.value!!
        glitchGpuFilter.scaleY=viewModel.scaleY.value!!
        glitchGpuFilter.setType(1)
        glitchGpuFilter.setFilterType(CreateNewVideoFragment.filterSelected)
        return glitchGpuFilter
    }
    fun setAdapterRatio() {
        ratioAdapter.setAspects(viewModel.aspectRatiosDetails)
        ratioAdapter.notifyDataSetChanged()
        ratioAdapter.list = list
        ratioAdapter.ratioChoiceList = ratioChoiceArr
        binding.rvAspectRatios.adapter=ratioAdapter
    }
    /**
     * These labels are index-aligned with ratioChoiceArr, so the label at position i names the
     * choice at position i.
     */
    private val list = listOf(
        "ORIGINAL", "1:1", "16:9", "9:16", "4:3", "3:4", "4:5"
    )
    private var ratioChoiceArr: List<RatioChoice> = listOf(
        RatioChoice.ORIGINAL,
        RatioChoice._1_1,
        RatioChoice._16_9,
        RatioChoice._9_16,
        RatioChoice._4_3,
        RatioChoice._3_4,
        RatioChoice._4_5
    )
    private fun chooseAspect(ratioChoice: RatioChoice) {
        onAspectClicked?.invoke()

        // For example, _16_9 gives 1280x720 and outRatio 1.777…, while ORIGINAL keeps the source
        // shape at height 720.
        if (ratioChoice== RatioChoice.ORIGINAL) {
            calculateTargetWidthOri(videoPlayerManager.widthSrc, videoPlayerManager.heightSrc)
        } else {
            val resolution = getResolution(ratioChoice)
            twidth = resolution.width
            theight = resolution.height
            outRatio = twidth / theight.toDouble()
        }
        // This must run before the filter lines below, which read the scaleX and scaleY it just
        // wrote.
        calculateScale(
            Size(videoPlayerManager.widthSrc, videoPlayerManager.heightSrc),
            Size(twidth, theight))
        videoPlayerManager.glitchGpuFilter.scaleX = viewModel.scaleX.value!!
        videoPlayerManager.glitchGpuFilter.scaleY = viewModel.scaleY.value!!
        videoPlayerManager.glitchGpuFilter.setFilterType(CreateNewVideoFragment.filterSelected)

        adjustFactory.glitchGpuFilter.let {
            it.scaleX=  it.scaleX
            it.scaleY=it.scaleY
        }
        adjustFactory.apply()

        binding.layoutMovieWrapper.setSize(Size(videoPlayerManager.widthSrc, videoPlayerManager.heightSrc),
            Size(twidth, theight))

        binding.layoutMovieWrapper.requestLayout()

        gpuPlayerView.setSize(Size(videoPlayerManager.widthSrc, videoPlayerManager.heightSrc),Size(twidth, theight))
        if (maxWidth >= 0) {
            setVideoPreviewSize(maxWidth, maxHeight)
        }
        // The sticker view takes the wrapper's layout params so it covers the same area.
        binding.newMainStickerView.layoutParams=binding.layoutMovieWrapper.layoutParams
        if (!viewModel.backFromShareScreen.value!!) { // if not back from shareScreen then randomly make positions for stickers
            // Each sticker gets a random 10–250 px margin, using the same value for start and end
            // and another for top and bottom.
            for (i in 0 until binding.newMainStickerView.childCount) {
                val view = binding.newMainStickerView.getChildAt(i)
                val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
                val randomTop = (10..250).random()
                val randomStart = (10..250).random()
                layoutParams.setMargins(randomStart, randomTop, randomStart, randomTop)
                view.layoutParams = layoutParams
            }
        }
        // The flag is cleared so only the first resize after returning keeps the existing sticker
        // positions.
        viewModel.backFromShareScreen.value = false
    }
    /**
     * Width always comes from maxWidth. With 9:16 and maxWidth 1080, outRatio 0.5625 gives
     * 607x1080. With 16:9, the result is 1080x607.
     */
    private fun setVideoPreviewSize(maxWidth: Int, maxHeight: Int) {
        val lp = binding.layoutMovieWrapper.layoutParams
        if (twidth < theight) {

            lp.width = (maxWidth * outRatio).toInt()
            lp.height = maxWidth
        } else {

            lp.height = (maxWidth / outRatio).toInt()
            lp.width = maxWidth

        }
        binding.layoutMovieWrapper.layoutParams = lp
        binding.newMainStickerView.layoutParams=lp

    }
    /**
     * For example, a 1920x1080 source gives outRatio 1.777… and twidth 1280 at height 720.
     */
    private fun calculateTargetWidthOri(
        widthSrc: Int,
        heightSrc: Int
    ) {
        theight = 720
        outRatio = widthSrc / heightSrc.toDouble()
        twidth = (theight * outRatio).toInt()
    }
    /**
     * The dimension with the wider aspect keeps scale 1 and the other shrinks. Source 1920x1080
     * into 1:1 gives scaleY 1/1.777… = 0.5625. Source 1080x1920 into 16:9 gives scaleX
     * 0.5625/1.777… ≈ 0.316.
     */
    private fun calculateScale(
        src: Size,
        target: Size
    ) {

        // The reset leaves both scales at 1 when the source and target ratios are equal.
        viewModel.scaleX.value =1f
        viewModel.scaleY.value=1f
        val scaleOrigin: Double = target.width / target.height.toDouble()
        val scaleSrc: Double = src.width / src.height.toDouble()
        if (scaleSrc > scaleOrigin) {
            viewModel.scaleX.value=1f
            viewModel.scaleY.value=(scaleOrigin / scaleSrc).toFloat()
        }
        if (scaleOrigin > scaleSrc) {
            viewModel.scaleY.value=1f
            viewModel.scaleX.value=(scaleSrc / scaleOrigin).toFloat()
        }
    }
}
