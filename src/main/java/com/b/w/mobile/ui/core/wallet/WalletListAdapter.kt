/*
 * Binds each WalletItem to a withdraw row that shows the coin value divided by 10000 to one
 * decimal place, plus the raw coin count. The action button is enabled only when the item's remain
 * is 1. A click is forwarded to walletListener unless an earlier item still has remain 1, in which
 * case a TextReporter message is shown instead. takeNextAfterFlag is the follow-up call once a
 * step finishes: it marks the item with the matching flag as done, consumes its ad views, redraws
 * that row and hands back the following item.
 */
package com.b.w.mobile.ui.core.wallet

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.common.formatDecimal
import app.text2.TextReporter
import app.common.ToastUtils
import app.wallet.withdraw.AdViewCounter
import app.wallet.withdraw.WalletItem
import app.wallet.withdraw.WalletListener
import com.b.w.mobile.ui.core.BaseRecyclerViewAdapter
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.databinding.ItemWalletWithdrawBinding

class WalletListAdapter(
    context: Context,
    onWalletWithdrawClickListener: WalletListener?
) : BaseRecyclerViewAdapter<WalletItem, ItemWalletWithdrawBinding>(context) {

    /**
     * 提现按钮的点击监听
     */
    private val walletListener = onWalletWithdrawClickListener

    override fun createItemBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemWalletWithdrawBinding {
        return ItemWalletWithdrawBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
    }

    override fun bindItem(
        viewBinding: ItemWalletWithdrawBinding,
        data: WalletItem
    ) {
        // A null coin counts as 0. For example, coin 50000 becomes 5.0 before formatDecimal keeps
        // one decimal place.
        viewBinding.amountText.text =
            context.getString(R.string.wallet_withdraw_amount,
                formatDecimal((data?.coin?:0).toFloat() / 10000, 1).toString())
        viewBinding.countText.text =
            context.getString(R.string.wallet_withdraw_coin, data?.coin)
        viewBinding.actionButton.setOnClickListener {
            //  需要判断一下，是不是在自己前面的提现按钮还有没有完成的，如果前面的按钮有没完成的，那么提示一下
            if (items.indexOf(data) > 0) {
                var doing = 0
                // The half-open range counts only the items strictly before this one that still
                // have remain 1.
                for (i in 0..<items.indexOf(data)) {
                    if (items[i]?.remain == 1) {
                        doing++
                    }
                }
                if (doing > 0) {
                    TextReporter.dispatchText("", "", ToastUtils)
                    return@setOnClickListener
                }
            }
            //  需要走提现的流程了
            walletListener?.onWalletItem(data)
        }
        // remain 1 is the single state in which the row is clickable. Any other value, including
        // null, disables the button.
        if (data?.remain == 1) {
            viewBinding.actionButton.setImageResource(R.drawable.ic_withdraw_enabled)
            viewBinding.actionButton.isEnabled = true
            viewBinding.checkIcon.setImageResource(R.drawable.ic_withdraw_check)
        } else {
            viewBinding.actionButton.setImageResource(R.drawable.ic_withdraw_disabled)
            viewBinding.actionButton.isEnabled = false
        }
    }

    /**
     * 把 flag 对应的项标记为已完成，扣除它需要的广告次数，并返回它的下一项
     */
    fun takeNextAfterFlag(flag: String?) = try {
        // find returns the first match. A null flag matches any item whose additional or flag is
        // null.
        val current = items.find {
            it?.additional?.flag == flag
        }
        //  扣除广告后，刷新
        var needViewCount = current?.additional?.needViewCount ?: 0
        // This runs even when no item matched, in which case the count consumed is 0.
        AdViewCounter.consume(needViewCount)
        //  标识签到过了
        if (current != null) {
            current.remain = 0
            // Only this one row is redrawn, so its button turns disabled right away.
            notifyItemChanged(items.indexOf(current))
        }
        //  返回当前项的下一项
        if(items.size > items.indexOf(current) + 1) {
            items[items.indexOf(current) + 1]
        } else {
            null
        }
    } catch (e: Exception) {
        // Any exception, such as a failure inside consume, makes the call return null.
        null
    }

}
