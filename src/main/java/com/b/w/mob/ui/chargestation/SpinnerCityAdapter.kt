/*
 * Binds spinner rows for nullable CityAreas entries. The label shows cityName, and tapping the row
 * passes the whole entry to itemClickListener if one is set.
 */
package com.b.w.mob.ui.chargestation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.address.CityAreas
import com.b.w.mob.ui.chargestation.databinding.ItemSpinnerBinding
import com.b.w.mob.ui.chargestation.spinner.SpinnerTextViewBaseAdapter

class SpinnerCityAdapter(context: Context) :
    SpinnerTextViewBaseAdapter<CityAreas?, ItemSpinnerBinding>(context) {
    override fun bindItem(viewBinding: ItemSpinnerBinding, data: CityAreas?) {
        // A null entry leaves the label empty. The click still sends null to the listener.
        viewBinding.label.text = data?.cityName
        viewBinding.container.setOnClickListener { v: View? -> itemClickListener?.onValue(data) }
    }

    override fun createItemBinding(parent: ViewGroup, viewType: Int): ItemSpinnerBinding {
        return ItemSpinnerBinding.inflate(LayoutInflater.from(context), parent, false)
    }
}
