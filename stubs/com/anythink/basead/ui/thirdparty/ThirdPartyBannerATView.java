// Stand-in for an obfuscated internal of TopOn's SDK (com.anythink, not served by any registry): one of its
// own ad views, in which the app looks views up by name.
package com.anythink.basead.ui.thirdparty;

import android.content.Context;
import android.widget.FrameLayout;

public class ThirdPartyBannerATView extends FrameLayout {
    public ThirdPartyBannerATView(Context context) {
        super(context);
    }
}
