package com.fenvebex.TattoPhoto.ui.convert_gif

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Provides the [ViewModelStoreOwner] which should be used as the owner of the [viewModels]
 * delegate.
 */
internal class ViewModelsOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    /**
     * Calls ownerProducer again on each invocation; this class caches no owner.
     */
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
