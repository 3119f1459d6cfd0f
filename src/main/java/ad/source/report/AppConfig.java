/*
 * Holds compile-time build constants: debugging off, the application id, and the release build
 * type.
 */
package ad.source.report;

public final class AppConfig
{
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.b.w.ad.topon";
    public static final String BUILD_TYPE = "release";
}
