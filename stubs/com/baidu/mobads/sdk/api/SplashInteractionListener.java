// Stand-in for Baidu's ad SDK (com.baidu.mobads, not served by any registry): the
// splash ad's listener.
package com.baidu.mobads.sdk.api;

public interface SplashInteractionListener {
    void onADLoaded();

    void onAdFailed(String message);

    void onAdPresent();

    void onAdExposed();

    void onAdClick();

    void onAdDismissed();

    void onAdSkip();

    void onLpClosed();

    void onAdCacheSuccess();

    void onAdCacheFailed();
}
