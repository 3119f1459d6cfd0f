/*
 * Starts loading the reward ad and shows the loading dialog. After five seconds it moves to the
 * next dialog unless one was already shown.
 */
package com.b.w.mobile.ui.core.novice

import app.util.StringLookup
import kotlinx.coroutines.delay

internal class LoadingDialogCoroutine(private val dialog: NoviceERewardDialog) {

    suspend fun run() {
        dialog.loadRewardAd()

        // Returns early when the dialog is no longer added, where requireActivity would throw.
        if (!dialog.isAdded) return

        dialog.loadingDialog
            .show(dialog.requireActivity().supportFragmentManager, StringLookup.lookup("", ""))

        delay(5000)
        if (!dialog.dialogShown) dialog.showNextDialog()
    }

}
