/*
 * Pairs an ad SDK express view with the base report record and adds that view's bound ad data to
 * the report map. The view comes from the constructor. toMap reads the bound data only when the
 * view is non-null. It then adds a pattern label from describePatternType, the eCPM level when
 * non-empty, and the eCPM when it is zero or above.
 */
package ad.nativead.data;

import util.StringResolver;

import android.text.TextUtils;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;

import java.util.HashMap;

public class NativeExpressAdInfo extends NativeAdInfo {
    public NativeExpressADView adView;

    public NativeExpressAdInfo(NativeExpressADView nativeExpressADView) {
        this.adView = nativeExpressADView;
    }

    @Override
    public HashMap toMap() {
        HashMap map = super.toMap();
        NativeExpressADView view = this.adView;
        if (view != null) {
            AdData boundData = view.getBoundData();
            map.put(StringResolver.resolve("", ""),
                    NativeAdInfo.describePatternType(boundData.getAdPatternType()));
            String ecpmLevel = boundData.getECPMLevel();
            if (!TextUtils.isEmpty(ecpmLevel)) {
                map.put(StringResolver.resolve("", ""), ecpmLevel);
            }
            // A negative eCPM, such as -1, adds no entry at all.
            if (boundData.getECPM() >= 0) {
                map.put(StringResolver.resolve("", ""), boundData.getECPM());
            }
            // fill missing text fields from the bound ad data
            if (TextUtils.isEmpty(this.language)) {
                this.language = boundData.getTitle();
            }
            if (TextUtils.isEmpty(this.country)) {
                this.country = boundData.getDesc();
            }
        }
        return map;
    }
}
