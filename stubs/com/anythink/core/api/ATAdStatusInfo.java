// Stand-in for TopOn's ad status (com.anythink, not served by any registry): holds the loaded ad's
// info; load() runs one load as the stand-in answers it (the fill switch of standin.AdStandIn),
// telling the ad-source listener the attempt and its result.
package com.anythink.core.api;

import java.util.function.Consumer;

import standin.AdStandIn;

public class ATAdStatusInfo {
    private ATAdInfo topAdInfo;

    public ATAdInfo getATTopAdInfo() {
        return topAdInfo;
    }

    public void load(String placementId, ATAdSourceStatusListener sources, Runnable loaded, Consumer<AdError> failed) {
        ATAdInfo info = new ATAdInfo(placementId);
        AdStandIn.load(() -> {
            if (sources != null) {
                sources.onAdSourceAttempt(info);
                sources.onAdSourceLoadFilled(info);
            }
            topAdInfo = info;
            loaded.run();
        }, () -> {
            if (sources != null) {
                sources.onAdSourceAttempt(info);
                sources.onAdSourceLoadFail(info, AdError.NO_FILL);
            }
            topAdInfo = null;
            failed.accept(AdError.NO_FILL);
        });
    }
}
