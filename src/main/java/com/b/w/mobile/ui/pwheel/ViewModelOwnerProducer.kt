/*
 * Casts whatever the wrapped producer returns to ViewModelStoreOwner, so a null or non-owner
 * result throws at that cast.
 */
package com.b.w.mobile.ui.pwheel

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProducer(private val ownerProducer: () -> Any?) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
