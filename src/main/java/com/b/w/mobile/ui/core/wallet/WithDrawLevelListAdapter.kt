/*
 * Binds each LevelRate into a row that shows its level and count, and its rate as a percentage. It
 * marks the row that matches the user's total count. That row is the one whose count the total
 * reaches while staying below the next row's count, or the last row once the total reaches its
 * count. This only picks a single row when the items are in ascending count order.
 */
package com.b.w.mobile.ui.core.wallet

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.common.setGone
import app.util.StringDecoder
import ad.text.FieldAppenders as StringAppender
import app.login.UserManager
import app.wallet.withdraw.LevelRate
import com.b.w.mobile.ui.core.BaseRecyclerViewAdapter
import com.b.w.mobile.ui.core.databinding.ItemLevelRatioBinding

class WithDrawLevelListAdapter(context: Context) : BaseRecyclerViewAdapter<LevelRate,
        ItemLevelRatioBinding>(context) {

    override fun bindItem(viewBinding: ItemLevelRatioBinding, data: LevelRate) {
        val builder = StringBuilder()
        StringAppender.append(builder, data.level, "", "")
        viewBinding.levelText.text = builder.append(data.count)
            .append(StringDecoder.decode("", "")).toString()
        viewBinding.rateText.text = "${data.rate}%"
        // Example with counts 10, 50 and 100 and a total of 60: the 50 row passes because 60 ≥ 50
        // and 60 < 100, the 10 row fails the second test and the 100 row fails the first.
        if (UserManager.getTotalCount() >= data.count) {
            // indexOf returns the first equal item, so two equal LevelRate entries are both
            // compared as if they were at the first one's position.
            if (items.indexOf(data) == items.size - 1) {
                viewBinding.levelText.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                viewBinding.rateText.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
            } else {
                if (UserManager.getTotalCount() < items[items.indexOf(data) + 1].count) {
                    viewBinding.levelText.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                    viewBinding.rateText.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                }
            }
        }

        // 高亮用户当前所处的档位
        if (items.indexOf(data) == items.size - 1) {
            // The last row is drawn without a divider below it.
            viewBinding.divider.setGone()

            if (UserManager.getTotalCount() >= data.count) {
                highlightText(viewBinding.levelText)
                highlightText(viewBinding.rateText)
            }

        } else {
            if (UserManager.getTotalCount() >= data.count &&
                UserManager.getTotalCount() <
                items[items.indexOf(data) + 1].count
            ) {
                highlightText(viewBinding.levelText)
                highlightText(viewBinding.rateText)
            }
        }
    }

    fun highlightText(textView: TextView) {
        textView.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
    }

    override fun createItemBinding(parent: ViewGroup, viewType: Int): ItemLevelRatioBinding {
        return ItemLevelRatioBinding.inflate(LayoutInflater.from(context), parent, false)
    }

}
