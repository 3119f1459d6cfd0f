/*
 * After an ad loads, invokes the manager's default-ad routine and then displays the loaded item
 * inside the home fragment's root view.
 */
package com.b.w.mob.ui.home

import ad.loader.AdLoadCallback
import ad.loader.AdManager
import app.ads.AdItem
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope

class AdShowCallbackB(
    private val fragment: BaseHomeFragment<*>
) : AdLoadCallback {
    override fun onAdFailed() {

    }

    override fun onAdLoaded(adFlyweight: AdItem) {
        val manager = AdManager.instance
        manager.showDefaultAd(1020)
        fragment.lifecycleScope.launchWhenResumed {
            adFlyweight.show(fragment.requireActivity(), fragment.binding.root as ViewGroup, null)
        }
    }
}
