package adtypes;

import com.anythink.network.gdt.GDTATSplashEyeAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.baidu.mobads.sdk.api.SplashAd;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.splash.SplashAD;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

// The SDK ad classes a TopOn ad source of each kind (1 rewarded video, 3 interstitial, 4 splash) wraps, by network firm id
public final class AdTypeMapper {
    private AdTypeMapper() {
    }

    public static HashMap<Integer, List<Class>> getAdClassesByType(int adSourceAdType) {
        if (adSourceAdType == 1) return RewardVideoIdGatherer.rewardVideoClasses;
        HashMap<Integer, List<Class>> classes = new HashMap<>();
        if (adSourceAdType == 3) {
            classes.put(RewardSourceIds.REWARD_SOURCE_TT, Arrays.asList(new Class[]{TTFullScreenVideoAd.class}));
            classes.put(RewardSourceIds.REWARD_SOURCE_TT_ALT, Arrays.asList(new Class[]{TTFullScreenVideoAd.class}));
            classes.put(RewardSourceIds.REWARD_SOURCE_GDT, Arrays.asList(new Class[]{UnifiedInterstitialAD.class}));
            classes.put(RewardSourceIds.REWARD_SOURCE_BAIDU, Arrays.asList(new Class[]{ExpressInterstitialAd.class, FullScreenVideoAd.class}));
            classes.put(RewardSourceIds.REWARD_SOURCE_KS, Arrays.asList(new Class[]{KsInterstitialAd.class, KsFullScreenVideoAd.class}));
        } else if (adSourceAdType == 4) {
            classes.put(RewardSourceIds.REWARD_SOURCE_TT, Arrays.asList(new Class[]{CSJSplashAd.class}));
            classes.put(RewardSourceIds.REWARD_SOURCE_TT_ALT, Arrays.asList(new Class[]{CSJSplashAd.class}));
            classes.put(RewardSourceIds.REWARD_SOURCE_GDT, Arrays.asList(new Class[]{SplashAD.class, GDTATSplashEyeAd.class}));
            classes.put(RewardSourceIds.REWARD_SOURCE_BAIDU, Arrays.asList(new Class[]{SplashAd.class}));
            classes.put(RewardSourceIds.REWARD_SOURCE_KS, Arrays.asList(new Class[]{KsSplashScreenAd.class}));
        }
        return classes;
    }
}
