/*
 * Returns the view model store of the lazily resolved owner. The first call forces the lazy, and
 * later calls reuse that same owner.
 */
package com.fenvebex.TattoPhoto.ui.speed_video

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreLambda(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
