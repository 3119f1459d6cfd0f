package com.b.w.mobile.ui.core.novice

import app.activitytracking.ActivityTracker
import ads.baidu.error.ApiError
import ad.loader.AdLoadCallback
import ad.loader.AdManager
import app.firsttask.AdRecord
import adreport.AdReportStore
import app.ads.AdEventListener
import app.ads.AdItem
import app.ads.ParamChecker
import app.analytics.EventTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.channelName
import com.b.w.mobile.ui.core.databinding.DialogNoviceDRewardBinding
import app.common.ToastUtils
import consent.ConsentProvider
import app.environment.AppInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.text2.TextReporter
import app.util.StringLookup

class NoviceDRewardDialog : DialogFragment() {

    private var _binding: DialogNoviceDRewardBinding? = null
    private val binding get() = _binding!!

    private val loadingDialog = LoadingDialog()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogNoviceDRewardBinding.inflate(inflater, container, false)
        isCancelable = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCanceledOnTouchOutside(false)
    }

    /**
     * 延时1秒后在当前可见的Activity中展示激励广告
     */
    fun showRewardAd(adFlyweight: AdItem, internalSlot: Int) {
        lifecycleScope.launch {
            delay(1000)
            // 当前可见的Activity
            ActivityTracker.getInstance().currentActivity?.run {
                adFlyweight.show(this, binding.layout, object : AdEventListener {
                    override fun onAdExposure() {
                        EventTracker.trackImpression(channelName() + StringLookup.decode("", ""))
                    }

                    override fun onAdClose() {
                        loadingDialog.dismissAllowingStateLoss()
                        onRewardAdClosed()
                        EventTracker.trackDownload(channelName() + StringLookup.decode("", ""))
                        // 激励广告关闭后，延时5秒再请求下一个广告
                        lifecycleScope.launch {
                            AdManager.instance.showDefaultAd(
                                1040,
                                this@run.resources.getDimension(R.dimen.ad_container_size).toInt()
                            )
                            if (channelName() == StringLookup.decode("", "")) {
                                return@launch
                            }
                            delay(5000)

                            // 调上报接口
                            ConsentProvider.instance.reportNow()

                            if (!AppInfo.isAdDisabled()) {
                                EventTracker.trackRefresh(channelName() + StringLookup.decode("", ""))
                                AdManager.instance.showAd(
                                    internalSlot,
                                    adFallOutCallback = object : AdLoadCallback {
                                        override fun onSuccess(adFlyweight: AdItem) {
                                            AdManager.instance.showDefaultAd(1020)
                                            EventTracker.trackRefresh(channelName() + StringLookup.decode("", ""))

                                            ActivityTracker.getInstance().currentActivity?.let {
                                                adFlyweight.show(it, binding.layout, object : AdEventListener {
                                                    override fun onAdExposure() {
                                                        EventTracker.trackDownload(channelName() + StringLookup.decode("", ""))
                                                    }

                                                    override fun onAdClose() {
                                                        EventTracker.trackDownload(channelName() + StringLookup.decode("", ""))
                                                    }

                                                    override fun onAdFailed(adError: ApiError) {
                                                    }

                                                    override fun onAdReport(
                                                        uuid: String,
                                                        slotId: Int,
                                                        platformId: Int,
                                                        adId: String,
                                                        price: Long,
                                                        adActivityTime: Long,
                                                        requestId: String
                                                    ) {
                                                        ParamChecker.hasExtraParams("", "", uuid, "", "", adId, "", "", requestId)
                                                        EventTracker.trackDownload(channelName() + StringLookup.decode("", ""))
                                                    }
                                                })
                                            }
                                        }

                                        override fun onFailed() {}
                                    },
                                    coroutineScope = lifecycleScope
                                )
                            }
                        }
                    }

                    override fun onAdFailed(adError: ApiError) {
                        loadingDialog.dismissAllowingStateLoss()
                        TextReporter.dispatchText("", "", ToastUtils)
                        binding.button.isClickable = true
                    }

                    override fun onAdReport(
                        uuid: String,
                        slotId: Int,
                        platformId: Int,
                        adId: String,
                        price: Long,
                        adActivityTime: Long,
                        requestId: String
                    ) {
                        ParamChecker.hasExtraParams("", "", uuid, "", "", adId, "", "", requestId)
                        EventTracker.trackDownload(channelName() + StringLookup.decode("", ""))
                        // 记录本次激励广告的信息
                        AdReportStore.lastAdRecord = AdRecord(uuid, slotId, platformId, adId, price, adActivityTime)
                    }
                })
            }
        }
    }

    fun onRewardAdClosed() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
