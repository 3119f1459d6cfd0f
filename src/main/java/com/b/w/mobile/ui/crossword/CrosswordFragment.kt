/*
 * Runs a crossword mini-game screen. The view model publishes a config, across and down counts,
 * clue words, letter options and grid cells as flows, and initViews collects each flow into the
 * binding's views and adapters. The options adapter passes each chosen string to onValue. A
 * correct choice reveals the answer through a reward dialog and advances the cell, while a wrong
 * one plays a shake animation and a sound. The bonus and hint buttons share one listener that
 * shows an ad, and a reported ad advances the row and reloads the grid.
 */
package com.b.w.mobile.ui.crossword

import ad.loader.AdLoadCallback
import ad.loader.AdManager
import ads.baidu.error.ApiError
import ads.view.ShowRpDialogHelper
import android.animation.Animator
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ads.AdEventListener
import app.ads.AdItem
import app.ads.ParamChecker
import app.activitytracking.ActivityCallback
import app.activitytracking.ValueCallback2
import app.analytics.EventTracker
import app.bus.RewardListener
import app.dao.DatabaseSeeder
import app.util.StringLookup
import com.b.w.mobile.ui.core.BaseFragment
import com.b.w.mobile.ui.core.getCommonProgressDialog
import com.b.w.mobile.ui.crossword.databinding.FragmentCrosswordBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import GarleLio.TimesConfig
import statusbar.StatusBarHelper
import sound.SoundManager
import sound.SoundPlayer
import app.common.ToastUtils
import app.text2.TextReporter
import app.common.setGone
import app.common.setVisible

class CrosswordFragment : BaseFragment<FragmentCrosswordBinding>(), ValueCallback2<String>,
    CrosswordView.OnAnswerRightAnimEndListener {
    /**
     * The crossword view calls this after its correct-answer animation ends, because initViews
     * registers this fragment with it. The grid is reloaded only at that point.
     */
    override fun onAnswerRightAnimEnd() {
        viewModel.refreshGrid()
    }


    /**
     * Scoped to this fragment through viewModels, so the flows and indexes outlive configuration
     * changes.
     */
    private val viewModel by viewModels<CrosswordFragmentViewModel>()
    /**
     * Lazy because requireContext needs an attached fragment. This fragment is the item listener,
     * so a tapped option arrives in onValue.
     */
    private val adapter by lazy {
        CrosswordOptionsAdapter(requireContext()).apply {
            setItemListener(this@CrosswordFragment)
        }
    }
    /**
     * Only plays the completion sound. It is paused in onPause and released in onDestroy.
     */
    private val gameSound by lazy {
        SoundManager()
    }
    private val levelAdapter by lazy {
        CrosswordLevelAdapter(requireContext())
    }
    /**
     * One instance is attached to both bonusText and hintButton, so both buttons start the same ad
     * flow.
     */
    private val clickListener by lazy {
        AdButtonListener()
    }

    override fun getScreenName() = StringLookup.decode("", "")

    override fun initViews() {
        DatabaseSeeder.initDatabases(requireContext())
        binding.scoreText.typeface =
            Typeface.createFromAsset(requireContext().assets, StringLookup.decode("", ""))
        binding.scoreText.paint.isFakeBoldText = true
        binding.optionsList.adapter = adapter
        binding.levelList.adapter = levelAdapter
        // The help animation loops by hand. Each end waits 1500 ms in lifecycleScope and then
        // replays, so it repeats with a pause until that scope is cancelled.
        binding.helpAnimation.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                lifecycleScope.launch {
                    delay(1500)
                    binding.helpAnimation.playAnimation()
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        binding.helpAnimation.playAnimation()
        binding.helpAnimation.setOnClickListener {
            showHelpDialog(it)
        }

        binding.crosswordView.setOnAnswerRightAnimEndListener(this)
        // Each collector suspends while the lifecycle is below CREATED and runs independently of
        // the others.
        lifecycleScope.launchWhenCreated {
            viewModel.configFlow.collect {
                it ?: return@collect
                binding.scoreText.text = it.increaseTimes.toString()
                binding.bonusText.text = getString(R.string.crossword_bonus_times, it.increaseTimes)
            }
        }

        lifecycleScope.launchWhenCreated {
            viewModel.acrossCountFlow.collect {
                binding.countdownText.text = getString(R.string.crossword_across_count, it)
                // An across count of 0 switches to the completion layout: the bonus and controls
                // show, and the options and grid hide. Any other value restores the play layout,
                // so the switch reverses if the count rises again.
                if (it == 0) {
                    // The sound plays only while the fragment is visible. The layout switch still
                    // happens when it is hidden.
                    if (isVisible) {
                        gameSound.play(com.b.w.mobile.ui.core.R.raw.sound_complete, 0)
                    }
                    binding.bonusText.setVisible()
                    binding.controlsLayout.setVisible()
                    binding.optionsList.setGone()
                    binding.crosswordView.setGone()
                } else {
                    binding.bonusText.setGone()
                    binding.controlsLayout.setGone()
                    binding.optionsList.setVisible()
                    binding.crosswordView.setVisible()
                }
            }
        }
        lifecycleScope.launchWhenCreated {
            viewModel.downCountFlow.collect {
                binding.levelText.text = getString(R.string.crossword_down_count, it)

            }
        }


        lifecycleScope.launchWhenCreated {
            viewModel.clueFlow.collect {
                // A null pair is ignored, but both halves of a non-null pair are force-unwrapped
                // before reaching setWords.
                if (it != null) {
                    binding.crosswordView.setWords(it.first!!, it.second!!)
                }
            }
        }

        lifecycleScope.launchWhenCreated {
            viewModel.wordListFlow.collect {
                it ?: return@collect
                // An empty list is skipped entirely, so no options and no cross letter are shown
                // for it.
                if (it.isNotEmpty()) {
                    // The cross letter is appended to the emitted list and then shuffled, so the
                    // right answer sits at a random position. For example, ["A","B","C"] plus "D"
                    // gives four options in any order. onValue recognises the correct choice by
                    // comparing against this same crossLetter.
                    it.add(binding.crosswordView.crossLetter)
                    adapter.updateItems(it.shuffled(), true)
                }

            }
        }
        lifecycleScope.launchWhenCreated {
            viewModel.gridCellsFlow.collect {
                it ?: return@collect
                if (it.isNotEmpty()) {
                    levelAdapter.updateItems(it, true)
                }
            }
        }
        // The fixed config is applied first, then the first grid is requested.
        viewModel.applyConfig(TimesConfig(20, 20, 10, 5))
        viewModel.refreshGrid()

        binding.bonusText.setOnClickListener(clickListener)
        binding.hintButton.setOnClickListener(clickListener)
    }


    private fun showHelpDialog(view: View) {
        val dialog = getCommonProgressDialog(StringLookup.decode("", ""))
        val manager = childFragmentManager
        ShowRpDialogHelper.showRpDialog("", "", manager, "", "", dialog, manager)
    }

    /**
     * A choice equal to crossLetter counts as correct. The click is tracked with currentIndex, and
     * a dialog is shown whose reward or dismissal reveals the answer. Any other choice only plays
     * the wrong-answer animation and sound, with no change to view model state.
     */
    override fun onValue(option: String) {

        if (option == binding.crosswordView.crossLetter) {
            EventTracker.trackClick(
                StringLookup.decode("", ""),
                customParams = mapOf(StringLookup.decode("", "") to viewModel.currentIndex),
            )
            // The answer is revealed once, by whichever callback comes first
            var rewarded = false
            getCommonProgressDialog(StringLookup.decode("", "")).apply {
                setOnRewardListener(object : RewardListener {
                    override fun onReward() {
                        if (!rewarded) {
                            rewarded = true
                            this@CrosswordFragment.binding.crosswordView.showAnswer(option, this@CrosswordFragment.lifecycleScope)
                        }

                    }
                })
                setDismissCallback(object : ActivityCallback {
                    override fun handleActivity(activity: FragmentActivity) {
                        if (!rewarded) {
                            rewarded = true
                            this@CrosswordFragment.binding.crosswordView.showAnswer(option, this@CrosswordFragment.lifecycleScope)
                        }
                    }
                })
            }.show(childFragmentManager, StringLookup.decode("", ""))
            // This runs right after the dialog is shown, not after the reward. The view model
            // therefore moves to the next cell while the reveal is still pending.
            viewModel.moveToNextCell()
        } else {
            EventTracker.trackClick(
                StringLookup.decode("", ""),
            )
            binding.crosswordView.startAnswerAnimation()
            SoundPlayer.play(com.b.w.mobile.ui.core.R.raw.sound_wrong)
        }

    }

    override fun createBinding(inflater: LayoutInflater, ctnr: ViewGroup?): FragmentCrosswordBinding {
        // attachToParent is false because the fragment framework adds the returned view to the
        // container itself.
        return FragmentCrosswordBinding.inflate(inflater, ctnr, false)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Because gameSound is lazy, reading it here creates a SoundManager even if none was used,
        // and then releases it.
        gameSound.release()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    override fun onPause() {
        super.onPause()
        gameSound.pause()
    }

    override fun onResume() {
        super.onResume()
        // The status bar is hidden again on every resume, so returning from another screen
        // restores the full-screen state.
        StatusBarHelper.setStatusBarVisible(requireActivity(), false)
    }

    inner class AdButtonListener : View.OnClickListener {

        override fun onClick(v: View?) {
            EventTracker.trackClick(
                StringLookup.decode("", ""),
            )
            // When the down count is zero, the click ends with a toast and no hint or ad is shown.
            if (viewModel.downCountFlow.value == 0) {
                TextReporter.dispatchText("", "", ToastUtils)
                return
            }
            showHint(StringLookup.decode("", ""))
            // The ad result comes back through AdShowListener. The request is bound to
            // lifecycleScope, so it stops with the fragment's lifecycle.
            AdManager.instance.showAd(
                2000,
                adFallOutCallback = AdShowListener(this@CrosswordFragment),
                coroutineScope = lifecycleScope
            )
        }
        /**
         * Both the loaded and failed paths first call invokeActivityCallback on the fragment. Only
         * onAdReported changes game state. Clicks, shows and show failures leave the grid
         * untouched.
         */
        inner class AdShowListener(private val fragment: CrosswordFragment) : AdLoadCallback {
            override fun onAdLoaded(adFlyweight: AdItem) {
                fragment.invokeActivityCallback()
                adFlyweight.show(fragment.requireActivity(), fragment.binding.adContainer, object : AdEventListener {
                    override fun onAdClicked() {
                    }

                    override fun onAdShown() {
                    }

                    override fun onAdFailed(adError: ApiError) {
                        TextReporter.dispatchText("", "", ToastUtils)
                    }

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
                        TextReporter.dispatchText("", "", ToastUtils)
                        // The row advances before refreshGrid, so the reloaded grid reflects the
                        // new row rather than the old one.
                        fragment.viewModel.moveToNextRow()
                        fragment.viewModel.refreshGrid()
                    }
                })
            }
            /**
             * A failed load only runs the callback and a toast, so the row stays where it was.
             */
            override fun onAdFailed() {
                fragment.invokeActivityCallback()
                TextReporter.dispatchText("", "", ToastUtils)
            }
        }
    }
}
