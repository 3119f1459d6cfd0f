package DorlaRio

import engine.Settings2
import imagerequest.ImageLoaderRequest
import imagerequest.ImageLoaderRequest.ImageLoaderRequestBuilder
import imageloading.AdSourceCodes
import DorlaRio.NetworkChecker
import transform.RoundedCornersTransform
import android.content.Context
import android.widget.ImageView
import com.luck.picture.lib.R

class ImageLoaderImpl : Settings2 {

    override fun init(context: Context?) {
        // Init Nothing
    }

    override fun release(context: Context?) {
        // Nothing to Do
    }

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        // Kiểm tra mạng trước khi tải ảnh
        if (!NetworkChecker.isConnected(context)) {
            return
        }

        // Tạo một yêu cầu hình ảnh sử dụng ImageLoaderRequestBuilder
        val requestBuilder: ImageLoaderRequestBuilder = ImageLoaderRequestBuilder(context)
        requestBuilder.url = url
        val imageRequest: ImageLoaderRequest = requestBuilder
            .into(imageView)
            .build()

        // Tải hình ảnh bằng RequestManager
        AdSourceCodes.requestManager(context).load(imageRequest)
    }

    override fun loadRounded(context: Context, url: String, imageView: ImageView) {
        // Kiểm tra mạng trước khi tải ảnh
        if (!NetworkChecker.isConnected(context)) {
            return
        }

        // Thiết lập scale type cho ImageView
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP

        // Tạo yêu cầu tải ảnh với các thiết lập mới
        val requestBuilder: ImageLoaderRequestBuilder = ImageLoaderRequestBuilder(context)
        requestBuilder.url = url
        val imageRequest: ImageLoaderRequest = requestBuilder
            .transform(RoundedCornersTransform(8f, 8f, 8f, 8f))
            .size(180, 180)
            .placeholder(R.drawable.Djjj4158Djj)
            .into(imageView)
            .build()

        // Tải ảnh
        AdSourceCodes.requestManager(context).load(imageRequest)
    }

    override fun loadCropped(context: Context, url: String, imageView: ImageView) {
        // Kiểm tra mạng trước khi tải ảnh
        if (!NetworkChecker.isConnected(context)) {
            return
        }

        // Thiết lập cách hiển thị ảnh trên ImageView
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP

        // Tạo yêu cầu tải ảnh với các thiết lập mới
        val requestBuilder: ImageLoaderRequestBuilder = ImageLoaderRequestBuilder(context)
        requestBuilder.url = url
        val imageRequest: ImageLoaderRequest = requestBuilder
            .size(270, 270) // Kích thước ảnh cắt
            .placeholder(R.drawable.Djjj4158Djj) // Hình ảnh placeholder khi tải
            .into(imageView)
            .build()

        // Tải hình ảnh
        AdSourceCodes.requestManager(context).load(imageRequest)
    }

    override fun loadSized(context: Context?, imageView: ImageView?, url: String?, maxWidth: Int, maxHeight: Int) {
        // Kiểm tra mạng trước khi tải ảnh
        if (!NetworkChecker.isConnected(context) || context == null) {
            return
        }

        // Tạo một yêu cầu hình ảnh sử dụng ImageLoaderRequestBuilder
        val requestBuilder: ImageLoaderRequestBuilder = ImageLoaderRequestBuilder(context)

        // Thiết lập kích thước tối đa nếu có
        if (maxWidth > 0 && maxHeight > 0) {
            requestBuilder.size(maxWidth, maxHeight)
        }

        // Thiết lập ImageView và URL nếu cần thiết
        imageView?.let {
            requestBuilder.url = url
            requestBuilder.into(it)
        }

        // Tạo đối tượng yêu cầu hình ảnh
        val imageRequest: ImageLoaderRequest = requestBuilder.build()

        // Tải hình ảnh bằng RequestManager
        AdSourceCodes.requestManager(context).load(imageRequest)
    }
}
