// Stand-in for Baidu's ad SDK (com.baidu.mobads, not served by any registry): the
// landing-page settings (the stand-in opens no landing page).
package com.baidu.mobads.sdk.api;

public class AppActivity {
    public static void setActionBarColorTheme(ActionBarColorTheme theme) {
    }

    public static void canLpShowWhenLocked(boolean show) {
    }
}
