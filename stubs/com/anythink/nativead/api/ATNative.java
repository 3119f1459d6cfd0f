// Stand-in for TopOn's native ad loader (com.anythink, not served by any registry): a request
// answers loaded with a NativeAd (or no fill).
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATAdStatusInfo;

import java.util.Map;

public class ATNative {
    private final ATAdStatusInfo status = new ATAdStatusInfo();
    private final Context context;
    private final String placementId;
    private final ATNativeNetworkListener listener;
    private ATAdSourceStatusListener sources;
    private NativeAd nativeAd;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> extra) {
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener sources) {
        this.sources = sources;
    }

    public void makeAdRequest() {
        status.load(placementId, sources, () -> {
            nativeAd = new NativeAd(context, status.getATTopAdInfo());
            listener.onNativeAdLoaded();
        }, error -> listener.onNativeAdLoadFail(error));
    }

    public ATAdStatusInfo checkAdStatus() {
        return status;
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }
}
