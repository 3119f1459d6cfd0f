// Stand-in for GroMore's ad SDK (com.bytedance.sdk.openadsdk, not served by any registry): a loaded
// ad of one kind, only looked for by type by the app's detail gatherers.
package com.bytedance.sdk.openadsdk;

public interface TTFullScreenVideoAd {
}
