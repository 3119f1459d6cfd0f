// Stand-in for Baidu's ad SDK (com.baidu.mobads, not served by any registry): what the
// SDK may read on the device (the stand-in reads nothing).
package com.baidu.mobads.sdk.api;

public class MobadsPermissionSettings {
    public static void setPermissionReadDeviceID(boolean allowed) {
    }

    public static void setPermissionAppList(boolean allowed) {
    }

    public static void setPermissionLocation(boolean allowed) {
    }

    public static void setPermissionStorage(boolean allowed) {
    }
}
