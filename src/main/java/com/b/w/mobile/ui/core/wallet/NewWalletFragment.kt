package com.b.w.mobile.ui.core.wallet

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ads.AdFlyweight
import app.ads.AdLoadCallbackImpl
import app.activitytracking.ActivityCallback
import app.ads3.AdConfig
import app.analytics.EventTracker
import app.common.ToastHelper
import app.common.setGone as hideViewSafe
import app.common.setVisible as showViewSafe
import app.common.windowFocusFlow
import app.login.LoginCallback
import app.login.UserManager
import sound.SoundPlayer
import app.task.TaskManager
import app.task.model.TaskCompletion
import app.util.StringDecoder
import app.wallet.withdraw.WalletDestroyEvent
import app.wallet.withdraw.WalletItem
import app.wallet.withdraw.WalletListener
import app.wallet.withdraw.WalletWithdrawManager
import app.wallet.withdraw.WidgetProvider
import app.wallet.withdraw.WithdrawItem
import app.wallet.withdraw.WithdrawListener
import app.wallet.withdraw.itemToJson
import app.wechat.login.AuthResult
import app.wechat.login.WechatLoginHelper
import ad.loader.AdManager
import ad.loader.AdLoadCallback
import com.b.w.mobile.ui.core.BaseActivity
import com.b.w.mobile.ui.core.BaseDialog
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.SpacingItemDecoration
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore
import com.b.w.mobile.ui.core.databinding.FragmentWalletNewBinding
import com.b.w.mobile.ui.core.dialog.loading.NoviceAdLoadingDialog
import com.b.w.mobile.ui.core.dialog.luckydraw.LuckyDrawDialog
import com.b.w.mobile.ui.core.getChannel
import com.b.w.mobile.ui.core.getJumpEntrance
import com.b.w.mobile.ui.core.getWithdrawAdProgressDialog
import com.b.w.mobile.ui.core.web.WebActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NewWalletFragment : BaseDialog<FragmentWalletNewBinding>(), WithdrawListener,
    LoginCallback {
    var appWidgetManager: AppWidgetManager? = null

    var pinRequested = false

    val loadingDialog: NoviceAdLoadingDialog by lazy { NoviceAdLoadingDialog() }

    val listAdapter by lazy { WalletNewListAdapter(requireContext(), this) }

    companion object WalletFragmentFactory {
        fun newInstance(isNovice: Boolean = false): NewWalletFragment {
            return NewWalletFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(StringDecoder.decode("", ""), isNovice)
                }
            }
        }
    }

    override fun onSuccess() {
        hideLoading()
    }

    override fun onFailure() {
        hideLoading()
        ToastHelper.show(StringDecoder.decode("", ""))
    }

    fun onLoginStarted() {}

    override fun onCancel() {}

    override fun onWithdrawItem(withdrawItemData: WithdrawItem) {
        val flag = WalletWithdrawManager.coinFlow.value
        if (flag >= withdrawItemData.remain && withdrawItemData.flag != null) {
            binding.flag.hideViewSafe()
        } else {
            binding.flag.showViewSafe()
        }
        listAdapter.notifyDataSetChanged()
    }

    override fun getScreenName(): String = StringDecoder.decode("", "")

    override fun getDimAmount(): Float = 0f
    override fun getWindowHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getWindowWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun setupViews() {

        lifecycleScope.launch {
            binding.adContainer?.windowFocusFlow()?.collect {
                showInterstitialAd(it)
            }
        }

        appWidgetManager = AppWidgetManager.getInstance(requireActivity())

        dialog?.window?.setType(WindowManager.LayoutParams.TYPE_BASE_APPLICATION)
        AdManager.instance.showDefaultAd(2000)
        binding.closeButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.helpButton.setOnClickListener {
            WebActivity.launch(requireContext(), StringDecoder.decode("", ""))
        }
        binding.recordButton.setOnClickListener {
            startActivity(Intent(requireActivity(), WithdrawRecordActivity::class.java))
        }
        if (getChannel() == StringDecoder.decode("", "")) {
            binding.adPlaceholder.showViewSafe()
            binding.progressBar.apply {
                max = 7
                progress = UserManager.getTotalCount()
            }
            binding.countText.text = UserManager.getTotalCount().toString()
            binding.adButton.setOnClickListener {
                ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.IO) {
                    TaskManager.startFirstTaskImpression()
                }
            }
        } else {
            binding.adPlaceholder.hideViewSafe()
        }
        //绑定微信回调
        ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java).observeEvent(
            this,
            AuthResult::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) { aee: AuthResult ->
            if (getJumpEntrance() == StringDecoder.decode("", "")) {
                WechatLoginHelper.handleAuthResponse(
                    requireActivity() as BaseActivity
                    , aee
                ) { WechatEmpowerDialog.dismissLoadingDialog() }
            }else{
                WechatLoginHelper.handleAuthResponse(
                    requireActivity() as BaseActivity
                    , aee,
                   null
                )
            }
        }

        lifecycleScope.launchWhenCreated {
            WalletWithdrawManager.coinFlow.collect {
                binding.balanceText.text = it.toString()
            }
        }
        binding.balanceText.text =
            (WalletWithdrawManager.coinFlow.value / TaskManager.getPrefs().getProgress().toFloat()).toString();
        // The withdraw item list is fed from the local database
        lifecycleScope.launchWhenCreated {
            WithdrawItemDB.itemDao.getAllItems().collect { list ->
                listAdapter.setItems(list)
            }
        }
        binding.walletRecycler.adapter = listAdapter
        val space = resources.getDimension(R.dimen.wallet_item_space).toInt()
        binding.walletRecycler.addItemDecoration(SpacingItemDecoration(2, space, space, false))
        binding.withdrawButton.setOnClickListener {
            val walletManager = WalletWithdrawManager
            if (walletManager.needWechatEmpower()) {
                SoundPlayer.play(R.raw.wechat_empower)
                val empowerDialog = WechatEmpowerDialog()
                empowerDialog.setEmpowerListener(object : EmpowerListener {
                    override fun onEmpower() {
                        empowerDialog.dismissAllowingStateLoss()
                    }
                })
                empowerDialog.show(requireActivity().supportFragmentManager, StringDecoder.decode("", ""))
                walletManager.markEmpowerShown()
            } else if (listAdapter.selectedIndex < listAdapter.items.size) {
                val item = listAdapter.items[listAdapter.selectedIndex]
                if (!item.isLuckyDraw && !item.novice) {
                    if (walletManager.coinFlow.value >= item.remain && item.flag != null) {
                        startWithdraw()
                    } else {
                        showLoading()
                        AdManager.instance.showAd(2000, adFallOutCallback = object : AdLoadCallback {
                            override fun onAdLoaded(adContent: AdFlyweight) {
                                hideLoading()
                            }

                            override fun onAdFailed() {
                                hideLoading()
                            }
                        }, coroutineScope = lifecycleScope)
                    }
                } else if (walletManager.getCoinCount() >= 5) {
                    val userInfo = walletManager.getUserInfo()
                    if (userInfo != null && walletManager.withdrawProgress.value >= userInfo.requiredProgress
                        && (walletManager.getUserInfo()?.coin ?: 0) > 0
                        && walletManager.getUserInfo()?.badge?.enabled == true
                    ) {
                        startWithdraw()
                        return@setOnClickListener
                    }
                    LuckyDrawDialog.show(childFragmentManager, listAdapter.items[listAdapter.selectedIndex])
                } else {
                    showWithdrawDialog()
                }
            }
        }
        lifecycleScope.launch {
            if (!WalletWithdrawManager.isCooldownOver()) {
                delay(1000)
                showInterstitialAd(true)
            } else {
                if (getJumpEntrance() == StringDecoder.decode("", "")) {
                    delay(2000)
                    showInterstitialAd(false)
                } else if (getJumpEntrance() == StringDecoder.decode("", "")) {
                    loadingDialog.show(
                        requireActivity().supportFragmentManager,
                        StringDecoder.decode("", "")
                    )
                    delay(1000)
                    showRewardAd(true)
                } else {
                    loadingDialog.show(
                        requireActivity().supportFragmentManager,
                        StringDecoder.decode("", "")
                    )
                    delay(1000)
                    showInterstitialAd(true)
                }
                //冷却处理
                WalletWithdrawManager.startCooldown()
            }
        }
        ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java).observeEvent(
            this,
            TaskCompletion::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { event: TaskCompletion ->
            lifecycleScope.launch {
                listAdapter.notifyDataSetChanged()
            }
        }
    }


    @RequiresApi(Build.VERSION_CODES.O)
    fun requestPinWidget() {
        val provider = ComponentName(requireActivity(), WidgetProvider::class.java)
        val supports = appWidgetManager?.isRequestPinAppWidgetSupported?:false
        if (supports) {
            AppWidgetManager.getInstance(requireActivity()).run {
                requestPinAppWidget(provider, null, null)
            }
            WalletWithdrawManager.markWidgetPinRequested()
        }
    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentWalletNewBinding = FragmentWalletNewBinding.inflate(inflater, container, false)



    fun showWithdrawDialog() {
        val walletManager = WalletWithdrawManager
        if (walletManager.isFirstTaskDone()) {
            SoundPlayer.play(R.raw.withdraw)
            walletManager.disableReport()
        }
        val dialog = getWithdrawAdProgressDialog()
        dialog.arguments = Bundle().apply {
            putString(StringDecoder.decode("", ""), walletManager.getUserInfo()?.itemToJson().toString())
        }
        dialog.setDismissListener(object : WalletListener {
            override fun onWalletItem(walletItemData: WalletItem?) {
                val userInfo = walletManager.getUserInfo()
                if (userInfo != null && walletManager.withdrawProgress.value >= userInfo.requiredProgress
                    && (walletManager.getUserInfo()?.coin ?: 0) > 0
                    && walletManager.getUserInfo()?.badge?.enabled == true
                ) {
                    startWithdraw()
                    return
                }
                LuckyDrawDialog.show(dialog.childFragmentManager, listAdapter.items[listAdapter.selectedIndex])
            }

        })
        dialog.setCallback(object : ActivityCallback {
            override fun handleActivity(activity: FragmentActivity) {
                walletManager.run {
                    if (this.getCoinCount() < 5) {
                        showInterstitialAd(false)
                    }
                }
            }
        })
        dialog.show(requireActivity().supportFragmentManager, StringDecoder.decode("", ""))
    }

    fun showInterstitialAd(showRewardDialog: Boolean) {
        AdManager.instance.showAd(1020, adFallOutCallback = object : AdLoadCallback{
            override fun onAdLoaded(adContent: AdFlyweight) {
                AdManager.instance.showDefaultAd(1020)
               activity?.run {
                   adContent.show(this, binding.adContainer, object :AdLoadCallbackImpl{
                           override fun onAdLoaded(adFlyweight: AdFlyweight) {
                               showInterstitialAd(showRewardDialog)
                           }
                   })
               }
            }

            override fun onAdFailed() {
                loadingDialog.dismissAllowingStateLoss()
            }
        }, coroutineScope = lifecycleScope)

    }

    fun showRewardAd(showVideoDialog: Boolean) {
        AdManager.instance.showAd(AdConfig.rewardAdId ?: 1020, adFallOutCallback = object : AdLoadCallback{
            override fun onAdLoaded(adContent: AdFlyweight) {
                AdManager.instance.showDefaultAd(1020)
                adContent.show(requireActivity(), binding.adContainer,object :AdLoadCallbackImpl{
                    override fun onAdLoaded(adFlyweight: AdFlyweight) {
                        showRewardAd(showVideoDialog)
                    }

                })
            }

            override fun onAdFailed() {
                loadingDialog.dismissAllowingStateLoss()
            }

        }, coroutineScope = lifecycleScope)

    }

    fun startWithdraw() {
        EventTracker.trackClick(StringDecoder.decode("", ""))
        if (UserManager.isEcpmReported) {
            showLoadingText(StringDecoder.decode("", ""))
            val callback = object : ActivityCallback {
                override fun handleActivity(activity: FragmentActivity) {
                    EventTracker.trackImpression(StringDecoder.decode("", ""))
                    AdManager.instance.showAd(2000, adFallOutCallback = object : AdLoadCallback {
                        override fun onAdLoaded(adContent: AdFlyweight) {
                            hideLoading()
                        }

                        override fun onAdFailed() {
                            hideLoading()
                        }
                    }, coroutineScope = this@NewWalletFragment.lifecycleScope)
                }
            }
            WithdrawWaitDialog().apply {
                activityCallback = callback
            }.show(childFragmentManager, StringDecoder.decode("", ""))
            AdManager.instance.showDefaultAd(2000)
        } else {
            val empowerDialog = WechatEmpowerDialog()
            empowerDialog.setEmpowerListener(object : EmpowerListener {
                override fun onEmpower() {
                    empowerDialog.dismissAllowingStateLoss()
                }
            })
            empowerDialog.show(requireActivity().supportFragmentManager, StringDecoder.decode("", ""))
        }

    }

    fun animateCoins(coinNum: Int) {
            lifecycleScope.launchWhenResumed {
                WithdrawCoinHelper.createCoins()
            }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val event = WalletDestroyEvent("")
        ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java)
            .postEvent(WalletDestroyEvent::class.java.name, event, 0L)
    }

}
