// Stand-in for TopOn's SDK entry (com.anythink, not served by any registry): no ad service is
// reached; init only follows the app's activities for full-screen ads (see standin.AdStandIn).
package com.anythink.core.api;

import android.content.Context;
import android.os.Build;

import java.util.List;
import java.util.Map;

import standin.AdStandIn;

public final class ATSDK {
    /** Receives the test device's description. */
    public interface DeviceInfoListener {
        void onDeviceInfo(String info);
    }

    private ATSDK() {
    }

    public static void init(Context context, String appId, String appKey) {
        AdStandIn.watch(context);
        com.anythink.core.common.c.s.a().init(appId, appKey);
    }

    public static void setNetworkLogDebug(boolean debug) {
    }

    public static void integrationChecking(Context context) {
    }

    public static void testModeDeviceInfo(Context context, DeviceInfoListener listener) {
        listener.onDeviceInfo(Build.MANUFACTURER + " " + Build.MODEL);
    }

    public static void setATPrivacyConfig(ATPrivacyConfig config) {
    }

    public static void initCustomMap(Map<String, String> customMap) {
    }

    public static void setFilterNetworkFirmIdList(String placementId, List<String> firmIds) {
    }
}
