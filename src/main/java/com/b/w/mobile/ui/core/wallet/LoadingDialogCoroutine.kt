package com.b.w.mobile.ui.core.wallet

import ads.view.ShowRpDialogHelper
import com.b.w.mobile.ui.core.getAgainRewardDialog

suspend fun showAgainRewardDialog(coinNum: Int, fragment: DWalletFragment) {
    val dialog = getAgainRewardDialog(coinNum)
    val manager = fragment.requireActivity().supportFragmentManager
    ShowRpDialogHelper.showRpDialog(
        "",
        "",
        manager,
        "",
        "",
        dialog,
        manager
    )
}
