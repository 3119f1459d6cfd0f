// Stand-in for the consent/report SDK's client (no registry serves it, its server can't be had):
// starts at once on this device and keeps the reported events in memory; sending moves them to the
// sent list. It has no agreement step of its own, so its agreement listener is kept but never called.
package reflect.marker;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import adreport.RequestMaps;
import agreement.AgreementListener;
import consent.ConsentConfig;
import consent.ConsentListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class AdReportClient {
  public static final AdReportClient instance = new AdReportClient();

  private final List<String> pendingReports = new ArrayList<>();
  private final List<String> sentReports = new ArrayList<>();
  private ConsentConfig config;
  private SharedPreferences store;
  private Context context;
  private boolean initialized;
  private AgreementListener agreementListener;

  public final Status status = new Status();

  public static AdReportClient instance() {
    return instance;
  }

  public static AdReportClient getInstance() {
    return instance;
  }

  public static AdReportClient get() {
    return instance;
  }

  public static void start(Context context, ConsentConfig config, RequestMaps requestMaps, ConsentListener listener) {
    instance.config = config;
    instance.context = context.getApplicationContext();
    instance.store = context.getSharedPreferences("ad_report_client", Context.MODE_PRIVATE);
    instance.initialized = true;
    new Handler(Looper.getMainLooper()).post(listener::onInitComplete);
  }

  public static void setAgreementListener(AgreementListener listener) {
    instance.agreementListener = listener;
  }

  public static void report(String action, String category, long takeTime, Map<String, ?> params, boolean needReportPrevious) {
    synchronized (instance.pendingReports) {
      instance.pendingReports.add(category + action + ":" + takeTime + (params == null ? "" : params.toString()));
    }
  }

  // The ad events the app's AdEventReporter hands on, kept like the other reports
  public static void reportAction(Object action, String uuid, int slotId, int modelId, int platformId, String adId,
      int waterfallPlatformId, String waterfallId, int price, int result, long timeLength, String requestId) {
    add("action:" + action + ":" + uuid + ":" + slotId + ":" + modelId + ":" + platformId + ":" + adId + ":"
        + waterfallPlatformId + ":" + waterfallId + ":" + price + ":" + result + ":" + timeLength + ":" + requestId);
  }

  public static void reportContent(String uuid, int slotId, int modelId, int platformId, String adId,
      int waterfallPlatformId, String waterfallId, int price, int type, String content) {
    add("content:" + uuid + ":" + slotId + ":" + platformId + ":" + adId + ":" + price + ":" + type + ":" + content);
  }

  public static void reportPrice(int slotId, int platformId, String adId, int price) {
    add("price:" + slotId + ":" + platformId + ":" + adId + ":" + price);
  }

  public static void reportError(String uuid, int slotId, int modelId, int platformId, String adId, int price,
      int code0, int code1, String message, int requestCount) {
    add("error:" + uuid + ":" + slotId + ":" + platformId + ":" + adId + ":" + code0 + ":" + code1 + ":" + message
        + ":" + requestCount);
  }

  private static void add(String report) {
    synchronized (instance.pendingReports) {
      instance.pendingReports.add(report);
    }
  }

  // Every report kept, sent ones first
  public List<String> getReports() {
    synchronized (pendingReports) {
      List<String> all = new ArrayList<>(sentReports);
      all.addAll(pendingReports);
      return all;
    }
  }

  // The app the SDK was started in, null before start
  public Context getContext() {
    return context;
  }

  public ConsentConfig getConfig() {
    return config;
  }

  public boolean isInitialized() {
    return initialized;
  }

  public void initialize() {
    initialized = initialized || config != null;
  }

  public void ensureInitialized() {
    initialize();
  }

  public void report() {
    uploadReports();
  }

  public void refresh() {
    uploadReports();
  }

  public void update() {
    uploadReports();
  }

  public void sendReport() {
    uploadReports();
  }

  public void uploadReports() {
    synchronized (pendingReports) {
      sentReports.addAll(pendingReports);
      pendingReports.clear();
    }
  }

  public String channel() {
    return config == null ? "" : config.channel;
  }

  // The id the SDK knows this install by, made once and kept
  public String aid() {
    if (store == null) {
      return "";
    }
    String id = store.getString("aid", null);
    if (id == null) {
      id = UUID.randomUUID().toString();
      store.edit().putString("aid", id).apply();
    }
    return id;
  }

  public static class Status {
    public boolean isAppActive() {
      return instance.initialized;
    }

    public boolean isPaidUser() {
      return false;
    }

    public boolean isAdBlocked() {
      return instance.config != null && !instance.config.enabled;
    }
  }
}
