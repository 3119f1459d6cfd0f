/*
 * Forwards each call to the wrapped function, so the ViewModelStoreOwner is looked up afresh
 * rather than cached.
 */
package com.b.w.mobile.ui.core.wallet

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
