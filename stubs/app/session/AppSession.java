// Stand-in for the consent/report SDK (no registry serves it): the SDK session, loaded before its state is read.
package app.session;

import reflect.marker.AdReportClient;

public final class AppSession {
  private static final AppSession INSTANCE = new AppSession();

  public static AppSession getInstance() {
    return INSTANCE;
  }

  public void load() {
    AdReportClient.getInstance().ensureInitialized();
  }
}
