// Stand-in for GroMore's ad SDK (com.bytedance.sdk.openadsdk, not served by any registry): a loaded
// splash ad; shown, it is a plain placeholder in the container, dismissed after a while.
package com.bytedance.sdk.openadsdk;

import android.view.ViewGroup;

import standin.AdStandIn;

public class CSJSplashAd extends TTAdBase {
    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    private SplashAdListener listener;

    CSJSplashAd() {
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void showSplashView(ViewGroup container) {
        AdStandIn.showSplash(container, () -> listener.onSplashAdShow(this), () -> listener.onSplashAdClick(this),
                () -> listener.onSplashAdClose(this, 1));
    }
}
