/*
 * Wraps the Honor advertising identifier client behind AdIdProvider, answering availability
 * directly and fetching the ID on an IO coroutine that reports to the optional callback.
 */
package app.adid.impl

import android.content.Context
import app.adid.api.AdIdCallback
import app.adid.api.AdIdException
import app.adid.api.AdIdProvider
import app.logging.Logger.AdLogger
import app.util.StringLookup
import com.hihonor.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class HonorAdIdProvider(
    private val context: Context) : AdIdProvider {
    override fun isAvailable(): Boolean {
        return AdvertisingIdClient.isAdvertisingIdAvailable(context)
    }

    override fun fetchAdvertisingId(getter: AdIdCallback?) {
        // The fetch runs on the IO dispatcher and returns immediately, so callbacks arrive on that
        // background thread, not the caller's.
        GlobalScope.launch (Dispatchers.IO) {
            AdLogger.log(StringLookup.decode("", ""))
            val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
            if (adInfo == null) {
                getter?.onFailure(AdIdException(StringLookup.decode("", "")))
                return@launch
            } else if (adInfo.isLimit) {
                getter?.onFailure(AdIdException(StringLookup.decode("", "")))
                return@launch
            }
            AdLogger.log(StringLookup.decode("", ""))
            getter?.onSuccess(adInfo.id)
        }
    }
}
