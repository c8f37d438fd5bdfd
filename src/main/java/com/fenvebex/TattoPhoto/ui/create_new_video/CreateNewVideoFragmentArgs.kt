/*
 * Holds the one required "uri" string for the create-new-video screen and converts it to and from
 * a Bundle or SavedStateHandle under the same "uri" key. Both from-functions throw
 * IllegalArgumentException when the key is absent or its value is null, so any instance they
 * return holds a non-null uri.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CreateNewVideoFragmentArgs(
    val uri: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("uri", this.uri)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["uri"] = this.uri
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CreateNewVideoFragmentArgs {
      // Sets the class loader before any read, so values in the bundle are unmarshalled with this
      // class's loader.
      bundle.setClassLoader(CreateNewVideoFragmentArgs::class.java.getClassLoader())
      val __uri : String?
      if (bundle.containsKey("uri")) {
        __uri = bundle.getString("uri")
        // Having the key is not enough: a "uri" key stored with a null value is rejected here too.
        if (__uri == null) {
          throw IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"uri\" is missing and does not have an android:defaultValue")
      }
      return CreateNewVideoFragmentArgs(__uri)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CreateNewVideoFragmentArgs {
      val __uri : String?
      if (savedStateHandle.contains("uri")) {
        __uri = savedStateHandle["uri"]
        // Same null check as fromBundle, so both sources give the same result.
        if (__uri == null) {
          throw IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"uri\" is missing and does not have an android:defaultValue")
      }
      return CreateNewVideoFragmentArgs(__uri)
    }
  }
}
