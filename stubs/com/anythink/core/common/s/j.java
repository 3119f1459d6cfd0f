// Stand-in for an obfuscated internal of TopOn's SDK (com.anythink, not served by any registry): looks up a
// resource id of the app by type and name.
package com.anythink.core.common.s;

import android.content.Context;

public final class j {
    public static int a(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
