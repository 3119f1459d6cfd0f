/*
 * Shows a list of car plates under a title bar that sits below the status bar. initViews attaches
 * the adapter and row spacing, then starts collecting the view model's plates flow. Only after
 * that does it ask the view model to load plates. Each non-null emission replaces the adapter's
 * items.
 */
package com.b.w.mob.ui.chargestation

import app.common.setup
import statusbar.StatusBarHelper
import app.util.StringDecoder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.b.w.mob.ui.chargestation.databinding.FragmentCarPlateBinding
import com.b.w.mobile.ui.core.BaseFragment
import com.b.w.mobile.ui.core.SpacingItemDecoration

class CarPlateFragment :
    BaseFragment<FragmentCarPlateBinding>() {

    private val viewModel: CarPalteViewModel by viewModels()
    /**
     * Created lazily because requireContext() only works once the fragment is attached. First use
     * is in initViews.
     */
    private val adapter: CarPalteAdapter by lazy {
        CarPalteAdapter(
            requireContext()
        )
    }

    override fun getScreenName(): String = StringDecoder.decode("", "")

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCarPlateBinding {
        // Passing false leaves attaching the view to the fragment's container.
        return FragmentCarPlateBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        // Push the title bar below the status bar
        (binding.titleBar.layoutParams as ConstraintLayout.LayoutParams).setMargins(
            0, StatusBarHelper.getStatusBarHeight(requireContext()), 0, 0)

        binding.titleBar.setTitle(R.string.car_plate_title)
        binding.titleBar.setup()

        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
            SpacingItemDecoration(
                1,
                resources.getDimension(com.b.w.mobile.ui.core.R.dimen.list_item_spacing).toInt(),
                false
            )
        )

        // Collection runs only while the fragment is resumed and pauses otherwise. A null emission
        // is skipped, so the adapter keeps the list it already shows.
        lifecycleScope.launchWhenResumed {
            viewModel.plates.collect {
                if (it != null) {
                    adapter.updateItems(it, true)
                }
            }
        }
        // The load is triggered after the collector is launched. The collector itself only begins
        // once the fragment reaches the resumed state.
        viewModel.loadPlates()
    }

}
