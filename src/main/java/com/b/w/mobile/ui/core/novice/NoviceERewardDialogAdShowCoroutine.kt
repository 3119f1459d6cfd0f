package com.b.w.mobile.ui.core.novice

import app.ads.AdItem
import kotlinx.coroutines.delay

internal suspend fun NoviceERewardDialog.showAd(adFlyweight: AdItem) {
    // Wait one second before showing the ad
    delay(1000L)
    adFlyweight.show(
        requireActivity(),
        binding.adContainer,
        NoviceERewardDialogAdListener(this)
    )
}
