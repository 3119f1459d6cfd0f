// Stand-in for TopOn's privacy settings (com.anythink, not served by any registry): the device ids
// the app hands the SDK.
package com.anythink.core.api;

public interface ATPrivacyConfig {
    String getDevImei();

    String getDevOaid();

    String getDevGaid();
}
