/*
 * Hides the prize wheel's ad container once an ad is reported or fails to show; shown and clicked
 * events do nothing.
 */
package com.b.w.mobile.ui.pwheel

import ads.baidu.error.ApiError
import app.ads.AdEventListener
import app.ads.ParamChecker
import app.common.setGone as hideView

class AdStateCallback(private val fragment: PrizeWheelFragment) : AdEventListener {
    override fun onAdReported(
        uuid: String,
        slotId: Int,
        platformId: Int,
        adId: String,
        price: Long,
        adActivityTime: Long,
        requestId: String,
    ) {
        // Only uuid, adId and requestId are forwarded; slotId, platformId, price and
        // adActivityTime are not passed.
        ParamChecker.checkParams("", "", uuid, "", "", adId, "", "", requestId)
        hideView(fragment.getBindingOf().adContainer)
    }

    override fun onAdFailed(adError: ApiError) {
        hideView(fragment.getBindingOf().adContainer)
    }

    override fun onAdShown() {}
    override fun onAdClicked() {}
}
