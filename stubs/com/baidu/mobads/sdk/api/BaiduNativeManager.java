// Stand-in for Baidu's ad SDK (com.baidu.mobads, not served by any registry): the
// express (template) ad loader; a load answers one ExpressResponse (or no fill).
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.Collections;
import java.util.List;

import standin.AdStandIn;

public class BaiduNativeManager {
    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> responses);

        void onNoAd(int code, String message, ExpressResponse response);

        void onNativeFail(int code, String message, ExpressResponse response);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    private final Context context;

    public BaiduNativeManager(Context context, String adPlaceId) {
        this.context = context;
    }

    public void loadExpressAd(RequestParameters parameters, ExpressAdListener listener) {
        AdStandIn.load(() -> listener.onNativeLoad(Collections.singletonList(new ExpressResponse(context))),
                () -> listener.onNoAd(204, "no fill", null));
    }
}
