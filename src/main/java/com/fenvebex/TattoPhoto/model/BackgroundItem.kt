/*
 * Pairs a drawable value with the background choice it shows.
 */
package com.fenvebex.TattoPhoto.model

import com.fenvebex.TattoPhoto.enums.BackgroundEnum

data class BackgroundItem(
        val drawable: Int,
        val backgroundEnum: BackgroundEnum)
