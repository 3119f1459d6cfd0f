// Stand-in for GroMore's ad SDK (com.bytedance.sdk.openadsdk, not served by any registry): a loaded
// full-screen (interstitial) ad; shown, it is a plain full-screen placeholder until closed.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import standin.AdStandIn;

public class TTFullScreenVideoAd extends TTAdBase {
    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();
    }

    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd() {
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        AdStandIn.showFullScreen(activity, listener::onAdShow, listener::onAdVideoBarClick, listener::onAdClose);
    }
}
