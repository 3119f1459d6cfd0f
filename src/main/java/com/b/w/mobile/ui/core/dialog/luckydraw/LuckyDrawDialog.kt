/*
 * Runs a full-screen prize-wheel dialog and routes the spin result to a success or failure dialog.
 * The companion show refreshes wallet data through WalletWithdrawManager. On success, ShowCallback
 * builds the dialog with two serialized arguments and shows it: a wallet item that passed the
 * withdraw checks, and an optional withdraw item. setupViews parses those arguments, binds the
 * view model's prize and selection flows to the adapter, sums stored items into score and starts
 * the intro, blinking and pulse animations. A draw click sets eligible, starts viewModel.spin with
 * this dialog as listener and posts a task event; completed() then picks the follow-up dialog and
 * dismisses this one.
 */
package com.b.w.mobile.ui.core.dialog.luckydraw

import FenneRio.CompleteListener
import app.util.StringDecoder
import app.logging.Logger
import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.common.ToastUtils
import app.task.model.TaskCompletion
import app.text2.TextReporter
import app.wallet.withdraw.PolicyCallback
import app.wallet.withdraw.WalletItem
import app.wallet.withdraw.WalletWithdrawManager
import app.wallet.withdraw.WithdrawItem
import app.wallet.withdraw.WithdrawItemJson
import app.wallet.withdraw.itemToJson
import app.wallet.withdraw.parseItem
import com.b.w.mobile.ui.core.BaseDialog
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.SpacingItemDecoration
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore
import com.b.w.mobile.ui.core.databinding.DialogLuckyDrawBinding
import com.b.w.mobile.ui.core.getTaskStage
import com.b.w.mobile.ui.core.wallet.WithdrawItemDB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LuckyDrawDialog : BaseDialog<DialogLuckyDrawBinding>(), CompleteListener {

    /**
     * Lazy because requireContext() only works once the fragment is attached.
     */
    private val adapter by lazy {
        LuckyDrawAdapter(requireContext())
    }
    private val viewModel by viewModels<LuckyDrawViewModel>()
    /**
     * Pulses the draw button between full and 90% scale, reversing without end. It is started when
     * the intro animation ends and cancelled on a draw click and in onDestroyView.
     */
    private val animator by lazy {
        ValueAnimator.ofFloat(1f, 0.9f).apply {
            addUpdateListener {
                applyScale(it)
            }
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
        }
    }

    /**
     * When non-null, completed() shows this item directly instead of inserting a new record and
     * reading it back.
     */
    private var withdrawItem: WithdrawItem? = null
    /**
     * Null when ShowCallback found no qualifying config; completed() then takes the failure branch
     * whatever eligible holds.
     */
    private var drawInfo: WalletItem? = null
    private var score = 0 // Coins of saved items with cash 30
    var eligible = false // Whether the balance is above score plus the prize coins

    override fun getScreenName(): String = StringDecoder.decode("", "")

    override fun getDimAmount(): Float = 0f

    override fun getWindowHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getWindowWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogLuckyDrawBinding {
        return DialogLuckyDrawBinding.inflate(inflater, container, false)
    }

    override fun setupViews() {
        // Both arguments are written by ShowCallback.onSuccess, so this dialog expects to be
        // created through the companion show.
        withdrawItem = WithdrawItemJson.fromJson(arguments?.getString(
            StringDecoder.decode("", ""))
        )
        drawInfo = parseItem(arguments?.getString(
            StringDecoder.decode("", ""),
        ))
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
            SpacingItemDecoration(
                3,
                resources.getDimension(R.dimen.lucky_draw_item_spacing).toInt(),
                resources.getDimension(R.dimen.lucky_draw_item_spacing).toInt(),
                false
            )
        )
        // launchWhenCreated pauses collection while the lifecycle is below CREATED, so adapter
        // updates only reach a live view.
        lifecycleScope.launchWhenCreated {
            viewModel.prizes.collect {
                adapter.setItems(it)
            }
        }
        lifecycleScope.launchWhenCreated {
            viewModel.selectedIndex.collect {
                adapter.selectItem(it)
            }
        }
        // Only non-fakeNovice items with cash 30 count, each adding 30 * 100 = 3000 to score. The
        // sum is added on every emission of the flow.
        lifecycleScope.launchWhenCreated {
            WithdrawItemDB.itemDao
                .getAllItems().collect {
                    it.forEach { item ->
                        if (!item.fakeNovice && item.cash == 30) {
                            score += item.cash * 100
                        }
                    }
                }
        }
        binding.drawButton.setOnClickListener {
            onDrawClick(it)
        }
        binding.closeButton.setOnClickListener {
            onCloseClick()
        }
        // Swaps front and back visibility every 250 ms to make them blink; the loop only ends when
        // the lifecycle scope is cancelled.
        lifecycleScope.launchWhenCreated {
            delay(250L)
            while (true) {
                if (binding.front.visibility == View.VISIBLE) {
                    binding.front.visibility = View.INVISIBLE
                    binding.back.visibility = View.VISIBLE
                } else {
                    binding.front.visibility = View.VISIBLE
                    binding.back.visibility = View.INVISIBLE
                }
                delay(250L)
            }
        }
        // Intro for the wheel: scale and alpha run from 0.3 to 1 over 300 ms. The overshoot
        // interpolator lets the scale pass 1 briefly before settling.
        val alphaAnim = ValueAnimator.ofFloat(0.3f, 1f)
        alphaAnim.addUpdateListener {
            val value: Float = it.animatedValue as Float
            binding.wheel.scaleX = value
            binding.wheel.scaleY = value
            binding.wheel.alpha = value
        }
        alphaAnim.interpolator = OvershootInterpolator()
        alphaAnim.duration = 300L
        alphaAnim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            // The pulse starts only after the wheel has finished appearing.
            override fun onAnimationEnd(animation: Animator) {
                animator.start()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        alphaAnim.start()
    }

    /**
     * Listener callback for viewModel.spin. The success paths need drawInfo and eligible;
     * everything else shows the failed dialog.
     */
    override fun completed() {
        if (drawInfo != null && eligible) {
            // New win
            if (withdrawItem == null) {
                // The insert and lookup run on IO. The 500 ms wait comes before reading the record
                // back by its flag.
                lifecycleScope.launch(Dispatchers.IO) {
                    drawInfo?.let {
                        WithdrawItemDB.itemDao.insert(WithdrawItemJson.fromWalletItem(it))
                    }
                    delay(500L)
                    val withdrawItem =
                        drawInfo?.additional?.flag?.let {
                            WithdrawItemDB.itemDao.getItemsByFlag(
                                it
                            )
                        }
                    // Shadowing local result; the dialog is shown on the main side only once the
                    // fragment is resumed, so the fragment manager is usable.
                    lifecycleScope.launchWhenResumed {
                        // If the lookup returns nothing, no success dialog appears, but this
                        // dialog is still dismissed.
                        if (withdrawItem != null && withdrawItem.isNotEmpty()) {
                            // The task stage decides which success dialog variant is used; the
                            // same choice is repeated in the branch below.
                            if(getTaskStage() == StringDecoder.decode("", "")){
                                NewLuckyDrawSuccessDialog.create(withdrawItem[0]).show(
                                    requireActivity().supportFragmentManager,
                                    StringDecoder.decode("", ""),
                                )
                            }else{
                                LuckyDrawSuccessDialog.create(withdrawItem[0]).show(
                                    requireActivity().supportFragmentManager,
                                    StringDecoder.decode("", ""),
                                )
                            }

                        }
                        dismissAllowingStateLoss()
                    }
                }
            } else {
                // This branch runs only when withdrawItem was non-null at the check above, which
                // the !! relies on.
                lifecycleScope.launchWhenResumed {
                    delay(500L)
                    if(getTaskStage() == StringDecoder.decode("", "")){
                        NewLuckyDrawSuccessDialog.create(withdrawItem!!).show(
                            requireActivity().supportFragmentManager,
                            StringDecoder.decode("", ""),
                        )
                    }else{
                        LuckyDrawSuccessDialog.create(withdrawItem!!).show(
                            requireActivity().supportFragmentManager,
                            StringDecoder.decode("", ""),
                        )
                    }
                    dismissAllowingStateLoss()
                }
            }
        } else {
            // Reached when drawInfo is null or the balance check in onDrawClick failed.
            lifecycleScope.launchWhenResumed {
                delay(500L)
                LuckyDrawFailedDialog().show(
                    requireActivity().supportFragmentManager,
                    StringDecoder.decode("", ""),
                )
                dismissAllowingStateLoss()
            }
        }
    }

    private fun applyScale(it: ValueAnimator) {
        val value = it.animatedValue as Float
        binding.drawButton.scaleX = value
        binding.drawButton.scaleY = value
    }

    private fun onCloseClick() {
        dismissAllowingStateLoss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops pulse updates that would otherwise keep touching the destroyed view's binding.
        animator.cancel()
    }

    private fun onDrawClick(view: View) {
        // Disabled so a second click cannot start another spin; nothing here re-enables it.
        view.isEnabled = false
        animator.cancel()
        binding.drawButton.scaleX = 1f
        binding.drawButton.scaleY = 1f
        // Strict comparison: with score 3000 and coin 500, a balance of 4000 gives 3500 < 4000, so
        // eligible is true, but a balance of exactly 3500 gives false.
        eligible = score + (drawInfo?.coin
            ?: 0) < WalletWithdrawManager.coinFlow.value
        Logger.log(
            StringDecoder.decode("", "") + score +
                    StringDecoder.decode("", "") + WalletWithdrawManager.coinFlow.value +
                    StringDecoder.decode("", "") + eligible
        )
        // Only a withdrawable, eligible item gives a non-zero amount for the spin.
        val coin = if ((drawInfo?.additional?.canWithDraw == true) && eligible) {
            drawInfo?.coin ?: 0
        } else {
            0
        }
        Logger.log(
            StringDecoder.decode("", "") + drawInfo.toString() + StringDecoder.decode("", "") + (coin * 100 / 10000f).toInt()
        )
        // coin * 100 / 10000 is coin / 100 truncated, so coin 500 spins with 5 and coin 50 with 0.
        viewModel.spin((coin * 100 / 10000f).toInt(), this)
        WalletWithdrawManager.refresh()
        // Posts a TaskCompletion on the application-scoped bus, keyed by the class name, for
        // listeners elsewhere.
        TaskCompletion(
            "", 0,
        ).let { task ->
            val busCore =
                ApplicationScopeViewModelProvider.getViewModel<FlowBusCore>(FlowBusCore::class.java)
            busCore.postEvent(TaskCompletion::class.java.name, task, 0L)
        }
    }

    companion object {
        /**
         * Shared by all instances. It is set before the refresh and cleared by both ShowCallback
         * outcomes, so calls arriving in between are ignored; if neither callback runs, no later
         * show proceeds.
         */
        private var showing = false
        fun show(
            fragmentManager: FragmentManager,
            fakeNoviceWalletItemData: WithdrawItem? = null,
        ) {
            Logger.log(
                StringDecoder.decode("", "") + showing
            )
            if (!showing) {
                showing = true
                // The refresh runs in GlobalScope, detached from any lifecycle, and reports back
                // through ShowCallback.
                GlobalScope.launch {
                    Logger.log(
                        StringDecoder.decode("", "") + showing
                    )
                    Logger.log(
                        StringDecoder.decode("", "") + showing
                    )
                    WalletWithdrawManager.refresh(
                        ShowCallback(
                            fragmentManager,
                            fakeNoviceWalletItemData
                        )
                    )
                }
            }
        }
    }

    class ShowCallback(
        private val fragmentManager: FragmentManager,
        private val item: WithdrawItem?
    ) : PolicyCallback {
        /**
         * The first config qualifies only if it can be withdrawn, has remain above 0 and the
         * balance covers its coin. For example, coin 500 with a balance of 499 passes null, and
         * the dialog still opens but completed() will report failure.
         */
        override fun onSuccess() {
            val current = WalletWithdrawManager.firstConfig()
            val walletItem =
                if (current?.additional?.canWithDraw == true && current.remain > 0
                    && WalletWithdrawManager.coinFlow.value >= current.coin
                ) WalletWithdrawManager.firstConfig() else null

            LuckyDrawDialog().apply {
                arguments = Bundle().apply {
                    // toString on a null value stores the text "null" rather than leaving the key
                    // absent.
                    putString(
                        StringDecoder.decode("", ""),
                        walletItem?.let { item ->
                            item.itemToJson()
                        }.toString()
                    )
                    putString(
                        StringDecoder.decode("", ""),
                        item?.let { WithdrawItemJson.toJson(it) }.toString()
                    )
                }
            }.show(
                fragmentManager,
                StringDecoder.decode("", ""),
            )
            // Cleared after show is requested, so another show call can start a fresh refresh.
            showing = false
        }

        /**
         * Reports through TextReporter and clears the flag so a later show can retry.
         */
        override fun onFailed() {
            TextReporter.dispatchText(
                "", "", ToastUtils,
            )
            showing = false
            Logger.log(
                StringDecoder.decode("", "") + showing
            )
        }

    }

}
