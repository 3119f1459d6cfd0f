/*
 * Single-method callback that receives a loaded AdItem, which may be null.
 */
package app.ads

fun interface AdLoadListener {
    fun onAdLoaded(adFlyweight: AdItem?)
}
