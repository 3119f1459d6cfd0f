/*
 * Shows a list of lesson items supplied by MusicTimerViewModel under a white toolbar that sits
 * below the status bar. initViews styles the toolbar, starts collecting the view model's songs
 * flow into the adapter, attaches the adapter and decoration, then asks the view model to load.
 * Because songs is a StateFlow, the collector still gets the latest list if loading finishes
 * before collection starts.
 */
package com.b.w.mob.ui.musictimer

import app.common.setTint
import app.common.setup
import statusbar.StatusBarHelper
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.util.StringDecoder
import com.b.w.mob.ui.musictimer.databinding.FragmentMusicTimerBinding
import com.b.w.mobile.ui.core.BaseFragment
import com.b.w.mobile.ui.core.SpacingItemDecoration
import kotlinx.coroutines.launch

class MusicTimerFragment : BaseFragment<FragmentMusicTimerBinding>() {
    private val viewModel: MusicTimerViewModel by viewModels()
    /**
     * Lazy because requireContext throws until the fragment is attached, so the adapter cannot be
     * built at construction.
     */
    private val adapter by lazy { MusicTimerAdapter(requireContext()) }

    override fun initViews() {
        // The top margin is set to the status bar height; the other sides are zero.
        val params = binding.toolbar.layoutParams as ConstraintLayout.LayoutParams
        params.setMargins(
            0,
            StatusBarHelper.getStatusBarHeight(requireContext()),
            0,
            0
        )

        binding.toolbar.setTitle(R.string.title)
        binding.toolbar.setup()
        binding.toolbar.setBackgroundColor(Color.WHITE)
        binding.toolbar.setTint(Color.parseColor(StringDecoder.decode("", "")))

        lifecycleScope.launch {
            viewModel.songs.collect {
                // The initial null means nothing is loaded yet and is skipped; each non-null list
                // is passed with clear = true.
                it?.let {
                    adapter.updateItems(it, clear = true)
                }
            }
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
            SpacingItemDecoration(
                2,
                resources.getDimension(com.b.w.mobile.ui.core.R.dimen.spacing).toInt()
            )
        )
        // Runs the asset decode and parse inline on this thread, as loadSongs launches no
        // coroutine.
        viewModel.loadSongs()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentMusicTimerBinding.inflate(inflater, container, false)


    override fun getScreenName() = StringDecoder.decode("", "")
}
