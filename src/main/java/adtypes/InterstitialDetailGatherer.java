/*
 * Plugs interstitial ads into the shared gatherer: the ad info is the top-ranked ad from the
 * status check, and the class map is the one for ad type 3.
 */
package adtypes;

import com.anythink.core.api.ATAdInfo;
import com.anythink.interstitial.api.ATInterstitial;

import java.util.HashMap;
import java.util.List;

import app.util.StringDecoder;

public class InterstitialDetailGatherer extends BaseDetailGatherer<ATInterstitial> {
    @Override
    public String getPlacementId() {
        return StringDecoder.decode("", "");
    }

    @Override
    public HashMap<Integer, List<Class>> getNetworkClassMap(ATAdInfo adInfo) {
        return AdTypeMapper.getAdClassesByType(3);
    }

    @Override
    public ATAdInfo toAdInfo(ATInterstitial obj) {
        return obj.checkAdStatus().getATTopAdInfo();
    }
}
