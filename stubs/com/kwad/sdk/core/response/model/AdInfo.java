// Stand-in for Kuaishou's ad SDK (com.kwad, not served by any registry): an ad's
// description, whose trace the app's gatherers read.
package com.kwad.sdk.core.response.model;

public class AdInfo {
    public String trace;
}
