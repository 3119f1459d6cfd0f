/*
 * Shows one question at a time from the pairs held by the activity-scoped GuessViewModel, reveals
 * its answer on a tap and moves to the next pair on another. The layout sits below the status bar
 * and toolbar, and a wrapping index lets stepping go on past the last pair.
 */
package neo.android.ctscroge.tjb.main

import statusbar.StatusBarHelper
import app.util.StringLookup
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import com.b.w.mobile.ui.core.BaseFragment
import com.b.w.mobile.ui.core.R
import neo.android.ctscroge.tjb.databinding.FragmentGuessBinding

class GuessFragment: BaseFragment<FragmentGuessBinding>() {

    /**
     * Scoped to the activity, so the question order survives recreation of this fragment, while
     * currentIndex, a plain field, starts again at 0.
     */
    val viewModel by activityViewModels<GuessViewModel>()

    var currentIndex = 0

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentGuessBinding {
        return FragmentGuessBinding.inflate(inflater, container, false)
    }

    override fun getScreenName(): String = StringLookup.decode("", "")

    override fun initViews() {
        val statusBarHeight = StatusBarHelper.getStatusBarHeight(requireContext())
        val toolBarHeight = resources.getDimension(R.dimen.L4kLkk180kk).toInt()
        val lpTitle = binding.viewTitleGuess.layoutParams as ConstraintLayout.LayoutParams
        lpTitle.setMargins(0, statusBarHeight, 0, 0)
        val lpContent = binding.nestedScrollView.layoutParams as ConstraintLayout.LayoutParams
        lpContent.setMargins(0, statusBarHeight + toolBarHeight, 0, 0)
        // The modulo wraps the index: with 16 pairs, index 17 shows pair 1.
        binding.tvQuestion.text = viewModel.items[currentIndex % viewModel.items.size].question
        binding.tvShowAnswer.setOnClickListener {
            binding.tvAnswer.text = StringLookup.decode("", "") + viewModel.items[currentIndex % viewModel.items.size].answer
        }
        binding.tvNextQuestion.setOnClickListener {
            currentIndex ++
            binding.tvQuestion.text = viewModel.items[currentIndex % viewModel.items.size].question
            // Clearing the answer keeps the previous pair's answer from showing under the new
            // question.
            binding.tvAnswer.text = ""
        }
    }
}
