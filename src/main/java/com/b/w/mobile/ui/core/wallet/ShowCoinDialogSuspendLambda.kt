/*
 * Wraps showing a reward dialog as a suspend function taking a coroutine scope, so the wallet
 * activity can launch it.
 */
package com.b.w.mobile.ui.core.wallet

import ads.view.ShowRpDialogHelper
import com.b.w.mobile.ui.core.getAgainRewardDialog
import kotlinx.coroutines.CoroutineScope

class ShowCoinDialogSuspendLambda(
    private val coinNum: Int,
    private val activity: DWalletActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Builds the dialog for the given coin count; the scope argument goes unused.
        val getAgainRewardDialog = getAgainRewardDialog(coinNum)
        val supportFragmentManager = activity.supportFragmentManager
        // The same fragment manager is passed to the helper twice.
        ShowRpDialogHelper.showRpDialog("", "", supportFragmentManager, "", "", getAgainRewardDialog, supportFragmentManager)
    }
}
