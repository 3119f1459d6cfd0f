/*
 * Works as a no-argument function that builds the wallet dialog's binding from the given
 * activity's layout inflater.
 */
package com.b.w.mobile.ui.core.wallet

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.b.w.mobile.ui.core.databinding.DialogWalletBinding

internal class DialogWalletViewBindingFactory(
    private val activity: AppCompatActivity
) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        val inflater = activity.layoutInflater
        // Each call inflates a new binding with no parent view.
        return DialogWalletBinding.inflate(inflater)
    }
}
