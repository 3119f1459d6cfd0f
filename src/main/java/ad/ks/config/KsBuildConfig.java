/*
 * Compile-time release flags and package name for this build.
 */
package ad.ks.config;

public final class KsBuildConfig {

	public static final boolean DEBUG = false;


	public static final String BUILD_TYPE = "release";


	public static final String PACKAGE_NAME = "com.b.w.ad.ks";

}
