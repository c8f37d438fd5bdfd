/*
 * Carries one required, non-null uri string between navigation destinations, converting it to and
 * from a Bundle or SavedStateHandle under the key "uri"; both readers reject a missing or null
 * value with IllegalArgumentException.
 */
package com.fenvebex.TattoPhoto.ui.adjust_video

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AdjustFragmentArgs(
  val uri: String
) : NavArgs {
  /**
   * The key written here must match the one fromBundle reads, or a round trip loses the uri.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("uri", this.uri)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("uri", this.uri)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AdjustFragmentArgs {
      // Sets the loader the bundle uses when unparceling its contents, before any value is read.
      bundle.setClassLoader(AdjustFragmentArgs::class.java.classLoader)
      val __uri : String?
      if (bundle.containsKey("uri")) {
        __uri = bundle.getString("uri")
        if (__uri == null) {
          throw IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"uri\" is missing and does not have an android:defaultValue")
      }
      return AdjustFragmentArgs(__uri)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AdjustFragmentArgs {
      val __uri : String?
      if (savedStateHandle.contains("uri")) {
        __uri = savedStateHandle["uri"]
        if (__uri == null) {
          throw IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"uri\" is missing and does not have an android:defaultValue")
      }
      return AdjustFragmentArgs(__uri)
    }
  }
}
