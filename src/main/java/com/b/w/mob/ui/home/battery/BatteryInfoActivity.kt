/*
 * Hosts a BatteryInfoFragment inside fragment_container. The layout binding is inflated lazily and
 * exposed through viewBinding, and the view model is a plain BaseViewModel.
 */
package com.b.w.mob.ui.home.battery

import androidx.activity.viewModels
import app.util.StringDecoder
import com.b.w.mob.ui.home.R
import com.b.w.mob.ui.home.databinding.ActivityBatteryInfoBinding
import com.b.w.mobile.ui.core.BaseActivity
import com.b.w.mobile.ui.core.BaseViewModel
import kotlin.LazyThreadSafetyMode

class BatteryInfoActivity : BaseActivity() {

    override val viewModel: BaseViewModel by viewModels<BaseViewModel>()

    override fun getPageName(): String {
        return StringDecoder.decode("", "")
    }


    /**
     * attach the battery info fragment
     */
    override fun initView() {
        // commitAllowingStateLoss lets the add go ahead even after state has been saved, at the
        // risk of losing it on restore.
        supportFragmentManager.beginTransaction().add(
            R.id.fragment_container,
            BatteryInfoFragment(),
            StringDecoder.decode("", "")
        ).commitAllowingStateLoss()
    }

    /**
     * The SYNCHRONIZED lazy inflates the layout only on first access and returns that same
     * instance afterwards.
     */
    private val binding: ActivityBatteryInfoBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityBatteryInfoBinding.inflate(
            layoutInflater
        )
    }

    override val viewBinding: ActivityBatteryInfoBinding get() {
        return binding
    }

}
