// Stand-in for Kuaishou's ad SDK (com.kwad, not served by any registry): its
// resource ids, of which the app uses the white colour (the framework's white here).
package com.kwad.sdk;

public final class R {
    public static final class color {
        public static final int white = android.R.color.white;
    }
}
