/*
 * Gives page JavaScript a method that returns a JSON string holding the app version code and a
 * resource label, each under a key produced by StringDecoder.
 */
package BridaTix

import android.webkit.JavascriptInterface
import app.environment.AppInfo
import app.util.StringDecoder
import app.common.AppContext
import com.b.w.mobile.ui.core.R
import org.json.JSONObject
import reflect.marker.AdReportClient

class UserInfoBridge {

    @JavascriptInterface
    fun getUserInfo(): String {
        // If anything throws while the object is built, the method returns an empty string, so the
        // exception never reaches the calling script.
        return try {
            val jsonObject = JSONObject()
            val versionKey = StringDecoder.decode("", "")
            // AdReportClient is initialized before the version code is read, in the same order
            // that SignatureHelper uses.
            AdReportClient.getInstance().initialize()
            jsonObject.put(versionKey, AppInfo.versionCode().toString())
            jsonObject.put(
                StringDecoder.decode("", ""),
                AppContext.requireContext().resources.getString(R.string.user_info_label)
            )
            jsonObject.toString()
        } catch (ex: Exception) {
            ""
        }
    }
}
