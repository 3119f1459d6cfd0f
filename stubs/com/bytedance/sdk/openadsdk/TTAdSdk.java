// Stand-in for GroMore's ad SDK (com.bytedance.sdk.openadsdk, not served by any registry): the
// SDK's start; no ad service is reached: init follows the app's activities for full-screen ads,
// start reports success and the SDK is ready from then on.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;

import standin.AdStandIn;

public final class TTAdSdk {
    public interface Callback {
        void success();

        void fail(int code, String message);
    }

    /** Makes the ad loaders. */
    public static final class AdManager {
        public TTAdNative createAdNative(Activity activity) {
            return new TTAdNative(activity != null ? activity : appContext);
        }
    }

    /** Takes the user's segment for the mediation's rules. */
    public static final class MediationManager {
        public void setUserInfoForSegment(MediationConfigUserInfoForSegment userInfo) {
        }
    }

    private static volatile boolean ready;
    private static Context appContext;

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig config) {
        appContext = context.getApplicationContext();
        AdStandIn.watch(context);
    }

    public static void start(Callback callback) {
        AdStandIn.post(() -> {
            ready = true;
            callback.success();
        });
    }

    public static boolean isSdkReady() {
        return ready;
    }

    public static AdManager getAdManager() {
        return new AdManager();
    }

    public static MediationManager getMediationManager() {
        return new MediationManager();
    }
}
