/*
 * Returns the ViewModelStore of a lazily resolved owner, initializing the Lazy on first
 * invocation.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class StoreDelegateProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
