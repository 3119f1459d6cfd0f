/*
 * Shows each Province as a row with its name and a nested list of its cities from
 * CarPalteItemAdapter. The province's state flag decides whether that list and its second divider
 * show, and tapping the left area flips the flag and rebinds.
 */
package com.b.w.mob.ui.chargestation

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import app.address.Province

import app.common.setGone as gone
import app.common.setVisible as visible

import com.b.w.mob.ui.chargestation.databinding.ItemCarPlateBinding
import com.b.w.mobile.ui.core.BaseRecyclerViewAdapter

/**
 * Lists provinces; tapping a province expands or collapses its plate codes.
 */
class CarPalteAdapter(context: Context) :
    BaseRecyclerViewAdapter<Province, ItemCarPlateBinding>(context) {
    override fun bindItem(viewBinding: ItemCarPlateBinding, data: Province) = viewBinding.run {
        tvTitle.text = data?.name
        val carPalteItemAdapter = CarPalteItemAdapter()
        data?.cities?.let {
            carPalteItemAdapter.A758aaa4aaA(it)
        }
        recylerView.adapter = carPalteItemAdapter
        // A null province counts as collapsed, so both views are hidden.
        if (data?.state == true) {
            recylerView.visible()
            vLineSecond.visible()
        } else {
            recylerView.gone()
            vLineSecond.gone()
        }
        lLeft.setOnClickListener {
            if (data != null) {
                data.state = !data.state
            }
            // The flag is stored on the Province itself, so rebinding every row applies the new
            // visibility.
            notifyDataSetChanged()
        }
    }

    override fun createItemBinding(parent: ViewGroup, viewType: Int): ItemCarPlateBinding =
        ItemCarPlateBinding.inflate(LayoutInflater.from(context), parent, false)
}
