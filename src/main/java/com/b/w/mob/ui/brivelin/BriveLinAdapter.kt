/*
 * Shows one row per day: the entry key is the day number, shown in the title, and the value is
 * that day's tasks, shown in a nested list. bindItem passes each row to bindDayTasks, which builds
 * or reuses a BriveLinDayTaskAdapter for that position. It passes on currentDay and the shared
 * TaskCallback, so clicks on any task reach one handler.
 */
package com.b.w.mob.ui.brivelin

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.b.w.mob.ui.brivelin.databinding.ItemBriveLinBinding
import com.b.w.mobile.ui.core.BaseRecyclerViewAdapter
import app.brivelin.db.BriveLinDayTask
import app.brivelin.TaskCallback

/**
 * 新人奖励按天分组的任务列表适配器
 */
class BriveLinAdapter(
    context: Context,
    private val currentDay: Int,
    private val dayTaskOption: TaskCallback
) : BaseRecyclerViewAdapter<Map.Entry<Int, List<BriveLinDayTask>>, ItemBriveLinBinding>(context) {

    override fun bindItem(binding: ItemBriveLinBinding, item: Map.Entry<Int, List<BriveLinDayTask>>) {
        bindDayTasks(viewBinding = binding, data = item)
    }

    override fun createItemBinding(parent: ViewGroup, viewType: Int): ItemBriveLinBinding {
        return ItemBriveLinBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    // 按列表位置缓存每一天的任务适配器
    private val dayAdapters by lazy {
        mutableMapOf<Int, BriveLinDayTaskAdapter>()
    }

    private fun bindDayTasks(
        viewBinding: ItemBriveLinBinding,
        data: Map.Entry<Int, List<BriveLinDayTask>>
    ) {
        viewBinding.title.text = context.getString(R.string.novice_award_day_title, data.key)

        // Days up to and including currentDay hide the divider. With currentDay 3, days 2 and 3
        // hide it and day 4 shows it.
        viewBinding.divider.visibility = if (currentDay >= data.key) View.GONE else View.VISIBLE
        // The cache key is the entry's index in items, so a rebound position refreshes its
        // existing nested adapter instead of creating another.
        if (dayAdapters[items.indexOf(data)] == null) {
            dayAdapters[items.indexOf(data)] = BriveLinDayTaskAdapter(
                context,
                currentDay,
                dayTaskOption = dayTaskOption
            ).apply {
                updateItems(data.value, true)
            }
        } else {
            dayAdapters[items.indexOf(data)]?.updateItems(data.value, true)
        }
        viewBinding.dayTaskList.adapter = dayAdapters[items.indexOf(data)]
    }
}
