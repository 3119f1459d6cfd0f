package velmera;

import android.content.Context;

import com.tencent.mmkv.MMKV;

// Keeps the last fetched (encoded) ad config between runs, for AdConfigManager
final class CacheStore {
	private static final String KEY = "config";

	private CacheStore() {
	}

	private static MMKV store() {
		return MMKV.mmkvWithID("velmera", MMKV.MULTI_PROCESS_MODE);
	}

	static String getCachedValue(Context context) {
		return store().decodeString(KEY, null);
	}

	static void saveValue(String value) {
		store().encode(KEY, value);
	}
}
