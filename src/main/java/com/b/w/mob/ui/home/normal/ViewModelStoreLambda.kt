/*
 * Yields the ViewModelStore of the lazily resolved owner, resolving it on first call.
 */
package com.b.w.mob.ui.home.normal

class ViewModelStoreLambda(private val ownerDelegate: kotlin.Lazy<androidx.lifecycle.ViewModelStoreOwner>) : kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelStore> {
    override fun invoke(): androidx.lifecycle.ViewModelStore = ownerDelegate.value.viewModelStore
}
