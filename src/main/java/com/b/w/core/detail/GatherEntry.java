package com.b.w.core.detail;

import ad.base.StringGatherer;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.nativead.api.NativeAd;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.splashad.api.ATSplashAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.api.SplashAd;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.kwad.sdk.api.BaseKSAd;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.splash.SplashAD;

import java.util.LinkedHashMap;
import java.util.Map;

// Where the ad units reach the detail gatherers: picks the gatherer of the ad object's SDK type and runs it
public final class GatherEntry {
    private static final Map<Class, IAdsDetailGather> DETAILS = new LinkedHashMap<>();
    private static final Map<Class, StringGatherer> REQUEST_IDS = new LinkedHashMap<>();

    static {
        DETAILS.put(ATInterstitial.class, new adtypes.InterstitialDetailGatherer());
        DETAILS.put(ATRewardVideoAd.class, new adtypes.RewardVideoDetailGatherer());
        DETAILS.put(ATSplashAd.class, new adtypes.SplashDetailGatherer());
        DETAILS.put(ATBannerView.class, new adtypes.BannerDetailGatherer());
        DETAILS.put(NativeAd.class, new adtypes.NativeAdDetailGatherer());
        DETAILS.put(ATAdInfo.class, new adtypes.AdInfoDetailGatherer());
        DETAILS.put(ExpressInterstitialAd.class, new gather.ExpressInterstitialDetailGather());
        DETAILS.put(SplashAd.class, new gather.SplashAdDetailGather());
        DETAILS.put(FullScreenVideoAd.class, new gather.FullScreenVideoDetailGather());
        DETAILS.put(RewardVideoAd.class, new gather.RewardVideoDetailGather());
        DETAILS.put(KsInterstitialAd.class, new ad.gather.InterstitialDetailGatherer());
        DETAILS.put(KsFullScreenVideoAd.class, new ad.gather.FullScreenVideoDetailGatherer());
        DETAILS.put(KsRewardVideoAd.class, new ad.gather.RewardVideoDetailGatherer());
        DETAILS.put(KsSplashScreenAd.class, new ad.gather.SplashDetailGatherer());
        for (Class sdkAd : new Class[]{UnifiedInterstitialAD.class, SplashAD.class, RewardVideoAD.class,
                CSJSplashAd.class, TTFullScreenVideoAd.class, TTRewardVideoAd.class, TTNativeExpressAd.class}) {
            DETAILS.put(sdkAd, new app.ads.detail.AdsDetailCollector());
        }
        REQUEST_IDS.put(ATAdInfo.class, new adtypes.RewardVideoIdGatherer());
        REQUEST_IDS.put(ATRewardVideoAd.class, new adtypes.RewardVideoAdGatherer());
        REQUEST_IDS.put(RewardVideoAd.class, new gather.RewardVideoStringGather());
        REQUEST_IDS.put(BaseKSAd.class, new ad.gather.BaseAdTraceGatherer());
    }

    private GatherEntry() {
    }

    private static <G> G find(Map<Class, G> gatherers, Object ad) {
        if (ad == null) return null;
        for (Map.Entry<Class, G> entry : gatherers.entrySet()) {
            if (entry.getKey().isInstance(ad)) return entry.getValue();
        }
        return null;
    }

    public static Map gather(Object ad) {
        IAdsDetailGather gatherer = find(DETAILS, ad);
        try {
            return gatherer == null ? null : gatherer.gather(ad);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static String getRequestId(Object ad) {
        StringGatherer gatherer = find(REQUEST_IDS, ad);
        try {
            return gatherer == null ? null : gatherer.gather(ad);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
