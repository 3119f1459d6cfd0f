// Stand-in for Kuaishou's ad SDK (com.kwad, not served by any registry): the
// rewarded video's controller, only listed as a class by the app's detail gatherers.
package com.kwad.components.ad.reward;

public class KsRewardVideoAdControl {
}
