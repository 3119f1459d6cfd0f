package com.b.w.mobile.ui.core.dialog.loading

import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import app.util.StringDecoder
import com.b.w.mobile.ui.core.BaseDialog
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.databinding.DialogWechatLoadingBinding

class WechatLoadingDialog : BaseDialog<DialogWechatLoadingBinding>() {

    override fun getScreenName() = StringDecoder.decode("","")

    override fun getDimAmount(): Float = 0.85f

    override fun getWindowHeight(): Int = WindowManager.LayoutParams.MATCH_PARENT

    override fun getWindowWidth(): Int = WindowManager.LayoutParams.MATCH_PARENT

    override fun setupViews() {
        setTouchOutsideCancelable(false)
        setCancelable(true)
        val loadingRequestBuilder = ImageLoader.Builder(requireContext()).apply {
            val option: ComponentRegistry = ComponentRegistry.Builder().apply {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    add(
                        ImageDecoderDecoder()
                    )
                } else {
                    add(
                        GifDecoder()
                    )
                }
            }.build()
            componentRegistry(option)
        }.build()
        binding.loadingImage.run {
            loadingRequestBuilder.enqueue(
                ImageRequest.Builder(context)
                    .apply { data(R.raw.wechat_loading) }
                    .target(this).build()
            )
        }
    }

    override fun isAnalyticsEnabled(): Boolean = false

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogWechatLoadingBinding {
        return DialogWechatLoadingBinding.inflate(inflater, container, false)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
