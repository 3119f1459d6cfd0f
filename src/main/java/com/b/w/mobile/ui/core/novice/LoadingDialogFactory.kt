/*
 * Creates a new NoviceAdLoadingDialog on each call, for places that expect a no-argument factory.
 */
package com.b.w.mobile.ui.core.novice

import com.b.w.mobile.ui.core.dialog.loading.NoviceAdLoadingDialog

object LoadingDialogFactory : () -> NoviceAdLoadingDialog {

    override fun invoke() = NoviceAdLoadingDialog()

}
