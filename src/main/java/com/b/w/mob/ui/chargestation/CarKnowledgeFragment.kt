/*
 * Shows the car knowledge list. It moves the top bar below the status bar, puts the adapter and
 * item spacing on the RecyclerView, then feeds the view model's knowledge list into the adapter
 * and asks the view model to load. The collector is launched before loadKnowledge is called, and
 * it is suspended whenever the fragment is not resumed.
 */
package com.b.w.mob.ui.chargestation

import app.common.setup
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.b.w.mob.ui.chargestation.databinding.FragmentCarKnowledgeBinding
import com.b.w.mobile.ui.core.BaseFragment
import com.b.w.mobile.ui.core.SpacingItemDecoration
import statusbar.StatusBarHelper
import app.util.StringDecoder

class CarKnowledgeFragment : BaseFragment<FragmentCarKnowledgeBinding>() {

    private val viewModel: CarKnowledgeViewModel by viewModels()

    /**
     * Lazy, so requireContext runs only on first use in initViews, once the fragment is attached.
     */
    private val adapter: CarKnowledgeAdapter by lazy {
        CarKnowledgeAdapter(requireContext())
    }

    /**
     * 返回当前 Fragment 的名称。
     */
    override fun getScreenName(): String = StringDecoder.decode("", "")

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCarKnowledgeBinding {
        return FragmentCarKnowledgeBinding.inflate(inflater, container, false)
    }

    /**
     * The top margin equals the status bar height, so the bar is not drawn under it.
     */
    override fun initViews() {
        (binding.topBar.layoutParams as ConstraintLayout.LayoutParams).setMargins(
            0,
            StatusBarHelper.getStatusBarHeight(requireContext()),
            0,
            0
        )
        binding.topBar.setup()
        binding.topBar.setTitle(R.string.car_knowledge_title)

        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
            SpacingItemDecoration(
                spacing = resources.getDimension(R.dimen.knowledge_item_spacing).toInt()
            )
        )

        lifecycleScope.launchWhenResumed {
            viewModel.knowledgeList.collect {
                // Null values are skipped, so the adapter keeps its current items until a list
                // arrives.
                it?.let {
                    adapter.updateItems(it, true)
                }

            }
        }
        viewModel.loadKnowledge()
    }
}
