// Stand-in for GroMore's ad SDK (com.bytedance.sdk.openadsdk, not served by any registry): the ad
// loader the app's GroMore units load through. No ad service is reached: each load answers through
// the given listener on the main looper, with a loaded ad or "no fill" (standin.AdStandIn.fill).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.Collections;
import java.util.List;

import standin.AdStandIn;

public class TTAdNative {
    public static final int NO_FILL = 20001;

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onError(int code, String message);
    }

    public interface FullScreenVideoAdListener {
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onError(int code, String message);
    }

    public interface RewardVideoAdListener {
        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onError(int code, String message);
    }

    public interface NativeExpressAdListener {
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);

        void onError(int code, String message);
    }

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeoutMillis) {
        AdStandIn.load(() -> listener.onSplashLoadSuccess(new CSJSplashAd()), () -> listener.onError(NO_FILL, "no fill"));
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        AdStandIn.load(() -> listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd()), () -> listener.onError(NO_FILL, "no fill"));
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        AdStandIn.load(() -> listener.onRewardVideoAdLoad(new TTRewardVideoAd()), () -> listener.onError(NO_FILL, "no fill"));
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(listener);
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(listener);
    }

    private void loadExpress(NativeExpressAdListener listener) {
        AdStandIn.load(() -> listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(context))),
                () -> listener.onError(NO_FILL, "no fill"));
    }
}
