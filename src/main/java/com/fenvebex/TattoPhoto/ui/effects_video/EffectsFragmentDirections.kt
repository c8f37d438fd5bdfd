/*
 * Builds the navigation action from the effects screen to the share screen, packing the file path
 * into a Bundle under "filePath".
 */
package com.fenvebex.TattoPhoto.ui.effects_video

import android.os.Bundle
import androidx.navigation.NavDirections
import com.fenvebex.TattoPhoto.R

public class EffectsFragmentDirections private constructor() {
  private data class ActionEffectsFragmentToShareFragment(
    public val filePath: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_effectsFragment_to_shareFragment

    /**
     * A fresh Bundle is built on each read, so a caller can change it without affecting this
     * action.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("filePath", this.filePath)
        return result
      }
  }

  public companion object {
    public fun actionEffectsFragmentToShareFragment(filePath: String): NavDirections =
        ActionEffectsFragmentToShareFragment(filePath)
  }
}
