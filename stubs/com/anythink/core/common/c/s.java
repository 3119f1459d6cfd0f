// Stand-in for an obfuscated internal of TopOn's SDK (com.anythink, not served by any registry): the SDK's
// state, here the app id and key ATSDK.init was given.
package com.anythink.core.common.c;

public final class s {
    private static final s INSTANCE = new s();
    private String appId;
    private String appKey;

    public static s a() {
        return INSTANCE;
    }

    public void init(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    public String o() {
        return appId;
    }

    public String f() {
        return appKey;
    }
}
