/*
 * Returns whatever getLoadingDialog gives each time it is invoked, as a no-argument function.
 */
package com.b.w.mobile.ui.core.novice

import com.b.w.mobile.ui.core.BaseDialog
import com.b.w.mobile.ui.core.getLoadingDialog

internal object LoadingDialogProvider : () -> BaseDialog<*> {

    override fun invoke() = getLoadingDialog()

}
