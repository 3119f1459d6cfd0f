/*
 * Wraps a RewardVideoAD and adds its network name, eCPM level, eCPM and reward type to the map
 * that NativeAdInfo.toMap builds. It skips each value the ad leaves empty.
 */
package ad.nativead.data;

import util.StringResolver;

import android.text.TextUtils;

import com.qq.e.ads.rewardvideo.RewardVideoAD;

import ad.config.TextAppender;

import java.util.HashMap;

public class RewardVideoInfo
    extends NativeAdInfo {
    /**
     * May be null, in which case toMap returns only the parent's entries.
     */
    public RewardVideoAD ad;

    public RewardVideoInfo(RewardVideoAD rewardVideoAD) {
        ad = rewardVideoAD;
    }

    @Override
    public HashMap toMap() {
        HashMap map = super.toMap();
        if (ad != null) {
            String s = ad.getAdNetWorkName();
            if (!TextUtils.isEmpty(s)) {
                map.put(StringResolver.decode("", ""), s);
            }

            String s2 = ad.getECPMLevel();
            if (!TextUtils.isEmpty(s2)) {
                map.put(StringResolver.decode("", ""), s2);
            }
            // A negative eCPM is treated as unavailable and is left out of the map.
            if (ad.getECPM() >= 0) {
                map.put(StringResolver.decode("", ""), ad.getECPM());
            }

            int rewardAdType = ad.getRewardAdType();
            String s3;
            // Types 0 and 1 get fixed labels; any other value, such as 7, is joined into a label
            // by TextAppender, so a reward type is always written.
            if (rewardAdType == 0) {
                s3 = StringResolver.decode("", "");
            } else if (rewardAdType == 1) {
                s3 = StringResolver.decode("", "");
            } else {
                s3 = TextAppender.appendJoined("", "", new StringBuilder(), rewardAdType);
            }
            map.put(StringResolver.decode("", ""), s3);
        }

        return map;
    }
}
