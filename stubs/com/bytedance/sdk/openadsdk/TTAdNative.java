// Stand-in for GroMore's ad SDK (com.bytedance.sdk.openadsdk, not served by any registry): the ad
// loader the app's GroMore units load through.
package com.bytedance.sdk.openadsdk;

public class TTAdNative {
}
