package velmera;

import android.os.Looper;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

import app.util.StringLookup;

public class ConfigLoader {
	public interface LoadCallback {
		void onSuccess(String config);
		void onFailed(int errorCode, String errorMessage);
	}

	public static AtomicBoolean fetching = new AtomicBoolean(false);
	public static String url = StringLookup.StringDecoder.decode("", "");

	public static void fetch(LoadCallback callback) {
		doFetch(callback);
	}

	public static void doFetch(LoadCallback callback) {
		String responseString;
		JSONObject responseJson;
		if(fetching.getAndSet(true)){
			return;
		}
		try {
			responseString = new HttpFetcher().fetchBody(url);
			responseJson = new JSONObject(responseString);
			if(responseJson.has(StringLookup.StringDecoder.decode("", ""))){
				if(HttpURLConnection.HTTP_OK != responseJson.optInt(StringLookup.StringDecoder.decode("", ""))){
					callback.onFailed(responseJson.optInt(StringLookup.StringDecoder.decode("", "")),
							responseJson.optString(StringLookup.StringDecoder.decode("", "")));
				} else{
					callback.onSuccess(responseJson.optJSONObject(StringLookup.StringDecoder.decode("", ""))
							.optString(StringLookup.StringDecoder.decode("", "")));
				}
			} else{
				callback.onFailed(110111,StringLookup.StringDecoder.decode("", ""));
			}

		} catch (Exception e) {
			callback.onFailed(110110,StringLookup.StringDecoder.decode("", "")+e.toString());
		}
		fetching.set(false);
	}

	// Runs the fetch directly off the main thread, otherwise on a new background thread.
	public static void fetchAsync(final LoadCallback callback) {
		if( Looper.getMainLooper().getThread() != Thread.currentThread()) {
			doFetch(callback);
		} else {
			new Thread(new Runnable() {
				@Override
				public void run() {
					fetch(callback);
				}
			}).start();
		}
	}


	public static class HttpFetcher {

		public OkHttpClient client = new OkHttpClient();

		public HttpFetcher() {}

		public String fetchBody(String url) throws IOException {
			Request request = new Request.Builder()
					.url(url)
					.build();
			try (Response response = client.newCall(request).execute()) {
				return response.body().string();
			}
		}
	}

}
