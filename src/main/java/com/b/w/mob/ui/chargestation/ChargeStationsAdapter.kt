/*
 * Shows charge stations in a scrolling list, one row per station with its name, address text,
 * phone and a copy button. The base adapter builds each row with createItemBinding and fills it
 * with bindItem; rebinds that carry payloads go to bindItemWithPayloads. Pressing copy puts the
 * station's address text on the system clipboard and then shows a message through ErrorReporter.
 */
package com.b.w.mob.ui.chargestation

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.address.ChargeStation
import app.util.StringDecoder
import com.b.w.mob.ui.chargestation.databinding.ItemChargeStationsBinding
import com.b.w.mobile.ui.core.BaseRecyclerViewAdapter
import report.ErrorReporter

class ChargeStationsAdapter(context: Context) :
    BaseRecyclerViewAdapter<ChargeStation, ItemChargeStationsBinding>(context) {

    /**
     * attachToRoot is false because the RecyclerView attaches the row view itself.
     */
    override fun createItemBinding(parent: ViewGroup, viewType: Int): ItemChargeStationsBinding =
        ItemChargeStationsBinding.inflate(
            LayoutInflater.from(context), parent, false
        )

    override fun bindItemWithPayloads(
        viewBinding: ItemChargeStationsBinding,
        data: ChargeStation,
        payloads: List<Any>
    ) {
        // Only the first payload is read, so an empty payload list would throw
        // IndexOutOfBoundsException here.
        val isSelected = payloads[0] == 1
    }

    override fun bindItem(viewBinding: ItemChargeStationsBinding, data: ChargeStation) {
        with(viewBinding) {
            tvName.text = data?.getStationName()
            tvAddress.text = data?.getAddressText()
            tvPhone.text = data?.getPhone()

            // The listener is replaced on every bind, so a recycled row copies the station it
            // currently shows.
            btnCopy.setOnClickListener { copyToClipboard(data, it) }
        }
    }

    companion object {
        /**
         * As an extension on the adapter, it can reach the adapter's context from inside the
         * companion.
         */
        private fun ChargeStationsAdapter.copyToClipboard(data: ChargeStation?, view: View) {
            val clipboard =
                context.getSystemService(StringDecoder.decode("", "")) as ClipboardManager
            val clip =
                ClipData.newPlainText(data?.getAddressText(), data?.getAddressText())
            clipboard.setPrimaryClip(clip)
            ErrorReporter.show(StringDecoder.decode("", ""))
        }
    }
}
