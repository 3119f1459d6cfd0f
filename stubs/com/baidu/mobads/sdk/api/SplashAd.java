// Stand-in for Baidu's ad SDK (com.baidu.mobads, not served by any registry): the
// splash ad; a load answers loaded (or no fill); show puts the plain placeholder of
// standin.AdStandIn in the container: present and exposed, a tap a click, dismissed after
// standin.AdStandIn.splashMillis.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.ViewGroup;

import standin.AdStandIn;

public class SplashAd {
    private final SplashInteractionListener listener;

    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashInteractionListener listener) {
        this.listener = listener;
    }

    public void load() {
        AdStandIn.load(listener::onADLoaded, () -> listener.onAdFailed("no fill"));
    }

    public void show(ViewGroup container) {
        AdStandIn.showSplash(container, () -> {
            listener.onAdPresent();
            listener.onAdExposed();
        }, listener::onAdClick, listener::onAdDismissed);
    }

    public void destroy() {
    }

    public String getECPMLevel() {
        return "0";
    }
}
