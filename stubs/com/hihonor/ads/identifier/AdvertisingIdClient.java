// Stand-in for Honor's advertising-id client (not served by any registry): there is no Honor
// ads service on this device, so no id is available and none is given (null).
package com.hihonor.ads.identifier;

import android.content.Context;

public class AdvertisingIdClient {
    public static final class Info {
        public String id;
        public boolean isLimit;
    }

    public static boolean isAdvertisingIdAvailable(Context context) {
        return false;
    }

    public static Info getAdvertisingIdInfo(Context context) {
        return null;
    }
}
