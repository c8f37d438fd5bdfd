package com.fenvebex.TattoPhoto.ui.convert_gif

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.Lazy

/**
 * If [extrasProducer] is provided and returns a value, it is used as the [CreationExtras] of the
 * [viewModels] delegate, otherwise the [CreationExtras] are taken from the owner provided by the
 * [ownerDelegate], and if it has none, [CreationExtras.Empty] is used.
 */
internal class ViewModelsExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A producer that returns null falls through to the owner's extras, the same as passing no
        // producer.
        return extrasProducer?.invoke() ?: run {
            // The owner is resolved only when the extras must come from it.
            val owner = ownerDelegate.value
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
    }
}
