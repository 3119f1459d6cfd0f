package com.b.w.mobile.ui.core.novice

import ad.loader.AdLoadCallback
import ad.loader.AdManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.ads.AdItem
import app.common.applicationContext
import util.StringResolver
import business.UserBusiness
import com.b.w.mobile.ui.core.BaseDialog
import com.b.w.mobile.ui.core.databinding.DialogNoviceDRewardBinding
import com.b.w.mobile.ui.core.sceneRewardForFour
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.text2.TextReporter
import app.common.ToastUtils

/**
 * 新人奖励弹框
 */
class NoviceDRewardDialog : BaseDialog<DialogNoviceDRewardBinding>() {

    override fun getScreenName() = noviceRewardDialogTask

    override fun getDimAmount() = 0.9f
    override fun getWindowHeight() = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getWindowWidth() = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getGravity() = Gravity.START or Gravity.TOP

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogNoviceDRewardBinding {
        return DialogNoviceDRewardBinding.inflate(inflater, container, false)
    }

    /**
     * 设置布局
     */
    override fun setupViews() {
        isCancelable = false
        setTouchOutsideCancelable(false)

        handleClick {
            binding.cancelAdButton {
                dismissAllowingStateLoss()
            }

            binding.claimButton {
                val stage = arguments?.getInt(adStage, 3)
                val slotId = if (stage == 3) {
                    AdPlacement.DOUBLE_REWARD
                } else {
                    AdPlacement.TASK_WIDGET_TASK_STAGE5_REWARD
                }

                it.isClickable = false
                AdManager.showRewardAd(
                    requireActivity(),
                    slotId,
                    NoviceDRewardDialogAdListener(slotId, this@NoviceDRewardDialog),
                )
            }
        }

        lifecycleScope.launch {
            delay(300)
            binding.cashCard.doOnMainThread {
                it.visibility = View.VISIBLE
            }

            binding.coin.doOnMainThread {
                it.visibility = View.VISIBLE
                executeAction(
                    delayMillis = 50,
                    onCancel = {
                        showView(binding.coin, false)
                    },
                ) {
                    val baseCenterX = binding.cashCard.x + binding.cashCard.width / 2f - statusBarHeight
                    val baseCenterY = binding.cashCard.y + binding.cashCard.height / 3f
                    it.pivotX = baseCenterX - binding.coin.x
                    it.pivotY = baseCenterY - binding.coin.y
                    it.rotation = getRandomInt(-30, 30).toFloat()
                    it.animate()
                        .scaleX(NoviceConstant.COIN_SCALE)
                        .scaleY(NoviceConstant.COIN_SCALE)
                        .setDuration(NoviceConstant.COIN_DURATION)
                        .withEndAction {
                            showView(binding.coin, false)
                        }
                        .translationX(baseCenterX - binding.coin.x - binding.coin.width / 2f)
                        .translationY(baseCenterY - binding.coin.y - binding.coin.height)
                }
            }
        }
    }

    class NoviceDRewardDialogAdListener(
        private val slotId: Int,
        private val noviceDRewardDialog: NoviceDRewardDialog,
    ) : AdLoadCallback {
        override fun onAdLoaded(adFlyweight: AdItem) {
            UserBusiness.addOpsActivity(sceneRewardForFour + StringResolver.resolve("", ""))
            AdManager.instance.showDefaultAd(slotId)
            noviceDRewardDialog.lifecycleScope.launch {
                NoviceRewardPreloadTask(adFlyweight, noviceDRewardDialog, slotId)
            }
        }

        override fun onAdFailed() {
            noviceDRewardDialog.loadingDialog.dismissAllowingStateLoss()
            TextReporter.dispatchText("", "", ToastUtils)
            noviceDRewardDialog.binding.claimButton.isClickable = true
        }
    }
}
