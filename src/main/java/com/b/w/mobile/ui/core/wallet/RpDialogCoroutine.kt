/*
 * Builds the again-reward dialog for the given coin count and shows it through ShowDialogHelper
 * with the host activity's fragment manager; a detached fragment shows nothing.
 */
package com.b.w.mobile.ui.core.wallet

import com.b.w.mobile.ui.core.getAgainRewardDialog
import ads.view.ShowDialogHelper

suspend fun NewWalletFragment.rpDialogCoroutine(coinNum: Int) {
    val dialog = getAgainRewardDialog(coinNum)
    activity?.let {
        val manager = it.supportFragmentManager
        ShowDialogHelper.showDialog(
            "",
            "",
            manager,
            "",
            "",
            dialog,
            manager
        )
    }
}
