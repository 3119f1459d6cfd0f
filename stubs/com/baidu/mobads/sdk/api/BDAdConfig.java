// Stand-in for Baidu's ad SDK (com.baidu.mobads, not served by any registry): the SDK's
// start; no ad service is reached, init only follows the app's activities for full-screen ads.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import standin.AdStandIn;

public class BDAdConfig {
    private final Context context;

    private BDAdConfig(Context context) {
        this.context = context;
    }

    public void init() {
        AdStandIn.watch(context);
    }

    public static class Builder {
        public Builder setAppsid(String appsid) {
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig(context);
        }
    }
}
