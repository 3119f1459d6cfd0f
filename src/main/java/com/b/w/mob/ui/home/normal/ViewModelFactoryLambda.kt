/*
 * Picks the ViewModelProvider.Factory for a lazily resolved owner, using the owner's default
 * factory when it has one and the fragment's otherwise.
 */
package com.b.w.mob.ui.home.normal

class ViewModelFactoryLambda(
    private val fragment: androidx.fragment.app.Fragment,
    private val ownerDelegate: kotlin.Lazy<androidx.lifecycle.ViewModelStoreOwner>
) : kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelProvider.Factory> {
    override fun invoke(): androidx.lifecycle.ViewModelProvider.Factory {
        // Reading value resolves the lazy owner on first use.
        val owner = ownerDelegate.value
        val delegateFactory = (owner as? androidx.lifecycle.HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory
        return delegateFactory ?: fragment.defaultViewModelProviderFactory
    }
}
