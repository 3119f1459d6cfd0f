// Stand-in for Baidu's ad SDK (com.baidu.mobads, not served by any registry): the
// full-screen video; a load answers loaded (or no fill); show puts the plain placeholder of
// standin.AdStandIn full screen over the current activity: shown, a tap a click, closing it
// completes the play and closes.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import standin.AdStandIn;

public class FullScreenVideoAd {
    public interface FullScreenVideoAdListener {
        void onAdLoaded();

        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdFailed(String message);

        void onAdSkip(float playScale);

        void playCompletion();

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();
    }

    private final Context context;
    private final FullScreenVideoAdListener listener;

    public FullScreenVideoAd(Context context, String adPlaceId, FullScreenVideoAdListener listener) {
        AdStandIn.watch(context);
        this.context = context;
        this.listener = listener;
    }

    public void load() {
        AdStandIn.load(listener::onAdLoaded, () -> listener.onAdFailed("no fill"));
    }

    public void show() {
        if (!AdStandIn.showFullScreen(context, listener::onAdShow, listener::onAdClick, () -> {
            listener.playCompletion();
            listener.onAdClose(1f);
        })) {
            listener.onAdFailed("no activity");
        }
    }

    public String getECPMLevel() {
        return "0";
    }
}
