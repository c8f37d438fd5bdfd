/*
 * Moves the speed screen's one required string argument, a uri, between its two carriers, a Bundle
 * and a SavedStateHandle. Each to- method writes the value under "uri". Each from- method reads it
 * back and throws IllegalArgumentException both when the key is absent and when it holds null, so
 * an instance built by either always has a non-null uri.
 */
package com.fenvebex.TattoPhoto.ui.speed_video

import android.annotation.SuppressLint
import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The key "uri" has to match in every read and write below, or lookups fail.
 */
data class SpeedFragmentArgs(
    val uri: String
) : NavArgs {
    @SuppressLint("RestrictedApi")
    fun toBundle(): Bundle {
        // A new Bundle on every call, holding only the uri entry.
        val result = Bundle()
        result.putString("uri", this.uri)
        return result
    }

    @SuppressLint("RestrictedApi")
    fun toSavedStateHandle(): SavedStateHandle {
        // A new handle on every call, holding only the uri entry, which fromSavedStateHandle reads
        // back under the same key.
        val result = SavedStateHandle()
        result["uri"] = this.uri
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SpeedFragmentArgs {
            // Bundle values are read with this class's loader.
            bundle.classLoader = SpeedFragmentArgs::class.java.classLoader
            val __uri : String?
            if (bundle.containsKey("uri")) {
                __uri = bundle.getString("uri")
                if (__uri == null) {
                    throw IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"uri\" is missing and does not have an android:defaultValue")
            }
            return SpeedFragmentArgs(
                    uri =__uri
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SpeedFragmentArgs {
            val __uri : String?
            if (savedStateHandle.contains("uri")) {
                __uri = savedStateHandle["uri"]
                if (__uri == null) {
                    throw IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"uri\" is missing and does not have an android:defaultValue")
            }
            return SpeedFragmentArgs(
                    uri =__uri
            )
        }
    }
}
