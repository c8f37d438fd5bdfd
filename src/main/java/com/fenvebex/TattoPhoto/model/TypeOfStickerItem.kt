/*
 * Sticker type entry: nullable name and tints, and an image resource id defaulting to zero.
 */
package com.fenvebex.TattoPhoto.model

import android.content.res.ColorStateList

data class TypeOfStickerItem(

    val typeOfStickerName: String? = null,
    val imagePro: Int = 0,
    val backgroundTintColor: ColorStateList? = null,
    val defaultBackgroundTintColor: ColorStateList? = null
)
