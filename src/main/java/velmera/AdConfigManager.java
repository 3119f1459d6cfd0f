package velmera;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.tencent.mmkv.MMKV;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

import adtypes.BaseDetailGatherer;
import app.util.StringLookup;

public class AdConfigManager {
	public static AdConfigManager instance;
	public static long CACHE_DURATION_MS = 10800000L;
	public HashMap adConfigs = new HashMap();
	public HashMap bannerConfigs = new HashMap();
	public AtomicBoolean initialized = new AtomicBoolean(false);
	public long lastLoadTime = 0;

	public static AdConfigManager getInstance() {
		synchronized (AdConfigManager.class) {
			if (instance == null) {
				synchronized (AdConfigManager.class) {
					if (instance == null) {
						instance = new AdConfigManager();
					}
				}
			}
		}
		return instance;
	}

	public String getDefaultConfig(Context context) {
		if(context == null){
			return null;
		}
		return readAsset(context, StringLookup.StringDecoder.decode("", ""));
	}

	public final void parseConfig(JSONObject configJson) {
		try {
			JSONArray adArray = configJson.getJSONArray(StringLookup.StringDecoder.decode("", ""));
			if(adArray != null) {
				for (int index = 0; index < adArray.length(); ++index) {
					if (adArray.get(index) instanceof JSONObject) {
						AdConfig unit = AdConfig.fromJson((JSONObject) adArray.get(index));
						adConfigs.put(unit.version, unit);
					}
				}
			}
			JSONArray bannerArray = configJson.getJSONArray(StringLookup.StringDecoder.decode("", ""));
			if(bannerArray != null) {
				for (int index = 0; index < bannerArray.length(); ++index) {
					if (bannerArray.get(index) instanceof JSONObject) {
						AdConfig unit = AdConfig.fromJson((JSONObject) bannerArray.get(index));
						bannerConfigs.put(unit.version, unit);
					}
				}
			}
			JSONArray networks = configJson.getJSONArray(StringLookup.StringDecoder.decode("", ""));
			if(networks != null) {
				for (int index = 0; index < networks.length(); ++index) {
					if (networks.get(index) instanceof JSONObject) {
						JSONObject network = (JSONObject) networks.get(index);
						BaseDetailGatherer.putNetworkPriority(network.optInt(StringLookup.StringDecoder.decode("", "")),
								network.optInt(StringLookup.StringDecoder.decode("", "")));
					}
				}
			}
			lastLoadTime = System.currentTimeMillis();
		} catch (Exception e) {

		}
	}
	public final String readAsset(Context context, String path) {
		BufferedInputStream bis = null;
		String content = null;
		try {
			bis = new BufferedInputStream(context.getAssets().open(path));
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			byte[] buffer = new byte[10240];
			int bytesRead;
			while ((bytesRead = bis.read(buffer)) > 0) {
				baos.write(buffer, 0, bytesRead);
			}
			content = baos.toString(StringLookup.StringDecoder.decode("", ""));
		} catch (Exception e) {
		} finally {
			if (bis != null)
				try {
					bis.close();
				} catch (Exception e) {

				}
		}
		return content;
	}
	public AdConfig getAdConfig(int ver){
		return (AdConfig) adConfigs.get(ver);
	}
	public AdConfig getBannerConfig(int ver){
		return (AdConfig) bannerConfigs.get(ver);
	}
	public void init(final Context context) {
		String cfgStr;
		if(context == null) {
			return;
		}

		if(!initialized.getAndSet(true)) {
			MMKV.initialize(context);
		}

		if(isCacheValid()) {
			return;
		}

		if(null == (cfgStr = CacheStore.getCachedValue(context))) {
			ConfigLoader.fetchAsync(new ConfigLoader.LoadCallback() {
				@Override
				public void onSuccess(String config) {
					applyEncodedConfig(config);
				}

				@Override
				public void onFailed(int errorCode, String errorMessage) {
					applyEncodedConfig(getDefaultConfig(context));
				}
			});
			return;
		}
		applyEncodedConfig(cfgStr);
	}

	public void loadFromAsset(Context context, String assetName) {
		if(context == null) {
			return;
		}
		String asset = readAsset(context, assetName);
		try {
			JSONObject configJson = new JSONObject(asset);
			parseConfig(configJson);
		} catch (Exception e) {

		}
	}

	public void applyEncodedConfig(String encodedConfig) {
		CacheStore.saveValue(encodedConfig);
		if(TextUtils.isEmpty(encodedConfig)){
			return;
		}
		try {
			String json = new String(Base64.decode(encodedConfig, Base64.DEFAULT));
			JSONObject jsonObject = new JSONObject(json);
			parseConfig(jsonObject);
		} catch (Exception e) {

		}
	}
	public final boolean isCacheValid() {
		long currentTime = System.currentTimeMillis();
		return (currentTime - lastLoadTime) < CACHE_DURATION_MS && !adConfigs.isEmpty();
	}
}
