/*
 * Receives the outcome of a page config load, null when loading failed.
 */
package app.ads2

import app.ads.config.PageConfig

interface AdLoadCallback {
    fun onAdLoaded(adReq: PageConfig?)
}
