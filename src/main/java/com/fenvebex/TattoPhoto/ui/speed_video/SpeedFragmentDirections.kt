/*
 * Builds the navigation step from the speed screen to the share screen. The factory returns an
 * action whose id is the navigation resource id and whose argument Bundle carries the file path.
 */
package com.fenvebex.TattoPhoto.ui.speed_video

import android.annotation.SuppressLint
import android.os.Bundle

import androidx.navigation.NavDirections

import com.fenvebex.TattoPhoto.R

class SpeedFragmentDirections private constructor() {
    /**
     * The key "filePath" has to match the name the destination reads it under. equals compares
     * filePath only.
     */
    private data class ActionSpeedFragmentToShareFragment(
        val filePath: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_speedFragment_to_shareFragment

        override val arguments: Bundle
            @SuppressLint("RestrictedApi")
            get() {
                // The Bundle is rebuilt on every read of arguments, so each navigation gets its
                // own.
                val result = Bundle()
                result.putString("filePath", this.filePath)
                return result
            }
    }

    companion object {
        fun actionSpeedFragmentToShareFragment(filePath: String): NavDirections =
                ActionSpeedFragmentToShareFragment(filePath)
    }
}
