/*
 * Binds spinner rows for nullable Province2 entries. The label shows getProvinceName(), and
 * tapping the row passes the entry itself, not the name, to itemClickListener if one is set.
 */
package com.b.w.mob.ui.chargestation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.address.Province2
import com.b.w.mob.ui.chargestation.databinding.ItemSpinnerBinding
import com.b.w.mob.ui.chargestation.spinner.SpinnerTextViewBaseAdapter

class SpinnerProvinceAdapter(context: Context) :
    SpinnerTextViewBaseAdapter<Province2?, ItemSpinnerBinding>(context) {
    override fun bindItem(viewBinding: ItemSpinnerBinding, data: Province2?) {
        // A null entry gives null label text, and a tap still forwards null.
        viewBinding.label.text = data?.getProvinceName()
        viewBinding.container.setOnClickListener { v: View? -> itemClickListener?.onValue(data) }
    }

    override fun createItemBinding(parent: ViewGroup, viewType: Int): ItemSpinnerBinding {
        return ItemSpinnerBinding.inflate(LayoutInflater.from(context), parent, false)
    }
}
