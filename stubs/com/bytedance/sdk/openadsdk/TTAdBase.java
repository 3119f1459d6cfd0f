// Stand-in for GroMore's ad SDK (com.bytedance.sdk.openadsdk, not served by any registry): what
// every loaded ad of the SDK gives: the extra values of the ad source that filled it (none here).
package com.bytedance.sdk.openadsdk;

import java.util.Collections;
import java.util.Map;

public abstract class TTAdBase {
    public Map<String, Object> getMediaExtraInfo() {
        return Collections.emptyMap();
    }
}
