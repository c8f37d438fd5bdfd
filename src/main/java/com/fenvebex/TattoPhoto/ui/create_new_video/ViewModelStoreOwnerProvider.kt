/*
 * Wraps a ViewModelStoreOwner producer as a function, invoking the producer anew on every call
 * rather than caching its owner.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
