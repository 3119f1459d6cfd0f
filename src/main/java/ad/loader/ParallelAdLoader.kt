/*
 * Merges the results of several ad requests running at once into a single answer for the wrapped
 * listener. Each result arrives through onAdLoaded. The first FlyweightAdBase is forwarded and any
 * later one is only logged. Every other item counts as a failure, and once failures reach
 * listSize, one AdErrorItem is forwarded instead.
 */
package ad.loader

import ads.baidu.error.ApiError8001
import app.ads.AdErrorItem
import app.ads.AdItem
import app.ads.AdLoadListener
import app.ads.FlyweightAdBase
import app.util.StringDecoder
import app.logging.Logger

class ParallelAdLoader(
    private val parallelAdFlyweightCallback: AdLoadListener,
    private val listSize: Int
) : AdLoadListener {

    /**
     * Set after the first success is forwarded, so later successes never reach the wrapped
     * listener.
     */
    private var delivered = false
    private var receivedCount = 0

    override fun onAdLoaded(adFlyweight: AdItem?) {
        if (adFlyweight is FlyweightAdBase) {
            if (!delivered) {
                Logger.tagged(StringDecoder.decode("", ""))
                    .write(StringDecoder.decode("", "") + receivedCount + '.')
                parallelAdFlyweightCallback.onAdLoaded(adFlyweight)
                delivered = true
            } else {
                Logger.tagged(StringDecoder.decode("", ""))
                    .write(StringDecoder.decode("", ""))
            }
        } else {
            // Only non-FlyweightAdBase results raise this count. With listSize 3, two failures and
            // one success never reach 3, so no error is sent.
            receivedCount++
            val logger = Logger
            logger.tagged(StringDecoder.decode("", ""))
                .write(StringDecoder.decode("", "") + receivedCount + ',')

            // 所有广告都没有加载成功时, 回调一个错误结果
            if (receivedCount == listSize) {
                logger.tagged(StringDecoder.decode("", ""))
                    .write(StringDecoder.decode("", ""))
                // The error also travels through onAdLoaded, so the wrapped listener has one entry
                // point for both outcomes.
                parallelAdFlyweightCallback.onAdLoaded(AdErrorItem(ApiError8001()))
            }
        }
    }
}
