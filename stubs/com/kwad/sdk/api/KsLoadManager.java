// Stand-in for Kuaishou's ad SDK (com.kwad, not served by any registry): the ad
// loader. No ad service is reached: each load answers through the given listener on the main looper,
// with a loaded ad or "no fill" (standin.AdStandIn.fill).
package com.kwad.sdk.api;

import java.util.Collections;
import java.util.List;

import standin.AdStandIn;

public class KsLoadManager {
    public static final int NO_FILL = 40003;

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);

        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    KsLoadManager() {
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        AdStandIn.load(() -> listener.onSplashScreenAdLoad(new KsSplashScreenAd()), () -> listener.onError(NO_FILL, "no fill"));
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        AdStandIn.load(() -> listener.onInterstitialAdLoad(Collections.singletonList(new KsInterstitialAd())),
                () -> listener.onError(NO_FILL, "no fill"));
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        AdStandIn.load(() -> listener.onFullScreenVideoAdLoad(Collections.singletonList(new KsFullScreenVideoAd())),
                () -> listener.onError(NO_FILL, "no fill"));
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        AdStandIn.load(() -> listener.onRewardVideoAdLoad(Collections.singletonList(new KsRewardVideoAd())),
                () -> listener.onError(NO_FILL, "no fill"));
    }
}
