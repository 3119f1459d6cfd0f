// Stand-in for TopOn's loaded-ad description (com.anythink, not served by any registry): the
// stand-in serves its own placeholder, so no network (firm 0) and an eCPM of 0.
package com.anythink.core.api;

import java.util.HashMap;
import java.util.Map;

public class ATAdInfo {
    private final String placementId;
    private final Map<String, Object> extInfoMap = new HashMap<>();

    public ATAdInfo(String placementId) {
        this.placementId = placementId;
    }

    public int getNetworkFirmId() {
        return 0;
    }

    public double getEcpm() {
        return 0;
    }

    public String getNetworkPlacementId() {
        return placementId;
    }

    public Map<String, Object> getExtInfoMap() {
        return extInfoMap;
    }

    public int getAdSourceAdType() {
        return 0;
    }

    @Override
    public String toString() {
        return "ATAdInfo{placementId=" + placementId + "}";
    }
}
