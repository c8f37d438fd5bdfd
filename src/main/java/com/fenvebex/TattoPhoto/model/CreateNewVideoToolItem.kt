/*
 * Describes one tool in the new-video tool list, with its drawable, title, tool constant, and
 * fixed selection and active flags.
 */
package com.fenvebex.TattoPhoto.model

import com.fenvebex.TattoPhoto.enums.CreateNewVideoToolsEnum

data class CreateNewVideoToolItem(
        val drawable: Int,
        val title:Int,
        val isSelected: Boolean = false,
        val toolEnum: CreateNewVideoToolsEnum,
        val isActive: Boolean = true
)
