/*
 * Lets the shared gatherer take an ad info directly: the input is returned as its own ad info, and
 * the class map comes from the ad's source ad type.
 */
package adtypes;

import com.anythink.core.api.ATAdInfo;

import java.util.HashMap;
import java.util.List;

import app.util.StringDecoder;

public class AdInfoDetailGatherer extends BaseDetailGatherer<ATAdInfo> {


	@Override
	public String getPlacementId() {
		return StringDecoder.decode("", "");
	}

	@Override
	public HashMap<Integer, List<Class>> getNetworkClassMap(ATAdInfo adInfo) {
		// Unlike the fixed-type subclasses, the type key is read from each ad info at call time.
		return AdTypeMapper.getAdClassesByType(adInfo.getAdSourceAdType());
	}

	@Override
	public ATAdInfo toAdInfo(ATAdInfo obj) {
		return obj;
	}
}
