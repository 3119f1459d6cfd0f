package com.b.w.mob.ui.chargestation.spinner

import android.content.Context
import androidx.viewbinding.ViewBinding
import com.b.w.mobile.ui.core.BaseRecyclerViewAdapter

/**
 * Base adapter which supports hiding of selected data from displaying as part of the
 * data set. This is useful for the dropdown menus which should “hide” the selected choice.
 */
abstract class SpinnerTextViewBaseAdapter<DataType, VB : ViewBinding>(context: Context) :
    BaseRecyclerViewAdapter<DataType, VB>(context) {
    var hiddenIndex = -1
        set(hiddenIndex) {
            field = hiddenIndex
            notifyDataSetChanged()
        }

    fun getVisibleItem(position: Int): DataType {
        return if (hiddenIndex == -1 || position < hiddenIndex) {
            items[position]
        } else {
            items[position + 1]
        }
    }

    fun getDisplayPosition(position: Int): Int {
        return if (hiddenIndex == -1 || position < hiddenIndex) {
            position
        } else {
            position + 1
        }
    }

    fun getItemAt(position: Int): DataType? {
        return if (position !in items.indices) {
            null
        } else items[position]
    }
}
