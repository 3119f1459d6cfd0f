/*
 * Shows a charging home screen with the charge level, the charging state, an estimated remaining
 * time and a list of function items. initViews seeds the view model from a sticky broadcast and
 * registers a ChargeReceiver, whose callbacks reach onChargeChanged. It also starts three
 * collectors that redraw the views from the view model's isCharging, batteryLevel and statusText
 * flows. The remaining-time text is recomputed from BatteryManager readings whenever the charging
 * state or the level emits. The receiver that initViews registers on the activity is unregistered
 * in onDestroy.
 */
package com.b.w.mob.ui.home.pure

import statusbar.StatusBarHelper
import app.activitytracking.FunctionName
import app.onboarding.OnboardingPageSource
import app.util.StringDecoder
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import battery.ChargeListener
import battery.ChargeReceiver
import com.b.w.mob.ui.home.R
import com.b.w.mob.ui.home.databinding.FragmentPureChargeHomeBinding
import com.b.w.mobile.ui.core.BaseFragment
import com.b.w.mobile.ui.core.SpacingItemDecoration
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore

class PureChargeHomeFragment : BaseFragment<FragmentPureChargeHomeBinding>(), ChargeListener {

    private val viewModel: PureChargeHomeFragmentViewModel by viewModels()
    override fun getScreenName() = StringDecoder.decode("", "")

    private val functionAdapter: PureChargeHomeFunctionAdapter by lazy {
        PureChargeHomeFunctionAdapter(requireContext())
    }

    /**
     * Built lazily with this fragment as its listener, so the instance is first created when
     * initViews registers it, and onDestroy later unregisters that same instance.
     */
    private val chargeReceiver by lazy {
        ChargeReceiver(this)
    }

    private val batteryManager by lazy {
        requireContext().getSystemService(StringDecoder.decode("", "")) as BatteryManager
    }

    /**
     * Each broadcast the receiver delivers is passed to the view model, which updates the flows
     * collected in initViews.
     */
    override fun onChargeChanged(intent: Intent) {
        viewModel.updateBatteryState(intent)
    }

    override fun initViews() {
        (binding.topBar.layoutParams as ConstraintLayout.LayoutParams).apply {
            // The top margin is the status bar height plus top_bar_margin, summed as a float and
            // then truncated with toInt, so the bar sits below the status bar.
            setMargins(
                0,
                (StatusBarHelper.getStatusBarHeight(requireContext()) +
                        resources.getDimension(com.b.w.mobile.ui.core.R.dimen.top_bar_margin)).toInt(),
                0,
                0
            )
        }

        // With a null receiver, registerReceiver only returns the last sticky broadcast matching
        // the filter, which fills the state before any live broadcast arrives. The !! throws if no
        // such broadcast exists.
        viewModel.updateBatteryState(
            requireContext().registerReceiver(
                null,
                IntentFilter(StringDecoder.decode("", ""))
            )!!
        )


        // This is registered on the activity, not the fragment context, and onDestroy unregisters
        // it from requireActivity(), so both calls must keep using the same context.
        requireActivity().registerReceiver(
            chargeReceiver,
            chargeReceiver.createIntentFilter()
        )

        // launchWhenResumed suspends these collectors while the fragment is not resumed, so views
        // are only touched while it is on screen.
        lifecycleScope.launchWhenResumed {
            viewModel.isCharging.collect { isCharging ->
                binding.chargingLayout.visibility = if (isCharging) View.VISIBLE else View.GONE
                binding.remainingTimeText.visibility = if (isCharging) View.GONE else View.VISIBLE
                binding.remainingTimeText.text = getString(R.string.remaining_time_format, getChargeText())
                if (isCharging) {
                    binding.batteryView.setCharging(true)
                } else {
                    binding.batteryView.setCharging(false)
                    // The level collector skips setLevel while charging, so the latest level is
                    // applied here when charging stops.
                    binding.batteryView.setLevel(viewModel.batteryLevel.value)
                }
            }
        }

        lifecycleScope.launchWhenResumed {
            viewModel.batteryLevel.collect { level ->
                setPowerText(level)
                binding.remainingTimeText.text = getString(R.string.remaining_time_format, getChargeText())
                // While charging, the battery view stays in its charging mode and is not given
                // level updates.
                if (!viewModel.isCharging.value) {
                    binding.batteryView.setLevel(level)
                }
            }
        }

        lifecycleScope.launchWhenResumed {
            viewModel.statusText.collect { text ->
                binding.statusText.text = text
            }
        }

        binding.batteryView.apply {
            setMaxLevel(100f)
            setShowWave(true)
        }

        binding.functionList.apply {
            adapter = functionAdapter
            addItemDecoration(
                SpacingItemDecoration(
                    spacing = this@PureChargeHomeFragment.resources
                        .getDimension(com.b.w.mobile.ui.core.R.dimen.item_spacing).toInt()
                )
            )
        }

        functionAdapter.setItems(OnboardingPageSource.getPages())

        binding.actionButton.setOnClickListener {
            postEventOnClick(it)
        }
    }

    // Remaining time from charge counter over current: whole hours (capped at a random 60..80)
    // and the first decimal digit times 6 as minutes.
    private fun getChargeText(): String {
        val chargeCounter: Int =
            batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER)
        // The charge counter is divided by the absolute current in float math. For example,
        // 3000000 / 500000 gives 6.0. A zero current gives Infinity, or NaN when the counter is
        // also zero, and toInt turns these into Int.MAX_VALUE or 0.
        val batteryLevel: Float = chargeCounter.toFloat() / Math.abs(
            batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW)
        )
        // A new random cap from 60 to 80 is drawn on every call. A ratio of 6.0 stays 6, and
        // Int.MAX_VALUE becomes the drawn cap.
        val firstValue = batteryLevel.toInt()
            .coerceAtMost(IntRange(60, 80).random())

        return try {
            // The character right after the decoded marker in the float's text is parsed as a
            // digit. If the marker is missing, indexOf gives -1, so the first character is read
            // instead.
            val charString = batteryLevel.toString()[batteryLevel.toString()
                .indexOf(StringDecoder.decode("", "")) + 1].toString()
                .toInt()
            firstValue.toString() + StringDecoder.decode("", "") + charString * 6 + StringDecoder.decode(
                "", ""
            )
        } catch (e: Exception) {
            // This is reached when that character is absent or not a digit, and the minutes part
            // becomes 0.
            firstValue.toString() + StringDecoder.decode("", "") + 0 + StringDecoder.decode(
                "", ""
            )
        }
    }

    private fun setPowerText(powerNumber: Int) {
        val spannableString = SpannableString(getString(R.string.battery_power_format, powerNumber))
        val sizeSpan = RelativeSizeSpan(1.6f)
        // start and end are both the first occurrence of the number. For a level of 85, the span
        // covers the 2 characters of "85" and enlarges them 1.6 times.
        val start: Int = spannableString.indexOf(powerNumber.toString())
        val end: Int = spannableString.indexOf(powerNumber.toString())
        spannableString.setSpan(
            sizeSpan,
            start,
            end + powerNumber.toString().length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.powerText.text = spannableString
    }

    private fun postEventOnClick(it: View) {
        ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java).postEvent(
            FunctionName::class.java.name,
            FunctionName(StringDecoder.decode("", "")),
            0L
        )
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPureChargeHomeBinding {
        return FragmentPureChargeHomeBinding.inflate(inflater, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This matches the registration in initViews, so the fragment does not leave its receiver
        // registered on the activity after it is destroyed.
        requireActivity().unregisterReceiver(chargeReceiver)
    }

    override fun onResume() {
        super.onResume()
        StatusBarHelper.setLightStatusBar(requireActivity(), true)
    }
}
