// Stand-in for an outside SDK's global settings (no registry serves it): the app sets them once at start-up
// (debug mode, logging, log level); it keeps them.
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
}
