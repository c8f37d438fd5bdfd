package com.fenvebex.TattoPhoto.ui.convert_gif

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

/**
 * Provides the `ViewModelStore` which should be used by the `ViewModelProvider` of the
 * [viewModels] delegate.
 */
internal class ViewModelsStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Reading the lazy value resolves the owner only when the store is first requested.
        return ownerDelegate.value.viewModelStore
    }
}
