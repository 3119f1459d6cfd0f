// Stand-in for Kuaishou's ad SDK (com.kwad, not served by any registry): the SDK's
// entry, handing out the ad loader.
package com.kwad.sdk.api;

public final class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    private KsAdSDK() {
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
