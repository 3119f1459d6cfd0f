package com.b.w.mobile.ui.core.novice

import ad.loader.AdManager
import ads.baidu.error.ApiError
import android.annotation.SuppressLint
import androidx.lifecycle.lifecycleScope
import app.ads.AdEventListener
import app.ads.AdItem
import app.ads.ParamChecker
import noviceguide.NoviceManager
import app.analytics.EventTracker
import app.text2.TextReporter
import app.common.setGone
import app.firsttask.AdRecord
import app.common.ToastUtils
import app.util.StringDecoder.decode as stringDecoder
import com.b.w.mobile.ui.core.BaseDialog
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.loadingDialog
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch

class NoviceDRewardDialog : BaseDialog<NoviceDialogRewardBinding>(objectDecoder_) {
    private val viewModel: NoviceDialogViewModel by viewModel()

    private val progressDialog: BaseDialog<*> by lazy { loadingDialog }

    fun markRewardShown() {
        lifecycleScope.launch {
            viewModel.markRewardShown()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun NoviceDialogRewardBinding.onDialogViewInit() {
        countDownAction = { if (it == 0) binding.countdownText.setGone() else binding.countdownText.text = "$it${stringDecoder("", "")}" }
        clickAreaRelease = {
            if (binding.clickArea.isClickable) {
                binding.clickArea.performClick()
            }
        }
        loadingText.setText(stringDecoder("", ""))


        scaleAnimator.addUpdateListener {
            binding.scaleLayer.scaleX = scaleAnimator.animatedValue as Float
            binding.scaleLayer.scaleY = scaleAnimator.animatedValue as Float
        }
        scaleAnimator.start()
        AdManager.showAd(AdManager.instance,AdManager.REWARDING_AD, autoClose = true)

    }

    private suspend fun loadRewardCoroutine(): AdItem = suspendCoroutine {
        loadReward(it)
    }

    private suspend fun loadRewardDataCoroutine(): AdItem = suspendCoroutine {
        loadRewardData(it)
    }

    inner class RewardAdListener() :
        AdEventListener {
        override fun onAdReady(
            uuid: String,
            slotId: Int,
            platformId: Int,
            adId: String,
            price: Long,
            adActivityTime: Long,
            requestId: String,
        ) {
            ParamChecker.checkParams("", "", uuid, "", "", adId, "", "", requestId)
            EventTracker.trackDownload(stringDecoder("", ""))
            NoviceManager.instance.saveAdItem(AdRecord(uuid, slotId, platformId, adId, price, adActivityTime))
        }

        override fun onAdShown() {
            EventTracker.trackDownload(stringDecoder("", ""))
        }

        override fun onAdReported(uuid: String, slotId: Int, platformId: Int, adId: String, price: Long, adActivityTime: Long, requestId: String) {
            progressDialog.dismissAllowingStateLoss()
            markRewardShown()
            EventTracker.trackClick(stringDecoder("", ""))
            lifecycleScope.launch {
                AdManager.instance.showAd(
                    1040,
                    resources.getDimension(R.dimen.Hq152qHqq3q).toInt()
                )
            }

        }

        override fun onAdFailed(adError: ApiError) {
            progressDialog.dismissAllowingStateLoss()
            TextReporter.dispatchText("", "", ToastUtils)
            binding.clickArea.isClickable = true
        }
    }

    override fun onDialogDismiss() {
        markRewardShown()
    }
}
