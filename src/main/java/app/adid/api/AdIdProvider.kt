/*
 * Abstracts an advertising-ID source: availability check, then callback-based fetch.
 */
package app.adid.api

interface AdIdProvider {

    /** 是否可用 */
    fun isAvailable(): Boolean

    /**
     * 获取广告ID
     * */
    fun fetchAdvertisingId(getter: AdIdCallback?)

}
