/*
 * Creates a fresh novice ad loading dialog on every invocation.
 */
package com.b.w.mobile.ui.core.wallet

import com.b.w.mobile.ui.core.dialog.loading.NoviceAdLoadingDialog

object LoadingDialogFactory : Function0<NoviceAdLoadingDialog> {
    override fun invoke(): NoviceAdLoadingDialog = NoviceAdLoadingDialog()
}
