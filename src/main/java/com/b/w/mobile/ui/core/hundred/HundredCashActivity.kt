/*
 * Runs a daily sign-in page where each sign-in is paid for by watching an ad and adds to a stored
 * amount shown as a progress bar. initView wires the clicks and starts collecting the sign cells
 * and marquee labels from HundredViewModel. It also starts a chain of first-visit dialogs: the
 * caption dialog, then the newly dialog, then the progress dialog. Every sign path goes through
 * signWithAd, which checks CycleTracker, shows an ad and runs its callback only once the ad is
 * reported. onSignDone then toggles the up dialog and redraws the progress views from
 * PreferenceStore.
 */
package com.b.w.mobile.ui.core.hundred

import statusbar.StatusBarHelper
import storage.PreferenceStore
import marquee.MarqueeAdapterImpl
import report.ErrorReporter
import ad.loader.AdLoadCallback
import ad.loader.AdManager
import app.activitytracking.ActivityCallback
import app.ads.AdEventListener
import app.ads.AdItem
import app.ads.ParamChecker
import app.analytics.EventTracker
import app.util.StringDecoder
import ads.baidu.error.ApiError
import period.tracker.CycleTracker
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.b.w.mobile.ui.core.BaseActivity
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.databinding.ActivityHundredCashBinding
import kotlin.jvm.JvmStatic
import kotlin.random.Random

/**
 * 百元领现页面
 */
class HundredCashActivity : BaseActivity() {

    // 升级提示弹框
    private var upDialog: HundredUpDialog? = null

    // ViewBinding 对象
    private val binding by lazy { ActivityHundredCashBinding.inflate(layoutInflater) }

    // 签到列表适配器
    private val signAdapter: SignAdapter = SignAdapter(this)

    // ViewModel 对象
    private val hundredViewModel: HundredViewModel by viewModels()

    /**
     * The animator repeats forever, so it is kept here for onDestroy to cancel.
     */
    private var pulseAnimator: ValueAnimator? = null

    companion object {
        /**
         * 启动百元领现页面
         */
        @JvmStatic
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, HundredCashActivity::class.java))
        }
    }

    override fun getPageName(): String = StringDecoder.decode("", "")

    override val viewBinding: ActivityHundredCashBinding get() = binding

    override val viewModel: HundredViewModel get() = hundredViewModel

    override fun initView() {
        // 设置状态栏颜色
        StatusBarHelper.setStatusBarColor(this, Color.parseColor(StringDecoder.decode("", "")), false)

        // 点击升级按钮
        binding.btnUpgrade.setOnClickListener {
            EventTracker.trackDownload(StringDecoder.decode("", ""))
            // Passing isSign as true lets this button reach the ad even when hasStoredRemaining is
            // false. The default minusCnt of onSignDone also calls reclaimLeftChances.
            signWithAd(true) { onSignDone() }
        }

        // 展示进度提醒框
        binding.btnProgress.setOnClickListener { showProgressDialog() }

        // 关闭点击
        binding.ivClose.setOnClickListener { finish() }

        // 点击日期打卡
        signAdapter.onItemClick = { item ->
            EventTracker.trackDownload(StringDecoder.decode("", ""))
            if (item.state == 1) {
                // Only cells whose state is 1 react to a click. markAsUsed runs only after the ad
                // has been reported and the day has been written to history.
                signDay(item.index) { signAdapter.markAsUsed(item) }
            }
        }
        binding.rvSign.adapter = signAdapter

        binding.tvDaysLeft.text =
            getString(R.string.hundred_days_left, CycleTracker.daysUntilNextPeriod().toString())
        binding.tvRemainingCount.text = getString(
            R.string.hundred_remaining_count,
            CycleTracker.getRemaining().toString()
        )
        // 观察跑马灯数据
        observeMarquee()

        // 显示个人签到说明
        showCaptionDialogIfNeeded()

        startPulseAnimation()

        // 观察签到数据状态
        lifecycleScope.launchWhenCreated {

            // Each emission replaces all adapter items. The collector is launched before
            // refreshCells asks for data.
            hundredViewModel.cellsState.collect { list ->
                signAdapter.setItems(list)
            }
        }
        hundredViewModel.refreshCells()
    }

    private fun startPulseAnimation() {
        // The keyframes 1, 0.8, 1 start and end each cycle at full size. Because of that, RESTART
        // does not make the view jump when a cycle repeats.
        val animator = ValueAnimator.ofFloat(1f, 0.8f, 1f)
        animator.duration = 800
        animator.repeatCount = ValueAnimator.INFINITE
        animator.repeatMode = ValueAnimator.RESTART
        animator.addUpdateListener {
            // The cast holds because the animator was built with ofFloat.
            val scale = it.animatedValue as Float
            binding.btnUpgrade.scaleX = scale
            binding.btnUpgrade.scaleY = scale
            binding.tvRemainingCount.scaleX = scale
            binding.tvRemainingCount.scaleY = scale
        }
        animator.start()
        pulseAnimator = animator
    }

    /**
     * 观察跑马灯数据
     */
    private fun observeMarquee() {
        lifecycleScope.launchWhenCreated {
            hundredViewModel.labelsState.collect { labels ->
                val adapter = MarqueeAdapterImpl<String>(this@HundredCashActivity)
                adapter.setItems(labels.map { label ->
                    getString(
                        R.string.hundred_marquee_item,
                        label,
                        Random.nextInt(2, 20).toString()
                    )
                })
                binding.marqueeView.setMarqueeAdapter(adapter)
                binding.marqueeView.startFlipping()
            }
        }
    }

    /**
     * 刷新进度条
     */
    private fun refreshProgressViews() {
        // A missing key reads as 0, so a first visit shows an empty bar.
        val localValue = PreferenceStore.getInstance().getLong(StringDecoder.decode("", ""), 0L)

        // For example, a stored value of 2500 gives a remaining text formatted from 7500, an
        // amount formatted from 2500 and a progress of 25.
        val remain = CycleTracker.formatMoney((10_000 - localValue)) + ""
        val text =
            getString(R.string.hundred_remain_amount, remain)
        val prompt =
            CycleTracker.highlightString(this, R.color.hundred_highlight, text, remain)
        binding.tvPrompt.text = prompt
        binding.tvAmount.text = CycleTracker.formatMoney(localValue)
        // Integer division drops the remainder, so a stored 2599 still shows a progress of 25.
        binding.progressBar.progress = (localValue / 100).toInt()

        binding.tvRemainingCount.text = getString(
            R.string.hundred_remaining_count,
            CycleTracker.getRemaining().toString()
        )
    }

    private fun showCaptionDialogIfNeeded() {
        val isShown = PreferenceStore.getInstance().getBoolean(StringDecoder.decode("", ""), false)
        // The flag is written right after show, not on dismiss. The caption therefore appears only
        // once, even if the page closes while it is open.
        if (!isShown) {
            HundredCaptionDialog().apply {
                isCancelable = false
                dismissCallback = object : ActivityCallback {
                    override fun handleActivity(activity: FragmentActivity) {
                        showNewlyDialog()
                    }
                }
            }.show(supportFragmentManager, StringDecoder.decode("", ""))

            PreferenceStore.getInstance().putBoolean(StringDecoder.decode("", ""), true)

            // These two CycleTracker calls run only on the first visit, together with the caption.
            CycleTracker.wakeTaskPeriod()
            CycleTracker.tossRestoreAll()
        } else {
            showNewlyDialog()
        }
    }

    private fun handleExitRequest() {
        // When hasRemaining is true, the exit dialog stands between the user and closing; the page
        // finishes once that dialog is dismissed.
        if (CycleTracker.hasRemaining()) {
            HundredExitDialog().apply {
                onDismiss = { finish() }
            }.show(supportFragmentManager, StringDecoder.decode("", ""))
        } else {
            finish()
        }
    }

    /**
     * Both branches end in showProgressDialog(true), so the progress views are redrawn when that
     * dialog is dismissed.
     */
    private fun showNewlyDialog() {
        // 触发更新进度
        val isShown = PreferenceStore.getInstance().getBoolean(StringDecoder.decode("", ""), false)
        if (!isShown) {
            HundredNewlyDialog().apply {
                dismissCallback = object : ActivityCallback {
                    override fun handleActivity(activity: FragmentActivity) {
                        showProgressDialog(true)
                    }
                }
            }.show(supportFragmentManager, StringDecoder.decode("", ""))
            PreferenceStore.getInstance().putBoolean(StringDecoder.decode("", ""), true)
        } else {
            showProgressDialog(true)
        }
    }

    private fun showProgressDialog(needUpdate: Boolean = false) {
        HundredProgressDialog().apply {
            // The confirm button uses the default isSign of false, so it is blocked when
            // hasStoredRemaining returns false.
            onConfirmCallback = {
                signWithAd { onSignDone() }
            }
            dismissCallback = object : ActivityCallback {
                override fun handleActivity(activity: FragmentActivity) {
                    if (needUpdate) {
                        refreshProgressViews()
                    }
                }
            }
        }.show(supportFragmentManager, StringDecoder.decode("", ""))
    }

    /**
     * When the dialog is showing, the call only dismisses it and clears the field. Otherwise it
     * reuses or creates the dialog, sets the dismiss callback again and shows it.
     */
    private fun toggleUpDialog() {
        // 如果弹框已显示，则关闭并返回，否则显示
        if (upDialog?.run { dialog?.isShowing == true } == true) {
            upDialog?.dismiss()
            upDialog = null
            return
        } else if (upDialog == null) {
            upDialog = HundredUpDialog()
        }
        upDialog?.run {
            dismissCallback = object : ActivityCallback {
                override fun handleActivity(activity: FragmentActivity) {
                    refreshProgressViews()
                }
            }
            this.show(supportFragmentManager, StringDecoder.decode("", ""))
        }
    }

    private fun onSignDone(minusCnt: Boolean = true) {
        toggleUpDialog()
        // Day sign-ins pass false here, so only the upgrade and confirm paths call
        // reclaimLeftChances.
        if (minusCnt) CycleTracker.reclaimLeftChances()
        refreshProgressViews()
    }

    private fun signDay(day: Int, changeUi: () -> Unit) {
        val localCells = CycleTracker.parseFlipHistory()
        // A day already in the flip history is reported and no ad is loaded.
        if (localCells.contains(day)) {
            // 已签到
            ErrorReporter.report(StringDecoder.decode("", ""))
            return
        } else {
            signWithAd {
                // The day is written to history before the UI changes, so a later click on the
                // same day is caught by the contains check.
                CycleTracker.joinHistory(day)
                onSignDone(minusCnt = false)
                changeUi()
            }
        }
    }

    private fun signWithAd(isSign: Boolean = false, onFinished: () -> Unit) {
        val isExpired = CycleTracker.isPeriodDue()
        // A due period stops every path before any ad is requested, including the upgrade button.
        if (isExpired) {
            ErrorReporter.report(StringDecoder.decode("", ""))
            return
        }
        val canSign = CycleTracker.hasStoredRemaining()
        if (!canSign) {
            // Without stored chances, only calls with isSign as true go on to the ad.
            if (!isSign) {
                ErrorReporter.report(StringDecoder.decode("", ""))
                return
            }
        }
        showAdDialogIfNeeded()
        val adLoader = AdManager.instance

        adLoader.showAd(0x7d0, adFallOutCallback = object : AdLoadCallback {
            // A failed load or show only closes the loading dialog. onFinished is not called, so
            // nothing is signed.
            override fun onAdFailed() = dismissAdLoadingDialog()

            override fun onAdLoaded(adFlyweight: AdItem) {
                adFlyweight.show(
                    this@HundredCashActivity,
                    binding.scrollView,
                    object : AdEventListener {
                        override fun onAdFailed(error: ApiError) {
                            dismissAdLoadingDialog()
                        }

                        override fun onAdClicked() {
                            dismissAdLoadingDialog()
                            // A click stores the current time in milliseconds under its own key.
                            PreferenceStore.getInstance().putLong(StringDecoder.decode("", ""), System.currentTimeMillis())
                        }

                        override fun onAdShown() {
                        }

                        override fun onAdReported(
                            uuid: String, slotId: Int, platformId: Int,
                            adId: String, price: Long, adActivityTime: Long,
                            requestId: String
                        ) {
                            ParamChecker.checkParams("", "", uuid, "", "", adId, "", "", requestId)

                            // onFinished runs only from this report callback, after the parameter
                            // check, and not from onAdShown or onAdClicked.
                            onFinished()
                        }

                    }
                )
            }

        })
    }

    override fun onBackPressed() {
        // Back is routed here instead of to the default handler, so the exit dialog can step in
        // before the page closes.
        handleExitRequest()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops the update listener from writing scale values to the binding views
        // after destroy.
        pulseAnimator?.cancel()
    }
}
