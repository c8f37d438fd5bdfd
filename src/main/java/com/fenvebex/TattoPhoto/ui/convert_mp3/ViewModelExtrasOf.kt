/*
 * Picks view model creation extras: the producer's result if given, else the owner's default
 * extras, else CreationExtras.Empty.
 */
package com.fenvebex.TattoPhoto.ui.convert_mp3

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * The lazy owner is resolved only when no producer is passed.
 */
internal fun Fragment.viewModelExtrasOf(
    extrasProducer: (() -> CreationExtras)?,
    ownerDelegate: Lazy<ViewModelStoreOwner>
): CreationExtras = extrasProducer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
