/*
 * Supplies creation extras for a view model by taking the first source that is available.
 */
package com.fenvebex.TattoPhoto.ui.speed_video

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerExtrasLambda(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    /**
     * The caller's producer wins if it was given. Otherwise the owner's default extras are used
     * when the owner has a default factory. Otherwise the result is CreationExtras.Empty. Reading
     * ownerDelegate.value resolves the lazy owner.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
}
