/*
 * Pulls the trace string out of a Kuaishou ad object by reading its internal fields through
 * ReflectionHelper. It tries a direct ad info field first, then falls back to the first element of
 * a nested list. Any exception along either path is swallowed, so callers get either the trace or
 * null.
 */
package ad.gather;

import ad.base.ReflectionHelper;
import ad.base.StringGatherer;

import app.util.StringDecoder;

import com.kwad.sdk.api.BaseKSAd;
import com.kwad.sdk.core.response.model.AdInfo;

import java.util.ArrayList;

public class BaseAdTraceGatherer implements StringGatherer<BaseKSAd> {

    @Override
    public String gather(BaseKSAd ksAd) {

        try {
            // The fallback below runs when this field is missing or holds null; a null from either
            // nested getField throws and ends in the catch.
            ReflectionHelper adInfoHelper = ReflectionHelper.wrap(ksAd).getField(StringDecoder.decode("", ""));
            if (adInfoHelper == null || adInfoHelper.target == null) {
                // Fall back to the first entry of the ad info list
                Object adInfoList = ReflectionHelper.wrap(ksAd)
                        .getField(StringDecoder.decode("", ""))
                        .getField(StringDecoder.decode("", ""))
                        .castTarget(ArrayList.class);
                if (adInfoList != null && ((ArrayList) adInfoList).size() > 0) {
                    adInfoHelper = ReflectionHelper.wrap(((ArrayList) adInfoList).get(0));
                }
            }
            // Null when both paths came up empty or the list was empty.
            if (adInfoHelper != null) {
                AdInfo info = (AdInfo) adInfoHelper.castTarget(AdInfo.class);
                if (info != null)
                    return info.trace;
            }

        } catch (Exception ignored) {

        }

        // Reached on every failure, so null means "no trace found", not an empty trace.
        return null;
    }
}
