/*
 * Acts as a factory function that builds a new loading dialog on every call.
 */
package com.b.w.mobile.ui.core.wallet

import com.b.w.mobile.ui.core.dialog.loading.NoviceAdLoadingDialog

object NoviceAdLoadingDialogProvider : () -> NoviceAdLoadingDialog {
    override fun invoke(): NoviceAdLoadingDialog = NoviceAdLoadingDialog()
}
