/*
 * Gets a reward-video request id from an ad info by choosing candidate classes by firm id rather
 * than by adapter class. Mapped firm ids use their own ordered lists. Any other firm falls back to
 * BaseDetailGatherer's full class list, but only if a priority was registered for it there. The
 * first adapter field whose object is set goes to GatherEntry.getRequestId.
 */
package adtypes;

import com.anythink.core.api.ATAdInfo;
import com.b.w.core.detail.GatherEntry;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.kwad.components.ad.reward.KsRewardVideoAdControl;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.rewardvideo.RewardVideoAD;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import ad.base.ReflectionHelper;
import ad.base.StringGatherer;
import app.util.StringDecoder;

public class RewardVideoIdGatherer implements StringGatherer<ATAdInfo> {
    /**
     * Firm id to candidate classes, tried in list order; two firm ids share the same single class.
     */
    public static HashMap<Integer, List<Class>> rewardVideoClasses = new HashMap<>();

    static {
        rewardVideoClasses.put(RewardSourceIds.REWARD_SOURCE_TT, Arrays.asList(new Class[]{TTRewardVideoAd.class}));
        // For firm 8, a set reward-video field is used before the interstitial class is even
        // searched.
        rewardVideoClasses.put(RewardSourceIds.REWARD_SOURCE_GDT, Arrays.asList(new Class[]{RewardVideoAD.class, UnifiedInterstitialAD.class}));
        rewardVideoClasses.put(RewardSourceIds.REWARD_SOURCE_BAIDU, Arrays.asList(new Class[]{RewardVideoAd.class}));
        rewardVideoClasses.put(RewardSourceIds.REWARD_SOURCE_KS, Arrays.asList(new Class[]{KsRewardVideoAd.class, KsRewardVideoAdControl.class}));
        rewardVideoClasses.put(RewardSourceIds.REWARD_SOURCE_TT_ALT, Arrays.asList(new Class[]{TTRewardVideoAd.class}));
    }

    @Override
    public String gather(ATAdInfo adInfo) {
        if (adInfo != null) {
            try {
                int firmId = adInfo.getNetworkFirmId();
                ReflectionHelper helper = ReflectionHelper.wrap(adInfo).getField(StringDecoder.decode("", ""));
                // Without an adapter field there is nothing to search, so null is returned at
                // once.
                if (helper == null) return null;
                if (rewardVideoClasses.get(firmId) != null) {
                    ReflectionHelper retHelper;
                    for (Class clazz : rewardVideoClasses.get(firmId)) {
                        retHelper = helper.findFieldOfType(clazz);
                        if (retHelper != null && retHelper.target != null)
                            return GatherEntry.getRequestId(retHelper.target);
                    }
                } else if (BaseDetailGatherer.getNetworkPriorities() != null && BaseDetailGatherer.getNetworkPriorities().containsKey(firmId)) {
                    // Unknown network: try every known ad class
                    ReflectionHelper retHelper;
                    // Unlike BaseDetailGatherer's fallback, no priority is attached here; only the
                    // id is returned.
                    for (Class clazz : BaseDetailGatherer.getAllAdClasses()) {
                        retHelper = helper.findFieldOfType(clazz);
                        if (retHelper != null && retHelper.target != null)
                            return GatherEntry.getRequestId(retHelper.target);
                    }
                }
            } catch (Exception e) {
            }
        }
        // Null for null input, no matching field, or any caught exception.
        return null;
    }
}
