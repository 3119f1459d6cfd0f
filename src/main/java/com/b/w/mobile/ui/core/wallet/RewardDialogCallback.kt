/*
 * When the activity callback fires, it asks AdManager to show an ad and passes the dialog and
 * wallet fragment to the show callback.
 */
package com.b.w.mobile.ui.core.wallet

import ad.loader.AdManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.activitytracking.ActivityCallback

/**
 * 对话框回调：触发时请求 1020 广告位的广告。
 */
class RewardDialogCallback(
    private val dialog: Reward5CompleteDialog,
    private val fragment: WalletFragment
) : ActivityCallback {

    override fun handleActivity(activity: FragmentActivity) {
        // The dialog's lifecycleScope is passed in, so work launched in that scope is cancelled
        // once the dialog's lifecycle is destroyed.
        AdManager.instance.showAd(
            1020, adFallOutCallback = WalletFragmentAdShowCallback(dialog, fragment), coroutineScope = dialog.lifecycleScope
        )
    }
}
