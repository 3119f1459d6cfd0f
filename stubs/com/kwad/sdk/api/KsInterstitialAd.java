// Stand-in for Kuaishou's ad SDK (com.kwad, not served by any registry): a loaded
// ad of one kind, as the app's detail gatherers read it.
package com.kwad.sdk.api;

public interface KsInterstitialAd extends BaseKSAd {
}
