/*
 * Calls the owner producer on each call and returns its result, with no caching.
 */
package com.fenvebex.TattoPhoto.ui.convert_mp3

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

internal fun Fragment.viewModelOwnerOf(ownerProducer: () -> ViewModelStoreOwner): ViewModelStoreOwner =
    ownerProducer()
