/*
 * Binds each StatusTimes entry to a treasure box row and picks its drawables, text and text colour
 * from the status: 0 is locked, 1 is claimable and 2 is opened. createItemBinding inflates each
 * row and bindItem fills it. A tap on the box image passes that entry's needTimes to the optional
 * TimesConsumer.
 */
package com.b.w.mobile.ui.pwheel

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.b.w.mobile.ui.core.BaseRecyclerViewAdapter
import com.b.w.mobile.ui.pwheel.databinding.ItemPrizeWheelTreasureBoxBinding
import game.times.StatusTimes
import game.times.TimesConsumer

class PrizeWheelTreasureBoxesAdapter(
    context: Context,
    private val onPrizeWheelTreasureBoxClickListener: TimesConsumer?
) : BaseRecyclerViewAdapter<StatusTimes, ItemPrizeWheelTreasureBoxBinding>(context) {

    /**
     * Any status outside 0 to 2 falls back to the locked artwork, here and in the lookups below.
     */
    private fun getBoxImageRes(status: Int): Int {
        return when (status) {
            0 -> R.drawable.treasure_box_locked
            1 -> R.drawable.treasure_box_available
            2 -> R.drawable.treasure_box_opened
            else -> R.drawable.treasure_box_locked
        }
    }

    private fun getBoxBackgroundRes(status: Int): Int {
        return when (status) {
            0 -> R.drawable.bg_treasure_box_locked
            1 -> R.drawable.bg_treasure_box_available
            2 -> R.drawable.bg_treasure_box_opened
            else -> R.drawable.bg_treasure_box_locked
        }
    }

    /**
     * Claimable and opened boxes share the unlocked badge, and only status 0 gets the locked one.
     */
    private fun getBadgeRes(status: Int): Int {
        return when (status) {
            0 -> R.drawable.badge_treasure_box_locked
            1 -> R.drawable.badge_treasure_box_unlocked
            2 -> R.drawable.badge_treasure_box_unlocked
            else -> R.drawable.badge_treasure_box_locked
        }
    }

    private fun getTextColorRes(status: Int): Int {
        return when (status) {
            0 -> R.color.treasure_box_text_locked
            1 -> R.color.treasure_box_text_available
            2 -> R.color.treasure_box_text_opened
            else -> R.color.treasure_box_text_locked
        }
    }

    /**
     * For status 0 the needed count fills the string's format argument, for example 3 for the
     * third box. Statuses 1 and 2 use fixed strings.
     */
    private fun getStatusText(status: Int, needTimes: Int): String {
        return when (status) {
            0 -> context.resources.getString(R.string.treasure_box_need_times, needTimes)
            1 -> context.resources.getString(R.string.treasure_box_available)
            2 -> context.resources.getString(R.string.treasure_box_opened)
            else -> context.resources.getString(R.string.treasure_box_need_times)
        }
    }

    // The link drawn after a box: lit once the box is reached
    fun timesOf(status: Int): Int = if (status == 0) R.drawable.box_link_off else R.drawable.box_link_on

    override fun createItemBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemPrizeWheelTreasureBoxBinding {
        return ItemPrizeWheelTreasureBoxBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
    }

    override fun bindItem(
        viewBinding: ItemPrizeWheelTreasureBoxBinding,
        data: StatusTimes
    ) {
        viewBinding.boxBackground.setImageResource(getBoxBackgroundRes(data.status))
        viewBinding.boxImage.setImageResource(getBoxImageRes(data.status))
        viewBinding.statusText.text = getStatusText(data.status, data.needTimes)
        // getColor takes the colour resource id and resolves it through the context's resources.
        viewBinding.statusText.setTextColor(context.resources.getColor(getTextColorRes(data.status)))

        // With a null listener the tap does nothing. needTimes is the value the box was built
        // with, 1 to 4 in the view model's list.
        viewBinding.boxImage.setOnClickListener {
            onPrizeWheelTreasureBoxClickListener?.consume(data.needTimes)
        }

        viewBinding.boxImage.isEnabled = data.status == 1 // 只有可领取时才可点击
    }
}
