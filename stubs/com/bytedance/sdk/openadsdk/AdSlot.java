// Stand-in for GroMore's ad SDK (com.bytedance.sdk.openadsdk, not served by any registry): an ad
// request's placement, as the app's GroMore units hold it.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
}
