// Stand-in for Kuaishou's ad SDK (com.kwad, not served by any registry): what every
// loaded ad of the stand-in answers: a plain ad (interaction type 0) with no price.
package com.kwad.sdk.api;

abstract class KsAdBase implements BaseKSAd {
    public int getInteractionType() {
        return 0;
    }

    public int getECPM() {
        return 0;
    }
}
