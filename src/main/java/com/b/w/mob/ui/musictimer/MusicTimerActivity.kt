/*
 * Hosts MusicTimerFragment inside fragment_container, with a plain BaseViewModel and a view
 * binding that is inflated lazily on first access.
 */
package com.b.w.mob.ui.musictimer

import android.annotation.SuppressLint
import androidx.activity.viewModels
import util.StringResolver
import com.b.w.mob.ui.musictimer.databinding.ActivityMusicTimerBinding
import com.b.w.mobile.ui.core.BaseActivity
import com.b.w.mobile.ui.core.BaseViewModel

class MusicTimerActivity : BaseActivity() {

    private val viewModelLazy = viewModels<BaseViewModel>()

    private val bindingLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityMusicTimerBinding.inflate(layoutInflater)
    }

    override fun getPageName(): String = StringResolver.resolve("", "")

    override val viewModel: BaseViewModel get() = viewModelLazy.value

    override val viewBinding: ActivityMusicTimerBinding get() = bindingLazy.value

    @SuppressLint("")
    override fun initView() {
        // After recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a second copy.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) != null) return
        // commitAllowingStateLoss lets the commit run even after state was saved, but the add may
        // then be lost on restore.
        supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container, MusicTimerFragment())
            .commitAllowingStateLoss()
    }
}
