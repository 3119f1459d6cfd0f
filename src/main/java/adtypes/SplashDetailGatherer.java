/*
 * Plugs splash ads into the shared gatherer: the ad info is the top-ranked ad from the status
 * check, and candidate classes come from the map for ad type 4.
 */
package adtypes;

import com.anythink.core.api.ATAdInfo;
import com.anythink.splashad.api.ATSplashAd;

import app.util.StringDecoder;

import java.util.HashMap;
import java.util.List;

public class SplashDetailGatherer extends BaseDetailGatherer<ATSplashAd> {
	@Override
	public String getPlacementId() {
		return StringDecoder.decode("", "");
	}

	@Override
	public HashMap<Integer, List<Class>> getNetworkClassMap(ATAdInfo adInfo) {
		return AdTypeMapper.getAdClassesByType(4);
	}

	@Override
	public ATAdInfo toAdInfo(ATSplashAd obj) {
		return obj.checkAdStatus().getATTopAdInfo();
	}
}
