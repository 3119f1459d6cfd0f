/*
 * Plugs reward-video ads into the shared gatherer: the ad info is the top-ranked ad from the
 * status check, and candidate classes come from the map for ad type 1.
 */
package adtypes;

import com.anythink.core.api.ATAdInfo;
import com.anythink.rewardvideo.api.ATRewardVideoAd;

import app.util.StringDecoder;

import java.util.HashMap;
import java.util.List;

public class RewardVideoDetailGatherer extends BaseDetailGatherer<ATRewardVideoAd> {
	@Override
	public String getPlacementId() {
		return StringDecoder.decode("", "");
	}

	@Override
	public HashMap<Integer, List<Class>> getNetworkClassMap(ATAdInfo adInfo) {
		return AdTypeMapper.getAdClassesByType(1);
	}

	@Override
	public ATAdInfo toAdInfo(ATRewardVideoAd rewardVideoAd) {
		return rewardVideoAd.checkAdStatus().getATTopAdInfo();
	}
}
