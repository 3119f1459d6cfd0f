/*
 * Shows a retention dialog whose confirm image depends on an integer type passed in its arguments,
 * and logs an event before passing each confirm or cancel tap to a listener. Two seconds after the
 * views are set up it requests an ad for slot 1040. On load it makes the container visible and
 * fills it, and RetentionAdEventListener hides the container again on failure or once the ad is
 * reported.
 */
package com.b.w.mobile.ui.core.wallet

import ad.loader.AdLoadCallback
import ad.loader.AdManager
import ads.baidu.error.ApiError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import ads.AdEventListener
import app.ads.AdItem
import app.ads.ParamChecker.checkParams as reportAdEvent
import app.analytics.EventTracker
import app.common.AppContext
import app.common.setGone
import app.common.setVisible
import app.util.StringDecoder
import androidx.lifecycle.lifecycleScope
import com.b.w.mobile.ui.core.BaseDialog
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.databinding.DialogWechatLoginRetentionBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 微信登录后挽留弹窗
 */
class WechatLoginRetentionDialog : BaseDialog<DialogWechatLoginRetentionBinding>() {

    /**
     * Stays null until setListener is called; taps before then are still tracked but reach no
     * caller.
     */
    private var listener: DialogActionListener? = null

    /**
     * Holds 0 until setupViews reads the argument.
     */
    var type: Int = 0

    interface DialogActionListener {
        fun confirm()
        fun cancel()
    }

    /**
     * Builds a separate dialog rather than changing this one; the type goes into the arguments
     * Bundle so setupViews can read it back under the same decoded key.
     */
    fun newInstance(type: Int): WechatLoginRetentionDialog {
        return WechatLoginRetentionDialog().apply {
            arguments = Bundle().apply {
                putInt(StringDecoder.decode("", ""), type)
            }
        }
    }

    override fun getDimAmount(): Float = 0.85f

    override fun getScreenName(): String = StringDecoder.decode("", "")

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogWechatLoginRetentionBinding {
        return DialogWechatLoginRetentionBinding.inflate(inflater, container, false)
    }

    override fun setupViews(): Unit = binding.run {

        // Falls back to 1 both when the key is absent and when arguments is null, so a dialog made
        // without newInstance acts as type 1.
        type = arguments?.getInt(StringDecoder.decode("", ""), 1) ?: 1

        cancelView.setOnClickListener {
            EventTracker.trackDownload(getScreenName() + StringDecoder.decode("", "") + type)
            listener?.cancel()
        }

        // Only type 1 gets the first image; any other value, including 0, uses the other drawable.
        if (type == 1) {
            confirmImage.setImageResource(R.drawable.bg_wechat_retention_type_one)
        } else {
            confirmImage.setImageResource(R.drawable.bg_wechat_retention_type_other)
        }
        confirmImage.setOnClickListener {
            EventTracker.trackDownload(getScreenName() + StringDecoder.decode("", "") + type)
            listener?.confirm()
        }

        // Running in lifecycleScope means the delay is cancelled if the dialog's lifecycle ends
        // within the two seconds, and no ad is then requested.
        lifecycleScope.launch {
            // 延迟2s加载广告
            delay(2 * 1000)
            showAdAfterDelay()
        }
    }

    class RetentionAdEventListener(val dialog: WechatLoginRetentionDialog) : AdEventListener {

        override fun onAdShown() {}

        override fun onAdClicked() {}

        override fun onAdFailed(adError: ApiError) {
            dialog.binding.adContainer.setGone()
        }

        override fun onAdReported(
            uuid: String,
            slotId: Int,
            platformId: Int,
            adId: String,
            price: Long,
            adActivityTime: Long,
            requestId: String
        ) {
            // Only uuid, adId and requestId are passed on, and the container is hidden after
            // reporting.
            reportAdEvent("", "", uuid, "", "", adId, "", "", requestId)
            dialog.binding.adContainer.setGone()
        }
    }

    /**
     * The request uses the retention_ad_request dimensions, while the load callback passes the
     * retention_ad_show dimensions to showDefaultAd for the same slot; a failed load leaves the
     * container as it was.
     */
    fun showAdAfterDelay() {
        AdManager.instance.showAd(
            slotId = 1040,
            adWidth = resources.getDimension(R.dimen.retention_ad_request_width).toInt(),
            adHeight = resources.getDimension(R.dimen.retention_ad_request_height).toInt(),
            adFallOutCallback = object : AdLoadCallback {
                override fun onAdFailed() {}

                override fun onAdLoaded(adFlyweight: AdItem) {
                    binding.adContainer.setVisible()
                    AdManager.instance.apply {
                        showDefaultAd(
                            1040,
                            adWidth = AppContext.context!!.resources.getDimension(R.dimen.retention_ad_show_width).toInt(),
                            adHeight = AppContext.context!!.resources.getDimension(R.dimen.retention_ad_show_height).toInt(),
                        )
                    }
                    // The ad is shown only after the container is made visible, and the listener
                    // created here is what hides it again.
                    adFlyweight.show(requireActivity(), binding.adContainer, RetentionAdEventListener(this@WechatLoginRetentionDialog))
                }
            },
            coroutineScope = lifecycleScope
        )
    }

    fun setListener(iOptListener: DialogActionListener) {
        listener = iOptListener
    }
}
