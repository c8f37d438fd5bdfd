/*
 * Builds the navigation action from the adjust screen to the share screen, packing the file path
 * into the arguments Bundle under "filePath".
 */
package com.fenvebex.TattoPhoto.ui.adjust_video

import android.os.Bundle

import androidx.navigation.NavDirections

import com.fenvebex.TattoPhoto.R

class AdjustFragmentDirections private constructor() {
  private data class ActionAdjustFragmentToShareFragment(
    val filePath: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_adjustFragment_to_shareFragment

    /**
     * Built anew on each read, so every caller gets a fresh Bundle.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("filePath", this.filePath)
        return result
      }
  }

  companion object {
    fun actionAdjustFragmentToShareFragment(filePath: String): NavDirections =
        ActionAdjustFragmentToShareFragment(filePath)
  }
}
