package com.b.w.mobile.ui.pwheel

import kotlinx.coroutines.CoroutineScope

/** Keeps the four treasure boxes in step with the points while the wheel is started. */
fun ViewStateCollector(fragment: PrizeWheelFragment): suspend CoroutineScope.() -> Unit = {
    fragment.viewModel.boxes.collect {
        fragment.treasureBoxesAdapter.updateItems(it, true)
    }
}
