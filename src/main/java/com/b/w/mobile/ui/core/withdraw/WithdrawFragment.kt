/*
 * Runs the withdraw screen: it shows the user's avatar, nickname, coin balance and withdraw
 * amount, and lets cash-out go ahead only after a login check, a coin and level check and a
 * confirmation dialog. initViews wires every click handler. It starts two collectors, one
 * rebinding profile data from UserManager.userInfoFlow and one animating the balance when
 * WalletWithdrawManager.withdrawAmount changes, and registers a bus observer for WeChat
 * authorization results. Ads requested through AdManager report back to this fragment as their
 * AdLoadCallback and AdEventListener. Ad reports credit coins through TaskManager.addCoins under
 * accountId, which only initViews sets from the fragment arguments.
 */
package com.b.w.mobile.ui.core.withdraw

import app.ads.AdEventListener
import app.ads.AdItem
import ads.baidu.error.ApiError
import ad.loader.AdLoadCallback
import ad.loader.AdManager
import app.analytics.EventTracker
import android.animation.ValueAnimator
import android.content.Intent
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.proto.GetUinfo
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import channel.ChannelHolder
import coil.load
import coil.transform.CircleCropTransformation
import com.b.w.mobile.ui.core.BaseActivity
import com.b.w.mobile.ui.core.BaseFragment
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.user.UserInfoActivity
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore
import com.b.w.mobile.ui.core.databinding.FragmentWithdrawBinding
import com.b.w.mobile.ui.core.dialog.CashOutDialog
import com.b.w.mobile.ui.core.dialog.loading.WechatLoadingDialog
import convert.buildFormat
import convert.divideByDensity
import app.game.ContentStore
import app.game.GameProgress
import deviceid.DeviceIdMgr
import display.DisplayUtils
import format.formatPercent
import kotlinx.coroutines.Dispatchers
import app.login.LoginCallback
import app.login.UserManager
import app.firsttask.AdRecord
import statusbar.StatusBarHelper
import app.task.TaskManager
import app.common.ToastUtils
import app.util.StringDecoder
import app.wallet.withdraw.WalletWithdrawManager
import app.wechat.login.AuthResult
import app.wechat.login.WechatLoginHelper

class WithdrawFragment : BaseFragment<FragmentWithdrawBinding>(),
    AdLoadCallback,
    AdEventListener,
    LoginCallback {

    // 微信登录Loading弹窗
    private var loadingDialog: WechatLoadingDialog? = null
    /**
     * Slot for the extra default ad in onAdClicked; it stays null until a roll picks 1 or 5, and
     * later rolls of 2 to 4 reuse the last slot.
     */
    private var adSlotId: Int? = null
    /**
     * Account that ad rewards are credited to in onAdReported; initViews replaces it with the
     * fragment argument, or with a decoded fallback when none is given.
     */
    private var accountId: String = StringDecoder.decode("", "")

    companion object {
        @JvmStatic
        fun newInstance() = WithdrawFragment()
    }

    /**
     * Runs when the user accepts the CashOutDialog opened by proceedCashOut: it shows progress
     * text, then requests the slot 2000 ad with this fragment as the load callback.
     */
    private fun onCashOutConfirmed() {
        showProgress(StringDecoder.decode("", ""))
        AdManager.instance.showAd(2000, adFallOutCallback = this, coroutineScope = lifecycleScope)
    }

    /**
     * Makes the same slot 2000 request as onCashOutConfirmed but shows no progress; the WeChat
     * login success handler calls it.
     */
    private fun loadInterstitialAd() {
        AdManager.instance.showAd(2000, adFallOutCallback = this, coroutineScope = lifecycleScope)
    }

    /**
     * Applies profile data field by field, so an empty avatar or nickname keeps what GameProgress
     * already holds. The avatar URL is stored in GameProgress.userEmail, and the nickname fills
     * both the nickname and the user id views.
     */
    private fun bindUserInfo(userInfo: GetUinfo.GetUserInfoResp?) {
        if (userInfo != null) {
            if (userInfo.avatar.isNotEmpty()) {
                GameProgress.userEmail = userInfo.avatar
                binding.avatarImage.load(GameProgress.userEmail) {
                    transformations(CircleCropTransformation())
                    crossfade(true)
                }
            }
            if (userInfo.nickname.isNotEmpty()) {
                GameProgress.userName = userInfo.nickname
                binding.nicknameText.text = GameProgress.userName
                binding.userIdText.text = GameProgress.userName
            }
        }
    }

    /**
     * Runs invokeActivityCallback before showing the ad inside the scroll view, with this fragment
     * listening for clicks and reports.
     */
    override fun onAdLoaded(adFlyweight: AdItem) {
        invokeActivityCallback()
        adFlyweight.show(requireActivity(), binding.scrollView, this)
    }

    override fun getScreenName(): String {
        return StringDecoder.decode("", "")
    }

    /**
     * A click first shows the slot 1040 default ad, sized by the status bar height and the
     * splash_ad_size dimension. Then a roll of 1 to 5 may switch the extra slot: 1 picks 1030, 5
     * picks 1020, and 2 to 4 change nothing.
     */
    override fun onAdClicked() {
        AdManager.instance.showDefaultAd(
            1040, StatusBarHelper.getStatusBarHeight(requireActivity()),
            resources.getDimension(R.dimen.splash_ad_size).toInt()
        )
        // 随机值为 2..4 时保留上一次的广告位
        when ((1..5).random()) {
            1 -> adSlotId = 1030
            5 -> adSlotId = 1020
        }
        adSlotId?.let {
            AdManager.instance.showDefaultAd(it)
        }
    }

    /**
     * Both failure overloads toast and still run invokeActivityCallback, the same call a
     * successful load makes, so the activity is notified on either outcome.
     */
    override fun onAdFailed() {
        ToastUtils.showMessage(StringDecoder.decode("", ""))
        invokeActivityCallback()
    }

    override fun onAdFailed(adError: ApiError) {
        ToastUtils.showMessage(StringDecoder.decode("", ""))
        invokeActivityCallback()
    }

    override fun onSuccess() {
    }

    override fun onFailure() {
    }

    override fun onCancel() {
    }

    fun onLogout() {
    }

    fun onLoginTimeout() {
    }

    /**
     * Each reported impression shows progress text and credits coins to accountId with an AdRecord
     * built from the report; requestId is not stored in it.
     */
    override fun onAdReported(
        uuid: String,
        slotId: Int,
        platformId: Int,
        adId: String,
        price: Long,
        adActivityTime: Long,
        requestId: String
    ) {
        showProgress(StringDecoder.decode("", ""))
        TaskManager.addCoins(accountId, AdRecord(uuid, slotId, platformId, adId, price, adActivityTime))
    }

    override fun initViews() {
        AdManager.instance.showDefaultAd(2000)

        // Sets the avatar's top margin to the top inset so it clears the system bar; the other
        // three margins become 0.
        val params = binding.avatarImage.layoutParams as ConstraintLayout.LayoutParams
        params.setMargins(0, DisplayUtils.getTopInset(requireContext()), 0, 0)

        val args = arguments
        // A missing arguments bundle or key falls back to the decoded default instead of null.
        accountId = args?.getString(StringDecoder.decode("", "")) ?: StringDecoder.decode("", "")

        binding.nicknameText.text = GameProgress.userName
        binding.userIdText.text = GameProgress.userName
        // The current level is turned into a string and inserted into the decoded hint template.
        binding.balanceHintText.text = String.format(StringDecoder.decode("", ""), GameProgress.level.toString())

        binding.withdrawButton.setOnClickListener {
            requireLogin {
                proceedCashOut()
            }
        }
        // Rebinds the profile on each non-null emission; null emissions leave the views as they
        // are.
        lifecycleScope.launchWhenCreated {
            UserManager.userInfoFlow.collect { userInfo ->
                if (userInfo != null) {
                    bindUserInfo(userInfo)
                }
            }
        }
        binding.refreshButton.setOnClickListener {
            EventTracker.trackDownload(StringDecoder.decode("", ""))
            // A withdraw amount of 0 stops the refresh with a toast; otherwise the input shows the
            // formatted coin count.
            if (WalletWithdrawManager.withdrawAmount.value == 0) {
                ToastUtils.showMessage(StringDecoder.decode("", ""))
                return@setOnClickListener
            }
            binding.amountInput.text = GameProgress.coins.formatPercent()
        }
        binding.settingsButton.setOnClickListener {
            openAppSettings()
        }

        binding.avatarImage.load(GameProgress.userEmail) {
            transformations(CircleCropTransformation())
            crossfade(true)
        }

        binding.highlightText.text = buildHighlightedText()
        setupRuleLink()
        binding.ruleButton.setOnClickListener {
            EventTracker.trackDownload(StringDecoder.decode("", ""))
            showRuleDialog()
        }

        // The first value just sets the text. Later values animate over 400 ms from the number now
        // shown to the new amount divided by the prefs progress, speeding up as it goes.
        lifecycleScope.launchWhenCreated {
            WalletWithdrawManager.withdrawAmount.collect {
                val sourceValue = binding.balanceText.text
                if (sourceValue.isEmpty()) {
                    binding.balanceText.text = "${it / TaskManager.getPrefs().getProgress()}"
                } else {
                    val view = binding.balanceText
                    val animator = ValueAnimator.ofFloat(
                        view.text.toString().toFloat(),
                        (it / TaskManager.getPrefs().getProgress())
                    )
                        .setDuration(400)
                    // Each animated float is printed with the format built here.
                    val format = buildFormat("", "", StringBuilder(), "", "", 'f')
                    animator.apply {
                        this.interpolator = AccelerateInterpolator()
                        addUpdateListener { animation ->
                            view.text = String.format(format, animation.animatedValue)
                        }
                        start()
                    }
                }
            }
        }
        // Sets the balance from GameProgress.coins, and onResume repeats this on every return to
        // the screen.
        binding.balanceText.text = GameProgress.coins.formatPercent()

        // 监听微信授权回调
        ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java).observeEvent(
            this,
            AuthResult::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { authResult: AuthResult ->
            WechatLoginHelper.handleAuthResponse(
                requireActivity() as BaseActivity,
                authResult,
                object : LoginCallback {
                    // After a successful WeChat authorization this records a timing event and
                    // requests the slot 2000 ad; the action that started the login is not run
                    // again.
                    override fun onSuccess() {
                        EventTracker.trackTiming(StringDecoder.decode("", ""))
                        loadInterstitialAd()
                    }

                    override fun onFailure() {
                    }

                    fun onLogout() {
                    }

                    fun onLoginTimeout() {
                    }
                }
            )
        }
    }

    /**
     * 上报用户信息
     */
    fun reportClickInfo() {
        // Joins channel, version code and device id, each after a decoded label, and stores the
        // result under a decoded prefix in ContentStore.
        val channel = ChannelHolder.getChannel()
        val versionCode = DeviceIdMgr.getInstance().appInfo.versionCode
        val deviceId = DeviceIdMgr.getInstance().deviceInfo.deviceId

        val reportContent = StringDecoder.decode("", "") + channel +
                StringDecoder.decode("", "") + versionCode +
                StringDecoder.decode("", "") + deviceId

        ContentStore.store(StringDecoder.decode("", "") + reportContent)
    }

    // 构建高亮文字
    private fun buildHighlightedText(): SpannableString {
        val resources = requireContext().getResources()
        val fullText = StringDecoder.decode("", "")
        val highlight = StringDecoder.decode("", "")

        val spannable = SpannableString(fullText)

        val color = ResourcesCompat.getColor(resources, R.color.highlight_text, requireContext().getTheme())
        // Only the first match of the highlight inside the full text gets the color; flag 18 is
        // Spanned.SPAN_INCLUSIVE_INCLUSIVE.
        val start = fullText.indexOf(highlight)
        spannable.setSpan(
            ForegroundColorSpan(color),
            start,
            highlight.length + start,
            18
        )

        return spannable
    }

    /**
     * 请求登录
     */
    private fun requireLogin(yesLogin: () -> Unit) {
        // 判断是否已登录
        val isLogin = UserManager.isEcpmReported
        EventTracker.trackDownload(
            StringDecoder.decode("", ""), customParams = mapOf(
                StringDecoder.decode("", "") to isLogin
            )
        )
        if (isLogin) {
            // 已登录：直接执行
            yesLogin()
        } else {
            // When not logged in, the action is dropped and WeChat login starts; the result
            // arrives through the AuthResult observer in initViews.
            WechatLoginHelper.startWechatLogin(requireActivity() as BaseActivity)
            EventTracker.trackTiming(StringDecoder.decode("", ""))
        }
    }

    /**
     * 取消登录中Loading
     */
    private fun dismissLoading() {
        // Dismisses only when the dialog is attached, so calling this while nothing is showing
        // does nothing.
        if (loadingDialog?.isAdded == true) {
            loadingDialog?.dismissAllowingStateLoss()
        }
    }

    /**
     * 显示授权中的Loading
     */
    private fun showLoading() {
        // 避免重复创建
        if (loadingDialog == null) {
            loadingDialog = WechatLoadingDialog()
        }
        if (loadingDialog?.isAdded == true) {
            loadingDialog?.dismissAllowingStateLoss()
        }

        loadingDialog?.show(childFragmentManager, StringDecoder.decode("", ""))
    }

    private fun showRuleDialog() {
        RuleExplainDialog().show(childFragmentManager, StringDecoder.decode("", ""))
    }

    private fun openAppSettings() {
        val localIntent = Intent()
        // The action is the package name plus a decoded suffix, but setClass makes the intent
        // explicit, so UserInfoActivity opens whatever the action is.
        localIntent.action = requireActivity().packageName + StringDecoder.decode("", "")
        localIntent.setClass(requireContext(), UserInfoActivity::class.java)
        startActivity(localIntent)
    }

    private fun setupRuleLink() {
        val text: String =
            requireContext().getResources().getString(R.string.withdraw_rule)
        val spannable = SpannableString(text)
        // Underlines the whole rule text with the same inclusive span flag.
        spannable.setSpan(UnderlineSpan(), 0, text.length, 18)
        binding.ruleButton.text = spannable
    }

    /**
     * Checks in order: null text quits silently, empty input toasts, too few coins toasts, and
     * enough coins below level 17 toasts. For example, enough coins at level 16 is blocked, while
     * level 17 reaches the confirmation dialog.
     */
    private fun proceedCashOut() {
        if (binding.amountInput.text == null) return
        if (TextUtils.isEmpty(binding.amountInput.text)) {
            ToastUtils.showMessage(StringDecoder.decode("", ""))
            return
        }
        if (GameProgress.hasEnoughCoins()) {
            if (GameProgress.level < 17) {
                ToastUtils.showMessage(StringDecoder.decode("", ""))
                return
            }
        } else {
            ToastUtils.showMessage(StringDecoder.decode("", ""))
            return
        }
        val dialog = CashOutDialog.newInstance()
        dialog.setOnConfirmListener { onCashOutConfirmed() }
        dialog.show(
            childFragmentManager,
            StringDecoder.decode("", "")
        )

    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentWithdrawBinding {
        // attachToParent is false because the fragment framework adds the returned view to the
        // container itself.
        return FragmentWithdrawBinding.inflate(inflater, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Overwrites any value left by the amount animation with the formatted coin count.
        binding.balanceText.text = GameProgress.coins.formatPercent()
    }
}
