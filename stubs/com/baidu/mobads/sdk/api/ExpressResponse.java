// Stand-in for Baidu's ad SDK (com.baidu.mobads, not served by any registry): a
// loaded express ad; render makes the plain placeholder of standin.AdStandIn, its being attached
// is the exposure and a tap the click.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;

import standin.AdStandIn;

public class ExpressResponse {
    public interface ExpressInteractionListener {
        void onAdClick();

        void onAdExposed();

        void onAdUnionClick();

        void onAdRenderSuccess(View view, float width, float height);

        void onAdRenderFail(View view, String reason, int code);
    }

    private final Context context;
    private ExpressInteractionListener listener;
    private View adView;

    ExpressResponse(Context context) {
        this.context = context;
    }

    public void setInteractionListener(ExpressInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        adView = AdStandIn.placeholder(context, () -> {
            if (listener != null) listener.onAdClick();
        }, null);
        AdStandIn.onAttached(adView, () -> {
            if (listener != null) listener.onAdExposed();
        });
        if (listener != null) listener.onAdRenderSuccess(adView, -1, -2);
    }

    public View getExpressAdView() {
        return adView;
    }

    public String getECPMLevel() {
        return "0";
    }
}
