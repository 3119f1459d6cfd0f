// Stand-in for TopOn's rewarded video (com.anythink, not served by any registry): a load answers
// loaded (or no fill); show puts the plain placeholder of standin.AdStandIn full screen: play
// start, a tap is a click, closing it ends the play, rewards and closes.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;

import java.util.Map;

import standin.AdStandIn;

public class ATRewardVideoAd {
    private final ATAdStatusInfo status = new ATAdStatusInfo();
    private final String placementId;
    private ATRewardVideoListener listener;
    private ATAdSourceStatusListener sources;

    public ATRewardVideoAd(Context context, String placementId) {
        AdStandIn.watch(context);
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> extra) {
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener sources) {
        this.sources = sources;
    }

    public void load() {
        status.load(placementId, sources, () -> listener.onRewardedVideoAdLoaded(),
                error -> listener.onRewardedVideoAdFailed(error));
    }

    public void show(Activity activity) {
        if (!AdStandIn.showFullScreen(activity,
                () -> listener.onRewardedVideoAdPlayStart(status.getATTopAdInfo()),
                () -> listener.onRewardedVideoAdPlayClicked(status.getATTopAdInfo()),
                () -> {
                    listener.onRewardedVideoAdPlayEnd(status.getATTopAdInfo());
                    listener.onReward(status.getATTopAdInfo());
                    listener.onRewardedVideoAdClosed(status.getATTopAdInfo());
                })) {
            listener.onRewardedVideoAdPlayFailed(new AdError("-1", "no activity"), status.getATTopAdInfo());
        }
    }

    public ATAdStatusInfo checkAdStatus() {
        return status;
    }
}
