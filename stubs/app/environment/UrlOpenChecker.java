// Stand-in for the consent/report SDK (no registry serves it): whether a page may be opened with the app's signed data.
package app.environment;

import android.net.Uri;
import reflect.marker.AdReportClient;

public final class UrlOpenChecker {
  private UrlOpenChecker() {
  }

  // True for an http(s) page once the SDK has started; the other arguments are the SDK's own
  public static boolean check(String a, String b, String url, String c, String d, String pageUrl, boolean strict,
      int mode, Object extra) {
    if (!AdReportClient.getInstance().isInitialized() || url == null || !url.equals(pageUrl)) {
      return false;
    }
    String scheme = Uri.parse(url).getScheme();
    return "https".equals(scheme) || "http".equals(scheme);
  }
}
