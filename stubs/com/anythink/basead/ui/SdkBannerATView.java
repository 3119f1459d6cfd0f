// Stand-in for an obfuscated internal of TopOn's SDK (com.anythink, not served by any registry): one of its
// own ad views, in which the app looks views up by name.
package com.anythink.basead.ui;

import android.content.Context;
import android.widget.FrameLayout;

public class SdkBannerATView extends FrameLayout {
    public SdkBannerATView(Context context) {
        super(context);
    }
}
