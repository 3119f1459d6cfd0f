// Stand-in for an obfuscated internal of TopOn's SDK (com.anythink, not served by any registry): one of its
// own ad views, in which the app looks views up by name.
package com.anythink.basead.ui.component.emdcardimprove;

import android.content.Context;
import android.widget.FrameLayout;

public class RedPacketPage extends FrameLayout {
    public RedPacketPage(Context context) {
        super(context);
    }
}
