package com.fenvebex.TattoPhoto.ui.create_new_video

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.fenvebex.TattoPhoto.base.extensions.setVisibleOrGone
import com.fenvebex.TattoPhoto.enums.CreateNewVideoToolsEnum
import com.fenvebex.TattoPhoto.model.CreateNewVideoToolItem
import com.fenvebex.TattoPhoto.ui.create_new_video.adapters.CreateNewVideoToolsAdapter
import com.fenvebex.TattoPhoto.ui.create_new_video.rotate.RotateManager
import com.fenvebex.TattoPhoto.ui.create_new_video.text.createNewVideoMainToolsList
import com.fenvebex.TattoPhoto.ui.create_new_video.text.TextOnVideoManager
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.text_time_line.BubbleTextView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CreateNewVideoFragment : Fragment() {

    internal lateinit var mainToolsAdapter: CreateNewVideoToolsAdapter
    private lateinit var rotateManager: RotateManager
    internal lateinit var textOnVideoManager: TextOnVideoManager

    companion object {
        /**
         * Held in the companion object, so every instance of this fragment shares one current
         * bubble and the value outlives a recreated view. It starts as null until a bubble is set.
         */
        private var mCurrentBubbleTextView =  MutableStateFlow<BubbleTextView?>(null)
    }

    private fun observeCurrentTextState(){
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts at STARTED and is cancelled at STOPPED, restarting on each return.
            // It is bound to the view lifecycle.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                textOnVideoManager.collectCurrentTextState(this@CreateNewVideoFragment)
            }
        }
    }

    private fun observeCurrentStickerState() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
            }
        }
    }

    private fun onToolbarItemClickListener(item: CreateNewVideoToolItem) {
        // Closes every panel first, so at most one secondary layout is open after a click.
        hideAllSecondaryLayouts()
        when (item.toolEnum) {
            CreateNewVideoToolsEnum.MUSIC_ON_VIDEO -> showAddMusicDialog(musicItem = item)
            CreateNewVideoToolsEnum.TEXT_ON_VIDEO -> {
                // Passes true only when the tool is not already selected, so clicking a selected
                // tool leaves its panel closed.
                binding.textToolsRV.setVisibleOrGone(!item.isSelected)
            }

            CreateNewVideoToolsEnum.STICKER_ON_VIDEO -> {
                createNewVideoViewModel.createListOfTypesOfStickers()
                binding.stickerPickLayout.setVisibleOrGone(!item.isSelected)
            }
            CreateNewVideoToolsEnum.TRIM_VIDEO -> binding.trimLayout.setVisibleOrGone(!item.isSelected)
            CreateNewVideoToolsEnum.SPEED_VIDEO -> binding.speedLayout.setVisibleOrGone(!item.isSelected)
            CreateNewVideoToolsEnum.CANVAS_VIDEO -> binding.rvAspectRatios.setVisibleOrGone(!item.isSelected)
            CreateNewVideoToolsEnum.BACKGROUND_OF_VIDEO -> binding.backgroundLayout.setVisibleOrGone(!item.isSelected)
            CreateNewVideoToolsEnum.ADJUST_VIDEO -> binding.adjustLayout.setVisibleOrGone(!item.isSelected)
            CreateNewVideoToolsEnum.FILTER_ON_VIDEO -> binding.filterLayout.setVisibleOrGone(!item.isSelected)
            CreateNewVideoToolsEnum.VOLUME_OF_VIDEO -> binding.volumeLayout.setVisibleOrGone(!item.isSelected)
            CreateNewVideoToolsEnum.FLIP_VIDEO -> binding.flipLayout.setVisibleOrGone(!item.isSelected)
            CreateNewVideoToolsEnum.ROTATE_VIDEO -> {
                rotateManager.changeRotate()
                // Mark the rotate tool as selected in the main tools list
                val newList = createNewVideoMainToolsList.map {
                    if (it.toolEnum == CreateNewVideoToolsEnum.ROTATE_VIDEO)
                        it.copy(isSelected = true)
                    else
                        it
                }
                mainToolsAdapter.submitList(newList)
            }
            // Crop and canvas both toggle the same aspect ratio list.
            CreateNewVideoToolsEnum.CROP_VIDEO -> binding.rvAspectRatios.setVisibleOrGone(!item.isSelected)
            else -> {}
        }
    }

    internal fun onTextToolbarItemClickListener(item: CreateNewVideoToolItem) = with(binding){
        when (item.toolEnum) {
            CreateNewVideoToolsEnum.ADD_TEXT_ON_VIDEO -> {
                hideAllTextToolsLayout()
                showEditTextDialog()
            }
            CreateNewVideoToolsEnum.TEXT_ON_VIDEO_FONT -> {
                hideAllTextToolsLayout()
                // Requires a current bubble: the !! throws if none has been set yet.
                fontsDialogFun(mCurrentBubbleTextView.value!!)
            }
            CreateNewVideoToolsEnum.TEXT_ON_VIDEO_COLOR -> {
                hideAllTextToolsLayout()
                colorsLayout.setVisibleOrGone(!item.isSelected)
            }
            CreateNewVideoToolsEnum.TEXT_ON_VIDEO_SIZE -> {
                hideAllTextToolsLayout()
                textSizeLayout.setVisibleOrGone(!item.isSelected)
                // Pixels are converted to sp before display, and toInt truncates, so 17.8 sp shows
                // as "17 sp". The !! throws if no bubble is current.
                val textPx = mCurrentBubbleTextView.value?.text?.textSize
                val textSi = textPx?.let { textOnVideoManager.pixelsToSp(it) }
                textSizeView.changeTextSizeId.text = textSi!!.toInt().toString() + " sp"
            }
            CreateNewVideoToolsEnum.TEXT_ON_VIDEO_SHADOW -> {
                hideAllTextToolsLayout()
                textShadowLayout.setVisibleOrGone(!item.isSelected)
            }
            CreateNewVideoToolsEnum.TEXT_ON_VIDEO_BACKGROUND_COLOR -> {
                hideAllTextToolsLayout()
                colorsBackgroundLayout.setVisibleOrGone(!item.isSelected)
            }
            CreateNewVideoToolsEnum.TEXT_ON_VIDEO_STYLE -> {
                hideAllTextToolsLayout()
                textStyleLayout.setVisibleOrGone(!item.isSelected)
            }
            CreateNewVideoToolsEnum.TEXT_ON_VIDEO_ROTATE -> {
                hideAllTextToolsLayout()
                textRotateLayout.setVisibleOrGone(!item.isSelected)
            }
            CreateNewVideoToolsEnum.TEXT_ON_VIDEO_STROKE -> {
                hideAllTextToolsLayout()
                textStrokeLayout.setVisibleOrGone(!item.isSelected)
            }
            else -> {}
        }
        // These listeners are set again on every text tool click, whichever tool it was, and each
        // replaces the previous one. They read the current bubble when clicked, not when set.
        textSizeView.textSizeIn.setOnClickListener {
            val textPx = mCurrentBubbleTextView.value?.text?.textSize
            val textSi = textPx?.let { textOnVideoManager.pixelsToSp(it) }

            // The size is read in pixels, converted to sp, and written back one step lower, for
            // example 18 sp becomes 17 sp. The stroke copy gets the same value so both layers keep
            // the same size.
            mCurrentBubbleTextView.value?.text?.textSize = textSi!!-1
            mCurrentBubbleTextView.value?.strokeText?.textSize = textSi-1
            textSizeView.changeTextSizeId.text = (textSi-1).toInt().toString() + " sp"

        }
        textSizeView.textSizeOut.setOnClickListener {
            val textPx = mCurrentBubbleTextView.value?.text?.textSize
            val textSi = textPx?.let { textOnVideoManager.pixelsToSp(it) }

            mCurrentBubbleTextView.value?.text?.textSize = textSi!!+1
            mCurrentBubbleTextView.value?.strokeText?.textSize = textSi+1
            textSizeView.changeTextSizeId.text = (textSi+1).toInt().toString() + " sp"
        }
        textSizeView.changeTextSizeId.setOnClickListener {
            showTextSizeDialog()
        }

    }



}
