// Stand-in for TopOn's splash ad (com.anythink, not served by any registry): a load answers
// loaded (or no fill); show puts the plain placeholder of standin.AdStandIn in the container:
// shown, a tap is a click, dismissed after standin.AdStandIn.splashMillis.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATAdStatusInfo;

import java.util.Map;

import standin.AdStandIn;

public class ATSplashAd {
    private final ATAdStatusInfo status = new ATAdStatusInfo();
    private final String placementId;
    private final ATSplashAdListener listener;
    private ATAdSourceStatusListener sources;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener, int timeoutMillis,
                      String defaultAdSourceConfig) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener sources) {
        this.sources = sources;
    }

    public void setLocalExtra(Map<String, Object> extra) {
    }

    public void loadAd() {
        status.load(placementId, sources, () -> listener.onAdLoaded(false), error -> listener.onNoAdError(error));
    }

    public void show(Activity activity, ViewGroup container) {
        AdStandIn.showSplash(container,
                () -> listener.onAdShow(status.getATTopAdInfo()),
                () -> listener.onAdClick(status.getATTopAdInfo()),
                () -> listener.onAdDismiss(status.getATTopAdInfo(), new ATSplashAdExtraInfo()));
    }

    public ATAdStatusInfo checkAdStatus() {
        return status;
    }
}
