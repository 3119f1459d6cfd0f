// Stand-in for the consent/report SDK (no registry serves it): the channel and locale the SDK reports for this install.
package app.environment;

import java.util.Locale;
import reflect.marker.AdReportClient;

public final class ChannelHolder {
  private ChannelHolder() {
  }

  public static String channel() {
    return AdReportClient.getInstance().channel();
  }

  public static String getChannel() {
    return channel();
  }

  public static String getRegion() {
    return Locale.getDefault().getCountry();
  }

  public static String getCountry() {
    return Locale.getDefault().getDisplayCountry(Locale.ENGLISH);
  }

  public static String getLanguage() {
    return Locale.getDefault().getLanguage();
  }

  // The user opted in to ads and reporting when the app started the SDK enabled
  public static boolean isOptedIn() {
    return ConsentState.isEnabled();
  }
}
