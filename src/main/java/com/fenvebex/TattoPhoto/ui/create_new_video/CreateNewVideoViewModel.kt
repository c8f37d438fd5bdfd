/*
 * Holds the state of a video-editing screen: font typefaces read from assets, the sticker
 * categories and the bitmaps of the chosen category, and the volume, trim, frame-rate and quality
 * choices. Both font lists start loading on IO as soon as the view model is created. Sticker
 * categories are built only when createListOfTypesOfStickers is called, and sticker bitmaps only
 * when getStickersImagesList is called with a category position. Results are published through
 * StateFlows that start as empty lists, so collectors see nothing until a load finishes. Volume
 * and trim flows are exposed as MutableStateFlow, so callers can write them directly as well as
 * through the setters.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Typeface

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.fenvebex.TattoPhoto.R
import com.fenvebex.TattoPhoto.base.extensions.getBitmapFromAssets
import com.fenvebex.TattoPhoto.enums.FramesEnum
import com.fenvebex.TattoPhoto.enums.VideoQualityEnum
import com.fenvebex.TattoPhoto.model.AdjustItem
import com.fenvebex.TattoPhoto.model.TypeOfStickerItem
import com.fenvebex.TattoPhoto.model.VideoFilterItem
import com.fenvebex.TattoPhoto.ui.create_new_video.filter.getCreateNewVideoFiltersList
import com.fenvebex.TattoPhoto.ui.utils.AssetUtils

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hilt injects the Application, whose assets and resources back every load below.
 */
@HiltViewModel
class CreateNewVideoViewModel @Inject constructor(private val application: Application) :
    ViewModel() {

    private val _arabicFontsTypefacesList = MutableStateFlow<List<Typeface>>(emptyList())
    val arabicFontsTypefaces: StateFlow<List<Typeface>> = _arabicFontsTypefacesList

    private val _englishFontsTypefacesList = MutableStateFlow<List<Typeface>>(emptyList())
    val englishFontsTypefaces: StateFlow<List<Typeface>> = _englishFontsTypefacesList

    private val _typesOfStickersMutableStateFlow = MutableStateFlow<List<TypeOfStickerItem>>(emptyList())
    val typesOfStickersStateFlow = _typesOfStickersMutableStateFlow.asStateFlow()

    private val _stickersImagesMutableStateFlow = MutableStateFlow<List<Bitmap>>(emptyList())
    var stickersImagesStateFlow = _stickersImagesMutableStateFlow.asStateFlow()
    /**
     * Scratch list that each category loader replaces and loadStickersImages returns. It stays
     * null until the first category load, and access to it goes through the synchronized loader.
     */
    private var stickersImagesList: ArrayList<Bitmap>? = null
    /**
     * Keeps the running sticker load so that a newer request can cancel it first.
     */
    private var stickersImagesJob: Job? = null


    /**
     * Starts at 100F; setVideoVolumeValue and direct writers store any Float without a range
     * check.
     */
    private val _videoVolumeValue = MutableStateFlow(100F)
    val videoVolumeValue: MutableStateFlow<Float> = _videoVolumeValue

    val adjustToolsList: List<AdjustItem> = com.fenvebex.TattoPhoto.ui.create_new_video.text.adjustToolsList
    val filtersList: List<VideoFilterItem> = getCreateNewVideoFiltersList()

    /**
     * The trim bounds both start at 0L and are stored as given, with no check that min stays at or
     * below max.
     */
    private val _lastTrimMinValue = MutableStateFlow(0L)
    val lastTrimMinValue: MutableStateFlow<Long> = _lastTrimMinValue

    private val _lastTrimMaxValue = MutableStateFlow(0L)
    val lastTrimMaxValue: MutableStateFlow<Long> = _lastTrimMaxValue

    val fromShareScreen = MutableStateFlow(false)

    /**
     * The two font loads run as separate coroutines, so either list may be published first.
     */
    init {
        getArabicFontsTypefaces()
        getEnglishFontsTypefaces()
    }

    /**
     * Each asset path in AR_FONTS_LIST becomes one Typeface in the same order. The list is
     * published in one assignment only after every font is created, and each call repeats the
     * whole load.
     */
    fun getArabicFontsTypefaces() {
        viewModelScope.launch(Dispatchers.IO) {
            val typefaces = AssetUtils.AR_FONTS_LIST.map {
                Typeface.createFromAsset(application.assets, it)
            }
            _arabicFontsTypefacesList.value = typefaces
        }
    }

    /**
     * Same steps as the Arabic load, over EN_FONTS_LIST.
     */
    fun getEnglishFontsTypefaces() {
        viewModelScope.launch(Dispatchers.IO) {
            val typefaces = AssetUtils.EN_FONTS_LIST.map {
                Typeface.createFromAsset(application.assets, it)
            }
            _englishFontsTypefacesList.value = typefaces
        }
    }






    /**
     * Builds seven categories whose order must match the positions handled in loadStickersImages:
     * 0 emoji, 1 shape, 2 birthday, 3 love, 4 fashion, 5 snap, 6 flower. Shape, love and snap
     * carry R.drawable.ic_pro, and the rest carry 0. All items share the same two colour state
     * lists. Each call replaces the whole published list.
     */
    fun createListOfTypesOfStickers() {
        val color = application.resources.getColorStateList(R.color.editor_bgColor, application.theme)
        val accentColor = application.resources.getColorStateList(R.color.black, application.theme)

        val typesOfStickers = ArrayList(listOf(
            TypeOfStickerItem(
                typeOfStickerName = application.resources.getString(R.string.emoji),
                imagePro = 0,
                defaultBackgroundTintColor = accentColor,
                backgroundTintColor = color
            ),

            TypeOfStickerItem(
                typeOfStickerName = application.resources.getString(R.string.shape),
                imagePro = R.drawable.ic_pro,
                defaultBackgroundTintColor = accentColor,
                backgroundTintColor = color
            ),

            TypeOfStickerItem(
                typeOfStickerName = application.resources.getString(R.string.birthday),
                imagePro = 0,
                defaultBackgroundTintColor = accentColor,
                backgroundTintColor = color
            ),

            TypeOfStickerItem(
                typeOfStickerName = application.resources.getString(R.string.love),
                imagePro = R.drawable.ic_pro,
                defaultBackgroundTintColor = accentColor,
                backgroundTintColor = color
            ),

            TypeOfStickerItem(
                typeOfStickerName = application.resources.getString(R.string.fashion),
                imagePro = 0,
                defaultBackgroundTintColor = accentColor,
                backgroundTintColor = color
            ),

            TypeOfStickerItem(
                typeOfStickerName = application.resources.getString(R.string.snap),
                imagePro = R.drawable.ic_pro,
                defaultBackgroundTintColor = accentColor,
                backgroundTintColor = color
            ),

            TypeOfStickerItem(
                typeOfStickerName = application.resources.getString(R.string.flower),
                imagePro = 0,
                defaultBackgroundTintColor = accentColor,
                backgroundTintColor = color
            ),

            ))

        _typesOfStickersMutableStateFlow.value = typesOfStickers
    }

    fun getStickersImagesList(position:Int) {
        // Cancelling the earlier job means quick category switches publish only the latest result.
        // withContext raises CancellationException on return when its job was cancelled, and the
        // catch below swallows it, so a stale list is not published.
        stickersImagesJob?.cancel()
        stickersImagesJob = viewModelScope.launch {
            try {
                val stickers = withContext(Dispatchers.Default) {
                    loadStickersImages(position)
                }
                // The result is null only if no category has ever loaded. An unknown position such
                // as 9, arriving after position 2 was loaded, returns and republishes the birthday
                // list.
                stickers?.let {
                    _stickersImagesMutableStateFlow.value = it
                }
            } catch (ex: Exception) {
                // Loading failures leave the current stickers unchanged
            }
        }
    }

    /**
     * Holds the view model's lock during the whole decode, so two overlapping loads on
     * Dispatchers.Default cannot interleave writes to stickersImagesList. The method returns
     * whatever list the chosen loader left behind.
     */
    @Synchronized
    private fun loadStickersImages(position: Int): List<Bitmap>? {
        when (position) {
            0 -> {
                loadEmojiStickersImages()
            }

            1-> {
                loadShapeStickersImages()
            }

            2 -> {
                loadBirthdayStickersImages()
            }


            3 -> {
                loadLoveStickersImages()
            }

            4 -> {
                loadFashionStickersImages()
            }

            5 -> {
                loadSnapStickersImages()
            }

            6 -> {
                loadFlowerStickersImages()
            }

            else -> {
            }
        }
        return stickersImagesList
    }

    /**
     * Every category loader follows this pattern. It first swaps in a fresh list, so the
     * previously published list object is not changed. It then appends one bitmap per asset path
     * and skips paths for which getBitmapFromAssets gives null, so the result can be shorter than
     * the asset array.
     */
    private fun loadEmojiStickersImages() {
        stickersImagesList = ArrayList()
        for (i in AssetUtils.EMOJI_SHAPES_IMAGES.indices) {
            val bitmap = application.getBitmapFromAssets(AssetUtils.EMOJI_SHAPES_IMAGES[i])
            if (bitmap != null) stickersImagesList!!.add(bitmap)
        }
    }

    private fun loadShapeStickersImages() {
        stickersImagesList = ArrayList()
        for (i in AssetUtils.SHAPES_IMAGES.indices) {
            val bitmap = application.getBitmapFromAssets(AssetUtils.SHAPES_IMAGES[i])
            if (bitmap != null) stickersImagesList!!.add(bitmap)
        }
    }

    private fun loadBirthdayStickersImages() {
        stickersImagesList = ArrayList()

        for (i in AssetUtils.BIRTHDAY_SHAPES_IMAGES!!.indices) {
            val bitmap = application.getBitmapFromAssets(AssetUtils.BIRTHDAY_SHAPES_IMAGES[i])
            if (bitmap != null) stickersImagesList!!.add(bitmap)
        }
    }

    private fun loadLoveStickersImages() {
        stickersImagesList = ArrayList()
        for (i in AssetUtils.LOVE_SHAPES_IMAGES.indices) {
            val bitmap = application.getBitmapFromAssets(AssetUtils.LOVE_SHAPES_IMAGES[i])
            if (bitmap != null) stickersImagesList!!.add(bitmap)
        }
    }

    private fun loadFashionStickersImages() {
        stickersImagesList = ArrayList()
        for (i in AssetUtils.FASHION_SHAPES_IMAGES.indices) {
            val bitmap = application.getBitmapFromAssets(AssetUtils.FASHION_SHAPES_IMAGES[i])
            if (bitmap != null) stickersImagesList!!.add(bitmap)
        }
    }

    private fun loadSnapStickersImages() {
        stickersImagesList = ArrayList()
        for (i in AssetUtils.SNAP_SHAPES_IMAGES.indices) {
            val bitmap = application.getBitmapFromAssets(AssetUtils.SNAP_SHAPES_IMAGES[i])
            if (bitmap != null) stickersImagesList!!.add(bitmap)
        }
    }

    private fun loadFlowerStickersImages() {
        stickersImagesList = ArrayList()
        for (i in AssetUtils.FLOWER_SHAPES_IMAGES.indices) {
            val bitmap = application.getBitmapFromAssets(AssetUtils.FLOWER_SHAPES_IMAGES[i])
            if (bitmap != null) stickersImagesList!!.add(bitmap)
        }
    }


    /**
     * Writes the same flow exposed as videoVolumeValue.
     */
    fun setVideoVolumeValue(value: Float) {
        _videoVolumeValue.value = value
    }



    /////Start Frames Per Second////////////////////////////////////////////////////////////////////////
    // Selected frame rate index: 1 = 24, 2 = 25, 3 = 30 (default), 4 = 50, 5 = 60
    var _currentFps = 3

    /**
     * Maps the selected index to the enum's fps string. Any value outside 1..5 falls back to 30;
     * for example, _currentFps = 0 or 7 gives FramesEnum.FPS_30.fps.
     */
    fun getCurrentFps(): String {
        return when (_currentFps) {
            1 -> FramesEnum.FPS_24.fps
            2 -> FramesEnum.FPS_25.fps
            3 -> FramesEnum.FPS_30.fps
            4 -> FramesEnum.FPS_50.fps
            5 -> FramesEnum.FPS_60.fps
            else -> {
                FramesEnum.FPS_30.fps
            }
        }
    }
    /////End Frames Per Second////////////////////////////////////////////////////////////////////////


    /////Start Video Quality////////////////////////////////////////////////////////////////////////
    // Selected quality index: 1 = 480, 2 = 720 (default), otherwise 1080
    var _videoQuality = 2

    /**
     * Only 1 and 2 are matched explicitly. Every other value, including 0, 3 or a negative number,
     * gives VideoQualityEnum.QUALITY_1080.quality.
     */
    fun getVideoQuality(): String {
        return when (_videoQuality) {
            1 -> VideoQualityEnum.QUALITY_480.quality
            2 -> VideoQualityEnum.QUALITY_720.quality
            else -> {
                VideoQualityEnum.QUALITY_1080.quality
            }
        }
    }
    /////End Video Quality////////////////////////////////////////////////////////////////////////


    fun setLastTrimMinValue(value: Long) {
        // Writes the same flow exposed as lastTrimMinValue.
        _lastTrimMinValue.value = value
    }

    /**
     * Writes the same flow exposed as lastTrimMaxValue, with no comparison against the min value.
     */
    fun setLastTrimMaxValue(value: Long) {
        _lastTrimMaxValue.value = value
    }


}
