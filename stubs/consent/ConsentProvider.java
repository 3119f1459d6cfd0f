// Stand-in for the consent/report SDK (no registry serves it): hands out the settings the SDK was started with.
package consent;

import reflect.marker.AdReportClient;

public class ConsentProvider {
  private static final ConsentProvider INSTANCE = new ConsentProvider();

  public static ConsentProvider getInstance() {
    return INSTANCE;
  }

  public ConsentConfig getConfig() {
    return AdReportClient.getInstance().getConfig();
  }
}
