package com.b.w.mobile.ui.core.dialog.loading

// The ad loading overlay of its task stage.
class AdLoadingDialog : NoviceAdLoadingDialog()
