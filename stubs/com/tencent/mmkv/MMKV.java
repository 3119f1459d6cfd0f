// Stand-in for com.tencent.mmkv.MMKV: the served library stores through a native library that loads
// only on Android devices, not on a desktop JVM. This keeps each store (one per id) in Android's
// SharedPreferences, with the members the app calls.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

public final class MMKV {
    public static final int MULTI_PROCESS_MODE = 2;

    private static Context appContext;

    private final SharedPreferences preferences;

    private MMKV(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static String initialize(Context context) {
        return initialize(context, context.getFilesDir().getAbsolutePath() + "/mmkv");
    }

    public static String initialize(Context context, String rootDir) {
        appContext = context.getApplicationContext();
        return rootDir;
    }

    public static MMKV mmkvWithID(String mmapID, int mode) {
        if (appContext == null) {
            throw new IllegalStateException("MMKV.initialize has not been called");
        }
        return new MMKV(appContext.getSharedPreferences(mmapID, Context.MODE_PRIVATE));
    }

    public boolean encode(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
        return true;
    }

    public boolean encode(String key, int value) {
        preferences.edit().putInt(key, value).apply();
        return true;
    }

    public boolean encode(String key, long value) {
        preferences.edit().putLong(key, value).apply();
        return true;
    }

    public boolean encode(String key, float value) {
        preferences.edit().putFloat(key, value).apply();
        return true;
    }

    public boolean encode(String key, String value) {
        preferences.edit().putString(key, value).apply();
        return true;
    }

    public boolean encode(String key, byte[] value) {
        String text = value == null ? null : Base64.encodeToString(value, Base64.NO_WRAP);
        preferences.edit().putString(key, text).apply();
        return true;
    }

    // MMKV keeps untyped bytes: a number or flag read as another of these types (or as text) is read as it, never refused
    private Object raw(String key) {
        return preferences.getAll().get(key);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        Object value = raw(key);
        return value instanceof Boolean ? (Boolean) value : value instanceof Number ? ((Number) value).longValue() != 0 : defaultValue;
    }

    public int decodeInt(String key, int defaultValue) {
        return (int) decodeLong(key, defaultValue);
    }

    public long decodeLong(String key, long defaultValue) {
        Object value = raw(key);
        return value instanceof Number ? ((Number) value).longValue() : value instanceof Boolean ? ((Boolean) value ? 1 : 0) : defaultValue;
    }

    public float decodeFloat(String key, float defaultValue) {
        Object value = raw(key);
        return value instanceof Number ? ((Number) value).floatValue() : defaultValue;
    }

    public String decodeString(String key, String defaultValue) {
        Object value = raw(key);
        return value == null ? defaultValue : String.valueOf(value);
    }

    public byte[] decodeBytes(String key, byte[] defaultValue) {
        String text = decodeString(key, null);
        return text == null ? defaultValue : Base64.decode(text, Base64.NO_WRAP);
    }

    public void removeValueForKey(String key) {
        preferences.edit().remove(key).apply();
    }

    public boolean containsKey(String key) {
        return preferences.contains(key);
    }

    public void clearAll() {
        preferences.edit().clear().apply();
    }
}
