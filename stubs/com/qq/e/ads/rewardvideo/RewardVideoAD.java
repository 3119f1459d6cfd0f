// Stand-in for GDT's ad SDK (com.qq.e, not served by any registry): the
// rewarded video as the app's detail gatherers read it.
package com.qq.e.ads.rewardvideo;

public interface RewardVideoAD {
    String getAdNetWorkName();

    String getECPMLevel();

    int getECPM();

    int getRewardAdType();
}
