// Stand-in for Kuaishou's ad SDK (com.kwad, not served by any registry): an ad
// request's placement.
package com.kwad.sdk.api;

public class KsScene {
    public static class Builder {
        public Builder(long posId) {
        }

        public KsScene build() {
            return new KsScene();
        }
    }
}
