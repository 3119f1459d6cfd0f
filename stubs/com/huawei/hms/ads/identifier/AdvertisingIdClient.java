// Stand-in for Huawei's advertising-id client (HMS, not served by any registry): there is no HMS
// service on this device, so no id is available and none is given (null).
package com.huawei.hms.ads.identifier;

import android.content.Context;

public class AdvertisingIdClient {
    public static final class Info {
        private String id;
        private boolean limitAdTrackingEnabled;

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTrackingEnabled;
        }
    }

    public static boolean isAdvertisingIdAvailable(Context context) {
        return false;
    }

    public static Info getAdvertisingIdInfo(Context context) {
        return null;
    }
}
