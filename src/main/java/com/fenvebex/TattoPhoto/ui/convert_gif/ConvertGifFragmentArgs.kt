/*
 * Carries the one required "uri" string argument of the GIF conversion screen and converts it to
 * and from a Bundle or a SavedStateHandle under that same key. Both read paths throw
 * IllegalArgumentException when the key is absent or maps to null, so every instance built from
 * them holds a non-null uri.
 */
package com.fenvebex.TattoPhoto.ui.convert_gif

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ConvertGifFragmentArgs(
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
        fun fromBundle(bundle: Bundle): ConvertGifFragmentArgs {
            // Sets the class loader the bundle uses when it unparcels its contents, and does so
            // before any value is read.
            bundle.classLoader = ConvertGifFragmentArgs::class.java.classLoader
            val __uri : String?
            if (bundle.containsKey("uri")) {
                __uri = bundle.getString("uri")
                if (__uri == null) {
                    throw IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value.")
                }
            } else {
                // An absent key and a key holding null give different messages, so a caller can
                // tell the two failures apart.
                throw IllegalArgumentException("Required argument \"uri\" is missing and does not have an android:defaultValue")
            }
            return ConvertGifFragmentArgs(__uri)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ConvertGifFragmentArgs {
            val __uri : String?
            if (savedStateHandle.contains("uri")) {
                __uri = savedStateHandle["uri"]
                if (__uri == null) {
                    throw IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"uri\" is missing and does not have an android:defaultValue")
            }
            return ConvertGifFragmentArgs(__uri)
        }
    }
}
