// Stand-in for Kuaishou's ad SDK (com.kwad, not served by any registry): a loaded
// interstitial ad; shown, it is a plain full-screen placeholder until closed.
package com.kwad.sdk.api;

import android.app.Activity;

import standin.AdStandIn;

public class KsInterstitialAd extends KsAdBase {
    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClosed();
    }

    private AdInteractionListener listener;

    KsInterstitialAd() {
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void showInterstitialAd(Activity activity) {
        AdStandIn.showFullScreen(activity, listener::onAdShow, listener::onAdClicked, listener::onAdClosed);
    }
}
