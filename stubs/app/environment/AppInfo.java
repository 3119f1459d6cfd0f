// Stand-in for the consent/report SDK (no registry serves it): what the SDK knows of the app.
package app.environment;

import android.content.Context;
import android.content.pm.PackageManager;
import java.util.Collections;
import java.util.List;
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

  public static int getAppCode() {
    return (int) versionCode();
  }

  public static long getBuildNumber() {
    return versionCode();
  }

  // The audience tags the SDK's server gives this install: none without that server
  public static List<String> getTags() {
    return Collections.emptyList();
  }

  // Whether the SDK's settings let ads show
  public static boolean isAdAllowed() {
    return !AdReportClient.getInstance().status.isAdBlocked();
  }

  // Whether the device's lock screen is up
  public static boolean isKeyguardLocked() {
    android.content.Context context = AdReportClient.getInstance().getContext();
    android.app.KeyguardManager keyguard = context == null ? null
        : (android.app.KeyguardManager) context.getSystemService(android.content.Context.KEYGUARD_SERVICE);
    return keyguard != null && keyguard.isKeyguardLocked();
  }
}
