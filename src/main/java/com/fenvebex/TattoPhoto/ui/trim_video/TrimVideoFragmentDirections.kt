/*
 * Builds the navigation action from the trim-video screen to the share screen, pairing its action
 * id with a Bundle that carries filePath.
 */
package com.fenvebex.TattoPhoto.ui.trim_video

import android.annotation.SuppressLint
import android.os.Bundle

import androidx.navigation.NavDirections

import com.fenvebex.TattoPhoto.R

class TrimVideoFragmentDirections private constructor() {
    private data class ActionTrimVideoFragmentToShareFragment(
        val filePath: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_trimVideoFragment_to_shareFragment

        /**
         * Rebuilt as a fresh Bundle on every read, holding only the filePath string under the key
         * "filePath".
         */
        override val arguments: Bundle
            @SuppressLint("RestrictedApi")
            get() {
                val result = Bundle()
                result.putString("filePath", this.filePath)
                return result
            }
    }

    companion object {
        fun actionTrimVideoFragmentToShareFragment(filePath: String): NavDirections =
                ActionTrimVideoFragmentToShareFragment(filePath)
    }
}
