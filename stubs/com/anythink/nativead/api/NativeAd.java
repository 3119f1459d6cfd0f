// Stand-in for TopOn's loaded native ad (com.anythink, not served by any registry): rendering
// puts the plain placeholder of standin.AdStandIn in the ad view; once prepared, the view being
// attached is the impression, a tap a click, its "Close" the dislike.
package com.anythink.nativead.api;

import android.content.Context;
import android.view.View;

import com.anythink.core.api.ATAdInfo;

import standin.AdStandIn;

public class NativeAd {
    private final Context context;
    private final ATAdInfo adInfo;
    private ATNativeEventListener eventListener;
    private ATNativeDislikeListener dislikeListener;
    private ATNativeAdView adView;

    public NativeAd(Context context, ATAdInfo adInfo) {
        this.context = context;
        this.adInfo = adInfo;
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        eventListener = listener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
        dislikeListener = listener;
    }

    public void renderAdContainer(ATNativeAdView view, View selfRenderView) {
        adView = view;
        view.removeAllViews();
        view.addView(selfRenderView != null ? selfRenderView : AdStandIn.placeholder(context,
                () -> {
                    if (eventListener != null) eventListener.onAdClicked(view, adInfo);
                },
                () -> {
                    view.removeAllViews();
                    if (dislikeListener != null) dislikeListener.onAdCloseButtonClick(view, adInfo);
                }));
    }

    public void prepare(ATNativeAdView view, Object prepareInfo) {
        AdStandIn.onAttached(view, () -> {
            if (eventListener != null) eventListener.onAdImpressed(view, adInfo);
        });
    }

    public void destory() {
        if (adView != null) adView.removeAllViews();
    }

    public ATAdInfo getAdInfo() {
        return adInfo;
    }
}
