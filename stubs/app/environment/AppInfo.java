// Stand-in for the consent/report SDK (no registry serves it): what the SDK knows of the app.
package app.environment;

import android.content.Context;
import android.content.pm.PackageManager;
import reflect.marker.AdReportClient;

public final class AppInfo {
  private static final long START_TIME = System.currentTimeMillis();

  private AppInfo() {
  }

  // The app id the SDK was started with
  public static String getAppId() {
    return AdReportClient.getInstance().getConfig() == null ? "" : AdReportClient.getInstance().getConfig().unitId;
  }

  // The app's version code, as the SDK reads it from the app it was started in
  public static long versionCode() {
    Context context = AdReportClient.getInstance().getContext();
    if (context == null) {
      return 0;
    }
    try {
      return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
    } catch (PackageManager.NameNotFoundException e) {
      return 0;
    }
  }

  // When the SDK started in this process
  public static long startTime() {
    return START_TIME;
  }
}
