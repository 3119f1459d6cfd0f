/*
 * Shows a full-screen reward result page with a coin amount and either a plain confirm or a
 * doubling action that requests an ad. Callers open it through start, which puts the coin count,
 * the doubling flag, the task position and the first-loading flag into the intent. initView reads
 * them back, drops doubling for amounts below DOUBLE_THRESHOLD, renders the page and, unless first
 * loading, loads a banner. Clicks, ad callbacks and TaskCompletion events from the
 * application-wide bus all change the same mutable flags. finish reads those flags to decide
 * whether to post the coin total and schedule the promo overlay.
 */
package com.b.w.mobile.ui.core.wallet

import statusbar.StatusBarHelper
import report.ErrorReporter
import ad.loader.AdLoadCallback
import ad.loader.AdManager
import ads.baidu.error.ApiError
import app.ads.AdEventListener
import app.ads.AdItem
import app.common.setGone as hide
import app.common.setVisible
import app.firsttask.AdRecord
import app.wallet.withdraw.CoinCount
import app.task.TaskManager
import app.task.model.TaskCompletion
import screen.ScreenUtils
import app.util.StringDecoder
import com.b.w.mobile.ui.core.BaseActivity
import com.b.w.mobile.ui.core.BaseViewModel
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore
import com.b.w.mobile.ui.core.databinding.ActivityRewardResultBinding
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay

class WechatRewardActivity : BaseActivity(), View.OnClickListener, AdLoadCallback {

    companion object {
        /**
         * Minimum coin amount that keeps doubling and switches the coin text to the formatted
         * pattern; for example, 99 coins never offer doubling and 100 can.
         */
        const val DOUBLE_THRESHOLD = 100

        /**
         * Intent extra keys that start writes and initView reads, so both sides must use these
         * same fields.
         */
        @JvmField
        val EXTRA_COINS = StringDecoder.decode("", "")
        @JvmField
        val EXTRA_NEED_DOUBLE = StringDecoder.decode("", "")
        @JvmField
        val EXTRA_TASK_POSITION = StringDecoder.decode("", "")
        @JvmField
        val EXTRA_FIRST_LOADING = StringDecoder.decode("", "")

        /**
         * Does nothing for a null context. The from argument is stored under EXTRA_COINS and read
         * back as the coin count, and prePage becomes the task position.
         */
        fun start(
            context: Context?,
            isPlaced: Boolean,
            from: Int,
            prePage: String,
            fromReward: Boolean = false
        ) {
            context ?: return
            val intent = Intent(context, WechatRewardActivity::class.java)
            // Android requires NEW_TASK when an activity is started from a context that is not an
            // activity.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(EXTRA_COINS, from)
            intent.putExtra(EXTRA_NEED_DOUBLE, isPlaced)
            intent.putExtra(EXTRA_TASK_POSITION, prePage)
            intent.putExtra(EXTRA_FIRST_LOADING, fromReward)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            context.startActivity(intent)
        }

        /**
         * Runs 200 ms after finish and passes the promo icon, background, title and message
         * resources, with null as the last argument.
         */
        private fun showResultDialog() {
            WalletPromoOverlay.showForCurrentActivity(
                R.mipmap.ic_wallet_promo,
                R.mipmap.bg_wallet_promo,
                R.string.wallet_promo_title,
                R.string.wallet_promo_message,
                null
            )
        }
    }

    override val viewModel: BaseViewModel by viewModels()
    /**
     * Inflated on first access through viewBinding, so initView's first use creates the layout.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityRewardResultBinding.inflate(layoutInflater)
    }
    /**
     * True while the doubling action is offered. initView and onCloseClicked can clear it, and
     * finish checks it before posting coins or scheduling the overlay.
     */
    private var needDouble = false
    private var coins = 0
    private var taskPosition: String = ""
    private var isFirstLoading = false
    /**
     * Set by the close button just before finish, so a later reward tap only finishes.
     */
    private var closeClicked = false
    /**
     * Blocks a second ad request from repeated reward taps and is never reset, so each page
     * instance makes at most one such request.
     */
    private var rewardRequested = false

    override fun getPageName(): String {
        return StringDecoder.decode("", "")
    }


    override val viewBinding: ActivityRewardResultBinding get() {
        return binding
    }

    override fun initView() {
        StatusBarHelper.setTransparent(this, true)
        // Removes window dimming and stretches the window to full screen.
        window.setDimAmount(0f)
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)

        needDouble = intent?.getBooleanExtra(EXTRA_NEED_DOUBLE, false) ?: false
        coins = intent?.getIntExtra(EXTRA_COINS, 0) ?: 0
        taskPosition = intent?.getStringExtra(EXTRA_TASK_POSITION)
            ?: StringDecoder.decode("", "")
        isFirstLoading = intent?.getBooleanExtra(EXTRA_FIRST_LOADING, false) ?: false

        // Doubling is only kept at or above the threshold: a request with 80 coins becomes false,
        // and one with 150 stays true.
        if (needDouble) {
            needDouble = coins >= DOUBLE_THRESHOLD
        }

        viewBinding.closeButton.setOnClickListener(this)
        viewBinding.actionButton.setOnClickListener(this)

        updateView(needDouble)

        // Banner slot 1040 loads only when not first loading. The container is shown on load and
        // hidden again on a show failure or once the ad reports.
        if (!isFirstLoading) {
            AdManager.instance.showAd(
                1040,
                ScreenUtils.getScreenWidth(this),
                resources.getDimension(R.dimen.reward_banner_height).toInt(),
                object : AdLoadCallback {
                    override fun onAdLoaded(adItem: AdItem) {
                        viewBinding.bannerContainer.setVisible()
                        adItem.show(
                            this@WechatRewardActivity,
                            viewBinding.bannerContainer,
                            object : AdEventListener {
                                override fun onAdShown() {
                                }

                                override fun onAdClicked() {
                                }

                                override fun onAdFailed(adError: ApiError) {
                                    viewBinding.bannerContainer.hide()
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
                                    viewBinding.bannerContainer.hide()
                                }
                            }
                        )
                    }

                    override fun onAdFailed() {
                    }
                },
                lifecycleScope
            )
        }

        // Listens on the application-wide bus while at least STARTED. Each TaskCompletion waits
        // 600 ms once resumed, adds the task reward to coins, relaunches this page with the new
        // total and finishes this instance; for example, 300 coins plus a 200 reward relaunches
        // with 500. The relaunch asks for doubling only if this page was first loading, and it
        // never passes the first-loading flag on.
        ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java).observeEvent(
            this,
            TaskCompletion::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { message: TaskCompletion ->
            lifecycleScope.launchWhenResumed {
                delay(600)
                coins += message.taskReward
                if (isFirstLoading) {
                    start(this@WechatRewardActivity, true, coins, StringDecoder.decode("", ""))
                } else {
                    start(this@WechatRewardActivity, false, coins, StringDecoder.decode("", ""))
                }
                finish()
            }
        }
    }

    /**
     * Runs when the doubling ad fails to load or show. Outside first loading, the page stays open
     * as a plain confirm page; on first loading it reports and closes.
     */
    private fun onCloseClicked() {
        dismissLoadingDialog()
        if (!isFirstLoading) {
            ErrorReporter.report(StringDecoder.decode("", ""))
            needDouble = false
            updateView(false)
        } else {
            ErrorReporter.report(StringDecoder.decode("", ""))
            finish()
        }
    }

    /**
     * closeClicked is checked before rewardRequested, so a page already closing finishes instead
     * of being ignored.
     */
    private fun onRewardClicked() {
        if (closeClicked) {
            finish()
            return
        }
        if (rewardRequested) {
            return
        }
        rewardRequested = true
        showLoadingDialog(StringDecoder.decode("", ""))
        // Passes this activity as the callback, so the result arrives in onAdLoaded or onAdFailed
        // below.
        AdManager.instance.showAd(2000, adFallOutCallback = this)
    }

    /**
     * Also writes the needDouble field. On first loading it requests the slot-2000 ad right away,
     * so each further call in that mode requests another ad.
     */
    private fun updateView(needDouble: Boolean) {
        this.needDouble = needDouble
        if (isFirstLoading) {
            viewBinding.subContent.visibility = View.INVISIBLE
        }

        // At or above the threshold the amount is formatted divided by 10000, so 15000 coins gives
        // 1.5. Below the threshold a fixed string is used.
        val pattern = if (coins >= DOUBLE_THRESHOLD) {
            String.format(StringDecoder.decode("", ""), coins / 10000f)
        } else {
            StringDecoder.decode("", "")
        }
        val text = SpannableString(pattern)
        // Sets the text before the first space to 25 dip.
        text.setSpan(
            AbsoluteSizeSpan(25, true),
            0,
            pattern.indexOf(" "),
            Spannable.SPAN_MARK_MARK
        )
        viewBinding.coinsText.text = text

        if (this.needDouble) {
            viewBinding.actionButton.setText(R.string.reward_double)
        } else {
            viewBinding.actionButton.setText(R.string.reward_ok)
        }
        if (isFirstLoading) {
            showLoadingDialog(StringDecoder.decode("", ""))
            AdManager.instance.showAd(2000, adFallOutCallback = this)
        }
    }

    /**
     * Close always finishes. The action button requests the doubling ad only while doubling is
     * offered and otherwise finishes.
     */
    override fun onClick(v: View?) {
        when (v) {
            viewBinding.closeButton -> {
                closeClicked = true
                finish()
            }

            viewBinding.actionButton -> {
                if (needDouble) {
                    onRewardClicked()
                } else {
                    finish()
                }
            }
        }
    }

    /**
     * Receives the slot-2000 ad requested by onRewardClicked or updateView and shows it in
     * adContainer.
     */
    override fun onAdLoaded(adItem: AdItem) {
        adItem.show(
            this,
            viewBinding.adContainer,
            object : AdEventListener {
                override fun onAdShown() {
                }

                override fun onAdClicked() {
                }

                // A show failure takes the same fallback as a load failure.
                override fun onAdFailed(adError: ApiError) {
                    onCloseClicked()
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
                    // Shows a loading dialog and reports the ad record against taskPosition.
                    // Adding the reward and relaunching are left to the TaskCompletion observer in
                    // initView.
                    showLoadingDialog(StringDecoder.decode("", ""))
                    TaskManager.report(
                        taskPosition,
                        AdRecord(uuid, slotId, platformId, adId, price, adActivityTime)
                    )
                }
            }
        )
    }

    override fun onAdFailed() {
        onCloseClicked()
    }

    /**
     * CoinCount is posted only for a final confirm: doubling not pending, a positive amount and
     * not first loading. For example, closing a plain page with 50 coins posts 50, while 0 coins
     * or a pending double posts nothing.
     */
    override fun finish() {
        if (!needDouble && coins > 0 && !isFirstLoading) {
            ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java)
                .postEvent(CoinCount::class.java.name, CoinCount(coins), 0L)
        }
        super.finish()

        // Uses the same doubling and first-loading checks but ignores the coin count, and runs on
        // the main looper 200 ms after this page starts finishing.
        if(!needDouble && !isFirstLoading){
        Handler(Looper.getMainLooper()).postDelayed({
            showResultDialog()
        },200)}
    }
}
