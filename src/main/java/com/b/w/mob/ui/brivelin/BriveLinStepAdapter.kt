/*
 * Shows a fixed list of four step rows, each an icon beside a line of text. The rows are set once
 * in init, and the base adapter is expected to call createItemBinding to inflate each row and
 * bindItem to fill it from its IconTextPair.
 */
package com.b.w.mob.ui.brivelin

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.brivelin.IconTextPair
import com.b.w.mob.ui.brivelin.databinding.ItemBriveLinStepBinding
import com.b.w.mobile.ui.core.BaseRecyclerViewAdapter

class BriveLinStepAdapter(context: Context) :
    BaseRecyclerViewAdapter<IconTextPair, ItemBriveLinStepBinding>(context) {

    init {
        // The steps are fixed when the adapter is built, so callers never supply items.
        setItems(
            listOf(
                IconTextPair(R.drawable.ic_novice_step_1, R.string.novice_step_1),
                IconTextPair(R.drawable.ic_novice_step_2, R.string.novice_step_2),
                IconTextPair(R.drawable.ic_novice_step_3, R.string.novice_step_3),
                IconTextPair(R.drawable.ic_novice_step_4, R.string.novice_step_4),
            )
        )
    }

    override fun createItemBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemBriveLinStepBinding {
        // Passing false lets the RecyclerView attach the row itself.
        return ItemBriveLinStepBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun bindItem(viewBinding: ItemBriveLinStepBinding, data: IconTextPair) {
        // The icon and text fields are resource ids, so the id-taking setters are used.
        viewBinding.icon.setImageResource(data.icon)
        viewBinding.text.setText(data.text)
    }
}
