/*
 * Singleton function whose invocation constructs a new NoviceAdLoadingDialog through the
 * constructor reference.
 */
package com.b.w.mobile.ui.core.wallet

import com.b.w.mobile.ui.core.dialog.loading.NoviceAdLoadingDialog

object NoviceAdLoadingDialogFactory : Function0<NoviceAdLoadingDialog> by ::NoviceAdLoadingDialog
