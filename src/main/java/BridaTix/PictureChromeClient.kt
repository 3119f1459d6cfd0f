package BridaTix

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import app.web.PageListener
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import DorlaRio.ImageLoaderImpl
import picker.PictureSelectionBuilder
import picker.PictureSelector
import selection.ResultCallback
import webbase.WebChromeClientBase

class PictureChromeClient(
    private val webPageListener: PageListener? = null,
    private val activity: FragmentActivity
) : WebChromeClientBase() {

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        webPageListener?.onTitleReceived(title)
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ): Boolean {
        val selector = PictureSelector.create(activity)
        val builder = PictureSelectionBuilder(selector, 1)
        // Registers the image loader used by the picker.
        PictureSelectionConfig.C6pppC231pp = ImageLoaderImpl()
        val request = builder.selectionMode(1)
        request.config.Ah0273hhAhh = false
        request.forResult(object : ResultCallback<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {
                if (result != null) {
                    val localMedia: LocalMedia? = result[0]
                    if (localMedia != null) {
                        if (filePathCallback != null) {
                            val path: String = localMedia.A4pppp719pA()
                            val uri: Uri = Uri.parse(path)
                            filePathCallback.onReceiveValue(arrayOf(uri))
                        }
                    }
                }
            }

            override fun onCancel() {
            }
        })

        return true
    }
}
