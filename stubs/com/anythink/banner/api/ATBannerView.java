// Stand-in for TopOn's banner view (com.anythink, not served by any registry): a load fills it
// with the plain placeholder of standin.AdStandIn (or answers no fill); it is shown once attached,
// a tap is a click and its "Close" removes it.
package com.anythink.banner.api;

import android.content.Context;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdStatusInfo;

import standin.AdStandIn;

public class ATBannerView extends FrameLayout {
    private final ATAdStatusInfo status = new ATAdStatusInfo();
    private String placementId;
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        status.load(placementId, null, () -> {
            removeAllViews();
            addView(AdStandIn.placeholder(getContext(),
                    () -> listener.onBannerClicked(status.getATTopAdInfo()),
                    () -> {
                        removeAllViews();
                        listener.onBannerClose(status.getATTopAdInfo());
                    }));
            AdStandIn.onAttached(this, () -> listener.onBannerShow(status.getATTopAdInfo()));
            listener.onBannerLoaded();
        }, error -> listener.onBannerFailed(error));
    }

    public ATAdStatusInfo checkAdStatus() {
        return status;
    }

    public void destroy() {
        removeAllViews();
    }
}
