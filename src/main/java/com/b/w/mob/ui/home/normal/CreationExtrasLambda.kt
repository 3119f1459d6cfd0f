/*
 * Supplies CreationExtras for a lazily resolved ViewModel owner, preferring the caller's producer
 * and otherwise using the owner's defaults.
 */
package com.b.w.mob.ui.home.normal

class CreationExtrasLambda(
    private val extrasProducer: kotlin.jvm.functions.Function0<androidx.lifecycle.viewmodel.CreationExtras?>?,
    private val ownerDelegate: kotlin.Lazy<androidx.lifecycle.ViewModelStoreOwner>
) : kotlin.jvm.functions.Function0<androidx.lifecycle.viewmodel.CreationExtras> {
    override fun invoke(): androidx.lifecycle.viewmodel.CreationExtras {
        val result = extrasProducer?.invoke()
        if (result != null) return result
        // Reached when the producer is null or returns null; reading value resolves the lazy owner
        // only at this point.
        val owner = ownerDelegate.value
        // Owners without HasDefaultViewModelProviderFactory yield CreationExtras.Empty.
        return (owner as? androidx.lifecycle.HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras ?: androidx.lifecycle.viewmodel.CreationExtras.Empty
    }
}
