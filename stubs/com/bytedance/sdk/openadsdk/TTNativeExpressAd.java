// Stand-in for GroMore's ad SDK (com.bytedance.sdk.openadsdk, not served by any registry): a loaded
// express (feed or banner) ad; rendered, its view is a plain placeholder that reports when shown.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import standin.AdStandIn;

public class TTNativeExpressAd extends TTAdBase {
    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    private final Context context;
    private ExpressAdInteractionListener listener;
    private View view;

    TTNativeExpressAd(Context context) {
        this.context = context;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        AdStandIn.post(() -> {
            if (context == null) {
                listener.onRenderFail(null, "no context", 1);
                return;
            }
            view = AdStandIn.placeholder(context, () -> listener.onAdClicked(view, 1), null);
            AdStandIn.onAttached(view, () -> listener.onAdShow(view, 1));
            listener.onRenderSuccess(view, -1, -2);
        });
    }

    public View getExpressAdView() {
        return view;
    }

    public void destroy() {
        view = null;
    }
}
