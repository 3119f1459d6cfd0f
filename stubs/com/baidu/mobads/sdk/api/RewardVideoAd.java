// Stand-in for Baidu's ad SDK (com.baidu.mobads, not served by any registry): the
// rewarded video; a load answers loaded (or no fill); show puts the plain placeholder of
// standin.AdStandIn full screen over the current activity: shown, a tap a click, closing it
// completes the play, verifies the reward and closes.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import standin.AdStandIn;

public class RewardVideoAd {
    public interface RewardVideoAdListener extends FullScreenVideoAd.FullScreenVideoAdListener {
        void onRewardVerify(boolean verified);
    }

    private final Context context;
    private final RewardVideoAdListener listener;

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener) {
        AdStandIn.watch(context);
        this.context = context;
        this.listener = listener;
    }

    public void load() {
        AdStandIn.load(listener::onAdLoaded, () -> listener.onAdFailed("no fill"));
    }

    public void show() {
        if (!AdStandIn.showFullScreen(context, listener::onAdShow, listener::onAdClick, () -> {
            listener.playCompletion();
            listener.onRewardVerify(true);
            listener.onAdClose(1f);
        })) {
            listener.onAdFailed("no activity");
        }
    }

    public String getECPMLevel() {
        return "0";
    }
}
