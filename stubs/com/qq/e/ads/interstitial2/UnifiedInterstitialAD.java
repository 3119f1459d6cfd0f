// Stand-in for GDT's ad SDK (com.qq.e, not served by any registry): the
// interstitial; a load answers received and rendered (or no fill); show puts the plain
// placeholder of standin.AdStandIn full screen: opened and exposed, a tap a click, closing it
// closes.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import standin.AdStandIn;

public class UnifiedInterstitialAD {
    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
    }

    public void setVideoOption(VideoOption option) {
    }

    public void loadAD() {
        AdStandIn.load(() -> {
            listener.onADReceive();
            listener.onRenderSuccess();
        }, () -> listener.onNoAD(new AdError(204, "no fill")));
    }

    public void show(Activity activity) {
        AdStandIn.showFullScreen(activity, () -> {
            listener.onADOpened();
            listener.onADExposure();
        }, listener::onADClicked, listener::onADClosed);
    }

    public void destroy() {
    }

    public String getAdNetWorkName() {
        return "";
    }

    public int getAdPatternType() {
        return 0;
    }

    public String getECPMLevel() {
        return "0";
    }

    public int getECPM() {
        return 0;
    }
}
