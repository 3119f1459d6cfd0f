// Stand-in for GroMore's ad SDK (com.bytedance.sdk.openadsdk, not served by any registry): the user's
// segment; the app sets only custom infos, the other values stay unset (null).
package com.bytedance.sdk.openadsdk.mediation.init;

import java.util.Map;

public class MediationConfigUserInfoForSegment {
    private Map<String, String> customInfos;

    public void setCustomInfos(Map<String, String> customInfos) {
        this.customInfos = customInfos;
    }

    public Map<String, String> getCustomInfos() {
        return customInfos;
    }

    public String getGender() {
        return null;
    }

    public String getChannel() {
        return null;
    }

    public String getUserId() {
        return null;
    }

    public String getAge() {
        return null;
    }

    public String getSubChannel() {
        return null;
    }

    public String getUserValueGroup() {
        return null;
    }
}
