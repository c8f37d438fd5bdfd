/*
 * Holds the fixed list of video tools shown on the home screen and turns a chosen tool plus a
 * video uri into the navigation request for that tool's screen. The list is set once when the
 * ViewModel is created. getNavigationAction converts the uri to a string before handing it to the
 * HomeFragmentDirections factories.
 */
package com.fenvebex.TattoPhoto.ui.home

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections
import com.fenvebex.TattoPhoto.R
import com.fenvebex.TattoPhoto.enums.VideoToolsEnum
import com.fenvebex.TattoPhoto.model.home.VideoToolItem

class HomeViewModel : ViewModel() {

	// ============== Variables ================
	private val _videoToolList = MutableLiveData<List<VideoToolItem>>()
	/**
	 * Returns the same MutableLiveData object as the backing field, so a value set through either
	 * one is what observers receive.
	 */
	val videoToolList: MutableLiveData<List<VideoToolItem>>
		get() = _videoToolList

	init {
		// The list is assigned with value rather than postValue, so the ViewModel must be
		// constructed on the main thread.
		_videoToolList.value = createVideoToolsItems()
	}

	// ================ Mock Function ================
	/**
	 * Create List of Video Tools
	 * @return List_VideoToolItem
	 */
	private fun createVideoToolsItems(): List<VideoToolItem> {
		return listOf(
				VideoToolItem(R.drawable.ic_trim, R.string.trim_video, "", VideoToolsEnum.TRIM_VIDEO),
				VideoToolItem(R.drawable.ic_speed_video, R.string.speed_video, "", VideoToolsEnum.SPEED_VIDEO),
				VideoToolItem(R.drawable.ic_video_to_gif, R.string.video_to_gif, "", VideoToolsEnum.VIDEO_TO_GIF),
				VideoToolItem(R.drawable.ic_video_to_mp3, R.string.video_to_mp3, "", VideoToolsEnum.VIDEO_TO_MP3),
		)
	}

	// ================ Required Function ================
	/**
	 * Get Navigation Action
	 * @param routes VideoToolsEnum
	 * @param uri Uri
	 * @return NavDirections
	 */
	fun getNavigationAction(
			routes: VideoToolsEnum,
			uri: Uri
	): androidx.navigation.NavDirections {
		val _uri: String = uri.toString()
		// The when is the returned value and has no else branch, so it must name every
		// VideoToolsEnum constant. It handles nine routes although the list above offers four; for
		// example, MERGE_VIDEO still maps to the merge screen if a caller passes it.
		return when (routes) {
			VideoToolsEnum.TRIM_VIDEO -> {
				HomeFragmentDirections.actionHomeFragmentToTrimVideoFragment(_uri)
			}

			VideoToolsEnum.SPEED_VIDEO -> {
				HomeFragmentDirections.actionHomeFragmentToSpeedFragment(_uri)
			}

			VideoToolsEnum.MERGE_VIDEO -> {
				HomeFragmentDirections.actionHomeFragmentToMergeFragment(_uri)
			}

			VideoToolsEnum.CANVAS_VIDEO -> {
				HomeFragmentDirections.actionHomeFragmentToCanvasFragment(_uri)
			}

			VideoToolsEnum.EFFECTS_ON_VIDEO -> {
				HomeFragmentDirections.actionHomeFragmentToEffectsFragment(_uri)
			}

			VideoToolsEnum.ADJUST_VIDEO -> {
				HomeFragmentDirections.actionHomeFragmentToAdjustFragment(_uri)
			}

			VideoToolsEnum.VIDEO_TO_GIF -> {
				HomeFragmentDirections.actionHomeFragmentToConvertGifFragment(_uri)
			}

			VideoToolsEnum.VIDEO_TO_MP3 -> {
				HomeFragmentDirections.actionHomeFragmentToConvertMp3Fragment(_uri)
			}

			VideoToolsEnum.CREATE_NEW_VIDEO -> {
				HomeFragmentDirections.actionHomeFragmentToCreateNewVideoFragment(_uri)
			}
		}
	}


}
