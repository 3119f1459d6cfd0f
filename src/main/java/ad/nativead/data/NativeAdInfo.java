/*
 * Extends the inherited report record with two text fields, subtitle and tagline, and fills the
 * record from a JSON object. parseFromJson copies top-level and nested values into fields. Earlier
 * keys win, and fallback keys are read only when a field came back empty. toMap adds the tagline
 * to the inherited map, and toString renders selected fields as a quoted list. The static
 * describePatternType turns an ad pattern number into a label, and both subclasses in this package
 * use it. Every JSON and map key comes from StringResolver at runtime.
 */
package ad.nativead.data;

import ad.base.ReportInfo;
import ad.config.TextAppender;
import velmera.StringBuilderHelper;
import builder.BuilderHelper;
import util.StringResolver;

import android.text.TextUtils;

import java.util.HashMap;

import org.json.JSONObject;

public class NativeAdInfo extends ReportInfo {

    /**
     * Sixteen public key constants resolved once at class load; this class's own methods never
     * read them.
     */
    public static final String KEY_ONE = StringResolver.resolve("",
            "");
    public static final String KEY_TWO = StringResolver.resolve("",
            "");
    public static final String KEY_THREE = StringResolver.resolve("",
            "");
    public static final String KEY_FOUR = StringResolver.resolve("",
            "");
    public static final String KEY_FIVE = StringResolver.resolve("",
            "");
    public static final String KEY_SIX = StringResolver.resolve("",
            "");
    public static final String KEY_SEVEN = StringResolver.resolve("",
            "");
    public static final String KEY_EIGHT = StringResolver.resolve("",
            "");
    public static final String KEY_NINE = StringResolver.resolve("",
            "");
    public static final String KEY_TEN = StringResolver.resolve("",
            "");
    public static final String KEY_ELEVEN = StringResolver.resolve("",
            "");
    public static final String KEY_TWELVE = StringResolver.resolve("",
            "");
    public static final String KEY_THIRTEEN = StringResolver.resolve("",
            "");
    public static final String KEY_FOURTEEN = StringResolver.resolve("",
            "");
    public static final String KEY_FIFTEEN = StringResolver.resolve("",
            "");
    public static final String KEY_SIXTEEN = StringResolver.resolve("",
            "");
    /**
     * Filled by parseFromJson and printed by toString, but never added to the map by toMap.
     */
    public String subtitle;
    /**
     * Read from a primary key with a fallback key, and put in the map only when non-empty.
     */
    public String tagline;

    /**
     * Codes 1 through 4 each return their own fixed resolved label. Any other code, such as 0 or
     * 5, is passed with a fresh StringBuilder to TextAppender.appendJoined, and that call's result
     * is returned.
     */
    public static String describePatternType(int i) {
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        return TextAppender.appendJoined("", "", new StringBuilder(), i);
                    } else {
                        return StringResolver.resolve("", "");
                    }
                } else {
                    return StringResolver.resolve("", "");
                }
            } else {
                return StringResolver.resolve("", "");
            }
        } else {
            return StringResolver.resolve("", "");
        }
    }

    @Override
    public HashMap toMap() {
        // Starting from the parent map keeps inherited entries, and subclasses add theirs on top
        // of this result.
        HashMap map = super.toMap();
        // A null or empty tagline adds no key at all, rather than an empty value.
        if (!TextUtils.isEmpty(this.tagline)) {
            map.put(StringResolver.resolve("", ""), this.tagline);
        }
        return map;
    }

    /**
     * Each top-level optString call overwrites its field, with an empty string when the key is
     * absent, so values set earlier are lost unless the JSON carries them again.
     */
    public void parseFromJson(JSONObject json) {
        this.language = json.optString(StringResolver.resolve("", ""));
        this.country = json.optString(StringResolver.resolve("", ""));
        this.timezone = json.optString(StringResolver.resolve("", ""));
        this.osVersion = json.optString(StringResolver.resolve("", ""));
        this.packageName = json.optString(StringResolver.resolve("", ""));
        this.sdkVersion = json.optString(StringResolver.resolve("", ""));
        this.networkType = json.optString(StringResolver.resolve("", ""));
        this.sessionId = json.optString(StringResolver.resolve("", ""));
        // When the nested object is missing, appId, appName, appVersion and userAgent keep
        // whatever they held before.
        JSONObject nestedJson = json.optJSONObject(StringResolver.resolve("", ""));
        if (nestedJson != null) {
            this.appId = nestedJson.optString(StringResolver.resolve("", ""));
            this.appName = nestedJson.optString(StringResolver.resolve("", ""));
            // The check uses has, not emptiness, so a first key that is present but empty still
            // wins over the second.
            if (nestedJson.has(StringResolver.resolve("", ""))) {
                this.appVersion = nestedJson.optString(StringResolver.resolve("", ""));
            } else if (nestedJson.has(StringResolver.resolve("", ""))) {
                this.appVersion = nestedJson.optString(StringResolver.resolve("", ""));
            }
            if (nestedJson.has(StringResolver.resolve("", ""))) {
                this.userAgent = nestedJson.optString(StringResolver.resolve("", ""));
            }
            // Inside the inner object, packageName is used only if the top-level value was empty,
            // while appId always replaces the value just read from the nested object.
            if (nestedJson.has(StringResolver.resolve("", ""))) {
                JSONObject innerJson = nestedJson.optJSONObject(StringResolver.resolve("", ""));
                if (TextUtils.isEmpty(this.packageName)) {
                    this.packageName = innerJson.optString(StringResolver.resolve("", ""));
                }
                if (innerJson.has(StringResolver.resolve("", ""))) {
                    this.appId = innerJson.optString(StringResolver.resolve("", ""));
                }
            }
        }
        this.androidId = json.optString(StringResolver.resolve("", ""));
        this.tagline = json.optString(StringResolver.resolve("", ""));
        // fall back to a second key when the first one is missing or empty
        if (TextUtils.isEmpty(this.tagline)) {
            this.tagline = json.optString(StringResolver.resolve("", ""));
        }
        this.subtitle = json.optString(StringResolver.resolve("", ""));
        // androidId falls back to a second top-level key only when the first gave an empty string.
        if (TextUtils.isEmpty(this.androidId)) {
            this.androidId = json.optString(StringResolver.resolve("", ""));
        }
        // optInt yields 0 when the key is missing or not numeric, so 0 also means unknown for
        // these three ints.
        this.densityDpi = json.optInt(StringResolver.resolve("", ""));
        // Runs after the top-level read above, so the fallback key matters only when the first
        // network key was absent or empty.
        if (TextUtils.isEmpty(this.networkType)) {
            this.networkType = json.optString(StringResolver.resolve("", ""));
        }
        this.screenWidth = json.optInt(StringResolver.resolve("", ""));
        this.screenHeight = json.optInt(StringResolver.resolve("", ""));
    }

    @Override
    public String toString() {
        // Appends a resolved header, then each field through StringBuilderHelper.appendPart with a
        // single-quote character. The closing call appends userAgent followed by the quote and
        // brace.
        StringBuilder sb = new StringBuilder();
        sb.append(StringResolver.resolve("", ""));
        StringBuilderHelper.appendPart(sb, this.packageName, '\'', "", "");
        StringBuilderHelper.appendPart(sb, this.appVersion, '\'', "", "");
        StringBuilderHelper.appendPart(sb, this.deviceId, '\'', "", "");
        StringBuilderHelper.appendPart(sb, this.model, '\'', "", "");
        StringBuilderHelper.appendPart(sb, this.brand, '\'', "", "");
        StringBuilderHelper.appendPart(sb, this.osVersion, '\'', "", "");
        StringBuilderHelper.appendPart(sb, this.networkType, '\'', "", "");
        StringBuilderHelper.appendPart(sb, this.appVersion, '\'', "", "");
        StringBuilderHelper.appendPart(sb, this.sdkVersion, '\'', "", "");
        StringBuilderHelper.appendPart(sb, this.subtitle, '\'', "", "");
        return BuilderHelper.appendValue(sb, this.userAgent, "'}");
    }
}
