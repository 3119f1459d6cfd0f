// Stand-in for GDT's ad SDK (com.qq.e, not served by any registry): the splash
// ad; a fetch answers loaded (or no fill); show puts the plain placeholder of standin.AdStandIn
// in the container: present and exposed, a tap a click, dismissed after
// standin.AdStandIn.splashMillis.
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.SystemClock;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

import standin.AdStandIn;

public class SplashAD {
    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.listener = listener;
    }

    public void fetchAdOnly() {
        AdStandIn.load(() -> listener.onADLoaded(SystemClock.elapsedRealtime() + 30 * 60 * 1000L),
                () -> listener.onNoAD(new AdError(204, "no fill")));
    }

    public void showAd(ViewGroup container) {
        AdStandIn.showSplash(container, () -> {
            listener.onADPresent();
            listener.onADExposure();
        }, listener::onADClicked, listener::onADDismissed);
    }

    public String getAdNetWorkName() {
        return "";
    }

    public String getECPMLevel() {
        return "0";
    }
}
