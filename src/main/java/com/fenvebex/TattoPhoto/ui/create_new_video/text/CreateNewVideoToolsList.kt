package com.fenvebex.TattoPhoto.ui.create_new_video.text

import com.fenvebex.TattoPhoto.R
import com.fenvebex.TattoPhoto.enums.AdjustEnum
import com.fenvebex.TattoPhoto.enums.BackgroundEnum
import com.fenvebex.TattoPhoto.enums.CreateNewVideoToolsEnum
import com.fenvebex.TattoPhoto.model.AdjustItem
import com.fenvebex.TattoPhoto.model.BackgroundItem
import com.fenvebex.TattoPhoto.model.CreateNewVideoToolItem

/**
 * Builds a new list of ten main tools on every call. Each entry pairs an icon, a label string and
 * a CreateNewVideoToolsEnum value, and callers receive them in the order written here.
 */
fun getCreateNewVideoMainToolsList(): List<CreateNewVideoToolItem> = listOf(
    CreateNewVideoToolItem(
        drawableId = R.drawable.ic_tool_music,
        mToolLabel = R.string.music_on_video,
        createNewVideoToolsEnum = CreateNewVideoToolsEnum.MUSIC_ON_VIDEO
    ),
    CreateNewVideoToolItem(
        drawableId = R.drawable.ic_tool_text,
        mToolLabel = R.string.text_on_video,
        createNewVideoToolsEnum = CreateNewVideoToolsEnum.TEXT_ON_VIDEO
    ),
    CreateNewVideoToolItem(
        drawableId = R.drawable.ic_tool_sticker,
        mToolLabel = R.string.sticker_on_video,
        createNewVideoToolsEnum = CreateNewVideoToolsEnum.STICKER_ON_VIDEO
    ),
    CreateNewVideoToolItem(
        drawableId = R.drawable.ic_tool_trim,
        mToolLabel = R.string.trim_video_new_video,
        createNewVideoToolsEnum = CreateNewVideoToolsEnum.TRIM_VIDEO
    ),
    CreateNewVideoToolItem(
        drawableId = R.drawable.ic_tool_canvas,
        mToolLabel = R.string.canvas_video_new_video,
        createNewVideoToolsEnum = CreateNewVideoToolsEnum.CANVAS_VIDEO
    ),
    CreateNewVideoToolItem(
        drawableId = R.drawable.ic_tool_adjust,
        mToolLabel = R.string.adjust_video_new_video,
        createNewVideoToolsEnum = CreateNewVideoToolsEnum.ADJUST_VIDEO
    ),
    CreateNewVideoToolItem(
        drawableId = R.drawable.ic_tool_filter,
        mToolLabel = R.string.filter_on_video,
        createNewVideoToolsEnum = CreateNewVideoToolsEnum.FILTER_ON_VIDEO
    ),
    CreateNewVideoToolItem(
        drawableId = R.drawable.ic_tool_rotate,
        mToolLabel = R.string.rotate_video,
        createNewVideoToolsEnum = CreateNewVideoToolsEnum.ROTATE_VIDEO
    ),
    CreateNewVideoToolItem(
        drawableId = R.drawable.ic_tool_flip,
        mToolLabel = R.string.flip_video,
        createNewVideoToolsEnum = CreateNewVideoToolsEnum.FLIP_VIDEO
    ),
    CreateNewVideoToolItem(
        drawableId = R.drawable.ic_tool_volume,
        mToolLabel = R.string.volume_of_video,
        createNewVideoToolsEnum = CreateNewVideoToolsEnum.VOLUME_OF_VIDEO
    )
)

/**
 * Nine text-styling tools, built fresh on each call in the same icon, label and enum form as the
 * main list; none of these enum values appear in the main tools list.
 */
fun getCreateNewVideoTextToolsList(): List<CreateNewVideoToolItem> = listOf(
    CreateNewVideoToolItem(
        drawableId = R.drawable.ic_text_tool_add_text,
        mToolLabel = R.string.add_text_on_video,
        createNewVideoToolsEnum = CreateNewVideoToolsEnum.ADD_TEXT_ON_VIDEO
    ),
    CreateNewVideoToolItem(
        drawableId = R.drawable.ic_text_tool_fonts,
        mToolLabel = R.string.text_on_video_fonts,
        createNewVideoToolsEnum = CreateNewVideoToolsEnum.TEXT_ON_VIDEO_FONT
    ),
    CreateNewVideoToolItem(
        drawableId = R.drawable.ic_text_tool_color,
        mToolLabel = R.string.text_on_video_color,
        createNewVideoToolsEnum = CreateNewVideoToolsEnum.TEXT_ON_VIDEO_COLOR
    ),
    CreateNewVideoToolItem(
        drawableId = R.drawable.ic_text_tool_fill_color,
        mToolLabel = R.string.text_on_video_background_color,
        createNewVideoToolsEnum = CreateNewVideoToolsEnum.TEXT_ON_VIDEO_BACKGROUND_COLOR
    ),
    CreateNewVideoToolItem(
        drawableId = R.drawable.ic_text_tool_size,
        mToolLabel = R.string.text_on_video_size,
        createNewVideoToolsEnum = CreateNewVideoToolsEnum.TEXT_ON_VIDEO_SIZE
    ),
    CreateNewVideoToolItem(
        drawableId = R.drawable.ic_text_tool_shadow,
        mToolLabel = R.string.text_on_video_shadow,
        createNewVideoToolsEnum = CreateNewVideoToolsEnum.TEXT_ON_VIDEO_SHADOW
    ),
    CreateNewVideoToolItem(
        drawableId = R.drawable.ic_text_tool_stroke,
        mToolLabel = R.string.text_on_video_stroke,
        createNewVideoToolsEnum = CreateNewVideoToolsEnum.TEXT_ON_VIDEO_STROKE
    ),
    CreateNewVideoToolItem(
        drawableId = R.drawable.ic_text_tool_rotate,
        mToolLabel = R.string.text_on_video_rotate,
        createNewVideoToolsEnum = CreateNewVideoToolsEnum.TEXT_ON_VIDEO_ROTATE
    ),
    CreateNewVideoToolItem(
        drawableId = R.drawable.ic_text_tool_style,
        mToolLabel = R.string.text_on_video_style,
        createNewVideoToolsEnum = CreateNewVideoToolsEnum.TEXT_ON_VIDEO_STYLE
    )
)


/**
 * Every entry carries BackgroundEnum.IMAGE, so the enum only says which list an item came from.
 * Index 0 is the remove-effect icon, index 1 the add-image icon and index 2 the blur entry, so the
 * bundled images start at index 3.
 */
fun getBackgroundImagesList() = listOf(
    BackgroundItem(
        id = R.drawable.ic_remove_effect,
        backgroundEnum = BackgroundEnum.IMAGE
    ),
    BackgroundItem(
        id = R.drawable.ic_add_image,
        backgroundEnum = BackgroundEnum.IMAGE
    ),
    BackgroundItem(
        id = R.drawable.bg_image_blur,
        backgroundEnum = BackgroundEnum.IMAGE
    ),
    BackgroundItem(
        id = R.drawable.bg_image_1,
        backgroundEnum = BackgroundEnum.IMAGE
    ),
    BackgroundItem(
        id = R.drawable.bg_image_2,
        backgroundEnum = BackgroundEnum.IMAGE
    ),
    BackgroundItem(
        id = R.drawable.bg_image_3,
        backgroundEnum = BackgroundEnum.IMAGE
    ),
    BackgroundItem(
        id = R.drawable.bg_image_4,
        backgroundEnum = BackgroundEnum.IMAGE
    )
)

/**
 * Index 0 is the remove-effect icon and index 1 the rgb-circle icon, so the nine fixed color
 * drawables sit at indices 2 to 10. All eleven entries share BackgroundEnum.COLOR, so entries
 * differ only by position and drawable id.
 */
fun getBackgroundColorsList() = listOf(
    BackgroundItem(
        id = R.drawable.ic_remove_effect,
        backgroundEnum = BackgroundEnum.COLOR
    ),
    BackgroundItem(
        id = R.drawable.bg_rgb_circle,
        backgroundEnum = BackgroundEnum.COLOR
    ),
    BackgroundItem(
        id = R.drawable.bg_color_1,
        backgroundEnum = BackgroundEnum.COLOR
    ),
    BackgroundItem(
        id = R.drawable.bg_color_2,
        backgroundEnum = BackgroundEnum.COLOR
    ),
    BackgroundItem(
        id = R.drawable.bg_color_3,
        backgroundEnum = BackgroundEnum.COLOR
    ),
    BackgroundItem(
        id = R.drawable.bg_color_4,
        backgroundEnum = BackgroundEnum.COLOR
    ),
    BackgroundItem(
        id = R.drawable.bg_color_5,
        backgroundEnum = BackgroundEnum.COLOR
    ),
    BackgroundItem(
        id = R.drawable.bg_color_6,
        backgroundEnum = BackgroundEnum.COLOR
    ),
    BackgroundItem(
        id = R.drawable.bg_color_7,
        backgroundEnum = BackgroundEnum.COLOR
    ),
    BackgroundItem(
        id = R.drawable.bg_color_8,
        backgroundEnum = BackgroundEnum.COLOR
    ),
    BackgroundItem(
        id = R.drawable.bg_color_9,
        backgroundEnum = BackgroundEnum.COLOR
    ),
)

/**
 * Same layout as the other background lists: index 0 is the remove-effect icon, then six gradient
 * drawables at indices 1 to 6, all tagged BackgroundEnum.GRADIENT.
 */
fun getBackgroundGradientsList() = listOf(
    BackgroundItem(
        id = R.drawable.ic_remove_effect,
        backgroundEnum = BackgroundEnum.GRADIENT
    ),
    BackgroundItem(
        id = R.drawable.bg_gradient_1,
        backgroundEnum = BackgroundEnum.GRADIENT
    ),
    BackgroundItem(
        id = R.drawable.bg_gradient_2,
        backgroundEnum = BackgroundEnum.GRADIENT
    ),
    BackgroundItem(
        id = R.drawable.bg_gradient_3,
        backgroundEnum = BackgroundEnum.GRADIENT
    ),
    BackgroundItem(
        id = R.drawable.bg_gradient_4,
        backgroundEnum = BackgroundEnum.GRADIENT
    ),
    BackgroundItem(
        id = R.drawable.bg_gradient_5,
        backgroundEnum = BackgroundEnum.GRADIENT
    ),
    BackgroundItem(
        id = R.drawable.bg_gradient_6,
        backgroundEnum = BackgroundEnum.GRADIENT
    )
)

/**
 * Index 0 is the remove-effect icon, followed by four pattern drawables at indices 1 to 4.
 * ic_remove_effect appears in all four background lists, so that id alone does not tell which list
 * an item belongs to.
 */
fun getBackgroundPatternsList() = listOf(
    BackgroundItem(
        id = R.drawable.ic_remove_effect,
        backgroundEnum = BackgroundEnum.PATTERN
    ),
    BackgroundItem(
        id = R.drawable.bg_pattern_1,
        backgroundEnum = BackgroundEnum.PATTERN
    ),
    BackgroundItem(
        id = R.drawable.bg_pattern_2,
        backgroundEnum = BackgroundEnum.PATTERN
    ),
    BackgroundItem(
        id = R.drawable.bg_pattern_3,
        backgroundEnum = BackgroundEnum.PATTERN
    ),
    BackgroundItem(
        id = R.drawable.bg_pattern_4,
        backgroundEnum = BackgroundEnum.PATTERN
    )
)


/**
 * BRIGHTNESS at index 0 is the only entry with isSelected = true. mMinVal is 50.0 for brightness,
 * saturation and sharpen, 60.0 for contrast and 0.0 for the rest. Each call builds new items, so
 * changes made to one returned list do not carry into the next call. HUE reuses ic_tool_filter,
 * the icon of the main FILTER_ON_VIDEO tool.
 */
fun getAdjustToolsList(): List<AdjustItem> = listOf(
    AdjustItem(
        mToolLabel = R.string.brightness,
        drawableId = R.drawable.ic_adjust_brightness,
        mMinVal = 50.0,
        isSelected = true,
        adjustEnum = AdjustEnum.BRIGHTNESS
    ),
    AdjustItem(
        mToolLabel = R.string.contrast,
        drawableId = R.drawable.ic_adjust_contrast,
        mMinVal = 60.0,
        isSelected = false,
        adjustEnum = AdjustEnum.CONTRAST
    ),
    AdjustItem(
        mToolLabel = R.string.highlight,
        drawableId = R.drawable.ic_adjust_highlight,
        mMinVal = 0.0,
        isSelected = false,
        adjustEnum = AdjustEnum.HIGHLIGHT
    ),
    AdjustItem(
        mToolLabel = R.string.saturation,
        drawableId = R.drawable.ic_adjust_saturation,
        mMinVal = 50.0,
        isSelected = false,
        adjustEnum = AdjustEnum.SATURATION
    ),
    AdjustItem(
        mToolLabel = R.string.Sharpen,
        drawableId = R.drawable.ic_adjust_sharpn,
        mMinVal = 50.0,
        isSelected = false,
        adjustEnum = AdjustEnum.SHARPEN
    ),
    AdjustItem(
        mToolLabel = R.string.shadow,
        drawableId = R.drawable.ic_adjust_shadow,
        mMinVal = 0.0,
        isSelected = false,
        adjustEnum = AdjustEnum.SHADOW
    ),
    AdjustItem(
        mToolLabel = R.string.temp,
        drawableId = R.drawable.ic_adjust_temp,
        mMinVal = 0.0,
        isSelected = false,
        adjustEnum = AdjustEnum.TEMP
    ),
    AdjustItem(
        mToolLabel = R.string.dark,
        drawableId = R.drawable.ic_adjust_dark,
        mMinVal = 0.0,
        isSelected = false,
        adjustEnum = AdjustEnum.DARK
    ),
    AdjustItem(
        mToolLabel = R.string.blur,
        drawableId = R.drawable.ic_blur_tool,
        mMinVal = 0.0,
        isSelected = false,
        adjustEnum = AdjustEnum.BLUR
    ),
    AdjustItem(
        mToolLabel = R.string.hue,
        drawableId = R.drawable.ic_tool_filter,
        mMinVal = 0.0,
        isSelected = false,
        adjustEnum = AdjustEnum.HUE
    )
)
