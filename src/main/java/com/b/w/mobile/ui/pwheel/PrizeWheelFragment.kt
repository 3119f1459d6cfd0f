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
import app.analytics.EventTracker
import app.bus.RewardListener
import app.common.setGone as gone
import app.common.ToastUtils
import app.text2.TextReporter
import app.util.StringDecoder
import ads.view.ShowRpDialogHelper
import com.b.w.mobile.ui.core.createRpDialog
import com.b.w.mobile.ui.core.BaseFragment
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.pwheel.databinding.FragmentPrizeWheelBinding
import sound.SoundManager
import sound.SoundPlayer
import statusbar.StatusBarHelper
import game.times.TimesConsumer
import game.times.TimesLookup

class PrizeWheelFragment : BaseFragment<FragmentPrizeWheelBinding>(), TimesLookup,
    TimesConsumer {
    private val viewModel by viewModels<PrizeWheelFragmentViewModel>()

    private val treasureBoxesAdapter by lazy {
        PrizeWheelTreasureBoxesAdapter(requireContext(), this)
    }

    private var rotation = -45f
    val effectPlayer: SoundManager by lazy { SoundManager() }
    private var spinning = true

    // Bouncing scale animation of the spin button, cancelled once the user taps it.
    private val spinAnimator: ValueAnimator by lazy {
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
            layoutManager = GridLayoutManager(requireContext(), 4, RecyclerView.VERTICAL, false)
            adapter = treasureBoxesAdapter
            addItemDecoration(
                TreasureBoxesItemDecoration(requireContext(), 4, this@PrizeWheelFragment)
            )
        }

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
        lifecycleScope.launchWhenResumed {
            viewModel.wheelEnabled.collect(WheelEnabledCollector(this@PrizeWheelFragment))
        }

        spinAnimator.start()
        viewModel.prepareSlots()

        binding.btnSpin.setOnClickListener {
            EventTracker.trackClick(StringDecoder.decode("", ""))
            if (viewModel.spinsLeftState.value == 0) {
                TextReporter.dispatchText("", "", ToastUtils)
                return@setOnClickListener
            }
            spinAnimator.cancel()
            spinning = false
            ValueAnimator.ofFloat(1f, 1.2f, 1f).apply {
                duration = 400L
                interpolator = LinearInterpolator()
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
                val dialog = createRpDialog(StringDecoder.decode("", ""))
                var showAdAfterClose = false
                dialog.setOnRewardListener(object : RewardListener {
                    override fun onReward() {
                        showAdAfterClose = true
                    }
                })
                dialog.setDismissCallback(
                    object : ProgressDialog.ProgressDismissCallback {
                        override fun onDismiss() {
                            if (showAdAfterClose) {
                                AdManager.instanceLazy.showAd(
                                    1040,
                                    resources.getDimension(R.dimen.ad_container_width).toInt(),
                                    0,
                                    AdShowCallback(this@PrizeWheelFragment),
                                    lifecycleScope
                                )
                            }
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

        binding.wheelSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setWheelEnabled(isChecked)
        }
        lifecycleScope.launchWhenResumed {
            AdManager.instanceLazy.showAd(
                1040,
                resources.getDimension(R.dimen.ad_container_width).toInt(),
                0,
                AdShowCallback(this@PrizeWheelFragment),
                lifecycleScope
            )
        }
    }

    override fun consume(times: Int) {
        EventTracker.trackClick(StringDecoder.decode("", ""))
        val dialog = createRpDialog(StringDecoder.decode("", ""))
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

    override fun getTimesAt(index: Int): Int =
        treasureBoxesAdapter.timesOf(treasureBoxesAdapter.items[index].key)

    override fun getScreenName(): String = StringDecoder.decode("", "")

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPrizeWheelBinding =
        FragmentPrizeWheelBinding.inflate(inflater, container, false)

    override fun onDestroy() {
        super.onDestroy()
        effectPlayer.release()
    }

    override fun onPause() {
        super.onPause()
        effectPlayer.pause()
    }

    override fun onResume() {
        super.onResume()
        StatusBarHelper.setLightStatusBar(requireActivity(), false)
    }
}
