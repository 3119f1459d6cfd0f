/*
 * Reads a native ad's ad info but gathers nothing from it; null is returned for every input, and
 * any error is ignored.
 */
package adtypes;

import com.anythink.nativead.api.NativeAd;
import com.b.w.core.detail.IAdsDetailGather;

import java.util.Map;

public class NativeAdDetailGatherer implements IAdsDetailGather<NativeAd> {

    @Override
    public Map gather(NativeAd nativeAd) {
        if (nativeAd != null) {
            try {
                nativeAd.getAdInfo();
            } catch (Throwable e) {

            }
        }
        return null;
    }
}
