/*
 * Shows a list of charge beeps and reacts to charging changes reported by a broadcast receiver.
 * The receiver calls onChargeChanged, which passes the charge intent to the view model. The view
 * model's chargeBeeps flow fills the adapter, and its showBeep flow tells the adapter to prepare
 * the selected item. The receiver is registered in initViews and unregistered in onDestroy, so
 * these two calls must stay paired.
 */
package com.b.w.mob.ui.chargebeep

import app.common.setTint
import app.common.setup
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
import com.b.w.mob.ui.chargebeep.databinding.FragmentChargeBeepBinding
import com.b.w.mobile.ui.core.BaseFragment
import com.b.w.mobile.ui.core.R as CoreR
import com.b.w.mobile.ui.core.SpacingItemDecoration
import statusbar.StatusBarHelper
import kotlinx.coroutines.launch

class ChargeBeepFragment : BaseFragment<FragmentChargeBeepBinding>(), ChargeListener {
    /**
     * Created lazily with this fragment as its listener, so the same instance is used for
     * registering and unregistering.
     */
    private val receiver by lazy {
        ChargeReceiver(this)
    }
    private val viewModel: ChargeBeepViewModel by viewModels()
    private val adapter by lazy {
        ChargeBeepAdapter(requireContext())
    }
    override fun getScreenName(): String = StringDecoder.decode("", "")

    override fun onChargeChanged(chargeIntent: Intent) {
        viewModel.updateBeepVisibility(chargeIntent)
    }

    override fun initViews() {
        // Keep the toolbar clear of the status bar
        (binding.toolbar.layoutParams as ConstraintLayout.LayoutParams)
            .setMargins(0, StatusBarHelper.getStatusBarHeight(requireContext()), 0, 0)
        requireActivity().registerReceiver(receiver, receiver.createIntentFilter())
        binding.toolbar.apply {
            setTitle(R.string.chargeBeepTitle)
            setup()
            setBackgroundColor(Color.WHITE)
            setTint(Color.parseColor(StringDecoder.decode("", "")))
        }
        // Collection pauses while the fragment is not resumed; null emissions are skipped, so the
        // adapter keeps its last list.
        lifecycleScope.launchWhenResumed {
            viewModel.chargeBeeps.collect {
                if (it != null) {
                    adapter.setItems(it)
                }
            }
        }
        // Unlike the collector above, this one also runs while the fragment is not resumed; only
        // true values act.
        lifecycleScope.launch {
            viewModel.showBeep.collect {
                if (it) {
                    adapter.prepareSelected()
                }
            }
        }

        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
            SpacingItemDecoration(
                spacing = resources.getDimension(CoreR.dimen.spacing).toInt()
            )
        )

        // Results come back through the chargeBeeps collector started above.
        viewModel.loadChargeBeeps()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentChargeBeepBinding {
        return FragmentChargeBeepBinding.inflate(inflater, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the adapter's player and then removes the receiver registered in initViews.
        adapter.releasePlayer()
        requireActivity().unregisterReceiver(receiver)
    }
}
