package com.b.w.mobile.ui.core.novice

import com.b.w.mobile.ui.core.dialog.loading.NoviceAdLoadingDialog

// The overlay E shows after its first ad while the interstitial loads.
class GoodClickInviteDialog : NoviceAdLoadingDialog()
