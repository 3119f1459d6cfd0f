/*
 * Wraps a loaded native ad and its view for the express-feed interface, carrying the platform info
 * that the loader overwrites on each impression or click.
 */
package ads.nativefeed

import ad.text.AdPlatformInfo
import ad.text.ExpressFeed
import ads.platforms.AdPlatformRegistry
import android.view.View
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.NativeAd

class NativeFeedItem (
    val ad: NativeAd?,
    private val adView: ATNativeAdView?
): ExpressFeed<NativeAd?> {
    override fun getData(): NativeAd? = ad

    override fun getView(): View? = adView

    /**
     * This default is built at construction and throws if platform 1002 is not registered.
     */
    var platformInfo: AdPlatformInfo = AdPlatformInfo(0, "", "",
        AdPlatformRegistry.getPlatform(1002)?.platformId!!, "",0)

    override fun getTrackInfo(): AdPlatformInfo = platformInfo
}
