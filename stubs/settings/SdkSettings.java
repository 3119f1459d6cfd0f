// Stand-in for an outside SDK's global settings (no registry serves it): the app sets them once at start-up
// (debug mode, logging, log level); kept here for whoever reads them.
package settings;

public final class SdkSettings {
  private static boolean debug;
  private static boolean logEnabled;
  private static int logLevel;

  private SdkSettings() {
  }

  public static void configure(boolean debug, boolean logEnabled, int logLevel) {
    SdkSettings.debug = debug;
    SdkSettings.logEnabled = logEnabled;
    SdkSettings.logLevel = logLevel;
  }

  public static boolean isDebug() {
    return debug;
  }

  public static boolean isLogEnabled() {
    return logEnabled;
  }

  public static int getLogLevel() {
    return logLevel;
  }
}
