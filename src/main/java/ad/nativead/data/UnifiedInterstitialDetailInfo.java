/*
 * Wraps a UnifiedInterstitialAD and adds its network name, eCPM level and eCPM to the map
 * NativeAdInfo.toMap starts. A null ad leaves the map as the parent built it.
 */
package ad.nativead.data;

import util.StringResolver;

import android.text.TextUtils;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import java.util.HashMap;

public class UnifiedInterstitialDetailInfo
        extends NativeAdInfo {
    public UnifiedInterstitialAD ad;

    public UnifiedInterstitialDetailInfo(UnifiedInterstitialAD unifiedInterstitialAD) {
        ad = unifiedInterstitialAD;
    }

    @Override
    public HashMap toMap() {
        HashMap map = super.toMap();
        if (ad != null) {
            String s = ad.getAdNetWorkName();
            if (!TextUtils.isEmpty(s)) {
                map.put(StringResolver.decode("", ""), s);
            }

            String s2 = ad.getECPMLevel();
            if (!TextUtils.isEmpty(s2)) {
                map.put(StringResolver.decode("", ""), s2);
            }
            // An eCPM below zero is taken as missing and is not written.
            if (ad.getECPM() >= 0) {
                map.put(StringResolver.decode("", ""), ad.getECPM());
            }

            map.put(StringResolver.decode("", ""), s2);
        }
        return map;
    }
}
