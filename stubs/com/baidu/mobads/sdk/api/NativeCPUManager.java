// Stand-in for Baidu's ad SDK (com.baidu.mobads, not served by any registry): the
// content (news) feed loader; the stand-in has no content to give, so a load answers no fill.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

import standin.AdStandIn;

public class NativeCPUManager {
    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> data);

        void onAdError(String message, int code);

        void onDisLikeAdClick(int position, String reason);

        void onLpCustomEventCallBack(HashMap<String, Object> event, DataPostBackListener listener);

        void onExitLp();

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();
    }

    public interface DataPostBackListener {
    }

    private final CPUAdListener listener;

    public NativeCPUManager(Context context, String appId, CPUAdListener listener) {
        this.listener = listener;
    }

    public void setRequestParameter(CPUAdRequest request) {
    }

    public void setRequestTimeoutMillis(int millis) {
    }

    public void loadAd(int page, int count, boolean showNow) {
        AdStandIn.post(() -> listener.onAdError("no fill", 204));
    }
}
