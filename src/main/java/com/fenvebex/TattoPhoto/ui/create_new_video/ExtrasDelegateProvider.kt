/*
 * Produces CreationExtras for ViewModel creation, preferring an explicit producer, then the
 * owner's default extras, and finally CreationExtras.Empty.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ExtrasDelegateProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * ownerDelegate.value is read only when extrasProducer is null, so the Lazy owner stays
     * uninitialized while a producer exists.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
}
