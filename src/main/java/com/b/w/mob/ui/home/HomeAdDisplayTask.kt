/*
 * Invoking the task shows the given ad item in the fragment's activity, attached to the root view
 * group of the fragment's binding.
 */
package com.b.w.mob.ui.home

import android.view.ViewGroup
import app.ads.AdItem

class HomeAdDisplayTask(
    private val adItem: AdItem,
    private val fragment: BaseHomeFragment<*>
) {

    suspend operator fun invoke() {
        adItem.show(
            fragment.requireActivity(),
            fragment.binding.root as ViewGroup,
            null
        )
    }
}
