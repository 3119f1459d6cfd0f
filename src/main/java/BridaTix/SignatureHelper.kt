/*
 * Opens the web page whose URL is stored in resources. If UrlOpenChecker accepts that URL, it also
 * attaches a UTF-8 byte body built from decoded strings and the app version code. buildSignBytes
 * initializes AdReportClient before it reads the version code.
 */
package BridaTix

import android.content.Context
import app.environment.AppInfo
import app.environment.UrlOpenChecker
import app.util.StringDecoder
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.web.WebActivity
import reflect.marker.AdReportClient

object SignatureHelper {

    val signatureKey = StringDecoder.decode("", "")

    /**
     * The pieces are joined in a fixed order: decoded text, key1, decoded text, key2, decoded
     * text, then the version code.
     */
    fun buildSignBytes(): ByteArray {
        AdReportClient.getInstance().initialize()
        val versionCode = AppInfo.versionCode().toString()
        val key1 = StringDecoder.decode("", "")
        val key2 = StringDecoder.decode("", "")

        return (StringDecoder.decode("", "") + key1 + StringDecoder.decode("", "") + key2 +
                StringDecoder.decode("", "") + versionCode).toByteArray(Charsets.UTF_8)
    }

    fun openWebPage(context: Context) {
        val url = context.resources.getString(R.string.web_page_url)
        val isUrl = UrlOpenChecker.check("", "", url, "", "", url, false, 2, null)

        if (isUrl) {
            // Only the checked URL gets the signed post data.
            WebActivity.launch(context, url, postData = buildSignBytes())
        } else {
            // When the check fails, the page opens with no post data.
            WebActivity.launch(context, url)
        }
    }
}
