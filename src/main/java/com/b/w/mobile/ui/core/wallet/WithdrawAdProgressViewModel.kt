/*
 * Holds three observable integer state flows, each starting at zero, which callers set and
 * collect.
 */
package com.b.w.mobile.ui.core.wallet

import android.app.Application

import com.b.w.mobile.ui.core.BaseViewModel

import kotlinx.coroutines.flow.MutableStateFlow

class WithdrawAdProgressViewModel(application: Application) : BaseViewModel(application) {
    val progress = MutableStateFlow(0)
    val total = MutableStateFlow(0)
    val step = MutableStateFlow(0)
}
