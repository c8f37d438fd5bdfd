/*
 * Builds the navigation action from ConvertMp3Fragment to the share screen. The only factory,
 * actionConvertMp3FragmentToShareFragment, wraps the file path in a private action whose arguments
 * Bundle is rebuilt on each read.
 */
package com.fenvebex.TattoPhoto.ui.convert_mp3

import android.annotation.SuppressLint
import android.os.Bundle

import androidx.navigation.NavDirections

import com.fenvebex.TattoPhoto.R

class ConvertMp3FragmentDirections private constructor() {
    /**
     * The key "filePath" has to match the name the destination reads it under. equals compares
     * filePath only.
     */
    private data class ActionConvertMp3FragmentToShareFragment(
        val filePath: String
    ) : NavDirections {
        /**
         * Resource id of the action in the navigation graph that this direction triggers.
         */
        override val actionId: Int = R.id.action_convertMp3Fragment_to_shareFragment

        override val arguments: Bundle
            @SuppressLint("RestrictedApi")
            get() {
                val result = Bundle()
                result.putString("filePath", this.filePath)
                return result
            }
    }

    companion object {
        fun actionConvertMp3FragmentToShareFragment(filePath: String): NavDirections =
                ActionConvertMp3FragmentToShareFragment(filePath)
    }
}
