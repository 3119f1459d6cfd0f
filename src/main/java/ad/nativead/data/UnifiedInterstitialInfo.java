/*
 * Reads a UnifiedInterstitialAD's network name, eCPM level, eCPM and its pattern type into a map
 * started by NativeAdInfo.toMap; the pattern type is turned into text by
 * NativeAdInfo.describePatternType.
 */
package ad.nativead.data;

import util.StringResolver;

import android.text.TextUtils;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import java.util.HashMap;

public class UnifiedInterstitialInfo
    extends NativeAdInfo {
    public UnifiedInterstitialAD ad;

    /**
     * toMap calls methods on this ad with no null check, so it must not be null.
     */
    public UnifiedInterstitialInfo(UnifiedInterstitialAD ad2) {
        ad = ad2;
    }

    @Override
    public HashMap toMap() {
        HashMap map = super.toMap();
        String s = ad.getAdNetWorkName();
        if (!TextUtils.isEmpty(s)) {
            map.put(StringResolver.decode("", ""), s);
        }

        map.put(StringResolver.decode("", ""),
            NativeAdInfo.describePatternType(ad.getAdPatternType()));

        String ecpmLevel;
        if (!TextUtils.isEmpty(ecpmLevel = ad.getECPMLevel())) {
            map.put(StringResolver.decode("", ""), ecpmLevel);
        }
        // Negative eCPM values are treated as absent and are skipped.
        if (ad.getECPM() >= 0) {
            map.put(StringResolver.decode("", ""), ad.getECPM());
        }
        return super.toMap();
    }
}
