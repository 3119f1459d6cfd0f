package com.b.w.mob.ui.home.normal

/**
 * Owner producer for the `by viewModels()` delegate: returns the fragment itself.
 */
class FragmentProviderLambda(private val fragment: androidx.fragment.app.Fragment) : kotlin.jvm.functions.Function0<androidx.fragment.app.Fragment> {
    override fun invoke(): androidx.fragment.app.Fragment = fragment
}
