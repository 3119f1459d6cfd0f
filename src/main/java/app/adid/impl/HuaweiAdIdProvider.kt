/*
 * Huawei counterpart of the Honor provider: it counts as available if the HMS client says so or
 * any of three looked-up packages is installed. The fetch runs on an IO coroutine that delivers
 * either the ID or a failure to the optional callback.
 */
package app.adid.impl

import android.content.Context
import app.adid.api.AdIdCallback
import app.adid.api.AdIdException
import app.adid.api.AdIdProvider
import app.logging.Logger.AdLogger
import app.util.StringLookup
import com.huawei.hms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class HuaweiAdIdProvider(
    private val context: Context) : AdIdProvider {
    override fun isAvailable(): Boolean {
        try {
            // The checks short-circuit, so package lookups run only when the client reports
            // unavailable. runCatching turns each failed lookup into null, so the outer catch sees
            // only exceptions from the client check, which are logged and yield false.
            return AdvertisingIdClient.isAdvertisingIdAvailable(context)
                || runCatching { context.packageManager.getPackageInfo(StringLookup.decode("", ""), 0) }.getOrNull() != null
                || runCatching { context.packageManager.getPackageInfo(StringLookup.decode("", ""), 0) }.getOrNull() != null
                || runCatching { context.packageManager.getPackageInfo(StringLookup.decode("", ""), 0) }.getOrNull() != null
        } catch (e: Exception) {
            AdLogger.log(e)
        }
        return false
    }

    override fun fetchAdvertisingId(getter: AdIdCallback?) {
        GlobalScope.launch (Dispatchers.IO) {
            AdLogger.log(StringLookup.decode("", ""))
            // A throwing client call becomes null here and is reported through onFailure, the same
            // as an absent result.
            var adInfo = runCatching { AdvertisingIdClient.getAdvertisingIdInfo(context) }.getOrNull()
            if (adInfo == null) {
                getter?.onFailure(AdIdException(StringLookup.decode("", "")))
                return@launch
            } else if (adInfo.isLimitAdTrackingEnabled) {
                getter?.onFailure(AdIdException(StringLookup.decode("", "")))
                return@launch
            } else {
                AdLogger.log(StringLookup.decode("", ""))
                getter?.onSuccess(adInfo.id)
                return@launch
            }
        }
    }
}
