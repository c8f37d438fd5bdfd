/*
 * Builds the navigation action from the merge screen to the share screen. It carries filePath in
 * its arguments under "filePath". With the private constructor and the private data class, the
 * companion factory is the only way to obtain the action.
 */
package com.fenvebex.TattoPhoto.ui.merge_video

import android.os.Bundle
import androidx.navigation.NavDirections
import com.fenvebex.TattoPhoto.R

class MergeFragmentDirections private constructor() {
  private data class ActionMergeFragmentToShareFragment(
    val filePath: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_mergeFragment_to_shareFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("filePath", this.filePath)
        return result
      }
  }

  companion object {
    fun actionMergeFragmentToShareFragment(filePath: String): NavDirections =
        ActionMergeFragmentToShareFragment(filePath)
  }
}
