/*
 * Reads the lazy owner, creating it on first access, and returns its view model store.
 */
package com.fenvebex.TattoPhoto.ui.convert_mp3

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal fun Fragment.viewModelStoreOf(ownerDelegate: Lazy<ViewModelStoreOwner>): ViewModelStore =
    ownerDelegate.value.viewModelStore
