package com.b.w.mobile.ui.core.dialog.loading

import imageloader.LoadingOptions
import imageloader.LoadingRequest
import strategy.LegacyCacheStrategy
import strategy.ModernCacheStrategy
import imagerequest.ImageLoaderRequest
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
        val loadingRequestBuilder = LoadingRequest.LoadingRequestBuilder(requireContext()).apply {
            val option: LoadingOptions = LoadingOptions.LoadingOptionsBuilder().apply {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    addStrategy(
                        ModernCacheStrategy.ModernCacheStrategyBuilder()
                    )
                } else {
                    addStrategy(
                        LegacyCacheStrategy.LegacyCacheStrategyBuilder()
                    )
                }
            }.build()
            options = option
        }.build()
        binding.loadingImage.run {
            loadingRequestBuilder.setLoader(
                ImageLoaderRequest.ImageLoaderRequestBuilder(context)
                    .apply { resourceId = R.raw.wechat_loading }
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
