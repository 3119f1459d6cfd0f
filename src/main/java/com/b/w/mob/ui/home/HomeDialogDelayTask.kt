package com.b.w.mob.ui.home

import ad.loader.AdManager
import ads.view.ShowDialogHelper
import androidx.lifecycle.lifecycleScope
import util.StringResolver
import com.b.w.mobile.ui.core.getBaseDialog
import com.b.w.mobile.ui.core.getTaskStage
import kotlinx.coroutines.delay

class HomeDialogDelayTask(private val fragment: BaseHomeFragment) {

    suspend operator fun invoke() {
        val dialog = getBaseDialog().apply {
            setDismissCallback(HomeDialogDismissListener(this))
        }
        val activityFm = fragment.childFragmentManager

        ShowDialogHelper.showDialog(
            cId = "",
            cValue = "",
            activityFm = activityFm,
            dId = "",
            dValue = "",
            context = dialog,
            fm = activityFm
        )

        delay(200)
        // Load ad 1020 only while the task is in one of these stages
        if (getTaskStage() == StringResolver.resolve("", "") ||
            getTaskStage() == StringResolver.resolve("", "") ||
            getTaskStage() == StringResolver.resolve("", "")
        ) {
            AdManager.instance.showAd(
                adType = 1020,
                adFallOutCallback = HomeDialogAdSlot(fragment),
                coroutineScope = fragment.lifecycleScope
            )
        }
    }
}
