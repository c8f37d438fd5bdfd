package com.fenvebex.TattoPhoto.ui.convert_gif

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

/**
 * Provides the [ViewModelProvider.Factory] which should be used to create the view models of the
 * [viewModels] delegate: the owner's default factory if it has one, else the fragment's.
 */
internal class ViewModelsFactoryProducer(
    private val viewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading the lazy value resolves the owner only when a factory is requested.
        val owner = ownerDelegate.value
        // An owner without a default factory falls back to the fragment's factory, even when the
        // owner is another object.
        return if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelProviderFactory
        else
            viewModels.defaultViewModelProviderFactory
    }
}
