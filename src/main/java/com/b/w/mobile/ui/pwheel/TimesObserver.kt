package com.b.w.mobile.ui.pwheel

import com.b.w.mobile.ui.core.R
import kotlinx.coroutines.CoroutineScope

/** Shows the spins left today on the spin button while the wheel is started. */
fun TimesObserver(fragment: PrizeWheelFragment): suspend CoroutineScope.() -> Unit = {
    fragment.viewModel.spinsLeft.collect {
        fragment.getBindingOf().btnSpin.text = fragment.getString(R.string.prize_wheel_spins_left, it)
    }
}
