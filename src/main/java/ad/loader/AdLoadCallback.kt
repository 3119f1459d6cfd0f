/*
 * Callback pair that reports either a loaded AdItem or a failure.
 */
package ad.loader

import app.ads.AdItem

interface AdLoadCallback {
    fun onAdLoaded(adFlyweight: AdItem)
    fun onAdFailed()
}
