/*
 * Shows a chat list screen: the header is pushed below the status bar, the view model's items
 * stream into a RecyclerView adapter while the fragment is started, and the start and end
 * positions from the arguments are handed to the view model to add items.
 */
package com.b.w.mobile.ui.gchat.simple

import statusbar.StatusBarHelper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import util.StringResolver
import com.b.w.mobile.ui.core.BaseFragment
import com.b.w.mobile.ui.gchat.R
import com.b.w.mobile.ui.gchat.databinding.FragmentSimpleChatBinding

class SimpleChatFragment : BaseFragment<FragmentSimpleChatBinding>() {
	
	companion object {
		@JvmField
		val ARG_START_POSITION = StringResolver.resolve("","")
		@JvmField
		val ARG_END_POSITION = StringResolver.resolve("","")
	}
	override fun getScreenName(): String = StringResolver.resolve("","")
	private val viewModel: SimpleChatFragmentViewModel by viewModels()
	
	/**
	 * Lazy, so requireContext runs on first use in initViews, after the fragment is attached.
	 */
	private val adapter: SimpleChatAdapter by lazy { SimpleChatAdapter(
		this.requireContext()
		) }
	
	override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSimpleChatBinding = FragmentSimpleChatBinding.inflate(inflater, container, false)
	
	override fun initViews() {
		// Push the header below the status bar
		val m = binding.textView.layoutParams as LinearLayout.LayoutParams
		m.setMargins(0, StatusBarHelper.getStatusBarHeight(requireContext()), 0, 0)
		
		lifecycleScope.launchWhenCreated {
			// Collection restarts whenever the fragment reaches STARTED and is cancelled below it.
			repeatOnLifecycle(Lifecycle.State.STARTED) {
				viewModel.items.collect { list -> adapter.updateItems(list, true) }
			}
		}
		
		binding.textView.text = getString(R.string.simple_chat_title, 2)
		binding.recyclerView.adapter = adapter
		
		// Without arguments nothing is added; a missing key makes getInt return 0.
		arguments?.let { bundle ->
			viewModel.addItem(bundle.getInt(ARG_START_POSITION), bundle.getInt(ARG_END_POSITION))
		}
	}
	
	override fun onResume() {
		super.onResume()
		// Applied again on every resume.
		StatusBarHelper.setLightStatusBar(requireActivity(), true)
	}
}
