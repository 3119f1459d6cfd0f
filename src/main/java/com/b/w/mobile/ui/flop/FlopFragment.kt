/*
 * Runs a nine-slot flip board. initViews fills the adapter with unflipped slots, starts its
 * animation after a short delay, binds the switch and counter to the view model's flows, and
 * requests two ads into their own containers. The adapter passes taps to onIndexSelected, which
 * spends one flip and shows a progress dialog. Only if that dialog reports a reward before it is
 * dismissed does updateSelection mark the slot after the tapped one as flipping. With the switch
 * off, updateSelection changes nothing, and once every slot is flipped it resets the board.
 */
package com.b.w.mobile.ui.flop

import app.activitytracking.ActivityTracker
import app.activitytracking.ActivityCallback
import ads.baidu.error.ApiError
import ad.loader.AdLoadCallback
import ad.loader.AdManager
import app.ads.AdEventListener
import app.ads.AdItem
import app.ads.ParamChecker
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.SimpleItemAnimator
import com.b.w.mobile.ui.core.BaseFragment
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.SpacingItemDecoration
import com.b.w.mobile.ui.core.getCommonProgressDialog
import com.b.w.mobile.ui.flop.databinding.FragmentFlopBinding
import ads.view.ShowRpDialogHelper
import app.flop.FlopState
import app.flop.IndexListener
import app.flop.SlotState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.bus.RewardListener
import app.util.StringDecoder
import app.text2.TextReporter
import app.common.ToastUtils
import app.common.setGone as hide
import app.common.setVisible as show

class FlopFragment : BaseFragment<FragmentFlopBinding>(), IndexListener {

    /**
     * Holds the enabled flag and the remaining flip count as flows that the view code below
     * observes.
     */
    private val viewModel by viewModels<FlopFragmentViewModel>()

    private val adapter: FlopAdapter by lazy {
        // The lazy block calls requireContext, so the first access must come after attach, as it
        // does in initViews; passing this makes the fragment the adapter's IndexListener.
        FlopAdapter(requireContext(), this)
    }

    override fun getScreenName(): String = StringDecoder.decode("", "")

    override fun initViews() {
        // Slot 1020 is requested only when canShowAd allows it, and the ad goes into adLayout.
        if (AdManager.instance.canShowAd(1020, 0, 0)) {
            AdManager.instance.showAd(
                1020,
                adFallOutCallback = object : AdLoadCallback {
                    override fun onAdLoaded(adItem: AdItem) {
                        // The ad is shown, and showDefaultAd is called for the same slot, only
                        // while the tracker reports a current activity; otherwise the loaded ad is
                        // dropped.
                        if (ActivityTracker.instance.currentActivity != null) {
                            adItem.show(requireActivity(), binding.adLayout, null)
                            AdManager.instance.showDefaultAd(1020)
                        }
                    }

                    override fun onAdFailed() {}
                },
                coroutineScope = lifecycleScope
            )
        }

        binding.recycler.adapter = adapter
        // The decoration assumes three columns with no edge spacing, so the nine items form three
        // rows of three.
        val spacing = resources.getDimension(R.dimen.x147).toInt()
        binding.recycler.addItemDecoration(
            SpacingItemDecoration(
                spanCount = 3,
                xSpacing = spacing,
                ySpacing = spacing,
                includeEdge = false
            )
        )
        // Seeds nine unflipped, still slots; updateSelection rebuilds this same list when it
        // resets the board.
        adapter.updateItems(
            listOf(
                FlopState(false, SlotState.STILLNESS),
                FlopState(false, SlotState.STILLNESS),
                FlopState(false, SlotState.STILLNESS),
                FlopState(false, SlotState.STILLNESS),
                FlopState(false, SlotState.STILLNESS),
                FlopState(false, SlotState.STILLNESS),
                FlopState(false, SlotState.STILLNESS),
                FlopState(false, SlotState.STILLNESS),
                FlopState(false, SlotState.STILLNESS)
            ),
            true
        )
        (binding.recycler.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // With no item animator, notifyItemChanged in updateSelection redraws the cell without the
        // default change animation.
        binding.recycler.itemAnimator = null

        lifecycleScope.launch {
            // startAnimation runs 100 ms later and is cancelled along with the lifecycle scope.
            delay(100)
            adapter.startAnimation()
        }
        // The switch follows enabledFlow only while resumed. Setting isChecked also fires the
        // listener below, so each emission is written back through setEnabled with the same value.
        lifecycleScope.launchWhenResumed {
            viewModel.enabledFlow.collect {
                binding.switch.isChecked = it
            }
        }
        lifecycleScope.launchWhenCreated {
            // The counter is updated from the created state onward, so it keeps tracking the count
            // while paused.
            viewModel.flopCountFlow.collect {
                binding.counter.text = it.toString()
            }
        }
        binding.switch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setEnabled(isChecked)
        }
        // Slot 1040 is requested without the canShowAd check. Its container is shown only once an
        // ad loads and is hidden again when the ad reports or fails.
        AdManager.instance.showAd(
            slotId = 1040,
            adWidth = resources.getDimension(R.dimen.flop_ad_width).toInt(),
            adHeight = 0,
            adFallOutCallback = object : AdLoadCallback {
                override fun onAdLoaded(adItem: AdItem) {
                    binding.adContainer.show()
                    adItem.show(
                        requireActivity(),
                        binding.adContainer,
                        object : AdEventListener {
                            override fun onAdShown() {}

                            override fun onAdClicked() {}

                            override fun onAdReported(
                                uuid: String,
                                slotId: Int,
                                platformId: Int,
                                adId: String,
                                price: Long,
                                adActivityTime: Long,
                                requestId: String
                            ) {
                                ParamChecker.checkParams("", "", uuid, "", "", adId, "", "", requestId)
                                binding.adContainer.hide()
                            }

                            override fun onAdFailed(adError: ApiError) {
                                binding.adContainer.hide()
                            }
                        }
                    )
                }

                // A failed load leaves adContainer in whatever visibility it already had.
                override fun onAdFailed() {
                }
            },
            coroutineScope = lifecycleScope
        )
    }

    /**
     * attachToParent is false because the fragment returns the root itself and the framework
     * attaches it.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentFlopBinding.inflate(inflater, container, false)

    /**
     * Only acts while the switch is checked. A tap either resets a fully flipped board or sets the
     * following slot to FLOP.
     */
    fun updateSelection(itemIndex: Int) {
        if (binding.switch.isChecked) {
            // Once every slot has been flipped the board starts over
            if (adapter.items.all { it.flopped }) {
                adapter.updateItems(
                    listOf(
                        FlopState(false, SlotState.STILLNESS),
                        FlopState(false, SlotState.STILLNESS),
                        FlopState(false, SlotState.STILLNESS),
                        FlopState(false, SlotState.STILLNESS),
                        FlopState(false, SlotState.STILLNESS),
                        FlopState(false, SlotState.STILLNESS),
                        FlopState(false, SlotState.STILLNESS),
                        FlopState(false, SlotState.STILLNESS),
                        FlopState(false, SlotState.STILLNESS)
                    ),
                    true
                )
            } else {
                // Targets the slot after the given index and wraps at the end: with nine items,
                // index 8 gives 0 and index 3 gives 4.
                val slotIndex = if (itemIndex == adapter.items.size - 1) {
                    0
                } else {
                    itemIndex + 1
                }
                // The item is mutated in place and then only its position is notified, so just
                // that one cell rebinds.
                adapter.items[slotIndex].flopAnimStatus = SlotState.FLOP
                adapter.notifyItemChanged(slotIndex)
            }
        }
    }

    override fun onIndexSelected(index: Int) {
        // A count of zero only dispatches a text message; no flip is spent and no dialog opens.
        if (viewModel.flopCountFlow.value == 0) {
            TextReporter.dispatchText("", "", ToastUtils)
        } else {
            lifecycleScope.launchWhenResumed {
                // The flip is spent before the dialog is shown, so it is used up even if no reward
                // follows.
                viewModel.decrementFlopCount()
                // This flag is shared by the reward listener and the dismiss callback, and
                // onReward must fire before dismissal for the board to advance.
                var willBeReward = false
                val dialog = getCommonProgressDialog(StringDecoder.decode("", "")).also {
                    it.setOnRewardListener(object : RewardListener {
                        override fun onReward() {
                            willBeReward = true
                        }
                    })
                    // Advance to the next slot only after a rewarded dialog is dismissed
                    it.setDismissCallback(object : ActivityCallback {
                        override fun handleActivity(activity: FragmentActivity) {
                            if (willBeReward) {
                                lifecycleScope.launchWhenResumed {
                                    // Waits 700 ms after dismissal, and only runs while resumed,
                                    // before flipping the next slot.
                                    delay(700)
                                    updateSelection(index)
                                }
                            }
                        }
                    })
                }
                val manager = childFragmentManager
                // The dialog is shown through childFragmentManager, which ties it to this
                // fragment.
                ShowRpDialogHelper.showRpDialog("", "", manager, "", "", dialog, manager)
            }
        }
    }
}
