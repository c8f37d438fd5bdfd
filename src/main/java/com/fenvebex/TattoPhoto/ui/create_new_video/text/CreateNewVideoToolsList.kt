/*
 * Supplies fixed lists of UI items built from drawable and string resource ids paired with enum
 * values, as top-level properties whose getters call listOf on every access. Nothing is stored
 * between reads, so every access allocates a new list with new items, and a caller that edits
 * items must keep the list it edited. Callers see entries in the order written here. Within one
 * list, the position and the drawable tell apart entries that share an enum value. The four
 * background lists share one layout, with ic_remove_effect at index 0.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video.text

import com.fenvebex.TattoPhoto.R
import com.fenvebex.TattoPhoto.enums.AdjustEnum
import com.fenvebex.TattoPhoto.enums.BackgroundEnum
import com.fenvebex.TattoPhoto.enums.CreateNewVideoToolsEnum
import com.fenvebex.TattoPhoto.model.AdjustItem
import com.fenvebex.TattoPhoto.model.BackgroundItem
import com.fenvebex.TattoPhoto.model.CreateNewVideoToolItem

/**
 * Builds a new list of ten main tools on every read. Each entry pairs an icon, a label string and
 * a CreateNewVideoToolsEnum value, and callers receive them in the order written here.
 */
val createNewVideoMainToolsList: List<CreateNewVideoToolItem> get() = listOf(
    CreateNewVideoToolItem(
        drawable = R.drawable.ic_tool_music,
        title = R.string.music_on_video,
        toolEnum = CreateNewVideoToolsEnum.MUSIC_ON_VIDEO
    ),
    CreateNewVideoToolItem(
        drawable = R.drawable.ic_tool_text,
        title = R.string.text_on_video,
        toolEnum = CreateNewVideoToolsEnum.TEXT_ON_VIDEO
    ),
    CreateNewVideoToolItem(
        drawable = R.drawable.ic_tool_sticker,
        title = R.string.sticker_on_video,
        toolEnum = CreateNewVideoToolsEnum.STICKER_ON_VIDEO
    ),
    CreateNewVideoToolItem(
        drawable = R.drawable.ic_tool_trim,
        title = R.string.trim_video_new_video,
        toolEnum = CreateNewVideoToolsEnum.TRIM_VIDEO
    ),
    CreateNewVideoToolItem(
        drawable = R.drawable.ic_tool_canvas,
        title = R.string.canvas_video_new_video,
        toolEnum = CreateNewVideoToolsEnum.CANVAS_VIDEO
    ),
    CreateNewVideoToolItem(
        drawable = R.drawable.ic_tool_adjust,
        title = R.string.adjust_video_new_video,
        toolEnum = CreateNewVideoToolsEnum.ADJUST_VIDEO
    ),
    CreateNewVideoToolItem(
        drawable = R.drawable.ic_tool_filter,
        title = R.string.filter_on_video,
        toolEnum = CreateNewVideoToolsEnum.FILTER_ON_VIDEO
    ),
    CreateNewVideoToolItem(
        drawable = R.drawable.ic_tool_rotate,
        title = R.string.rotate_video,
        toolEnum = CreateNewVideoToolsEnum.ROTATE_VIDEO
    ),
    CreateNewVideoToolItem(
        drawable = R.drawable.ic_tool_flip,
        title = R.string.flip_video,
        toolEnum = CreateNewVideoToolsEnum.FLIP_VIDEO
    ),
    CreateNewVideoToolItem(
        drawable = R.drawable.ic_tool_volume,
        title = R.string.volume_of_video,
        toolEnum = CreateNewVideoToolsEnum.VOLUME_OF_VIDEO
    )
)

/**
 * Nine text-styling tools, built fresh on each read in the same icon, label and enum form as the
 * main list; none of these enum values appear in the main tools list.
 */
val createNewVideoTextToolsList: List<CreateNewVideoToolItem> get() = listOf(
    CreateNewVideoToolItem(
        drawable = R.drawable.ic_text_tool_add_text,
        title = R.string.add_text_on_video,
        toolEnum = CreateNewVideoToolsEnum.ADD_TEXT_ON_VIDEO
    ),
    CreateNewVideoToolItem(
        drawable = R.drawable.ic_text_tool_fonts,
        title = R.string.text_on_video_fonts,
        toolEnum = CreateNewVideoToolsEnum.TEXT_ON_VIDEO_FONT
    ),
    CreateNewVideoToolItem(
        drawable = R.drawable.ic_text_tool_color,
        title = R.string.text_on_video_color,
        toolEnum = CreateNewVideoToolsEnum.TEXT_ON_VIDEO_COLOR
    ),
    CreateNewVideoToolItem(
        drawable = R.drawable.ic_text_tool_fill_color,
        title = R.string.text_on_video_background_color,
        toolEnum = CreateNewVideoToolsEnum.TEXT_ON_VIDEO_BACKGROUND_COLOR
    ),
    CreateNewVideoToolItem(
        drawable = R.drawable.ic_text_tool_size,
        title = R.string.text_on_video_size,
        toolEnum = CreateNewVideoToolsEnum.TEXT_ON_VIDEO_SIZE
    ),
    CreateNewVideoToolItem(
        drawable = R.drawable.ic_text_tool_shadow,
        title = R.string.text_on_video_shadow,
        toolEnum = CreateNewVideoToolsEnum.TEXT_ON_VIDEO_SHADOW
    ),
    CreateNewVideoToolItem(
        drawable = R.drawable.ic_text_tool_stroke,
        title = R.string.text_on_video_stroke,
        toolEnum = CreateNewVideoToolsEnum.TEXT_ON_VIDEO_STROKE
    ),
    CreateNewVideoToolItem(
        drawable = R.drawable.ic_text_tool_rotate,
        title = R.string.text_on_video_rotate,
        toolEnum = CreateNewVideoToolsEnum.TEXT_ON_VIDEO_ROTATE
    ),
    CreateNewVideoToolItem(
        drawable = R.drawable.ic_text_tool_style,
        title = R.string.text_on_video_style,
        toolEnum = CreateNewVideoToolsEnum.TEXT_ON_VIDEO_STYLE
    )
)


/**
 * Seven entries, all tagged BackgroundEnum.IMAGE, so the enum never tells one image entry from
 * another; only the position or the drawable does. Index 0 is ic_remove_effect, index 1 is
 * ic_add_image and index 2 is bg_image_blur, which puts the numbered images two places later:
 * bg_image_n sits at index n + 2, so bg_image_4 is the last entry, at index 6. No type is written,
 * so Kotlin infers List<BackgroundItem> from listOf. Inserting an entry ahead of the numbered ones
 * shifts every later index by one.
 */
val backgroundImagesList get() = listOf(
    BackgroundItem(
        drawable = R.drawable.ic_remove_effect,
        backgroundEnum = BackgroundEnum.IMAGE
    ),
    BackgroundItem(
        drawable = R.drawable.ic_add_image,
        backgroundEnum = BackgroundEnum.IMAGE
    ),
    BackgroundItem(
        drawable = R.drawable.bg_image_blur,
        backgroundEnum = BackgroundEnum.IMAGE
    ),
    BackgroundItem(
        drawable = R.drawable.bg_image_1,
        backgroundEnum = BackgroundEnum.IMAGE
    ),
    BackgroundItem(
        drawable = R.drawable.bg_image_2,
        backgroundEnum = BackgroundEnum.IMAGE
    ),
    BackgroundItem(
        drawable = R.drawable.bg_image_3,
        backgroundEnum = BackgroundEnum.IMAGE
    ),
    BackgroundItem(
        drawable = R.drawable.bg_image_4,
        backgroundEnum = BackgroundEnum.IMAGE
    )
)

/**
 * Eleven entries, all BackgroundEnum.COLOR, which makes this the longest background list. The
 * layout is ic_remove_effect at index 0, bg_rgb_circle at index 1, then bg_color_1 to bg_color_9
 * at indexes 2 to 10, so bg_color_n sits at index n + 1. For example, index 4 holds bg_color_3.
 * The trailing comma after the last item is allowed by Kotlin and adds no element. The first two
 * entries share the COLOR tag with the numbered swatches, so only their position or drawable sets
 * them apart.
 */
val backgroundColorsList get() = listOf(
    BackgroundItem(
        drawable = R.drawable.ic_remove_effect,
        backgroundEnum = BackgroundEnum.COLOR
    ),
    BackgroundItem(
        drawable = R.drawable.bg_rgb_circle,
        backgroundEnum = BackgroundEnum.COLOR
    ),
    BackgroundItem(
        drawable = R.drawable.bg_color_1,
        backgroundEnum = BackgroundEnum.COLOR
    ),
    BackgroundItem(
        drawable = R.drawable.bg_color_2,
        backgroundEnum = BackgroundEnum.COLOR
    ),
    BackgroundItem(
        drawable = R.drawable.bg_color_3,
        backgroundEnum = BackgroundEnum.COLOR
    ),
    BackgroundItem(
        drawable = R.drawable.bg_color_4,
        backgroundEnum = BackgroundEnum.COLOR
    ),
    BackgroundItem(
        drawable = R.drawable.bg_color_5,
        backgroundEnum = BackgroundEnum.COLOR
    ),
    BackgroundItem(
        drawable = R.drawable.bg_color_6,
        backgroundEnum = BackgroundEnum.COLOR
    ),
    BackgroundItem(
        drawable = R.drawable.bg_color_7,
        backgroundEnum = BackgroundEnum.COLOR
    ),
    BackgroundItem(
        drawable = R.drawable.bg_color_8,
        backgroundEnum = BackgroundEnum.COLOR
    ),
    BackgroundItem(
        drawable = R.drawable.bg_color_9,
        backgroundEnum = BackgroundEnum.COLOR
    ),
)

/**
 * Seven entries, all BackgroundEnum.GRADIENT: ic_remove_effect at index 0, followed by
 * bg_gradient_1 to bg_gradient_6. Each gradient's index therefore equals its number, so index 3
 * holds bg_gradient_3. Unlike the image and color lists, no second special entry comes before the
 * numbered ones. These are drawable ids only; nothing in this list creates a shader, and it does
 * not use GradientManager.
 */
val backgroundGradientsList get() = listOf(
    BackgroundItem(
        drawable = R.drawable.ic_remove_effect,
        backgroundEnum = BackgroundEnum.GRADIENT
    ),
    BackgroundItem(
        drawable = R.drawable.bg_gradient_1,
        backgroundEnum = BackgroundEnum.GRADIENT
    ),
    BackgroundItem(
        drawable = R.drawable.bg_gradient_2,
        backgroundEnum = BackgroundEnum.GRADIENT
    ),
    BackgroundItem(
        drawable = R.drawable.bg_gradient_3,
        backgroundEnum = BackgroundEnum.GRADIENT
    ),
    BackgroundItem(
        drawable = R.drawable.bg_gradient_4,
        backgroundEnum = BackgroundEnum.GRADIENT
    ),
    BackgroundItem(
        drawable = R.drawable.bg_gradient_5,
        backgroundEnum = BackgroundEnum.GRADIENT
    ),
    BackgroundItem(
        drawable = R.drawable.bg_gradient_6,
        backgroundEnum = BackgroundEnum.GRADIENT
    )
)

/**
 * Five entries, all BackgroundEnum.PATTERN, making this the shortest background list. After
 * ic_remove_effect at index 0 come bg_pattern_1 to bg_pattern_4, each at the index equal to its
 * number, so the last valid index is 4. Calling get with a fixed index of 5 or more throws
 * IndexOutOfBoundsException unless entries are added here.
 */
val backgroundPatternsList get() = listOf(
    BackgroundItem(
        drawable = R.drawable.ic_remove_effect,
        backgroundEnum = BackgroundEnum.PATTERN
    ),
    BackgroundItem(
        drawable = R.drawable.bg_pattern_1,
        backgroundEnum = BackgroundEnum.PATTERN
    ),
    BackgroundItem(
        drawable = R.drawable.bg_pattern_2,
        backgroundEnum = BackgroundEnum.PATTERN
    ),
    BackgroundItem(
        drawable = R.drawable.bg_pattern_3,
        backgroundEnum = BackgroundEnum.PATTERN
    ),
    BackgroundItem(
        drawable = R.drawable.bg_pattern_4,
        backgroundEnum = BackgroundEnum.PATTERN
    )
)


/**
 * BRIGHTNESS at index 0 is the only entry with isSelected = true. progressValue is 50.0 for
 * brightness, saturation and sharpen, 60.0 for contrast and 0.0 for the rest. Each read builds new
 * items, so changes made to one returned list do not carry into the next read. HUE reuses
 * ic_tool_filter, the icon of the main FILTER_ON_VIDEO tool.
 */
val adjustToolsList: List<AdjustItem> get() = listOf(
    AdjustItem(
        title = R.string.brightness,
        drawable = R.drawable.ic_adjust_brightness,
        progressValue = 50.0,
        isSelected = true,
        adjustEnum = AdjustEnum.BRIGHTNESS
    ),
    AdjustItem(
        title = R.string.contrast,
        drawable = R.drawable.ic_adjust_contrast,
        progressValue = 60.0,
        isSelected = false,
        adjustEnum = AdjustEnum.CONTRAST
    ),
    AdjustItem(
        title = R.string.highlight,
        drawable = R.drawable.ic_adjust_highlight,
        progressValue = 0.0,
        isSelected = false,
        adjustEnum = AdjustEnum.HIGHLIGHT
    ),
    AdjustItem(
        title = R.string.saturation,
        drawable = R.drawable.ic_adjust_saturation,
        progressValue = 50.0,
        isSelected = false,
        adjustEnum = AdjustEnum.SATURATION
    ),
    AdjustItem(
        title = R.string.Sharpen,
        drawable = R.drawable.ic_adjust_sharpn,
        progressValue = 50.0,
        isSelected = false,
        adjustEnum = AdjustEnum.SHARPEN
    ),
    AdjustItem(
        title = R.string.shadow,
        drawable = R.drawable.ic_adjust_shadow,
        progressValue = 0.0,
        isSelected = false,
        adjustEnum = AdjustEnum.SHADOW
    ),
    AdjustItem(
        title = R.string.temp,
        drawable = R.drawable.ic_adjust_temp,
        progressValue = 0.0,
        isSelected = false,
        adjustEnum = AdjustEnum.TEMP
    ),
    AdjustItem(
        title = R.string.dark,
        drawable = R.drawable.ic_adjust_dark,
        progressValue = 0.0,
        isSelected = false,
        adjustEnum = AdjustEnum.DARK
    ),
    AdjustItem(
        title = R.string.blur,
        drawable = R.drawable.ic_blur_tool,
        progressValue = 0.0,
        isSelected = false,
        adjustEnum = AdjustEnum.BLUR
    ),
    AdjustItem(
        title = R.string.hue,
        drawable = R.drawable.ic_tool_filter,
        progressValue = 0.0,
        isSelected = false,
        adjustEnum = AdjustEnum.HUE
    )
)
