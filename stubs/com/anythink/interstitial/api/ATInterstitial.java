// Stand-in for TopOn's interstitial ad (com.anythink, not served by any registry): a load answers
// loaded (or no fill); show puts the plain placeholder of standin.AdStandIn full screen: shown,
// a tap is a click, closing it is close.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;

import standin.AdStandIn;

public class ATInterstitial {
    private final ATAdStatusInfo status = new ATAdStatusInfo();
    private final String placementId;
    private ATInterstitialListener listener;
    private ATAdSourceStatusListener sources;

    public ATInterstitial(Context context, String placementId) {
        AdStandIn.watch(context);
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener sources) {
        this.sources = sources;
    }

    public void load() {
        status.load(placementId, sources, () -> listener.onInterstitialAdLoaded(),
                error -> listener.onInterstitialAdLoadFail(error));
    }

    public void show(Activity activity) {
        if (!AdStandIn.showFullScreen(activity,
                () -> listener.onInterstitialAdShow(status.getATTopAdInfo()),
                () -> listener.onInterstitialAdClicked(status.getATTopAdInfo()),
                () -> listener.onInterstitialAdClose(status.getATTopAdInfo()))) {
            listener.onInterstitialAdVideoError(new AdError("-1", "no activity"));
        }
    }

    public ATAdStatusInfo checkAdStatus() {
        return status;
    }
}
