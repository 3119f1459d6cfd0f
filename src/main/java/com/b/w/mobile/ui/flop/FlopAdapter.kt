package com.b.w.mobile.ui.flop

import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.animation.doOnEnd
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.flop.FlopState
import app.flop.IndexListener
import app.flop.SlotState
import com.b.w.mobile.ui.core.BaseRecyclerViewAdapter
import com.b.w.mobile.ui.core.R

/** The flop board's cards: a tap, or the auto-flip's FLOP state, turns a card over once and hands its index on. */
class FlopAdapter(context: Context, private val listener: IndexListener) :
    BaseRecyclerViewAdapter<FlopState, ViewBinding>(context) {

    private var recycler: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recycler = recyclerView
    }

    override fun createItemBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        val card = ImageView(context)
        card.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            context.resources.getDimensionPixelSize(R.dimen.flop_card_height)
        )
        return ViewBinding { card }
    }

    override fun bindItem(viewBinding: ViewBinding, item: FlopState) {
        val card = viewBinding.root as ImageView
        card.setImageResource(if (item.flopped) R.drawable.flop_card_front else R.drawable.flop_card_back)
        card.setOnClickListener { if (!item.flopped) flip(card, item) }
        if (item.flopAnimStatus == SlotState.FLOP && !item.flopped) flip(card, item)
    }

    private fun flip(card: ImageView, item: FlopState) {
        item.flopped = true
        item.flopAnimStatus = SlotState.STILLNESS
        item.flopAnim = ObjectAnimator.ofFloat(card, View.ROTATION_Y, 0f, 180f).setDuration(400L).apply {
            doOnEnd {
                card.rotationY = 0f
                card.setImageResource(R.drawable.flop_card_front)
            }
            start()
        }
        listener.onIndexSelected(items.indexOfFirst { it === item })
    }

    // The cards pop in one after another
    fun startAnimation() {
        recycler?.children?.forEachIndexed { index, card ->
            card.scaleX = 0f
            card.scaleY = 0f
            card.animate().scaleX(1f).scaleY(1f).setStartDelay(index * 60L).setDuration(200L).start()
        }
    }
}
