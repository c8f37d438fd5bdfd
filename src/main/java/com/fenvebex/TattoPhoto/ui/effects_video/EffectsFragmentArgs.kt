/*
 * Carries the one required uri navigation argument for the effects screen, converting it to and
 * from a Bundle or SavedStateHandle under the key "uri"; both readers reject a missing key or a
 * null value with IllegalArgumentException, so a built instance always holds a non-null uri.
 */
package com.fenvebex.TattoPhoto.ui.effects_video

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class EffectsFragmentArgs(
  public val uri: String,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("uri", this.uri)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("uri", this.uri)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): EffectsFragmentArgs {
      // Points the bundle at this class's loader before any value is read from it.
      bundle.classLoader = EffectsFragmentArgs::class.java.classLoader
        val __uri : String?
      if (bundle.containsKey("uri")) {
        __uri = bundle.getString("uri")
        // A present key holding null is rejected just as an absent key is.
        if (__uri == null) {
          throw IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"uri\" is missing and does not have an android:defaultValue")
      }

      return EffectsFragmentArgs(__uri)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EffectsFragmentArgs {
        val `__uri` : String?
      if (savedStateHandle.contains("uri")) {
        `__uri` = savedStateHandle["uri"]
        if (`__uri` == null) {
          throw IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"uri\" is missing and does not have an android:defaultValue")
      }

      return EffectsFragmentArgs(__uri)
    }
  }
}
