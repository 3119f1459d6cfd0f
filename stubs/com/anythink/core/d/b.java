// Stand-in for an obfuscated internal of TopOn's SDK (com.anythink, not served by any registry): the app's
// settings as the SDK keeps them, opaque to the app, which only passes them along.
package com.anythink.core.d;

public class b {
    public static b a(String appKey) {
        return new b();
    }

    public a b(String appId) {
        return new a();
    }
}
