// Stand-in for Baidu's ad SDK (com.baidu.mobads, not served by any registry): the
// landing page's action bar colours.
package com.baidu.mobads.sdk.api;

public enum ActionBarColorTheme {
    ACTION_BAR_WHITE_THEME
}
