/*
 * Wraps an owner-producing lambda and calls it afresh on every invoke, without caching.
 */
package com.ab.main.ui.module.frameset.fragment

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelsOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
