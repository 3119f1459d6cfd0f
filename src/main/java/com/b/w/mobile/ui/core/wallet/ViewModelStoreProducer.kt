/*
 * Returns the owner's ViewModelStore; the Lazy resolves the owner on the first invoke and reuses
 * it afterwards.
 */
package com.b.w.mobile.ui.core.wallet

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
