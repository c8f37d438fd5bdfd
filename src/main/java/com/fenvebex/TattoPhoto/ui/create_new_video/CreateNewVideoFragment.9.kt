package com.fenvebex.TattoPhoto.ui.create_new_video

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.fenvebex.TattoPhoto.R
import com.fenvebex.TattoPhoto.base.extensions.setVisibleOrGone
import com.fenvebex.TattoPhoto.databinding.DialogAddMusicBinding
import com.fenvebex.TattoPhoto.databinding.FragmentCreateNewVideoBinding
import com.fenvebex.TattoPhoto.enums.CreateNewVideoToolsEnum
import com.fenvebex.TattoPhoto.model.CreateNewVideoToolItem
import com.fenvebex.TattoPhoto.ui.create_new_video.text.TextOnVideoManager
import com.fenvebex.TattoPhoto.ui.create_new_video.text.backgroundColorsList
import com.fenvebex.TattoPhoto.ui.create_new_video.text.backgroundGradientsList
import com.fenvebex.TattoPhoto.ui.create_new_video.text.backgroundImagesList
import com.fenvebex.TattoPhoto.ui.create_new_video.text.backgroundPatternsList
import com.fenvebex.TattoPhoto.ui.utils.dialog.showTextDialog
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.text_time_line.BubbleTextView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class CreateNewVideoFragment : BaseFragment<FragmentCreateNewVideoBinding>(FragmentCreateNewVideoBinding::inflate)    {

   private var imageList: MutableList<String> = mutableListOf()
    private val backgroundAdapter by lazy { BackgroundAdapter() }

    lateinit var textOnVideoManager: TextOnVideoManager

    companion object {
        /**
         * This lives in the companion, so every instance shares one selected bubble, and it
         * outlasts the fragment's view. Anything reading it after the view is gone may see a stale
         * bubble.
         */
        var mCurrentBubbleTextView: MutableStateFlow<BubbleTextView?> = MutableStateFlow(null)
    }

    private fun observeAddedTextsList() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED. It is cancelled on stop and
            // restarted on the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                textOnVideoManager.observeAddedTextsListCollector(this@CreateNewVideoFragment)
            }
        }
    }

    private fun observeAddedStickersList() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                textOnVideoManager.observeAddedStickersListCollector(this@CreateNewVideoFragment)
            }
        }
    }

    private fun observeAddedAudioList() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                textOnVideoManager.observeAddedAudioListCollector(this@CreateNewVideoFragment)
            }
        }
    }

    private fun showTextSizeDialog() {
        // TextView.textSize is in pixels, while setTextSize(float) takes sp. Converting first lets
        // the dialog show and accept the same unit.
        val textSizePix = mCurrentBubbleTextView.value?.text?.textSize?.let { textSize ->
            textOnVideoManager.pixelsToSp(textSize)
        }
        // Show the current text size in sp, as a whole number, in the dialog
        requireContext().showTextDialog(
            layoutResId = R.layout.text_size_dialog,
            textSize = (textSizePix?.toInt() ?: null).toString()
        ) { textSize: String ->
            mCurrentBubbleTextView.value?.text?.setTextSize(textSize.toFloat())
            // The stroke copy gets the same size so its outline stays aligned with the filled
            // text.
            mCurrentBubbleTextView.value?.strokeText?.setTextSize(textSize.toFloat())
            binding.textSizeView.let {
                // The label shows the chosen size as a whole number, for example "18 sp".
                it.changeTextSizeId.text = textSize.toInt().toString() + " sp"
            }
        }
    }

    private fun hideAllSecondaryLayouts() {
        CreateNewVideoToolsEnum.entries.forEach {
            // A viewId of -1 marks a tool with no panel of its own, so no lookup is made for it.
            if (it.viewId != -1) {
                binding.root.findViewById<View>(it.viewId).setVisibleOrGone(false)

            }
        }
    }

    /**
     * Only the text-on-video panels are hidden here; panels of other tools keep their visibility.
     */
    private fun hideAllTextToolsLayout() {
        CreateNewVideoToolsEnum.entries.forEach {
            when (it) {
                CreateNewVideoToolsEnum.TEXT_ON_VIDEO_COLOR -> {
                    if (it.viewId != -1) {
                        binding.root.findViewById<View>(it.viewId).setVisibleOrGone(false)

                    }
                }

                CreateNewVideoToolsEnum.TEXT_ON_VIDEO_SIZE -> {
                    if (it.viewId != -1) {
                        binding.root.findViewById<View>(it.viewId).setVisibleOrGone(false)

                    }
                }

                CreateNewVideoToolsEnum.TEXT_ON_VIDEO_BACKGROUND_COLOR -> {
                    if (it.viewId != -1) {
                        binding.root.findViewById<View>(it.viewId).setVisibleOrGone(false)

                    }
                }

                CreateNewVideoToolsEnum.TEXT_ON_VIDEO_STYLE -> {
                    if (it.viewId != -1) {
                        binding.root.findViewById<View>(it.viewId).setVisibleOrGone(false)

                    }
                }

                CreateNewVideoToolsEnum.TEXT_ON_VIDEO_ROTATE -> {
                    if (it.viewId != -1) {
                        binding.root.findViewById<View>(it.viewId).setVisibleOrGone(false)

                    }
                }

                CreateNewVideoToolsEnum.TEXT_ON_VIDEO_SHADOW -> {
                    if (it.viewId != -1) {
                        binding.root.findViewById<View>(it.viewId).setVisibleOrGone(false)

                    }
                }

                CreateNewVideoToolsEnum.TEXT_ON_VIDEO_STROKE -> {
                    if (it.viewId != -1) {
                        binding.root.findViewById<View>(it.viewId).setVisibleOrGone(false)
                    }
                }

                else -> {} // Do nothing for all other enum items
            }
        }
    }

    private fun showAddMusicDialog(musicItem: CreateNewVideoToolItem) {
        // This holds the toggled state of the tapped item. When the toggle turns it on, the cancel
        // handler removes the added audio; otherwise it rebuilds the selection.
        val choosenItem = musicItem.copy(isSelected = !musicItem.isSelected)
        // Playback is paused before the dialog opens so audio does not keep playing behind it.
        pauseVideo()
        showPauseIcon()
        requireContext().let {
            // This calls the binding's static inflate(LayoutInflater) by reflection. The null
            // receiver works only because that method is static.
            val bindAddMusicDialog = DialogAddMusicBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, LayoutInflater.from(it)) as DialogAddMusicBinding
            val dialog = MaterialAlertDialogBuilder(it)
                .setView(bindAddMusicDialog.root)
                .create()
            // The transparent window lets the dialog layout's own background and shape show
            // instead of the default frame.
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            // Set click listeners for the buttons in the custom dialog
            val cancelButton = bindAddMusicDialog.root.findViewById<Button>(R.id.btnCancel)
            cancelButton?.setOnClickListener(View.OnClickListener {
                dialog.dismiss()
                pauseVideo()
                showPauseIcon()
                if (choosenItem.isSelected) {
                    deleteAddedAudio()
                } else {
                    // Afterwards at most one item is selected: the one matching choosenItem, and
                    // only if it was not already selected. Every other item is cleared. Its path
                    // is built from the name, so "Rain" becomes "/Rain.mp3".
                    val addToList = getAudioToolsList().map {
                        if (it.id == choosenItem.id && !it.isSelected) {
                            choosenItem.copy(
                                isSelected = true,
                                audioFilePath = ("/" + choosenItem.name + ".mp3")
                            ).also { item ->
                                addAudioToVideo(choosenItem)
                                Timber.e("record title is " + choosenItem.audioFilePath)
                            }
                        } else {
                            it.copy(isSelected = false)
                        }
                    } as ArrayList<CreateNewVideoToolItem>

                    // The new list is built from the current contents before clearing. Reversing
                    // these steps would map over an empty list. The list is changed in place
                    // rather than replaced.
                    getAudioToolsList().clear()
                    getAudioToolsList().addAll(addToList)
                }
            })
            val confirmButton = bindAddMusicDialog.root.findViewById<Button>(R.id.btnConfirm)
            confirmButton?.setOnClickListener(View.OnClickListener {
                dialog.dismiss()
            })

            dialog.show()
        }

    }

    /**
     * Exactly one of the four tabs is highlighted after each tap, and the adapter shows that tab's
     * list.
     */
    private fun registerBackgroundTapsListener() {
        // Initialize color variables
        val selectedColor = ContextCompat.getColor(binding.root.context, R.color.purple_color)
        val unSelectedColor = ContextCompat.getColor(binding.root.context, R.color.white)

        // Set click listeners for text views
        binding.backgroundView.run {
            imageTxt.setOnClickListener {
                setTextColor(selectedColor, unSelectedColor, imageTxt, true)
                setTextColor(selectedColor, unSelectedColor, colorTxt, false)
                setTextColor(selectedColor, unSelectedColor, gradientTxt, false)
                setTextColor(selectedColor, unSelectedColor, patternTxt, false)
                // The blur controls apply only to image backgrounds, so they are visible only on
                // this tab.
                backgroundBlurLayout.visibility = View.VISIBLE
                backgroundAdapter.submitList(backgroundImagesList)

            }
            colorTxt.setOnClickListener {
                setTextColor(selectedColor, unSelectedColor, colorTxt, true)
                setTextColor(selectedColor, unSelectedColor, imageTxt, false)
                setTextColor(selectedColor, unSelectedColor, gradientTxt, false)
                setTextColor(selectedColor, unSelectedColor, patternTxt, false)
                backgroundBlurLayout.visibility = View.GONE
                backgroundAdapter.submitList(backgroundColorsList)
            }
            gradientTxt.setOnClickListener {
                setTextColor(selectedColor, unSelectedColor, gradientTxt, true)
                setTextColor(selectedColor, unSelectedColor, colorTxt, false)
                setTextColor(selectedColor, unSelectedColor, imageTxt, false)
                setTextColor(selectedColor, unSelectedColor, patternTxt, false)
                backgroundBlurLayout.visibility = View.GONE
                backgroundAdapter.submitList(backgroundGradientsList)

            }
            patternTxt.setOnClickListener {
                setTextColor(selectedColor, unSelectedColor, patternTxt, true)
                setTextColor(selectedColor, unSelectedColor, colorTxt, false)
                setTextColor(selectedColor, unSelectedColor, gradientTxt, false)
                setTextColor(selectedColor, unSelectedColor, imageTxt, false)
                backgroundBlurLayout.visibility = View.GONE
                backgroundAdapter.submitList(backgroundPatternsList)

            }
        }
    }

    /**
     * This picks the highlight or plain colour for one tab label.
     */
    private fun setTextColor(
        selectedColor: Int,
        unSelectedColor: Int,
        textView: TextView,
        isSelected: Boolean,
    ) {
        textView.setTextColor(if (isSelected) selectedColor else unSelectedColor)
    }
}
