/*
 * Builds the navigation action from the GIF conversion screen to the share screen, carrying one
 * "filePath" string; callers get it only as NavDirections from the companion factory.
 */
package com.fenvebex.TattoPhoto.ui.convert_gif

import android.os.Bundle

import androidx.navigation.NavDirections

import com.fenvebex.TattoPhoto.R

class ConvertGifFragmentDirections private constructor() {
    private data class ActionConvertGifFragmentToShareFragment(
        val filePath: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_convertGifFragment_to_shareFragment

        /**
         * A new Bundle is built on each read, so changes made to a returned bundle do not reach
         * the action.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("filePath", this.filePath)
                return result
            }
    }

    companion object {
        fun actionConvertGifFragmentToShareFragment(filePath: String): NavDirections =
            ActionConvertGifFragmentToShareFragment(filePath)
    }
}
