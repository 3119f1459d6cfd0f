// Stand-in for the consent/report SDK (no registry serves it): the consent state the SDK reports to the app.
package app.environment;

import reflect.marker.AdReportClient;

public final class ConsentState {
  private ConsentState() {
  }

  public static boolean isReady() {
    return AdReportClient.getInstance().isInitialized();
  }

  public static boolean isEnabled() {
    return AdReportClient.getInstance().getConfig() != null && AdReportClient.getInstance().getConfig().enabled;
  }

  // Restricted: the SDK limits what the app may show
  public static boolean isRestricted() {
    return !isReady();
  }

  public static boolean isTaskRestricted() {
    return isRestricted();
  }

  public static boolean isConsentGiven() {
    return isReady();
  }

  public static boolean hasConsent() {
    return isConsentGiven();
  }

  public static boolean isTrackingAllowed() {
    return isConsentGiven();
  }

  public static String id() {
    return AdReportClient.getInstance().aid();
  }
}
