/*
 * Binds WithdrawItem options as selectable cards, and selectedPosition decides which card gets the
 * highlighted background and check mark. The title and subtitle come from the first true case
 * among huge, mirage, novice or fakeNovice, and the plain fallback. huge and mirage rows show
 * data.cash, while the other two cases show a fixed 100. A tap stores the row's index and passes
 * the item to withdrawListener.
 */
package com.b.w.mobile.ui.core.wallet

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import app.common.setGone as gone
import app.common.setVisible as visible
import app.util.StringDecoder
import app.wallet.withdraw.WithdrawItem
import app.wallet.withdraw.WithdrawListener
import com.b.w.mobile.ui.core.BaseRecyclerViewAdapter
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.databinding.ItemWalletNewWithdrawBinding

class WalletNewListAdapter(
    context: Context,
    onWalletV2ListClickListener: WithdrawListener?
) : BaseRecyclerViewAdapter<WithdrawItem, ItemWalletNewWithdrawBinding>(
    context
) {

    /**
     * 当前被选中的提现项，用背景高亮效果来处理一下
     */
    var selectedPosition = 0

    /**
     * 提现按钮的点击监听
     */
    private val withdrawListener = onWalletV2ListClickListener


    override fun createItemBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemWalletNewWithdrawBinding {
        return ItemWalletNewWithdrawBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
    }

    override fun bindItem(viewBinding: ItemWalletNewWithdrawBinding, data: WithdrawItem) {
        //  先标注一下背景
        if (selectedPosition == items.indexOf(data)) {
            viewBinding.itemContainer.setBackgroundResource(R.drawable.bg_withdraw_selected)
            viewBinding.titleText.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
            viewBinding.checkMark.visible()
        } else {
            viewBinding.itemContainer.setBackgroundResource(R.drawable.bg_withdraw_normal)
            viewBinding.titleText.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
            viewBinding.checkMark.gone()
        }
        val cash: Int
        // Only the first matching branch applies. An item that is both huge and novice is styled
        // as huge.
        if (data.huge) {
            //  需要显示特殊样式
            viewBinding.subtitleText.gone()
            viewBinding.titleText.text = StringDecoder.decode("", "")
            // Only the huge and mirage branches take the amount from the item itself.
            cash = data.cash
        } else if (data.mirage) {
            //  幻觉签到
            viewBinding.subtitleText.visible()
            viewBinding.subtitleText.text =
                StringDecoder.decode("", "")
            viewBinding.titleText.text =
                StringDecoder.decode("", "")
            cash = data.cash
        } else if (data.novice || data.fakeNovice) {
            //  新手任务
            viewBinding.subtitleText.visible()
            viewBinding.subtitleText.text =
                StringDecoder.decode("", "")
            viewBinding.titleText.text =
                StringDecoder.decode("", "")
            // A fixed 100 displays as "1", whatever data.cash holds.
            cash = 100
        } else {
            //  普通提现
            viewBinding.subtitleText.visible()
            viewBinding.subtitleText.text =
                StringDecoder.decode("", "")
            viewBinding.titleText.text =
                StringDecoder.decode("", "")
            cash = 100
        }

        // The amount is in hundredths of the shown unit. 300 displays as "3" with no decimal,
        // while 250 falls through to 2.5.
        if (cash % 100 == 0) {
            viewBinding.valueText.text = (cash / 100).toString()
        } else {
            viewBinding.valueText.text = (cash / 100.0f).toString()
        }

        //  把视图的点击选中先标注一下
        viewBinding.itemContainer.setOnClickListener {
            // This records the index only. The highlight moves once rows are rebound, after the
            // listener is called.
            selectedPosition = items.indexOf(data)
            withdrawListener?.onWithdrawItem(data)
        }
    }

}
