/*
 * Adapts a ViewModelStoreOwner producer into a function object that calls the producer again on
 * each invocation, without caching.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducerProvider(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
