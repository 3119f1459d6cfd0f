/*
 * Exposes the wallet screen's list of strings as a state flow. The flow starts with a fixed list
 * of sixteen decoded entries.
 */
package com.b.w.mobile.ui.core.wallet

import android.app.Application
import app.util.StringDecoder
import com.b.w.mobile.ui.core.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class WalletV2ViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Built lazily, but the items initializer below reads it during construction. As a result,
     * decoding runs once, inside the constructor.
     */
    val defaultItems: List<String> by lazy {
        listOf(
            StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""),
            StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""),
            StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""),
            StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", "")
        )
    }

    /**
     * Collectors receive this list at once. Assigning value later replaces it.
     */
    val items: MutableStateFlow<List<String>> = MutableStateFlow(defaultItems)
}
