/*
 * Holds one adjustment control's state: integer title and drawable, its current progress value,
 * and its selection and touch flags.
 */
package com.fenvebex.TattoPhoto.model

import com.fenvebex.TattoPhoto.enums.AdjustEnum

data class  AdjustItem(
        val title: Int,
        val drawable: Int,
        var progressValue: Double = 0.0,
        var isSelected: Boolean = false,
        val adjustEnum: AdjustEnum,
        val isActive: Boolean = true,
        var isTouched: Boolean = false)
