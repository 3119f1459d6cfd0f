/*
 * Shows today's date in two forms under a title bar that sits below the status bar. initView
 * converts the current date through DayCalendar, and the resulting year, month and day parts fill
 * the calendar text views. The plain year, month and day fill the other text views, and
 * DayTextProvider supplies the day's text.
 */
package com.b.w.mob.ui.wod

import app.common.setup
import android.annotation.SuppressLint
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.StringDecoder
import com.b.w.mob.ui.wod.databinding.ActivityWodBinding
import com.b.w.mobile.ui.core.BaseActivity
import statusbar.StatusBarHelper
import calendar.DayCalendar
import novice.award.text.DayTextProvider
import java.util.Calendar

class WodActivity : BaseActivity() {
    override val viewModel: WodViewModel by viewModels()

    override val viewBinding: ActivityWodBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityWodBinding.inflate(layoutInflater)
    }

    override fun getPageName(): String {
        return StringDecoder.decode("", "")
    }

    @SuppressLint("")
    override fun initView() {
        StatusBarHelper.setLightStatusBar(this, true)
        viewBinding.titleBar.setup()
        (viewBinding.titleBar.layoutParams as ConstraintLayout.LayoutParams).setMargins(
            0, StatusBarHelper.getStatusBarHeight(this), 0, 0
        )

        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12; for March, MONTH is 2 and month
        // is 3.
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        // The name lookups below read the returned array as year at index 0, month at index 1 and
        // day at index 2.
        val calendarData = DayCalendar.convertDate(year, month, day)
        viewBinding.tvCalendarDate.text = "${DayCalendar.getMonthName(calendarData[1])}${
            DayCalendar.getDayName(calendarData[2])
        }"
        viewBinding.tvCalendarYear.text = "${DayCalendar.getYearName(calendarData[0])}${
            StringDecoder.decode("", "")
        }${DayCalendar.getYearSign(calendarData[0])}"
        viewBinding.tvYear.text = "$year"
        viewBinding.tvMonth.text = "/$month"
        viewBinding.tvDay.text = "$day"
        viewBinding.tvTodayText.text = DayTextProvider.getTodayText()
    }
}
