// Stand-in for the consent/report SDK (no registry serves it): what the SDK knows of the app.
package app.environment;

import reflect.marker.AdReportClient;

public final class AppInfo {
  private static final long START_TIME = System.currentTimeMillis();

  private AppInfo() {
  }

  // The app id the SDK was started with
  public static String getAppId() {
    return AdReportClient.getInstance().getConfig() == null ? "" : AdReportClient.getInstance().getConfig().unitId;
  }

  // When the SDK started in this process
  public static long startTime() {
    return START_TIME;
  }
}
