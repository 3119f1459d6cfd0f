/*
 * Shows live battery status on a screen. A ChargeReceiver registered on the context passes each
 * charge broadcast to onChargeChanged, which hands the intent to the view model. Coroutines
 * started in initViews collect the view model's flows into the bound views. The charging flag and
 * the level share the progress view: it is put into charging mode while charging and shows the
 * level only when not charging.
 */
package com.b.w.mob.ui.home.battery

import app.common.setTint
import statusbar.StatusBarHelper
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.util.StringDecoder
import battery.ChargeListener
import battery.ChargeReceiver
import com.b.w.mob.ui.home.databinding.FragmentBatteryInfoBinding
import com.b.w.mobile.ui.core.BaseFragment

class BatteryInfoFragment : BaseFragment<FragmentBatteryInfoBinding>(), ChargeListener {

    val viewModel: BatteryInfoViewModel by viewModels()
    /**
     * Created lazily with this fragment as its listener, so the same instance is registered in
     * initViews and unregistered in onDestroy.
     */
    val receiver: ChargeReceiver by lazy { ChargeReceiver(this) }

    override fun onChargeChanged(intent: Intent) {
        viewModel.updateFromBatteryIntent(intent)
    }

    override fun getScreenName(): String {
        return StringDecoder.decode("", "")
    }

    override fun initViews() {

        StatusBarHelper.setTransparent(requireActivity(), false)
        binding.toolbar.title = ""
        binding.toolbar.setTint(Color.WHITE)
        binding.toolbar.setNavigationIcon(com.b.w.mobile.ui.core.R.drawable.ic_navigation)
        // A top margin equal to the status bar height, as reported by StatusBarHelper, starts the
        // toolbar below the status bar.
        val lp = binding.toolbar.layoutParams as ConstraintLayout.LayoutParams
        lp.setMargins(0, StatusBarHelper.getStatusBarHeight(requireContext()), 0, 0)

        requireContext().registerReceiver(receiver, receiver.createIntentFilter())

        // Each of these collectors runs only while the fragment is resumed and is suspended
        // otherwise.
        lifecycleScope.launchWhenResumed {
            viewModel.isCharging.collect { isCharging: Boolean ->
                if (isCharging) {
                    binding.withdrawInProgress.setCharging(true)
                    binding.tokenKey.text = StringDecoder.decode("", "")
                } else {
                    binding.withdrawInProgress.setCharging(false)
                    // When charging stops, the current level is pushed at once because the level
                    // collector skipped the progress view during charging, and a new level may not
                    // arrive soon.
                    binding.withdrawInProgress.setLevel(viewModel.batteryLevel.value)
                    binding.tokenKey.text = StringDecoder.decode("", "")
                }
            }
        }


        lifecycleScope.launchWhenResumed {
            // A level of 57 is shown as "57%". The progress view is updated only when not
            // charging, so a level change does not override charging mode.
            viewModel.batteryLevel.collect { batteryLevel ->
                binding.configList.text = "${batteryLevel}%"
                if (!viewModel.isCharging.value) {
                    binding.withdrawInProgress.setLevel(batteryLevel)
                }
            }
        }

        lifecycleScope.launchWhenResumed {
            viewModel.batteryHealth.collect { health ->
                binding.percentLabelText.text =
                    getString(com.b.w.mob.ui.home.R.string.battery_level_format, health)
            }
        }


        lifecycleScope.launchWhenResumed {
            viewModel.voltage.collect { voltage ->
                binding.voltageText.text =
                    getString(com.b.w.mob.ui.home.R.string.voltage_format, voltage.toString())
            }
        }

        lifecycleScope.launchWhenResumed {
            viewModel.temperature.collect { temp ->
                binding.temperatureText.text =
                    getString(com.b.w.mob.ui.home.R.string.temperature_format, temp.toString())
            }
        }
    }


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentBatteryInfoBinding {
        return FragmentBatteryInfoBinding.inflate(inflater)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration made in initViews.
        requireContext().unregisterReceiver(receiver)
    }

}
