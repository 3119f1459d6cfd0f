// Stand-in for Kuaishou's ad SDK (com.kwad, not served by any registry): a loaded
// ad, as the app's units and detail gatherers read it.
package com.kwad.sdk.api;

public interface BaseKSAd {
    int getInteractionType();

    int getECPM();
}
