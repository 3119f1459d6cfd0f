/*
 * Reports an ad's shown, clicked and failed events, plus a reported event with ids, price and
 * timing.
 */
package app.ads

import ads.baidu.error.ApiError

interface AdEventListener {
    fun onAdShown()
    fun onAdClicked()
    fun onAdFailed(adError: ApiError)
    fun onAdReported(uuid: String, slotId: Int, platformId: Int, adId: String, price: Long, adActivityTime: Long, requestId: String)
}
