/*
 * Forwards a WebView's page titles to an optional PageListener and answers its file-upload
 * requests with a PictureSelector picker shown on the given activity. When an item is picked, its
 * path is parsed into a Uri and passed to the WebView's callback. When the picker is cancelled,
 * null is passed instead.
 */
package BridaTix

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import app.web.PageListener
import com.luck.picture.lib.entity.LocalMedia
import DorlaRio.ImageLoaderImpl
import com.luck.picture.lib.basic.PictureSelectionModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import webbase.WebChromeClientBase

class PictureChromeClient(
    private val webPageListener: PageListener? = null,
    private val activity: FragmentActivity
) : WebChromeClientBase() {

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        // The base class handles the title first. With no listener set, the title goes nowhere
        // else.
        webPageListener?.onTitleReceived(title)
    }

    /**
     * Returning true tells the WebView that this client takes over the chooser, so
     * filePathCallback is left to the result listener below to answer.
     */
    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ): Boolean {
        val selector = PictureSelector.create(activity)
        val builder = PictureSelectionModel(selector, 1)
        // Registers the image loader used by the picker.
        builder.setImageEngine(ImageLoaderImpl())
        val request = builder.setSelectionMode(1)
        request.isDisplayCamera(false)
        request.forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {
                if (result != null) {
                    // Only the first item of the result is read, so at most one Uri goes back to
                    // the page.
                    val localMedia: LocalMedia? = result[0]
                    if (localMedia != null) {
                        if (filePathCallback != null) {
                            val path: String = localMedia.availablePath
                            val uri: Uri = Uri.parse(path)
                            // A one-element array is the shape the WebView callback expects for a
                            // single chosen file.
                            filePathCallback.onReceiveValue(arrayOf(uri))
                        }
                    }
                }
            }

            override fun onCancel() {
                // Passing null tells the WebView that the chooser was dismissed without a file, so
                // the page's pending upload request is closed.
                filePathCallback?.onReceiveValue(null)
            }
        })

        return true
    }
}
