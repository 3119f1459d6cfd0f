/*
 * Shows points of interest in the same row layout as the charge-station list. Each row puts the
 * item's city in the name field, its address in the address field and its tel in the phone field.
 * The copy button puts the address on the system clipboard and then shows a message through
 * ErrorReporter.
 */
package com.b.w.mob.ui.chargestation

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.address.PoiItem
import app.util.StringDecoder
import com.b.w.mob.ui.chargestation.databinding.ItemChargeStationsBinding
import com.b.w.mobile.ui.core.BaseRecyclerViewAdapter
import report.ErrorReporter

class NewChargeStationsAdapter(context: Context) :
    BaseRecyclerViewAdapter<PoiItem, ItemChargeStationsBinding>(context) {

    override fun createItemBinding(parent: ViewGroup, viewType: Int): ItemChargeStationsBinding =
        ItemChargeStationsBinding.inflate(
            LayoutInflater.from(context), parent, false
        )

    override fun bindItemWithPayloads(
        viewBinding: ItemChargeStationsBinding,
        data: PoiItem,
        payloads: List<Any>
    ) {
        // Only the first payload is read, so an empty payload list would throw
        // IndexOutOfBoundsException here.
        val isSelected = payloads[0] == 1
    }

    override fun bindItem(viewBinding: ItemChargeStationsBinding, data: PoiItem) {
        with(viewBinding) {
            // The name field shows the city, not a station name.
            tvName.text = data?.city
            tvAddress.text = data?.address
            tvPhone.text = data?.tel

            // The listener is replaced on every bind, so a recycled row copies the item it
            // currently shows.
            btnCopy.setOnClickListener { copyToClipboard(data, it) }
        }
    }

    companion object {
        private fun NewChargeStationsAdapter.copyToClipboard(data: PoiItem?, view: View) {
            val clipboard =
                context.getSystemService(StringDecoder.decode("", "")) as ClipboardManager
            val clip =
                ClipData.newPlainText(data?.address, data?.address)
            clipboard.setPrimaryClip(clip)
            ErrorReporter.show(StringDecoder.decode("", ""))
        }
    }
}
