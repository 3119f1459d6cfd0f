// Stand-in for Baidu's ad SDK (com.baidu.mobads, not served by any registry): the
// express interstitial; a load answers loaded (or no fill); show puts the plain placeholder of
// standin.AdStandIn full screen: exposed, a tap a click, closing it closes.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

import standin.AdStandIn;

public class ExpressInterstitialAd {
    private ExpressInterstitialListener listener;

    public ExpressInterstitialAd(Context context, String adPlaceId) {
        AdStandIn.watch(context);
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        AdStandIn.load(listener::onADLoaded, () -> listener.onNoAd(204, "no fill"));
    }

    public void show(Activity activity) {
        if (!AdStandIn.showFullScreen(activity, listener::onADExposed, listener::onAdClick, listener::onAdClose)) {
            listener.onADExposureFailed();
        }
    }

    public String getECPMLevel() {
        return "0";
    }
}
