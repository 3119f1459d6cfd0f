package DorlaRio

import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.luck.picture.lib.engine.ImageEngine
import android.content.Context
import android.webkit.URLUtil
import android.widget.ImageView
import com.luck.picture.lib.R

class ImageLoaderImpl : ImageEngine {

    override fun pauseRequests(context: Context?) {
        // Init Nothing
    }

    override fun resumeRequests(context: Context?) {
        // Nothing to Do
    }

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        // Kiểm tra mạng trước khi tải ảnh
        if (URLUtil.isNetworkUrl(url) && !NetworkInfoUtils.isNetworkConnected(context)) {
            return
        }

        // Tạo một yêu cầu hình ảnh sử dụng ImageLoaderRequestBuilder
        val requestBuilder: ImageRequest.Builder = ImageRequest.Builder(context)
        requestBuilder.data(url)
        val imageRequest: ImageRequest = requestBuilder
            .target(imageView)
            .build()

        // Tải hình ảnh bằng RequestManager
        Coil.imageLoader(context).enqueue(imageRequest)
    }

    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        // Kiểm tra mạng trước khi tải ảnh
        if (URLUtil.isNetworkUrl(url) && !NetworkInfoUtils.isNetworkConnected(context)) {
            return
        }

        // Thiết lập scale type cho ImageView
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP

        // Tạo yêu cầu tải ảnh với các thiết lập mới
        val requestBuilder: ImageRequest.Builder = ImageRequest.Builder(context)
        requestBuilder.data(url)
        val imageRequest: ImageRequest = requestBuilder
            .transformations(RoundedCornersTransformation(8f, 8f, 8f, 8f))
            .size(180, 180)
            .placeholder(R.drawable.ps_image_placeholder)
            .target(imageView)
            .build()

        // Tải ảnh
        Coil.imageLoader(context).enqueue(imageRequest)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        // Kiểm tra mạng trước khi tải ảnh
        if (URLUtil.isNetworkUrl(url) && !NetworkInfoUtils.isNetworkConnected(context)) {
            return
        }

        // Thiết lập cách hiển thị ảnh trên ImageView
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP

        // Tạo yêu cầu tải ảnh với các thiết lập mới
        val requestBuilder: ImageRequest.Builder = ImageRequest.Builder(context)
        requestBuilder.data(url)
        val imageRequest: ImageRequest = requestBuilder
            .size(270, 270) // Kích thước ảnh cắt
            .placeholder(R.drawable.ps_image_placeholder) // Hình ảnh placeholder khi tải
            .target(imageView)
            .build()

        // Tải hình ảnh
        Coil.imageLoader(context).enqueue(imageRequest)
    }

    override fun loadImage(context: Context, imageView: ImageView, url: String?, maxWidth: Int, maxHeight: Int) {
        // Kiểm tra mạng trước khi tải ảnh
        if (URLUtil.isNetworkUrl(url) && !NetworkInfoUtils.isNetworkConnected(context)) {
            return
        }

        // Tạo một yêu cầu hình ảnh sử dụng ImageLoaderRequestBuilder
        val requestBuilder: ImageRequest.Builder = ImageRequest.Builder(context)

        // Thiết lập kích thước tối đa nếu có
        if (maxWidth > 0 && maxHeight > 0) {
            requestBuilder.size(maxWidth, maxHeight)
        }

        // Thiết lập ImageView và URL nếu cần thiết
        imageView?.let {
            requestBuilder.data(url)
            requestBuilder.target(it)
        }

        // Tạo đối tượng yêu cầu hình ảnh
        val imageRequest: ImageRequest = requestBuilder.build()

        // Tải hình ảnh bằng RequestManager
        Coil.imageLoader(context).enqueue(imageRequest)
    }
}
