// Stand-in for Kuaishou's ad SDK (com.kwad, not served by any registry): a loaded
// splash ad; shown, it is a plain placeholder in the container, dismissed after a while.
package com.kwad.sdk.api;

import android.view.ViewGroup;

import standin.AdStandIn;

public class KsSplashScreenAd extends KsAdBase {
    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowStart();

        void onAdShowEnd();
    }

    KsSplashScreenAd() {
    }

    public void showSplashView(ViewGroup container, SplashScreenAdInteractionListener listener) {
        AdStandIn.showSplash(container, listener::onAdShowStart, listener::onAdClicked, listener::onAdShowEnd);
    }
}
