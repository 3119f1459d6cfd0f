/*
 * Reflects from a banner view's top-ranked ad info into its network adapter, then into the ad
 * object that adapter wraps, and passes that object to GatherEntry.gather. Two adapter classes are
 * handled; any other adapter, a null view or an exception ends with nothing gathered.
 */
package adtypes;

import com.alex.AlexGromoreBannerAdapter;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.network.gdt.GDTATBannerAdapter;
import com.b.w.core.detail.GatherEntry;
import com.b.w.core.detail.IAdsDetailGather;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qq.e.ads.banner2.UnifiedBannerView;

import java.util.Map;

import ad.base.ReflectionHelper;
import app.util.StringDecoder;

public class BannerDetailGatherer implements IAdsDetailGather<ATBannerView> {
    @Override
    public Map gather(ATBannerView view) {
        if (view != null) {
            try {
                // Takes the top-ranked ad from the view's status check; an exception here or below
                // is caught and ignored.
                ATAdInfo adInfo = view.checkAdStatus().getATTopAdInfo();
                if (adInfo != null) {
                    // Reads the ad info field holding the network adapter; the instanceof checks
                    // below branch on the adapter's runtime class.
                    ReflectionHelper helper = ReflectionHelper.wrap(adInfo).getField(StringDecoder.decode("", ""));
                    if (helper.target instanceof GDTATBannerAdapter) {
                        helper = helper.getField(StringDecoder.decode("", ""));
                        if (helper.target instanceof UnifiedBannerView) {
                            // The map returned by GatherEntry.gather is discarded here.
                            GatherEntry.gather(helper.target);
                        }
                    } else if (helper.target instanceof AlexGromoreBannerAdapter) {
                        helper = helper.getField(StringDecoder.decode("", ""));
                        if (helper.target instanceof TTNativeExpressAd) {
                            GatherEntry.gather(helper.target);
                        }
                    }
                }
            } catch (Throwable e) {
            }
        }
        // Returns null in every case, whether or not an ad object was gathered.
        return null;
    }
}
