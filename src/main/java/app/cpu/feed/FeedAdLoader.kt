/*
 * Loads Baidu native CPU content through a lazily built NativeCPUManager, with this object acting
 * as the SDK listener. loadAd2 allows one request at a time: it increments requestCount, passes it
 * to loadAd and switches to loading. onAdLoaded or onAdError switches back to idle. An error rolls
 * requestCount back, so the next call repeats that number. Items that arrive before any callback
 * is set are buffered and handed over in setLoadCallback.
 */
package app.cpu.feed

import ad.config.AppContextHolder
import ad.text.LoadCallback
import ads.baidu.BaiduAdProvider
import app.util.StringLookup
import app.logging.Logger.AdLogger
import com.baidu.mobads.sdk.api.CPUAdRequest
import com.baidu.mobads.sdk.api.CpuLpFontSize
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.NativeCPUManager
import java.util.HashMap

/**
 * 广告加载管理类
 */
class FeedAdLoader : NativeCPUManager.CPUAdListener {

    /**
     * 加载状态标识
     */
    private val idleState = 0

    /**
     * 加载中状态标识
     */
    private val loadingState = 1

    /**
     * 加载广告时作为 loadAd 第二个参数传入的值
     */
    private val adRequestSize = 1022

    /**
     * 请求广告超时时长
     */
    private val requestTimeoutMillis = 7000

    /**
     * 当前广告加载状态
     */
    private var loadState = idleState

    /**
     * 当前的请求次数
     */
    private var requestCount = 0

    /**
     * 获得当前的请求次数
     */
    fun getRequestCount() = requestCount

    /**
     * 可能出现加载完成的时间小于
     * 广告回调接口的回调时间，
     * 本地临时保存已加载的数据
     */
    private val loadedItems = mutableListOf<IBasicCPUData>()

    /**
     * 广告加载结果回调
     */
    private var loadCallback: LoadCallback<IBasicCPUData>? = null

    /**
     * 通过懒加载的方式获取管理广告的管理类对象
     */
    private val managerLazy = lazy {
        // Built on the first getManager call, so AppContextHolder must already hold a context and
        // config by then. Passing this as the listener routes every SDK callback to this instance.
        val contextHolder = AppContextHolder
        val ctx = contextHolder.getContext()
        val appId = BaiduAdProvider.appId
        val manager = NativeCPUManager(ctx, appId, this)

        val builder = CPUAdRequest.Builder()
        //设置下载类广告是否需要弹出二次确认框
        builder.setDownloadAppConfirmPolicy(2)
        //设置自定义信息id
        val config = contextHolder.getConfigOrDefault()
        // If environment is null, a null user id is passed.
        builder.setCustomUserId(config.environment?.getUserId())
        manager.setRequestParameter(builder.build())

        //设置广告请求超时时长
        manager.setRequestTimeoutMillis(requestTimeoutMillis)
        //设置落地页展示参数
        manager.setRequestParameter(
            CPUAdRequest.Builder()
                // 设置落地页字体大小
                .setLpFontSize(CpuLpFontSize.REGULAR)
                // 设置落地页夜间模式，即夜间模式为true，昼间模式为false
                .setLpDarkMode(false)
                .build()
        )
        manager
    }

    /**
     * 获得管理广告对象
     */
    fun getManager() = managerLazy.value

    /**
     * 加载广告
     * @param isShowAd 该次请求的广告是否即时展示，1：即时展示广告填true/0：非即时展示广告填false，用于区分策略
     */
    fun loadAd2(isShowAd: Boolean) {
        // A call made while a request is outstanding is only logged; it is not queued.
        if (loadState == idleState) {
            // Incremented before the request, so the first request passes 1.
            requestCount++
            AdLogger.instance.info(StringLookup.decode("", "") + requestCount)
            loadState = loadingState
            getManager().loadAd(requestCount, adRequestSize, isShowAd)
        } else {
            AdLogger.instance.debug(StringLookup.decode("", "") + requestCount)
        }
    }

    /**
     * 设置广告加载回调接口，加载完成回调或是错误回调
     */
    fun setLoadCallback(feedLoadCallback: LoadCallback<IBasicCPUData>?) {
        // Buffered items go straight to the new callback. loadedItems is not cleared here, so each
        // later non-null callback receives them as well.
        if (feedLoadCallback != null && loadedItems.size > 0) {
            feedLoadCallback.onSuccess(loadedItems)
        }
        this.loadCallback = feedLoadCallback
    }

    /**
     * 加载广告错误回调
     */
    override fun onAdError(error: String?, errorCode: Int) {
        AdLogger.instance.debug(StringLookup.decode("", "") + errorCode + StringLookup.decode("", "") + error)
        // Guarded so the count never goes negative. For example, after request 3 fails the count
        // is 2, and the next loadAd2 sends 3 again.
        if (requestCount > 0) {
            requestCount--
        }
        loadState = idleState
        loadCallback?.onError(errorCode, error)
    }

    /**
     * 加载广告回调
     */
    override fun onAdLoaded(datas: MutableList<IBasicCPUData>?) {
        AdLogger.instance.debug(StringLookup.decode("", "") + requestCount)
        loadState = idleState
        // With no callback yet, items are kept for setLoadCallback. A null list is reported as
        // error code 10001.
        if (datas != null) {
            if (loadCallback == null) {
                loadedItems.addAll(datas)
            } else {
                loadCallback!!.onSuccess(datas)
            }
        } else {
            loadCallback?.onError(10001, StringLookup.decode("", ""))
        }
    }

    /**
     * 不喜欢广告点击回调
     */
    override fun onDisLikeAdClick(position: Int, reason: String?) {
        // This callback and the landing-page and video callbacks below only log; the
        // DataPostBackListener argument is unused.
        AdLogger.instance.info(StringLookup.decode("", "") + position + StringLookup.decode("", "") + reason)
    }

    /**
     * 落地页自定义上报回调
     */
    override fun onLpCustomEventCallBack(event: HashMap<String, Any>?, listener: NativeCPUManager.DataPostBackListener?) {
        AdLogger.instance.info(StringLookup.decode("", "") + event)
    }

    /**
     * 退出LP，即退出广告详情页面
     */
    override fun onExitLp() {
        AdLogger.instance.info(StringLookup.decode("", ""))
    }

    companion object {

        /**
         * feed广告类型
         */
        const val AD_TYPE_FEED = 1001

        /**
         * 视频广告类型
         */
        const val AD_TYPE_VIDEO = 1002

        /**
         * 落地页广告类型
         */
        const val AD_TYPE_LANDING = 1003
    }

    /**
     * 视频下载失败回调
     */
    override fun onVideoDownloadFailed() {
        AdLogger.instance.error(StringLookup.decode("", ""))
    }

    /**
     * 视频下载成功回调
     */
    override fun onVideoDownloadSuccess() {
        AdLogger.instance.info(StringLookup.decode("", ""))
    }
}
