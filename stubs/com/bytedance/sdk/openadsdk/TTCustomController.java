// Stand-in for GroMore's ad SDK (com.bytedance.sdk.openadsdk, not served by any registry): what the
// app lets the SDK read on the device.
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {
    public abstract boolean isCanUsePhoneState();

    public abstract boolean isCanUseWriteExternal();

    public abstract boolean isCanUseLocation();

    public abstract boolean isCanUseWifiState();

    public abstract boolean alist();

    public abstract String getDevImei();

    public abstract String getAndroidId();

    public abstract String getDevOaid();

    public abstract String getMacAddress();
}
