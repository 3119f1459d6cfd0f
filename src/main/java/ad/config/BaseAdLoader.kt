/*
 * Base for one ad platform's loader. load runs a one-time init step and then a one-time load step,
 * each posted to the main thread. The load step runs only while the global config enables ads.
 * Subclasses supply the ad type, log tag and doLoad, and may override onInit.
 */
package ad.config

import app.logging.Logger.AdLogger
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import app.util.StringLookup

/**
 * 广告加载抽象类，统一处理广告的初始化与加载
 */
abstract class BaseAdLoader {

    /**
     * 广告是否已经加载
     */
    private var resumed = false

    /**
     * 广告是否初始化
     */
    private var initialized = false

    /**
     * 判断该平台广告是否开启
     */
    fun isEnabled() = AppContextHolder.getConfigOrDefault().isAdEnabled()

    /**
     * 该广告对应的类型
     */
    abstract fun getAdType(): Int

    /**
     * 获得广告日志打印TAG
     */
    abstract fun getLogTag(): String

    /**
     * 获得广告对应的本地策略中的广告名
     */
    fun getAdTypeName() = StrategyManager.getInstance().getPlatformName(getAdType())

    /**
     * 广告加载逻辑
     */
    fun load(ctx: Context) {
        // The flag is set as soon as onInit is queued, not when it finishes. Both posts go to the
        // same main looper in order, so onInit runs before doLoad.
        if (!initialized) {
            val startTime = SystemClock.elapsedRealtime()
            Handler(Looper.getMainLooper()).post {
                onInit(ctx)
            }
            AdLogger.instance.info(getLogTag() + StringLookup.decode("", "") + (SystemClock.elapsedRealtime() - startTime) + StringLookup.decode("", ""))
            initialized = true
        }

        // If ads are disabled, resumed stays false, so a later load call tries again once the
        // config enables them.
        if (!resumed && isEnabled()) {
            val startTime = SystemClock.elapsedRealtime()
            Handler(Looper.getMainLooper()).post {
                doLoad(ctx)
            }
            AdLogger.instance.info(getLogTag() + StringLookup.decode("", "") + (SystemClock.elapsedRealtime() - startTime) + StringLookup.decode("", ""))
            resumed = true
        }
    }

    /**
     * 广告是否已经加载
     */
    fun isResumed(): Boolean = resumed

    /**
     * 广告是否初始化
     */
    fun isInitialized(): Boolean = initialized

    /**
     * 开始执行广告初始化
     */
    open fun onInit(ctx: Context) {

    }

    /**
     * 开始执行广告加载
     */
    abstract fun doLoad(ctx: Context)
}
