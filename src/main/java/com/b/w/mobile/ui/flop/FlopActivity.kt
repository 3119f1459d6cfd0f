/*
 * Hosts a FlopFragment in a page whose top bar sits beneath the status bar. initView sets the
 * status bar style, offsets the top bar, then adds the fragment to the container. The view binding
 * is inflated lazily once, and that same instance backs both viewBinding and initView.
 */
package com.b.w.mobile.ui.flop

import android.widget.FrameLayout
import androidx.activity.viewModels
import com.b.w.mobile.ui.core.BaseActivity
import com.b.w.mobile.ui.core.BaseViewModel
import com.b.w.mobile.ui.flop.databinding.ActiivtyFlopBinding
import statusbar.StatusBarHelper
import app.util.StringDecoder
import app.common.setup
import neo.android.ctscroge.tjb.R

class FlopActivity : BaseActivity() {
    override val viewModel by viewModels<BaseViewModel>()
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActiivtyFlopBinding.inflate(layoutInflater)
    }
    override fun getPageName(): String = StringDecoder.decode("", "")


    override val viewBinding: ActiivtyFlopBinding get() {
        return binding
    }

    override fun initView() {
        // The top margin equals the status bar height, which pushes the top bar below it; the cast
        // requires the top bar's parent to be a FrameLayout.
        StatusBarHelper.setLightStatusBar(this, false)
        (binding.topBar.layoutParams as FrameLayout.LayoutParams).setMargins(
            0,
            StatusBarHelper.getStatusBarHeight(this),
            0,
            0
        )
        binding.topBar.setup()
        val fragment = FlopFragment()
        // commitAllowingStateLoss does not throw if the activity state is already saved, but then
        // this add can be lost on restore.
        supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container, fragment)
            .commitAllowingStateLoss()
    }
}
