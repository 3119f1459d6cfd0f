/*
 * Builds a detail map for an interstitial ad from the first element of a list reached through two
 * nested reflected fields. ExtendedResult is filled with that element and the ad's interaction
 * type, then turned into a map. Every failure, including a null step or a wrong element type, ends
 * in a null return.
 */
package ad.gather;

import ad.base.ReflectionHelper;
import ad.detail.ExtendedResult;

import app.util.StringDecoder;

import com.b.w.core.detail.IAdsDetailGather;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.core.response.model.AdInfo;

import java.util.ArrayList;
import java.util.Map;

public class InterstitialDetailGatherer implements IAdsDetailGather<KsInterstitialAd> {
    @Override
    public Map gather(KsInterstitialAd ksInterstitialAd) {

        try {
            ReflectionHelper obj
                    = ReflectionHelper.wrap(ksInterstitialAd)
                    .getField(StringDecoder.decode("", ""))
                    .getField(StringDecoder.decode("", ""));
            // A null obj from either getField throws here and is caught.
            ArrayList adInfoList = (ArrayList) obj.castTarget(ArrayList.class);
            if (adInfoList != null && adInfoList.size() > 0) {
                Object info = adInfoList.get(0);
                ExtendedResult result = new ExtendedResult();
                result.interactionType = ksInterstitialAd.getInteractionType();
                // There is no type check on the element, so a non-AdInfo entry throws
                // ClassCastException and the method returns null.
                result.populate((AdInfo) info);
                return result.toMap();
            }
        } catch (Exception ignored) {

        }
        return null;
    }
}
