package com.b.w.mobile.ui.core.wallet

import com.b.w.mobile.ui.core.getRewardDialog
import ads.view.ShowRpDialogHelper

suspend fun NewWalletFragment.rpDialogCoroutine(coinNum: Int) {
    val dialog = getRewardDialog(coinNum)
    activity?.let {
        val manager = it.supportFragmentManager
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
}
