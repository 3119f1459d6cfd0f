// Stand-in for GroMore's ad SDK (com.bytedance.sdk.openadsdk, not served by any registry): a loaded
// reward video; shown, it is a plain full-screen placeholder: on close the reward arrives, then close.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import standin.AdStandIn;

public class TTRewardVideoAd extends TTAdBase {
    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onRewardArrived(boolean isRewardValid);

        void onAdClose();
    }

    private RewardAdInteractionListener listener;

    TTRewardVideoAd() {
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        AdStandIn.showFullScreen(activity, listener::onAdShow, listener::onAdVideoBarClick, () -> {
            listener.onRewardArrived(true);
            listener.onAdClose();
        });
    }
}
