// Stand-in for Kuaishou's ad SDK (com.kwad, not served by any registry): a loaded
// reward video; shown, it is a plain full-screen placeholder: on close the reward is verified, then
// the page is dismissed.
package com.kwad.sdk.api;

import android.app.Activity;

import standin.AdStandIn;

public class KsRewardVideoAd extends KsAdBase {
    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onVideoPlayStart();

        void onRewardVerify();

        void onPageDismiss();
    }

    private RewardAdInteractionListener listener;

    KsRewardVideoAd() {
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        AdStandIn.showFullScreen(activity, listener::onVideoPlayStart, listener::onAdClicked, () -> {
            listener.onRewardVerify();
            listener.onPageDismiss();
        });
    }
}
