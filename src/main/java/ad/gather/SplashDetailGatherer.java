/*
 * Builds a detail map for a splash ad from the first AdInfo in a list reached through two
 * reflected fields. Unlike the other gatherers it fills a ResultParser, not an ExtendedResult.
 * Failures of any kind return null.
 */
package ad.gather;

import ad.base.ReflectionHelper;
import ad.detail.ResultParser;

import app.util.StringDecoder;

import com.b.w.core.detail.IAdsDetailGather;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdInfo;

import java.util.ArrayList;
import java.util.Map;

public class SplashDetailGatherer implements IAdsDetailGather<KsSplashScreenAd> {

    @Override
    public Map gather(KsSplashScreenAd ksSplashScreenAd) {
        try {
            ReflectionHelper adListField = ReflectionHelper.wrap(ksSplashScreenAd).getField(StringDecoder.decode("", "")).getField(StringDecoder.decode("", ""));

            ArrayList adList = (ArrayList) adListField.castTarget(ArrayList.class);
            if (adList != null) {
                // An empty list throws on get(0) and a non-AdInfo element throws on the cast; both
                // are caught and yield null.
                AdInfo info = (AdInfo) adList.get(0);
                if (info != null) {
                    ResultParser result = new ResultParser();
                    result.interactionType = ksSplashScreenAd.getInteractionType();
                    result.populate(info);
                    return result.toMap();
                }
            }
        } catch (Exception ignored) {

        }

        return null;
    }
}
