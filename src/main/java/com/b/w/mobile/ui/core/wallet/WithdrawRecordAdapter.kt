/*
 * Turns withdrawal records into list rows. createItemBinding inflates one row layout. bindItem
 * fills that row's amount, time and status views from a single record, using the adapter's context
 * for string resources. The status code decides one of three labels and their text colours.
 */
package com.b.w.mobile.ui.core.wallet

import app.util.StringDecoder

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.app.proto.WithdrawalRecordOuterClass

import app.common.formatPattern
import app.common.roundFloat

import com.b.w.mobile.ui.core.BaseRecyclerViewAdapter
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.databinding.ItemWithdrawRecordBinding

class WithdrawRecordAdapter(context: Context) :
    BaseRecyclerViewAdapter<WithdrawalRecordOuterClass.WithdrawalRecord, ItemWithdrawRecordBinding>(
        context
    ) {

    override fun bindItem(
        viewBinding: ItemWithdrawRecordBinding,
        data: WithdrawalRecordOuterClass.WithdrawalRecord
    ) {
        // The amount is divided by 10000 as a float and rounded with roundFloat(1) before it fills
        // the string resource; for example, 12345 becomes 1.2345 before rounding.
        viewBinding.amountText.text = context.getString(
            R.string.withdraw_record_amount,
            (data.amount / 10000f).roundFloat(1).toString()
        )
        // The stored time is multiplied by 1000 before formatPattern. The formatted text is
        // appended after a decoded prefix.
        viewBinding.timeText.text = StringDecoder.decode("", "") + (data.time * 1000).formatPattern(StringDecoder.decode("", ""))
        // The values -1 and 0 both show the pending label. Only 1 shows completed. Every other
        // value, such as 2 or -5, falls to the other label.
        when (data.status) {
            -1, 0 -> {
                viewBinding.statusText.text = context.getString(R.string.withdraw_status_pending)
                viewBinding.statusText.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
            }

            1 -> {
                viewBinding.statusText.text = context.getString(R.string.withdraw_status_completed)
                viewBinding.statusText.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
            }

            else -> {
                viewBinding.statusText.text = context.getString(R.string.withdraw_status_other)
                viewBinding.statusText.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
            }
        }
    }

    override fun createItemBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemWithdrawRecordBinding {
        // attachToParent is false because RecyclerView attaches rows itself. The parent is still
        // passed so that the row's layout params are applied.
        val viewBinding = ItemWithdrawRecordBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return viewBinding
    }

}
