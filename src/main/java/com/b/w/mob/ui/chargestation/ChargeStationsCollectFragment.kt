/*
 * Lists the stations held in ChargeStationStore. initViews attaches the adapter and the spacing
 * decoration to the RecyclerView. onResume then reloads the list from the store every time the
 * screen comes back to the foreground, so stations added elsewhere show up on return.
 */
package com.b.w.mob.ui.chargestation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.address.ChargeStationStore
import com.b.w.mob.ui.chargestation.databinding.FragmentChargeStationCollectBinding
import com.b.w.mobile.ui.core.BaseFragment
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.SpacingItemDecoration
import app.util.StringDecoder

class ChargeStationsCollectFragment :
    BaseFragment<FragmentChargeStationCollectBinding>() {

    override fun getScreenName(): String = StringDecoder.decode("", "")

    private val viewModelLazy = viewModels<ChargeStationViewModel>()
    private val viewModel: ChargeStationViewModel get() = viewModelLazy.value

    /**
     * The adapter is created lazily because requireContext() throws until the fragment is
     * attached, and property initializers run when the fragment is constructed.
     */
    private val adapterLazy = lazy { ChargeStationsAdapter(requireContext()) }
    private val adapter: ChargeStationsAdapter get() = adapterLazy.value

    override fun initViews() {
        binding.run {
            recyclerView.setAdapter(adapter)
            // getDimension returns pixels as a float, so toInt() truncates it. Rows get vertical
            // gaps only, since xSpacing is 0.
            recyclerView.addItemDecoration(
                SpacingItemDecoration(
                    xSpacing = 0,
                    ySpacing = resources.getDimension(R.dimen.item_spacing).toInt()
                )
            )
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentChargeStationCollectBinding =
        FragmentChargeStationCollectBinding.inflate(inflater, container, false)

    override fun onResume() {
        super.onResume()
        // Null entries are dropped first, so the adapter only ever gets non-null stations.
        adapter.updateItems(ChargeStationStore.getStations().filterNotNull(), true)
    }
}
