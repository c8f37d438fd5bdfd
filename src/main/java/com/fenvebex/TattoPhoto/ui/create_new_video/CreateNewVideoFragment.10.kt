package com.fenvebex.TattoPhoto.ui.create_new_video

import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvebex.TattoPhoto.R
import com.fenvebex.TattoPhoto.base.extensions.convertToEnglishTime
import com.fenvebex.TattoPhoto.base.extensions.showToast
import com.fenvebex.TattoPhoto.databinding.DialogExitBinding
import com.fenvebex.TattoPhoto.ui.create_new_video.adapters.CreateNewVideoToolsAdapter
import com.fenvebex.TattoPhoto.ui.create_new_video.adapters.FontsAdapter
import com.fenvebex.TattoPhoto.ui.create_new_video.music.MusicManager
import com.fenvebex.TattoPhoto.ui.create_new_video.text.createNewVideoMainToolsList
import com.fenvebex.TattoPhoto.ui.create_new_video.text.createNewVideoTextToolsList
import com.fenvebex.TattoPhoto.ui.create_new_video.text.TextOnVideoManager
import com.fenvebex.TattoPhoto.ui.effects_video.PlayerTimer
import com.fenvebex.TattoPhoto.ui.utils.Constants
import com.fenvebex.TattoPhoto.ui.utils.dialog.showTextDialog
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.sticker.BubbleStickerView
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.text_time_line.BubbleTextView
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.text_time_line.StickerFinal
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CreateNewVideoFragment : Fragment() {
    private lateinit var btnBack: ImageView
    lateinit var fontsAdapter: FontsAdapter
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var fontsDialog: Dialog
    lateinit var mainToolsAdapter: CreateNewVideoToolsAdapter
    lateinit var musicManager: MusicManager
    private var playerTimer: PlayerTimer? = null
    lateinit var textOnVideoManager: TextOnVideoManager
    private var isBackPressEnabled: Boolean = false
    lateinit var videoPlayerManager: VideoPlayerManager

    /**
     * Clears both static selections and disables every final text view.
     */
    private fun disableAll() {
        mCurrentBubbleStickerView.value = null
        mCurrentBubbleTextView.value = null
        for (i in 0 until StickerFinal.mViewsFinalTextList.size) {
            StickerFinal.mViewsFinalTextList[i].disableAll()
        }
    }

    private fun showEditTextDialog(previousText: String = "") {
       showTextDialog(requireContext(), R.layout.text_dialog, previousText){ it ->
           if (it.isNotEmpty()) {
               textOnVideoManager.addBubble(it)
               getTextToolsAdapter().setData(createNewVideoTextToolsList)
               getTextToolsAdapter().notifyDataSetChanged()

           } else {
               showToast("Please enter text")
           }
       }
    }

    private fun fontsDialogFun(bubbleTextView: BubbleTextView) {
        val selectedColor = ContextCompat.getColor(requireContext(), R.color.purple_color)
        val unselectedColor = ContextCompat.getColor(requireContext(), R.color.gray)
        // A new dialog replaces the field on every call.
        fontsDialog = Dialog(requireContext())
        fontsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        fontsDialog.setContentView(R.layout.fonts_dialog)
        fontsDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        fontsDialog.window?.setGravity(Gravity.CENTER)
        fontsDialog.let { dialog ->
            val arFont = dialog.findViewById<TextView>(R.id.ar_font)
            val enFont = dialog.findViewById<TextView>(R.id.en_font)
            val text = bubbleTextView.text
            val isArabic = Constants.isProbablyArabic(text?.text.toString())

            // The starting tab follows the bubble's current text: 0 for Arabic fonts, 1 for
            // English.
            if (isArabic) {
                arFont.setTextColor(selectedColor)
                enFont.setTextColor(unselectedColor)
                initFontsRecyclerView(bubbleTextView, fontsDialog, 0)
            } else {
                arFont.setTextColor(unselectedColor)
                enFont.setTextColor(selectedColor)
                initFontsRecyclerView(bubbleTextView, fontsDialog, 1)
            }
            arFont.setOnClickListener {
                arFont.setTextColor(selectedColor)
                enFont.setTextColor(unselectedColor)
                initFontsRecyclerView(bubbleTextView, fontsDialog, 0)
            }

            enFont.setOnClickListener {
                arFont.setTextColor(unselectedColor)
                enFont.setTextColor(selectedColor)
                initFontsRecyclerView(bubbleTextView, fontsDialog, 1)
            }

            dialog.show()
        }
    }

    // flag: 0 = Arabic fonts, 1 = English fonts
    private fun initFontsRecyclerView(bubbleTextView: BubbleTextView, fontsDialog: Dialog, flag: Int) {
        // Each tab switch builds a fresh empty adapter; the coroutine fills it later, and the
        // click listener must be set again on the new instance.
        fontsAdapter = FontsAdapter(emptyList(), "")
        lifecycleScope.launch {fontsRecyclerCoroutine(flag,requireContext(),bubbleTextView)}
        val fontsRV = fontsDialog.findViewById<RecyclerView>(R.id.fonts_recycler_view)
        layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false
        )
        fontsRV.layoutManager = layoutManager
        fontsRV.adapter = fontsAdapter
        fontsAdapter.setOnItemClickListener(fontsItemClickListener(bubbleTextView, fontsDialog,requireContext()))
    }

    override fun onPause() {
        pauseBannerAds()
        super.onPause()
        // Pausing happens after super.onPause, and the sticker layer is shown while paused.
        videoPlayerManager.videoPlayer?.pause()
        getBinding().newMainStickerView.visibility = View.VISIBLE
        playerTimer?.apply {
            stop()
            // Also drops queued messages with what 0, so the timer gets no tick after stopping.
            removeMessages(0)
        }
    }

    private fun onIcBackClick() {
        btnBack.setOnClickListener {
            // Routed through the dispatcher so the toolbar button takes the same path as system
            // back, including the exit dialog.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun onBackPressHandle() {
        // The callback is bound to the view lifecycle, so it is removed when the view is
        // destroyed. It stays registered even while the flag is false, so back presses are then
        // consumed and do nothing.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Only while enabled: close secondary panels, restore the main tools, pause playback,
            // then ask before leaving.
            if (isBackPressEnabled)
            {
                hideAllSecondaryLayouts()
                mainToolsAdapter.submitList(createNewVideoMainToolsList)
                pauseVideo()
                showPauseIcon()
                val dialog = requireContext()
                val binding = DialogExitBinding.inflate(LayoutInflater.from(dialog))
                val builder = MaterialAlertDialogBuilder(dialog)
                builder.setView(binding.root)

                val alertDialog = builder.create()
                alertDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                binding.root.findViewById<Button>(R.id.btnCancel)?.setOnClickListener {
                    alertDialog.dismiss()
                }
                binding.root.findViewById<Button>(R.id.btnConfirm)?.setOnClickListener {
                    alertDialog.dismiss()
                    // Confirming finishes the whole activity instead of just popping this
                    // fragment.
                    requireActivity().finish()
                }
                alertDialog.show()
            }
        }
    }

    fun enableBackPress(){
        this.isBackPressEnabled = true
    }
    fun disableBackPress(){
        this.isBackPressEnabled = false
    }

    private fun pauseVideo(){
        // The work runs in the lifecycle scope and is cancelled along with it.
        lifecycleScope.launch {
            videoPlayerManager.videoPlayer?.pause()
            val size = StickerFinal.audioList.size
            for (i in 0 until size) {
                val audioView = StickerFinal.audioList[i]
                if (audioView.isPlaying){
                    // An audio view marked as playing must hold a media player, or this throws.
                    musicManager.pauseAudio(audioView.mMediaPlayer!!)
                    // All three playback flags are reset together with the pause.
                    audioView.isPlaying = false
                    audioView.playHandled = false
                    audioView.pauseHandled = false
                }
            }
            stopTrimmerSeekbarHandler()
        }
    }
    private fun showPauseIcon() {
        getBinding().imagePlayPause.visibility = View.VISIBLE
    }
    /**
     * These selections are static, so they are shared by all instances of this fragment and
     * outlive any one view.
     */
    companion object {
        private var mCurrentBubbleTextView = MutableStateFlow<BubbleTextView?>(null)
        private var mCurrentBubbleStickerView = MutableStateFlow<BubbleStickerView?>(null)
    }

    fun setCurrentVideoTimeText(currentTime: String){
        // The time is converted to English digits before display.
        val formattedTime = convertToEnglishTime(currentTime)
        getBinding().tvCurrentVideoTime.text = formattedTime
    }
}
