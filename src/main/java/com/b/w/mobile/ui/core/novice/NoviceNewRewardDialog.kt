package com.b.w.mobile.ui.core.novice

import ad.loader.AdLoadCallback
import ads.baidu.error.ApiError
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.animation.doOnEnd
import app.activitytracking.ActivityTracker
import app.ads.AdEventListener
import app.ads.AdItem
import app.ads.ParamChecker
import app.analytics.EventTracker
import app.common.setInvisible
import app.common.setVisible
import app.task.TaskManager
import app.task.TaskType
import app.util.StringLookup
import com.b.w.mobile.R
import com.b.w.mobile.databinding.NoviceNewRewardDialogLayoutBinding
import com.b.w.mobile.ui.core.BaseDialog
import com.b.w.mobile.ui.core.getLoadingDialog
import kotlinx.coroutines.delay

class NoviceNewRewardDialog private constructor(
    val amount: Int,
    private val amountStr: String,
    dataTrackE: String,
    dataTrackC: String,
    adSlotId: String,
) : FullscreenGravityCloseableDialog<NoviceNewRewardDialogLayoutBinding>(
    dataTrackE,
    dataTrackC,
    closeDelayMillis = 5_000L
) {

    override fun getGravity(): Int = Gravity.CENTER

    private val loadingDialog: BaseDialog<*> by lazy { getLoadingDialog() }

    private val adView = AdView.createAdView(adSlotId, DialogAdLoadCallback(this))

    override fun onViewCreated(savedInstanceState: Bundle?) {
        bindingOrNull?.run {
            rewardLayout.addView(adView)
            coinView.playAnimation()
            amountView.text = amountStr
        }

        AppCoroutineScope.launchWithName("NRewardDia1") {
            delay(200)
            bindingOfNonNull.sparkleView.playAnimation()
        }

        playOpenAnimation()
    }

    // Swaps the closed view for the opened views, then plays the opening animators one after another.
    private fun playOpenAnimation() {
        val binding = bindingOfNonNull
        val openPullAnim = ObjectAnimator.ofFloat(binding.openBoxView, View.SCALE_Y, 0f, 1f)
        val openAlphaAnim = ObjectAnimator.ofFloat(binding.openBoxView, View.ALPHA, 0f, 1f)
        val bottomAlphaAnim = ObjectAnimator.ofFloat(binding.bottomLayout, View.ALPHA, 0f, 1f)
        val lightScaleXAnim = ObjectAnimator.ofFloat(binding.openLightView, View.SCALE_X, 0f, 1f)
        val lightScaleYAnim = ObjectAnimator.ofFloat(binding.openLightView, View.SCALE_Y, 0f, 1f)
        val infoScaleUpXAnim = ObjectAnimator.ofFloat(binding.rewardInfoLayout, View.SCALE_X, 0f, 1.1f)
        val infoScaleUpYAnim = ObjectAnimator.ofFloat(binding.rewardInfoLayout, View.SCALE_Y, 0f, 1.1f)
        val infoScaleDownXAnim = ObjectAnimator.ofFloat(binding.rewardInfoLayout, View.SCALE_X, 1.1f, 1f)
        val infoScaleDownYAnim = ObjectAnimator.ofFloat(binding.rewardInfoLayout, View.SCALE_Y, 1.1f, 1f)

        openPullAnim.doOnEnd {
            lightScaleXAnim.start()
            lightScaleYAnim.start()
        }
        lightScaleXAnim.doOnEnd {
            infoScaleUpXAnim.start()
            infoScaleUpYAnim.start()
        }
        infoScaleUpXAnim.doOnEnd {
            infoScaleDownXAnim.start()
            infoScaleDownYAnim.start()
        }

        AppCoroutineScope.launchWithName("NRewardDia3") {
            delay(100)
            bindingOfNonNull.closedBoxView.setInvisible()
            bindingOfNonNull.openBoxView.setVisible()
            bindingOfNonNull.openLightView.setVisible()
            bindingOfNonNull.rewardInfoLayout.setVisible()
            bindingOfNonNull.bottomLayout.setVisible()
            delay(50)
            openPullAnim.start()
            openAlphaAnim.start()
            delay(50)
            bottomAlphaAnim.start()
        }
    }

    override fun close() {
        if (isClosed.not()) {
            if (amount > 0) {
                AppCoroutineScope.launchWithName("NRewardDia2") {
                    TaskManager.performTaskIfMatched(TaskType.AddCoin)
                }
            }
            super.close()
        }
    }

    override fun getContentLayoutId(): Int = R.layout.novice_new_reward_dialog_layout

    class Builder(
        private val adSlotId: String,
        private val amount: Int,
        private val amountStr: String,
        private val gravity: Int,
    ) : FullscreenGravityCloseableDialog.Builder<NoviceNewRewardDialog>() {
        override fun build(
            dataTrackE: String,
            dataTrackC: String,
        ): NoviceNewRewardDialog = NoviceNewRewardDialog(
            amount,
            amountStr,
            dataTrackE,
            dataTrackC,
            adSlotId
        )

    }

    private class DialogAdLoadCallback(private val dialog: NoviceNewRewardDialog) : AdLoadCallback {
        override fun onAdLoaded(adFlyweight: AdItem) {
            EventTracker.trackRefresh(StringLookup.decode("", ""))

            ActivityTracker.getInstance().topActivity?.apply {
                adFlyweight.show(this, dialog.bindingOfNonNull.rewardLayout, object : AdEventListener {
                    override fun onAdShown() {}

                    override fun onAdFailed(adError: ApiError) {}

                    override fun onAdClicked() {
                        EventTracker.trackDownload(StringLookup.decode("", ""))
                    }

                    override fun onAdReported(uuid: String, slotId: Int, platformId: Int, adId: String, price: Long, adActivityTime: Long, requestId: String) {
                        ParamChecker.checkParams("", "", uuid, "", "", adId, "", "", requestId)
                        EventTracker.trackDownload(StringLookup.decode("", ""))
                    }

                })
            }
        }

        override fun onAdFailed() {}

    }

}
