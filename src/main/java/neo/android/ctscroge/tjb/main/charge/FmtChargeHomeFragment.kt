/*
 * Drives a charging screen: a tips banner with dot indicators, a mode toggle, a charge-hours
 * picker, a start/stop button and running totals held in ChargeHomeViewModel. Each emission on
 * viewModel.countFlow, from onResume, start or stop, starts one pass of the collector in
 * initViews. If a charge start time is recorded, that pass ticks the timer text once per second
 * until the elapsed time passes the chosen hours or the start time is cleared. Then settleCharge
 * adds the session to the view model totals and refreshStats redraws them. The chosen mode and
 * hours stay in fragment fields until a charge starts, when they are copied into the view model.
 */
package neo.android.ctscroge.tjb.main.charge

import statusbar.StatusBarHelper
import report.ErrorReporter
import app.common.ToastUtils
import app.api.response.UsageTracker
import app.text2.TextReporter
import app.common.timeOffset
import app.util.StringDecoder as EventDispatcher
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.b.w.mobile.ui.core.BaseFragment
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import neo.android.ctscroge.tjb.R
import neo.android.ctscroge.tjb.databinding.FragmentFmtChargeHomeBinding

class FmtChargeHomeFragment : BaseFragment<FragmentFmtChargeHomeBinding>() {

    private val eBinding get() = binding


    //首页小贴士数据
    private val tipTexts = arrayListOf(
        EventDispatcher.decode("", ""),
        EventDispatcher.decode("", ""),
        EventDispatcher.decode("", ""),
        EventDispatcher.decode("", ""),
        EventDispatcher.decode("", ""),
    )

    //当前banner顶部提示语索引
    private var pageIndex = 0

    //当前模式是否是快充
    private var isPowerEnabled = false

    //是否正在充电
    private var isCharging = false

    //开始充电时间
    private var startTime = 0L

    //每次充电小时数
    private var chargeHours = 8

    /**
     * The property would otherwise compile to a getViewModel() getter, which clashes on the JVM
     * with the explicit getViewModel() method below, so the getter is renamed.
     */
    @get:JvmName("viewModelValue")
    private val viewModel by viewModels<ChargeHomeViewModel>()

    override fun getScreenName(): String {
        return EventDispatcher.decode("", "")
    }

    override fun initViews() {
        //顶部留出状态栏高度
        val layoutParams = eBinding.topBar.layoutParams as ConstraintLayout.LayoutParams
        // The top bar is pushed down by exactly the status bar height.
        layoutParams.setMargins(0, StatusBarHelper.getStatusBarHeight(requireContext()), 0, 0)
        //banner提示语
        initBanner()
        // The dots must exist before any page change, because onPageSelected reads them by child
        // index.
        initIndicators()
        //banner适配器
        eBinding.bannerPager.adapter = HomeTipsBannerAdapter(requireContext(), tipTexts)
        //监听计时器Flow-（实时计时，打开App计持续更新时间）
        lifecycleScope.launch {
            // The emitted value is never read, so emissions of 1, 2 and 3 all trigger the same
            // pass.
            viewModel.countFlow.collect {
                // A zero lastChargeTime means no charge is running, so the pass only redraws
                // totals and ends.
                if (viewModel.lastChargeTime == 0L) {//没有充电记录直接更新充电信息
                    refreshStats()
                    return@collect
                }
                //每秒更新一次
                delay(1000L)
                // Exits only through the settle branch, which runs when the chosen hours have
                // elapsed or a manual stop has zeroed lastChargeTime.
                while (true) {
                    //如果更新时间超过设定时间，这次充电就结算
                    val duration = viewModel.chargeHours * 3600 * 1000
                    val temp = UsageTracker.currentTime() - viewModel.lastChargeTime
                    //充电结束时
                    if (temp > duration) {
                        isCharging = false
                        updateChargeButton(false)
                        // A zero startTime means the charge ran its full length, so its start is
                        // taken from the view model.
                        if (startTime == 0L) {//开始时间
                            startTime = viewModel.lastChargeTime
                        }
                        //结算充电
                        settleCharge()
                        //更新信息
                        refreshStats()
                        //以类型1结束，下次开始（类型2）才会再次更新
                        viewModel.countFlow.tryEmit(1)
                        return@collect
                    }
                    //充电中
                    isCharging = true
                    // Runs every second while charging, so both the button and the timer text are
                    // redrawn on each tick. The timer formats timeOffset(now) plus the elapsed
                    // milliseconds with the decoded pattern.
                    updateChargeButton(true)
                    //已充电时长，加上偏移量后按时间格式显示
                    eBinding.timerText.text = SimpleDateFormat(
                        EventDispatcher.decode("", ""),
                        Locale.getDefault()
                    ).format(timeOffset(UsageTracker.currentTime()) + UsageTracker.currentTime() - viewModel.lastChargeTime)
                    delay(1000L)
                }
            }
        }
        //模式切换
        eBinding.chargeModeButton.setOnClickListener {
            if (isCharging) {//充电时不能切换
                TextReporter.dispatchText("", "", ToastUtils)
                return@setOnClickListener
            }
            isPowerEnabled = !isPowerEnabled
            updateModeLabels(isPowerEnabled)
        }
        //充电时间选择
        eBinding.chargeTimeButton.setOnClickListener {
            if (isCharging) {//充电时不能切换
                TextReporter.dispatchText("", "", ToastUtils)
                return@setOnClickListener
            }

            //创建并显示充电时间选择Dialog
            val chargeTimeDialog = ChargeTimeDialog()
            chargeTimeDialog.setTimeListener(object : ChargeTimeDialog.TimeSelectListener {
                override fun onTimeSelected(time: String) {
                    // The selected time must be a whole-number string, because toInt throws
                    // NumberFormatException otherwise. The value applies only to the next charge
                    // started.
                    chargeHours = time.toInt()
                    eBinding.chargeHoursText.text = EventDispatcher.decode("", "") + chargeHours + EventDispatcher.decode("", "")
                    chargeTimeDialog.dismissAllowingStateLoss()
                }
            })
            chargeTimeDialog.show(requireActivity().supportFragmentManager, EventDispatcher.decode("", ""))
        }
        //充电按钮
        eBinding.chargeButton.setOnClickListener {
            if (isCharging) {//正在充电时点击停止
                //手动停止，以类型1再次更新数据
                viewModel.countFlow.tryEmit(1)
                // Keeps the start so settleCharge can measure the session after lastChargeTime is
                // cleared below.
                startTime = viewModel.lastChargeTime
                //手动停止充电
                viewModel.lastChargeTime = 0L

            }
            else {//不充电点击开始充电
                // Mode and hours are frozen into the view model here. Toggling them later changes
                // only the fragment fields, and they are locked while charging anyway.
                viewModel.lastChargeTime = UsageTracker.currentTime()
                viewModel.isPowerEnabled = isPowerEnabled
                viewModel.chargeHours = chargeHours
                //充电开始后以类型2再次更新数据
                    viewModel.countFlow.tryEmit(2)

            }

        }
    }

    //更新模式标签显示
    private fun updateModeLabels(isFastCharge : Boolean) {
        if (isFastCharge) {//快充
            eBinding.modeTitle.text = EventDispatcher.decode("", "")
            eBinding.modeDesc.text = EventDispatcher.decode("", "")
            //充电模式
            eBinding.chargeModeButton.text = EventDispatcher.decode("", "")
        } else {//普充
            eBinding.modeTitle.text = EventDispatcher.decode("", "")
            eBinding.modeDesc.text = EventDispatcher.decode("", "")
            //充电模式
            eBinding.chargeModeButton.text = EventDispatcher.decode("", "")
        }
    }

    //获取小贴士数据
    fun getTipTexts(): ArrayList<String> {
        return tipTexts
    }

    //获取视图模型
    fun getViewModel(): ChargeHomeViewModel {
        return viewModel
    }

    //banner贴士的指示标志
    private fun initIndicators() {
        // The first dot is enabled and 40x20 px. Every other dot is disabled and 20x20 px with a
        // 15 px left margin, the same sizes that onPageSelected switches between.
        eBinding.indicatorContainer.removeAllViews()
        for (i in tipTexts.indices) {
            val view = ImageView(requireContext())
            view.setBackgroundResource(R.drawable.indicator_dot)
            val layoutParams: LinearLayout.LayoutParams
            if (i == 0) {
                layoutParams = LinearLayout.LayoutParams(40, 20)
                view.isEnabled = true
            } else {
                view.isEnabled = false
                layoutParams = LinearLayout.LayoutParams(20, 20)
                layoutParams.leftMargin = 15
            }
            view.layoutParams = layoutParams
            eBinding.indicatorContainer.addView(view)
        }
    }

    private fun initBanner() {
        //2个轮播图之间的边距
        eBinding.bannerPager.pageMargin = 20
        //设置缓存的页面数量
        eBinding.bannerPager.offscreenPageLimit = tipTexts.size - 1

        //监听页面切换事件
        eBinding.bannerPager.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {

            /**
             * 页面跳转完成后，以及滑动过程中，一直调用该方法
             * position ：当前页面，以及你点击滑动的页面
             * positionOffset ：当前页面偏移的百分比
             * positionOffsetPixels ：当前页面偏移的像素位置
             */
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            /**
             * 页面跳转完成
             */
            override fun onPageSelected(position: Int) {
                // Shrinks and disables the previously active dot, then widens and enables the new
                // one. position is reduced modulo the tip count, so with 5 tips position 7 lights
                // dot 2. The margin rule keeps dot 0 flush left.
                eBinding.indicatorContainer.getChildAt(pageIndex)
                    .isEnabled = false
                var layoutParams: LinearLayout.LayoutParams? = null
                layoutParams = LinearLayout.LayoutParams(20, 20)
                if (pageIndex != 0) {
                    layoutParams.leftMargin = 15
                }
                eBinding.indicatorContainer.getChildAt(pageIndex)
                    .layoutParams = layoutParams
                eBinding.indicatorContainer.getChildAt(position % tipTexts.size)
                    .isEnabled = true
                layoutParams = LinearLayout.LayoutParams(40, 20)
                if (position % tipTexts.size != 0) {
                    layoutParams.leftMargin = 15
                }
                eBinding.indicatorContainer.getChildAt(position % tipTexts.size)
                    .layoutParams = layoutParams
                pageIndex = position % tipTexts.size
            }

            /**
             * 页面滑动状态改变
             * state：当前页面滑动状态
             * SCROLL_STATE_IDLE:静止没有滑动
             * SCROLL_STATE_DRAGGING：拖拽
             * SCROLL_STATE_SETTLING ：滑动
             */
            override fun onPageScrollStateChanged(state: Int) {}
        })

    }

    //结算充电
    private fun settleCharge() {
        //计算持续多少小时
        val nowtime =  (UsageTracker.currentTime() -
                startTime ) / 3600000f
        // A session longer than 99 hours is discarded and both times are reset without adding
        // anything.
        if(nowtime>99){
            viewModel.lastChargeTime = 0L
            startTime = 0L
            return
        }
        // For 2 hours in fast mode, money saved grows by 2*40*0.5 = 40 and carbon by 2*40*16.4 =
        // 1312. In normal mode the same 2 hours give 3 and 98.4.
        viewModel.addChargeTime(nowtime)//充电时长，单位：小时
        viewModel.addChargeCount(1)//记录充电次数
        // Uses the mode saved when the charge started, not the current toggle.
        if (viewModel.isPowerEnabled) {//快充
            viewModel.addMoneySaved(nowtime*40*0.5f) //省钱
            viewModel.addCarbonSaved((nowtime*40*16.4).toFloat())//碳减排
        } else {//正常
            viewModel.addMoneySaved(nowtime*3*0.5f)//省钱
            viewModel.addCarbonSaved((nowtime*3*16.4).toFloat())//碳减排
        }

        // The finished timer text is reported before it is reset below.
        val item = EventDispatcher.decode("", "") + eBinding.timerText.text
        ErrorReporter.report( item)
        eBinding.timerText.text = EventDispatcher.decode("", "")
        refreshStats()
        // Both times are cleared, so the next pass finds no running charge and a later manual stop
        // cannot resettle this session.
        viewModel.lastChargeTime = 0L
        startTime = 0L

    }

    /**
     * Called once per second while charging and on every settle, so it must stay cheap and
     * idempotent.
     */
    private fun updateChargeButton(isCharge: Boolean) {

        if (isCharge){
            eBinding.chargeButton.text = EventDispatcher.decode("", "")
            eBinding.chargeButton.background =
                resources.getDrawable(R.drawable.bg_charging_button)
            eBinding.chargeButton.setTextColor(Color.parseColor(EventDispatcher.decode("", "")))
        }else{
            eBinding.chargeButton.text = EventDispatcher.decode("", "")
            eBinding.chargeButton.background =
                resources.getDrawable(R.drawable.bg_start_charge_button)
            eBinding.chargeButton.setTextColor(resources.getColor(R.color.white))
        }
    }

    private fun refreshStats() {
        // All totals come from the view model, so they show saved state even when no charge is
        // running.
        eBinding.chargeTimeText.text = String.format(EventDispatcher.decode("", ""), viewModel.chargeTime) + EventDispatcher.decode("", "")
        eBinding.chargeCountText.text = viewModel.chargeCount.toString()
        eBinding.moneySavedText.text = String.format(EventDispatcher.decode("", ""), viewModel.moneySaved) + ""
        eBinding.carbonSavedText.text = String.format(EventDispatcher.decode("", ""), viewModel.carbonSaved) + ""
        //模式显示
        updateModeLabels(viewModel.isPowerEnabled)
        //设置充电时长
        eBinding.chargeHoursText.text =
            EventDispatcher.decode("", "") + viewModel.chargeHours + EventDispatcher.decode("", "")

    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentFmtChargeHomeBinding {
        return FragmentFmtChargeHomeBinding.inflate(inflater,container,false)
    }
    /**
     * Emitting here starts a collector pass on every resume, which restarts the timer loop for a
     * charge begun earlier.
     */
    override fun onResume() {
        super.onResume()
        //主动激活定时器
        viewModel.countFlow.tryEmit(3)
    }
}
