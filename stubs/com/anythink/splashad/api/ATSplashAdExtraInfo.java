// Stand-in for TopOn's splash dismiss details (com.anythink, not served by any registry).
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
}
