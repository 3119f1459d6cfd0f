/*
 * Turns ad-load callbacks into a coroutine result, resuming with the loaded item on success and
 * with null on failure.
 */
package com.b.w.mobile.ui.core.novice

import ad.loader.AdLoadCallback
import app.ads.AdItem
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class AdLoadContinuationCallback(
    private val continuation: Continuation<AdItem?>
): AdLoadCallback {
    override fun onAdLoaded(adItem: AdItem) {
        continuation.resume(adItem)
    }
    override fun onAdFailed() {
        continuation.resume(null)
    }
}
