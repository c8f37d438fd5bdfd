/*
 * Builds the navigation action from the create-new-video screen to the share screen, passing the
 * output file path under the "filePath" key.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video

import android.os.Bundle
import androidx.navigation.NavDirections
import com.fenvebex.TattoPhoto.R

class CreateNewVideoFragmentDirections private constructor() {
  private data class ActionCreateNewVideoFragmentToShareFragment(
    val filePath: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_createNewVideoFragment_to_shareFragment

    /**
     * A new Bundle is built on each read, so no caller shares one instance.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("filePath", this.filePath)
        return result
      }
  }

  companion object {
    fun actionCreateNewVideoFragmentToShareFragment(filePath: String): NavDirections =
        ActionCreateNewVideoFragmentToShareFragment(filePath)
  }
}
