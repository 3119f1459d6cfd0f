/*
 * When invoked, it shows the dialog built by getAgainRewardDialog for coinNum through the wallet
 * activity's support fragment manager.
 */
package com.b.w.mobile.ui.core.wallet

import ads.view.ShowDialogHelper
import com.b.w.mobile.ui.core.getAgainRewardDialog
import kotlinx.coroutines.CoroutineScope

class ShowDialogCoroutine(val coinNum: Int, val activity: NewWalletActivity) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val dialog = getAgainRewardDialog(coinNum)
        val manager = activity.supportFragmentManager
        ShowDialogHelper.showDialog("", "", manager, "", "", dialog, manager)
    }
}
