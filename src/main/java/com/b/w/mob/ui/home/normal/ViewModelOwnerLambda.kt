/*
 * Adapts an untyped producer into one returning a ViewModelStoreOwner.
 */
package com.b.w.mob.ui.home.normal

class ViewModelOwnerLambda(private val ownerProducer: kotlin.jvm.functions.Function0<*>) : kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelStoreOwner> {
    /**
     * The cast throws if the producer returns anything else.
     */
    override fun invoke(): androidx.lifecycle.ViewModelStoreOwner = ownerProducer() as androidx.lifecycle.ViewModelStoreOwner
}
