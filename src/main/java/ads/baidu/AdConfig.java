/*
 * Fixed build settings: debugging off, a package name, and release build type.
 */
package ads.baidu;

public final class AdConfig {

    public static final boolean debugEnabled = false;
    public static final String baiduPackageName = "com.b.w.ad.baidu";
    public static final String buildType = "release";
}
