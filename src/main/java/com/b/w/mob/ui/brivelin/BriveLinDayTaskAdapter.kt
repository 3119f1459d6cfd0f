/*
 * Binds one task row: name, progress bar and text, reward, and an action button. The button's icon
 * and enabled state depend on how the task's day compares with currentDay, whether progress is
 * complete, and whether the reward was received. Clicks go to the TaskCallback passed in. The
 * first and last rows in items get their own top margin and lose a connector line.
 */
package com.b.w.mob.ui.brivelin

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.setGone
import app.common.setVisible
import app.brivelin.TaskCallback
import app.brivelin.db.BriveLinDayTask
import app.util.StringDecoder
import com.b.w.mob.ui.brivelin.databinding.ItemBriveLinDayTaskBinding
import com.b.w.mobile.ui.core.BaseRecyclerViewAdapter

/**
 * 新人奖励天任务列表适配器
 */
class BriveLinDayTaskAdapter(
    context: Context,
    private val currentDay: Int,
    private val dayTaskOption: TaskCallback
) : BaseRecyclerViewAdapter<BriveLinDayTask, ItemBriveLinDayTaskBinding>(context) {

    override fun bindItem(viewBinding: ItemBriveLinDayTaskBinding, data: BriveLinDayTask) {
        viewBinding.nameText.text = data.taskName
        // Integer percentage: 3 of 4 gives 300 / 4 = 75. A zero progressTotal throws
        // ArithmeticException.
        viewBinding.progressBar.progress = data.progressCurrent * 100 / data.progressTotal
        viewBinding.progressText.text = context.getString(R.string.novice_award_task_progress, data.progressCurrent, data.progressTotal)
        if (data.progressCurrent == data.progressTotal) {
            viewBinding.progressText.setTextColor(Color.WHITE)
        } else {
            viewBinding.progressText.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
        }
        viewBinding.rewardText.text = context.getString(R.string.novice_award_task_reward, data.reward)
        // First and last rows are found by equality with items.first() and items.last().
        viewBinding.divider.visibility = if (items.last() == data) View.GONE else View.VISIBLE

        viewBinding.apply {
            (nameText.layoutParams as ConstraintLayout.LayoutParams).topMargin = if (items.first() == data) context.resources.getDimension(com.b.w.mobile.ui.core.R.dimen.first_item_top_margin).toInt() else context.resources.getDimension(com.b.w.mobile.ui.core.R.dimen.item_top_margin).toInt()

            // Future day: the button shows the locked icon and is disabled, so taps do not reach
            // its click listener.
            if (data.day > currentDay) {
                actionButton.isEnabled = false
                setVisible(actionButton)
                setGone(statusIcon)
                actionButton.setImageResource(R.drawable.ic_novice_task_locked)
            } else if (data.day == currentDay) {
                if (data.progressCurrent == data.progressTotal) {
                    if (data.taskReceive) {
                        actionButton.isEnabled = false
                        setGone(actionButton)
                        setVisible(statusIcon)
                    } else {
                        actionButton.isEnabled = true
                        setVisible(actionButton)
                        setGone(statusIcon)
                        actionButton.setImageResource(R.drawable.ic_novice_task_receive)
                    }
                } else {
                    actionButton.isEnabled = true
                    setVisible(actionButton)
                    setGone(statusIcon)
                    actionButton.setImageResource(R.drawable.ic_novice_task_go)
                }
            } else {
                if (data.progressCurrent == data.progressTotal) {
                    if (data.taskReceive) {
                        actionButton.isEnabled = false
                        setGone(actionButton)
                        setVisible(statusIcon)
                    } else {
                        actionButton.isEnabled = true
                        setVisible(actionButton)
                        setGone(statusIcon)
                        actionButton.setImageResource(R.drawable.ic_novice_task_receive)
                    }
                } else {
                    actionButton.isEnabled = true
                    setVisible(actionButton)
                    setGone(statusIcon)
                    actionButton.setImageResource(R.drawable.ic_novice_task_overdue)
                }
            }
            actionButton.setOnClickListener {
                // A completed, unreceived task claims its reward through onTaskUpdated. Every
                // other enabled button calls onTaskOverdueChanged, whose flag is true only for an
                // unfinished past-day task. Example: with currentDay 3, day 2 at 1/5 gives true,
                // and day 3 at 1/5 gives false.
                when {
                    data.progressCurrent == data.progressTotal && !data.taskReceive -> {
                        dayTaskOption.onTaskUpdated(data)
                    }

                    else -> {
                        dayTaskOption.onTaskOverdueChanged(data, data.day < currentDay && data.progressCurrent != data.progressTotal)
                    }
                }
            }

            // The day icon reflects only completion, not receipt or how the day compares with
            // currentDay.
            if (data.progressCurrent == data.progressTotal) {
                dayIcon.setImageResource(R.drawable.ic_novice_day_done)
            } else {
                dayIcon.setImageResource(R.drawable.ic_novice_day_undone)
            }

            // Both lines are reset to visible first, because a recycled row may still hold the
            // hidden state from an earlier first or last item.
            setVisible(topLine)
            setVisible(bottomLine)
            if (items.first() == data) setGone(topLine)
            if (items.last() == data) setGone(bottomLine)

        }
    }

    override fun createItemBinding(parent: ViewGroup, viewType: Int): ItemBriveLinDayTaskBinding {
        return ItemBriveLinDayTaskBinding.inflate(LayoutInflater.from(context), parent, false)
    }
}
