package com.b.w.mob.ui.home

import android.view.ViewGroup
import app.ads.AdItem

class HomeAdDisplayTask(
    private val adItem: AdItem,
    private val fragment: BaseHomeFragment
) {

    suspend operator fun invoke() {
        adItem.showAd(
            activity = fragment.requireActivity(),
            adContainer = BaseHomeFragment.getBinding(fragment).root as ViewGroup,
            iconContainer = null
        )
    }
}
