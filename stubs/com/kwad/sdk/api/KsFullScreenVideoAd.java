// Stand-in for Kuaishou's ad SDK (com.kwad, not served by any registry): a loaded
// full-screen video; shown, it is a plain full-screen placeholder until closed.
package com.kwad.sdk.api;

import android.app.Activity;

import standin.AdStandIn;

public class KsFullScreenVideoAd extends KsAdBase {
    public interface FullScreenVideoAdInteractionListener {
        void onAdClicked();

        void onVideoPlayStart();

        void onPageDismiss();
    }

    private FullScreenVideoAdInteractionListener listener;

    KsFullScreenVideoAd() {
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        AdStandIn.showFullScreen(activity, listener::onVideoPlayStart, listener::onAdClicked, listener::onPageDismiss);
    }
}
