/*
 * Exposes a fixed Fragment as a function that returns the same instance on every call.
 */
package com.b.w.mobile.ui.core.wallet

import androidx.fragment.app.Fragment

class FragmentProducer(
    private val fragment: Fragment
) : () -> Fragment {

    override fun invoke(): Fragment = fragment
}
