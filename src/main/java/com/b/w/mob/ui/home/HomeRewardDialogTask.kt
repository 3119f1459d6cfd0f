/*
 * Shows a common progress dialog through the activity's fragment manager, waits two seconds, then
 * requests ad slot 1020. When a creative loads, showDefaultAd(1020) is called and the creative is
 * shown over the fragment's root view once the fragment is resumed. A failed load does nothing.
 */
package com.b.w.mob.ui.home

import ad.loader.AdLoadCallback
import ad.loader.AdManager
import ads.view.ShowRpDialogHelper
import androidx.lifecycle.lifecycleScope
import app.ads.AdItem
import util.StringResolver
import com.b.w.mobile.ui.core.getCommonProgressDialog
import kotlinx.coroutines.delay
import android.view.ViewGroup

class HomeRewardDialogTask(private val fragment: BaseHomeFragment<*>) {

    suspend operator fun invoke() {
        val dialog = getCommonProgressDialog(
            StringResolver.resolve("", "")
        )
        // The dialog goes to the activity's fragment manager rather than the fragment's child
        // manager.
        val actFm = fragment.requireActivity().supportFragmentManager
        ShowRpDialogHelper.showRpDialog(
            "",
            "",
            actFm,
            "",
            "",
            dialog,
            actFm
        )

        // There is a two-second pause between showing the dialog and requesting the ad.
        delay(2000)
        AdManager.instance.showAd(
            slotId = 1020,
            adFallOutCallback = object : AdLoadCallback {
                override fun onAdLoaded(creative: AdItem) {
                    AdManager.instance.showDefaultAd(1020)
                    // Show the loaded ad once the fragment is resumed
                    fragment.lifecycleScope.launchWhenResumed {
                        // launchWhenResumed suspends this block while the lifecycle is below
                        // RESUMED and cancels it if the lifecycle is destroyed first.
                        creative.show(
                            fragment.requireActivity(),
                            fragment.binding.root as ViewGroup,
                            null
                        )
                    }
                }

                // A failed load is ignored: there is no fallback ad and the dialog is not
                // dismissed here.
                override fun onAdFailed() { }
            },
            coroutineScope = fragment.lifecycleScope
        )
    }
}
