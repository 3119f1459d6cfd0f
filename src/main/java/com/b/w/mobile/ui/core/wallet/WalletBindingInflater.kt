/*
 * Inflates a new wallet layout binding from the activity's layout inflater on every call, without
 * attaching it to a parent.
 */
package com.b.w.mobile.ui.core.wallet

import androidx.appcompat.app.AppCompatActivity
import com.b.w.mobile.ui.core.databinding.FragmentWalletNewBinding

class WalletBindingInflater(private val activity: AppCompatActivity) :
    Function0<FragmentWalletNewBinding> {
    override fun invoke(): FragmentWalletNewBinding =
        FragmentWalletNewBinding.inflate(activity.layoutInflater)
}
