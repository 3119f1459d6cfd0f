package app.build;

/**
 * 构建配置常量类
 */
public final class BuildConstants {

    /**
     * 调试模式开关
     */
    public static final boolean DEBUG = false;

    /**
     * SDK 构建类型
     */
    public static final String BUILD_TYPE = "release";

    /**
     * SDK 包名
     */
    public static final String SDK_PACKAGE = "com.b.w";
}
