/*
 * Function object that calls the given owner producer afresh on every invocation, without caching
 * the result.
 */
package com.fenvebex.TattoPhoto.ui.speed_video

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducerLambda(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
