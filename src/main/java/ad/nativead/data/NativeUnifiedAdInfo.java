/*
 * Adds unified native ad data to the report map: a pattern label, the eCPM level when non-empty,
 * and the picture width and height.
 */
package ad.nativead.data;

import util.StringResolver;

import android.text.TextUtils;

import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.util.HashMap;

public class NativeUnifiedAdInfo extends NativeAdInfo {
    public NativeUnifiedADData unifiedAd;

    public NativeUnifiedAdInfo(NativeUnifiedADData nativeUnifiedADData) {
        this.unifiedAd = nativeUnifiedADData;
    }

    @Override
    public HashMap toMap() {
        // No null check guards unifiedAd here, so the constructor argument must be non-null before
        // toMap runs.
        HashMap map = super.toMap();
        map.put(StringResolver.resolve("", ""),
                NativeAdInfo.describePatternType(this.unifiedAd.getAdPatternType()));
        String ecpmLevel = this.unifiedAd.getECPMLevel();
        if (!TextUtils.isEmpty(ecpmLevel)) {
            map.put(StringResolver.resolve("", ""), ecpmLevel);
        }
        // Width and height are always added, even when they are zero.
        map.put(StringResolver.resolve("", ""), this.unifiedAd.getPictureWidth());
        map.put(StringResolver.resolve("", ""), this.unifiedAd.getPictureHeight());
        return map;
    }
}
