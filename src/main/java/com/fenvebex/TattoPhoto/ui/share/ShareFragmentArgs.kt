/*
 * Holds the one required string argument, filePath, and converts it to and from a Bundle or a
 * SavedStateHandle, both under the key "filePath". The to-methods write the value; the
 * from-methods read it back and throw IllegalArgumentException when the key is absent or maps to
 * null, so every built instance has a non-null path.
 */
package com.fenvebex.TattoPhoto.ui.share

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ShareFragmentArgs(
    val filePath: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("filePath", this.filePath)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("filePath", this.filePath)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShareFragmentArgs {
            // Sets this class's loader on the bundle before any read, so unparcelling resolves
            // classes the app can load.
            bundle.setClassLoader(ShareFragmentArgs::class.java.classLoader)
            val __filePath : String?
            if (bundle.containsKey("filePath")) {
                __filePath = bundle.getString("filePath")
                // A key present but mapped to null fails with its own message, separate from a
                // missing key.
                if (__filePath == null) {
                    throw IllegalArgumentException("Argument \"filePath\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"filePath\" is missing and does not have an android:defaultValue")
            }
            return ShareFragmentArgs(__filePath)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ShareFragmentArgs {
            val __filePath : String?
            if (savedStateHandle.contains("filePath")) {
                __filePath = savedStateHandle["filePath"]
                if (__filePath == null) {
                    throw IllegalArgumentException("Argument \"filePath\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"filePath\" is missing and does not have an android:defaultValue")
            }
            return ShareFragmentArgs(__filePath)
        }
    }
}
