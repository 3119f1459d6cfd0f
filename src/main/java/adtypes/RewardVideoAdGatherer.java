/*
 * Gets the request id of a loaded reward-video ad by reflecting from its top-ranked ad info into
 * the network adapter. The adapter's runtime class decides which ad classes are searched, and the
 * first set field found is passed to GatherEntry.getRequestId. A null ad, an adapter of any other
 * class, no match or an exception all give null.
 */
package adtypes;

import com.alex.AlexGromoreRewardedVideoAdapter;
import com.anythink.core.api.ATAdInfo;
import com.anythink.network.baidu.BaiduATRewardedVideoAdapter;
import com.anythink.network.gdt.GDTATRewardedVideoAdapter;
import com.anythink.network.ks.KSATRewardedVideoAdapter;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.b.w.core.detail.GatherEntry;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.kwad.components.ad.reward.KsRewardVideoAdControl;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.rewardvideo.RewardVideoAD;

import ad.base.ReflectionHelper;
import ad.base.StringGatherer;
import app.util.StringDecoder;

public class RewardVideoAdGatherer implements StringGatherer<ATRewardVideoAd> {
    @Override
    public String gather(ATRewardVideoAd rewardVideoAd) {
        if (rewardVideoAd != null) {
            try {
                ATAdInfo adInfo = rewardVideoAd.checkAdStatus().getATTopAdInfo();
                if (adInfo != null) {
                    // Field of the ad info holding the network adapter; a null target matches none
                    // of the instanceof branches below.
                    ReflectionHelper helper = ReflectionHelper.wrap(adInfo).getField(StringDecoder.decode("", ""));
                    if (helper.target instanceof GDTATRewardedVideoAdapter) {
                        // The reward-video class is tried first, and the interstitial class is the
                        // second candidate for this adapter.
                        ReflectionHelper typedHelper = helper.findFieldOfType(RewardVideoAD.class);
                        if (typedHelper != null && typedHelper.target != null) {
                            return GatherEntry.getRequestId(typedHelper.target);
                        }
                        typedHelper = helper.findFieldOfType(UnifiedInterstitialAD.class);
                        if (typedHelper != null && typedHelper.target != null) {
                            return GatherEntry.getRequestId(typedHelper.target);
                        }
                    } else if (helper.target instanceof AlexGromoreRewardedVideoAdapter) {
                        ReflectionHelper typedHelper = helper.findFieldOfType(TTRewardVideoAd.class);
                        // The instanceof test also rules out a null target.
                        if (typedHelper != null && typedHelper.target instanceof TTRewardVideoAd)
                            return GatherEntry.getRequestId(typedHelper.target);
                    } else if (helper.target instanceof KSATRewardedVideoAdapter) {
                        ReflectionHelper typedHelper = helper.findFieldOfType(KsRewardVideoAd.class);
                        // Falls back to the control class only when no helper is returned, not
                        // when a helper comes back with a null target.
                        if (typedHelper == null) typedHelper = helper.findFieldOfType(KsRewardVideoAdControl.class);
                        if (typedHelper != null && typedHelper.target != null)
                            return GatherEntry.getRequestId(typedHelper.target);
                    } else if (helper.target instanceof BaiduATRewardedVideoAdapter) {
                        ReflectionHelper typedHelper = helper.findFieldOfType(RewardVideoAd.class);
                        // Only a target that is a RewardVideoAd is passed on.
                        if (typedHelper != null && typedHelper.target != null && typedHelper.target instanceof RewardVideoAd)
                            return GatherEntry.getRequestId(typedHelper.target);
                    }
                }
            } catch (Exception e) {

            }
        }
        // Reached when no branch matched or an exception was caught.
        return null;
    }
}
