/*
 * Runs a prize wheel screen with a spin button, a four-column grid of treasure boxes and a switch
 * that enables the wheel, all backed by PrizeWheelFragmentViewModel. While idle the spin button
 * bounces. A tap with spins left stops the bounce, sets spinning to false, blocks further taps and
 * plays a short pulse that SpinAnimatorListener handles. When the wheel animation view finishes,
 * it is hidden, a point is added, a sound plays and a reward dialog opens; closing that dialog may
 * show an ad. Helper listeners read the binding, the bounce animator and the spinning flag through
 * the public accessors.
 */
package com.b.w.mobile.ui.pwheel

import ad.loader.AdManager
import android.animation.Animator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.BounceInterpolator
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activitytracking.ActivityCallback
import androidx.fragment.app.FragmentActivity
import app.analytics.EventTracker
import app.bus.RewardListener
import app.common.setGone as gone
import app.common.ToastUtils
import app.text2.TextReporter
import app.util.StringDecoder
import ads.view.ShowRpDialogHelper
import com.b.w.mobile.ui.core.getCommonProgressDialog
import com.b.w.mobile.ui.core.BaseFragment
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.pwheel.databinding.FragmentPrizeWheelBinding
import sound.SoundManager
import sound.SoundPlayer
import statusbar.StatusBarHelper
import game.times.TimesConsumer
import game.times.TimesLookup
import kotlin.jvm.internal.Ref

class PrizeWheelFragment : BaseFragment<FragmentPrizeWheelBinding>(), TimesLookup,
    TimesConsumer {
    val viewModel by viewModels<PrizeWheelFragmentViewModel>()

    /**
     * Lazy, so requireContext runs only on first use, which is after the fragment is attached; the
     * adapter is handed this fragment.
     */
    val treasureBoxesAdapter by lazy {
        PrizeWheelTreasureBoxesAdapter(requireContext(), this)
    }

    private var rotation = -45f
    val effectPlayer: SoundManager by lazy { SoundManager() }
    /**
     * Starts true and is set to false on the first accepted tap; isSpinningOf exposes it to the
     * helper listeners.
     */
    var spinning = true

    // Bouncing scale animation of the spin button, cancelled once the user taps it.
    private val spinAnimator: ValueAnimator by lazy {
        // The values go 1 → 1.2 → 1, so every cycle ends at normal scale and a cancel near a
        // cycle's end leaves the button close to its normal size.
        ValueAnimator.ofFloat(1f, 1.2f, 1f).apply {
            duration = 1300L
            interpolator = BounceInterpolator()
            addUpdateListener {
                binding.btnSpin.scaleX = animatedValue as Float
                binding.btnSpin.scaleY = animatedValue as Float
            }
            addListener(WheelAnimatorListener(this@PrizeWheelFragment, this))
        }
    }


    override fun initViews() {
        with(binding.header) {
            (layoutParams as ConstraintLayout.LayoutParams).setMargins(
                this@PrizeWheelFragment.resources.getDimension(R.dimen.page_horizontal_margin).toInt(),
                (this@PrizeWheelFragment.resources.getDimension(
                    R.dimen.page_top_margin
                ) + StatusBarHelper.getStatusBarHeight(requireContext())).toInt(),
                this@PrizeWheelFragment.resources.getDimension(R.dimen.page_horizontal_margin).toInt(), 0
            )
        }
        with(binding.rvTreasureBoxes) {
            // The span count of 4 here must match the 4 passed to TreasureBoxesItemDecoration, or
            // the spacing will not line up with the columns.
            layoutManager = GridLayoutManager(requireContext(), 4, RecyclerView.VERTICAL, false)
            adapter = treasureBoxesAdapter
            addItemDecoration(
                TreasureBoxesItemDecoration(requireContext(), 4, this@PrizeWheelFragment)
            )
        }

        // Each collector gets its own coroutine because repeatOnLifecycle suspends its caller
        // until the lifecycle is destroyed.
        lifecycleScope.launchWhenCreated {
            repeatOnLifecycle(
                Lifecycle.State.STARTED,
                TimesObserver(this@PrizeWheelFragment)
            )
        }
        lifecycleScope.launchWhenCreated {
            repeatOnLifecycle(
                Lifecycle.State.STARTED,
                ViewStateCollector(this@PrizeWheelFragment)
            )
        }
        // launchWhenResumed suspends this collection while the fragment is not resumed, so switch
        // changes are only acted on in the foreground.
        lifecycleScope.launchWhenResumed {
            viewModel.wheelEnabled.collect(WheelEnabledCollector(this@PrizeWheelFragment))
        }

        spinAnimator.start()
        viewModel.prepareSlots()

        binding.btnSpin.setOnClickListener {
            EventTracker.trackClick(StringDecoder.decode("", ""))
            // With no spins left, the tap only reports a text and leaves the idle bounce running.
            if (viewModel.spinsLeft.value == 0) {
                TextReporter.dispatchText("", "", ToastUtils)
                return@setOnClickListener
            }
            spinAnimator.cancel()
            spinning = false
            ValueAnimator.ofFloat(1f, 1.2f, 1f).apply {
                duration = 400L
                interpolator = LinearInterpolator()
                // Taps are blocked before the pulse starts, so a second tap cannot start another
                // pulse while this one runs.
                binding.btnSpin.isClickable = false
                addUpdateListener {
                    binding.btnSpin.scaleX = animatedValue as Float
                    binding.btnSpin.scaleY = animatedValue as Float
                }
                addListener(SpinAnimatorListener(this@PrizeWheelFragment))
                start()
            }
        }

        binding.wheelAnimationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {}

            override fun onAnimationEnd(p0: Animator) {
                binding.wheelAnimationView.gone()
                viewModel.addPoint()
                SoundPlayer.play(R.raw.prize_sound)
                val dialog = getCommonProgressDialog(StringDecoder.decode("", ""))
                // This flag is set by the reward callback and read when the dialog is dismissed,
                // so the ad runs only if the reward fired before the dialog closed.
                var showAdAfterClose = false
                dialog.setOnRewardListener(object : RewardListener {
                    override fun onReward() {
                        showAdAfterClose = true
                    }
                })
                dialog.setDismissCallback(
                    object : ActivityCallback {
                        override fun handleActivity(activity: FragmentActivity) {
                            if (showAdAfterClose) {
                                // The same ad request is made on resume, so a rewarded close
                                // repeats it with the same size and callback.
                                AdManager.instance.showAd(
                                    1040,
                                    resources.getDimension(R.dimen.ad_container_width).toInt(),
                                    0,
                                    AdShowCallback(this@PrizeWheelFragment),
                                    lifecycleScope
                                )
                            }
                            // the spin button bounces again and, with the auto switch on, spins once more
                            AdDisplayListener(this@PrizeWheelFragment, Ref.BooleanRef().also { it.element = showAdAfterClose })
                                .handleActivity(activity)
                        }
                    }
                )
                ShowRpDialogHelper.showRpDialog(
                    "",
                    "",
                    childFragmentManager,
                    "",
                    "",
                    dialog,
                    childFragmentManager
                )
            }

            override fun onAnimationCancel(p0: Animator) {}

            override fun onAnimationRepeat(p0: Animator) {}
        })

        // The switch only forwards its state to the view model; the effect comes back through the
        // wheelEnabled collection started above.
        binding.wheelSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setWheelEnabled(isChecked)
        }
        lifecycleScope.launchWhenResumed {
            AdManager.instance.showAd(
                1040,
                resources.getDimension(R.dimen.ad_container_width).toInt(),
                0,
                AdShowCallback(this@PrizeWheelFragment),
                lifecycleScope
            )
        }
    }

    /**
     * A treasure box claim goes through the reward dialog: claimBox is called only from onReward,
     * so closing the dialog without a reward claims nothing.
     */
    override fun consume(times: Int) {
        EventTracker.trackClick(StringDecoder.decode("", ""))
        val dialog = getCommonProgressDialog(StringDecoder.decode("", ""))
        dialog.setOnRewardListener(object : RewardListener {
            override fun onReward() {
                viewModel.claimBox(times)
            }
        })
        ShowRpDialogHelper.showRpDialog(
            "",
            "",
            childFragmentManager,
            "",
            "",
            dialog,
            childFragmentManager
        )
    }

    /**
     * Maps a grid position to a count through the item's status. An index outside items throws
     * IndexOutOfBoundsException instead of returning a default.
     */
    override fun getTimesAt(index: Int): Int =
        treasureBoxesAdapter.timesOf(treasureBoxesAdapter.items[index].status)

    /**
     * These three accessors give helper listeners access to the private binding, the bounce
     * animator and the spinning flag.
     */
    fun getBindingOf() = binding

    fun getAnimatorOf() = spinAnimator

    fun isSpinningOf() = spinning

    override fun getScreenName(): String = StringDecoder.decode("", "")

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPrizeWheelBinding =
        FragmentPrizeWheelBinding.inflate(inflater, container, false)

    /**
     * Releasing here ends the lazily created SoundManager. Since the property is lazy, this call
     * creates the player first if it was never used.
     */
    override fun onDestroy() {
        super.onDestroy()
        effectPlayer.release()
    }

    /**
     * Pausing effects here stops sounds while the screen is in the background; onDestroy frees
     * them.
     */
    override fun onPause() {
        super.onPause()
        effectPlayer.pause()
    }

    override fun onResume() {
        super.onResume()
        StatusBarHelper.setLightStatusBar(requireActivity(), false)
    }
}
