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
  private boolean initialized;
  private AgreementListener agreementListener;
  private Context context;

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
