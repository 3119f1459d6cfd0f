/*
 * When an ad loads, makes the ad container visible and shows the ad inside it, with
 * AdStateCallback hiding the container later.
 */
package com.b.w.mobile.ui.pwheel

import ad.loader.AdLoadCallback
import app.ads.AdItem
import app.common.setVisible

class AdShowCallback(private val fragment: PrizeWheelFragment) : AdLoadCallback {
    override fun onAdLoaded(adFlyweight: AdItem) {
        fragment.getBindingOf().adContainer.setVisible()
        adFlyweight.show(
            fragment.requireActivity(),
            fragment.getBindingOf().adContainer,
            AdStateCallback(fragment)
        )
    }

    override fun onAdFailed() {}
}
