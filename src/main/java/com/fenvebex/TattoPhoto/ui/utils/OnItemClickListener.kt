/*
 * Callback that receives a clicked item of any type, which may be null, and its position.
 */
package com.fenvebex.TattoPhoto.ui.utils

interface OnItemClickListener {
    fun <T> onItemClick(value:T?,position:Int)
}
