/*
 * Builds the navigation action from the canvas screen to the share screen; the private constructor
 * leaves the companion factory as the only way to create it.
 */
package com.fenvebex.TattoPhoto.ui.canvas_video

import android.os.Bundle
import androidx.navigation.NavDirections
import com.fenvebex.TattoPhoto.R

class CanvasFragmentDirections private constructor() {
  private data class ActionCanvasFragmentToShareFragment(
    val filePath: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_canvasFragment_to_shareFragment

    override val arguments: Bundle
      get() {
        // A fresh Bundle holding filePath is built on each read.
        val result = Bundle()
        result.putString("filePath", this.filePath)
        return result
      }
  }

  companion object {
    fun actionCanvasFragmentToShareFragment(filePath: String): NavDirections =
        ActionCanvasFragmentToShareFragment(filePath)
  }
}
