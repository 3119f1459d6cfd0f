/*
 * Builds a detail map for a reward video ad from one reflected field, accepted only when its
 * runtime class name matches the decoded name. ExtendedResult receives the raw object plus the
 * interaction type. Null is returned on mismatch, null target or any exception.
 */
package ad.gather;

import ad.base.ReflectionHelper;
import ad.detail.ExtendedResult;

import app.util.StringDecoder;

import com.b.w.core.detail.IAdsDetailGather;
import com.kwad.sdk.api.KsRewardVideoAd;

import java.util.Map;

public class RewardVideoDetailGatherer implements IAdsDetailGather<KsRewardVideoAd> {
    @Override
    public Map gather(KsRewardVideoAd ksRewardVideoAd) {

        try {
            ReflectionHelper adInfoHelper = ReflectionHelper.wrap(ksRewardVideoAd)
                    .getField(StringDecoder.decode("", ""));

            // If getField returned null this dereference throws, which the catch turns into null.
            Object target = adInfoHelper.target;
            if (target != null && target.getClass().getName().equals(StringDecoder.decode("", ""))) {

                ExtendedResult result = new ExtendedResult();
                result.interactionType = ksRewardVideoAd.getInteractionType();
                result.populate(target);
                return result.toMap();
            }
        } catch (Exception ignored) {
        }
        return null;
    }
}
