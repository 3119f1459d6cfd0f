/*
 * Wraps a SplashAD and adds its network name and eCPM level to the parent's map, each only when it
 * is non-empty. With a null ad, only the parent's entries come back.
 */
package ad.nativead.data;

import util.StringResolver;

import android.text.TextUtils;

import com.qq.e.ads.splash.SplashAD;

import java.util.HashMap;

public class SplashInfo
    extends NativeAdInfo {
    public SplashAD ad;

    public SplashInfo(SplashAD splashAD) {
        ad = splashAD;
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
        }
        return map;
    }
}
