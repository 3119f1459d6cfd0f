/*
 * Builds a detail map for a full-screen video ad by reflecting into one internal field and, if it
 * holds the expected class, handing it to ExtendedResult with the ad's interaction type.
 * Otherwise, or on any exception, it returns null.
 */
package ad.gather;

import ad.base.ReflectionHelper;
import ad.detail.ExtendedResult;

import app.util.StringDecoder;

import com.b.w.core.detail.IAdsDetailGather;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.core.response.model.AdInfo;

import java.util.Map;

public class FullScreenVideoDetailGatherer implements IAdsDetailGather<KsFullScreenVideoAd> {
    @Override
    public Map gather(KsFullScreenVideoAd ksFullScreenVideoAd) {
        try {
            ReflectionHelper adInfoHelper
                    = ReflectionHelper.wrap(ksFullScreenVideoAd)
                    .getField(StringDecoder.decode("", ""));

            // Comparing the class name before the cast keeps an unexpected object type from
            // reaching populate; a mismatch falls through to null.
            if (adInfoHelper != null && adInfoHelper.target != null && adInfoHelper.target.getClass().getName().equals(StringDecoder.decode("", "")))
            {
                ExtendedResult result = new ExtendedResult();
                // The interaction type comes from the public API and is set before populate fills
                // the remaining fields.
                result.interactionType = ksFullScreenVideoAd.getInteractionType();
                result.populate((AdInfo) adInfoHelper.target);
                return result.toMap();
            }

        } catch (Exception ignored) {

        }
        return null;
    }
}
