/*
 * Fills the ReportInfo fields from the first object of a JSON array in a root object. Strings come
 * from optString and numbers from optInt. A user agent is read only when its key is present,
 * trying up to three keys in turn. toMap is passed straight to ReportInfo.
 */
package ad.parse;

import ad.base.ReportInfo;

import app.util.StringDecoder;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdInfoParser extends ReportInfo {

    @Override
    public HashMap toMap() {
        return super.toMap();
    }

    /**
     * Computed once when the class loads, from the same decoder the parser uses for its keys.
     */
    public static final String DEFAULT_KEY = StringDecoder.decode("", "");



    /**
     * Reads the first entry of the ad info array into this report's fields.
     *
     * @param json root的json
     */
    public void parseAdInfo(JSONObject json) {

        try {
            // A missing or non-array value gives null, which requireNonNull turns into an
            // exception, so no field is touched.
            final JSONArray adInfoList = json.optJSONArray(StringDecoder.decode("", ""));
            Objects.requireNonNull(adInfoList);

            // Throws on an empty array or a non-object first entry, again leaving every field
            // unchanged.
            final JSONObject adObject = adInfoList.getJSONObject(0);
            // On Android, optString yields an empty string for a missing key, so absent values
            // overwrite earlier ones with "".
            language = adObject.optString(StringDecoder.decode("", ""));
            appId = adObject.optString(StringDecoder.decode("", ""));
            appVersion = adObject.optString(StringDecoder.decode("", ""));
            appName = adObject.optString(StringDecoder.decode("", ""));
            packageName = adObject.optString(StringDecoder.decode("", ""));
            country = adObject.optString(StringDecoder.decode("", ""));
            deviceId = adObject.optString(StringDecoder.decode("", ""));
            model = adObject.optString(StringDecoder.decode("", ""));
            sdkVersion = adObject.optString(StringDecoder.decode("", ""));
            // optInt gives 0 for missing or non-numeric values, so a zero density or screen size
            // can mean "absent".
            densityDpi = adObject.optInt(StringDecoder.decode("", ""));
            screenWidth = adObject.optInt(StringDecoder.decode("", ""));
            screenHeight = adObject.optInt(StringDecoder.decode("", ""));
            networkType = adObject.optString(StringDecoder.decode("", ""));
            osVersion = adObject.optString(StringDecoder.decode("", ""));
            androidId = adObject.optString(StringDecoder.decode("", ""));
            extra = adObject.optString(StringDecoder.decode("", ""));
            // When this key is absent, userAgent keeps whatever value it already had. When
            // present, the two checks below try fallback keys while the result is still empty.
            if (adObject.has(StringDecoder.decode("", ""))) {
                userAgent = adObject.optString(StringDecoder.decode("", ""));
                if (TextUtils.isEmpty(userAgent)) {
                    userAgent = adObject.optString(StringDecoder.decode("", ""));
                }
                if (TextUtils.isEmpty(userAgent)) {
                    userAgent = adObject.optString(StringDecoder.decode("", ""));
                }
            }

        } catch (Exception e) {
        }
    }
}
