/*
 * Runs a two-button quiz screen. initViews opens the question database, subscribes to the view
 * model's count and first-record flows, and then asks the view model for a record. Each record's
 * correct and incorrect answers go on randomly chosen buttons, tagged so onClick can tell them
 * apart. A correct click logs an event, highlights the button and shows a reward dialog that
 * raises the count once. A wrong click logs an event, shakes the button and plays a sound.
 */
package com.b.w.mobile.ui.qa

import sound.SoundManager
import sound.SoundPlayer

import app.activitytracking.ActivityCallback
import app.analytics.EventTracker
import app.animation.ShakeAnimations
import app.bus.RewardListener
import app.passes.PassTimes
import app.qa.db.QaDatabaseProvider
import app.qa.db.QuestionAnswer
import app.util.StringDecoder

import ads.view.ShowRpDialogHelper

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.b.w.mobile.ui.core.BaseFragment
import com.b.w.mobile.ui.core.getCommonProgressDialog
import com.b.w.mobile.ui.qa.databinding.FragmentQaBinding

class QAFragment : BaseFragment<FragmentQaBinding>(), View.OnClickListener {

    override fun getScreenName(): String = StringDecoder.decode("", "")

    /**
     * Created on first use, including a first use from onPause or onDestroy; paused in onPause and
     * released in onDestroy.
     */
    private val helper by lazy {
        SoundManager()
    }

    private val viewModel by viewModels<QAFragmentViewModel>()

    override fun initViews() {
        val context = requireContext()
        // The database is created before loadFirstRecord below, so the record load runs after it.
        QaDatabaseProvider.createDatabase(context)

        // 订阅总数流
        lifecycleScope.launchWhenCreated {
            // Each count emitted by the view model rewrites the hint label through the qaLabel
            // format string.
            viewModel.countFlow.collect {
                showCount(it)
            }
        }
        // 点击事件绑定
        binding.btnAnswer0.setOnClickListener(this@QAFragment)
        binding.btnAnswer1.setOnClickListener(this@QAFragment)
        // 订阅题目流
        lifecycleScope.launchWhenCreated {
            viewModel.firstRecordFlow.collect {
                showAnswers(it)
            }
        }
        // The pass configuration is published before the first record is requested.
        viewModel.publishConfig(PassTimes(5))
        viewModel.loadFirstRecord()
    }

    private suspend fun showCount(count: Int) {
        binding.tvQaHint.text = getString(R.string.qaLabel, count)
    }

    private suspend fun showAnswers(answers: QuestionAnswer?) {
        // A null record leaves the current question and buttons unchanged.
        if (answers == null) {
            return
        }
        binding.tvQuestion.text = answers.question
        // This gives each button an even chance of holding the correct answer; a roll of 1 puts it
        // on btnAnswer0, and any other roll puts it on btnAnswer1.
        when ((1..2).random()) {
            1 -> {
                bindCorrectAnswer(binding.btnAnswer0, answers.answerCorrect)
                bindIncorrectAnswer(binding.btnAnswer1, answers.answerIncorrect)
            }
            else -> {
                bindCorrectAnswer(binding.btnAnswer1, answers.answerCorrect)
                bindIncorrectAnswer(binding.btnAnswer0, answers.answerIncorrect)
            }
        }
    }

    private fun bindCorrectAnswer(
        button: Button,
        answerCorrect: String,
    ) {
        // Both binders set the same background, which clears a highlight left by an earlier
        // correct click and shows no hint of which button is right.
        button.setBackgroundResource(R.drawable.qaBgWrong)
        button.text = answerCorrect
        // onClick compares against this same decoded marker to recognise the correct button.
        button.tag = StringDecoder.decode("", "")
    }

    private fun bindIncorrectAnswer(
        button: Button,
        answerIncorrect: String,
    ) {
        button.setBackgroundResource(R.drawable.qaBgWrong)
        button.text = answerIncorrect
        // This tag differs from the marker whenever the decoded marker is non-empty.
        button.tag = ""
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentQaBinding {
        return FragmentQaBinding.inflate(inflater, container, false)
    }

    override fun onClick(v: View) {
        // Only a button whose tag matches the marker set in bindCorrectAnswer takes the correct
        // branch.
        if (v.tag == StringDecoder.decode("", "")) {
            // 点对
            EventTracker.trackClick(StringDecoder.decode("", ""),
                customParams = mapOf(
                    StringDecoder.decode("", "") to viewModel.count))

            v.setBackgroundResource(R.drawable.qaBgCorrect)

            // The reward callback and the dismiss callback share this flag, so whichever runs
            // first raises the count, and the count rises only once per dialog.
            var isReward = false
            val giftDialog = getCommonProgressDialog(StringDecoder.decode("", ""))
            giftDialog.setOnRewardListener(object : RewardListener {
                override fun onReward() {
                    if (!isReward) {
                        isReward = true
                        viewModel.incrementCount()
                    }
                }
            })
            giftDialog.setDismissCallback(object : ActivityCallback {
                override fun handleActivity(activity: FragmentActivity) {
                    if (!isReward) {
                        isReward = true
                        viewModel.incrementCount()
                    }
                }
            })

            val manager = childFragmentManager
            // The reward dialog is shown through the child fragment manager, so it is tied to this
            // fragment's lifecycle.
            ShowRpDialogHelper.showRpDialog(
                "",
                "",
                manager,
                "",
                "",
                giftDialog,
                manager
            )
        } else {
            // 点错
            EventTracker.trackClick(StringDecoder.decode("", ""))
            // Wrong answers get shake and sound feedback only; the count and the question do not
            // change.
            ShakeAnimations.shakeHorizontal(v).start()
            SoundPlayer.play(com.b.w.mobile.ui.core.R.raw.sound_click)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        helper.release()
    }

    override fun onPause() {
        super.onPause()
        helper.pause()
    }
}
