/*
 * Reacts only to ad reports, sending the uuid, ad id and request id, with empty strings in the
 * other positions, to a parameter check, then asking the ad manager for a default ad.
 */
package com.b.w.mobile.ui.core.wallet

import ad.loader.AdManager
import ads.baidu.error.ApiError
import app.ads.AdEventListener
import app.ads.ParamChecker

internal class NoOpAdListener : AdEventListener {
    override fun onAdReported(
        uuid: String,
        slotId: Int,
        platformId: Int,
        adId: String,
        price: Long,
        adActivityTime: Long,
        requestId: String
    ) {
        ParamChecker.checkParams(
            "",
            "",
            uuid,
            "",
            "",
            adId,
            "", "", requestId
        )
        AdManager.instance.showDefaultAd(1030)
    }

    /**
     * Failure, click and show events are ignored.
     */
    override fun onAdFailed(adError: ApiError) {}
    override fun onAdClicked() {}
    override fun onAdShown() {}
}
