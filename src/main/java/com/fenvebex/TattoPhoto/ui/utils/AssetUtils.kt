/*
 * Fixed lists of text colours, font asset paths and sticker image paths for the editors. Each
 * sticker set comes from stickers(type): the shared add-photo tile first, then three numbered
 * images of that type, so every set has four entries.
 */
package com.fenvebex.TattoPhoto.ui.utils

/**
 * Paths are relative to the app's assets. Item 0 of every sticker list is the "add photo" tile.
 */
object AssetUtils {

    val TEXT_COLORS_LIST: List<String> = listOf(
        "#FFFFFF", "#000000", "#7D6DDE", "#E53935", "#FB8C00", "#FDD835",
        "#43A047", "#00ACC1", "#1E88E5", "#8E24AA", "#EC407A", "#795548"
    )

    val AR_FONTS_LIST: List<String> = listOf(
        "fonts/ar/DejaVuSansMono.ttf",
        "fonts/ar/DejaVuSansMono-Bold.ttf"
    )

    val EN_FONTS_LIST: List<String> = listOf(
        "fonts/en/DejaVuSansMono-Oblique.ttf",
        "fonts/en/DejaVuSerifCondensed-Bold.ttf"
    )

    private const val ADD_PHOTO = "stickers/add_photo.png"

    val EMOJI_SHAPES_IMAGES: Array<String> = stickers("emoji")
    val SHAPES_IMAGES: Array<String> = stickers("shapes")
    val BIRTHDAY_SHAPES_IMAGES: Array<String>? = stickers("birthday")
    val LOVE_SHAPES_IMAGES: Array<String> = stickers("love")
    val FASHION_SHAPES_IMAGES: Array<String> = stickers("fashion")
    val SNAP_SHAPES_IMAGES: Array<String> = stickers("snap")
    val FLOWER_SHAPES_IMAGES: Array<String> = stickers("flower")

    private fun stickers(type: String): Array<String> =
        arrayOf(ADD_PHOTO) + (1..3).map { "stickers/$type/${type}_$it.png" }
}
