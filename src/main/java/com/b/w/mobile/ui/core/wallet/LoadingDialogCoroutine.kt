/*
 * Shows the again-reward dialog for a coin count through ShowDialogHelper, using the host
 * activity's fragment manager.
 */
package com.b.w.mobile.ui.core.wallet

import ads.view.ShowDialogHelper
import com.b.w.mobile.ui.core.getAgainRewardDialog

suspend fun showAgainRewardDialog(coinNum: Int, fragment: DWalletFragment) {
    val dialog = getAgainRewardDialog(coinNum)
    // requireActivity throws if the fragment is not attached, so this must run while the fragment
    // has an activity.
    val manager = fragment.requireActivity().supportFragmentManager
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
