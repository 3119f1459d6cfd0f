package com.b.w.mobile.ui.crossword

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import GarleLio.CellState
import GarleLio.LevelState
import com.b.w.mobile.ui.core.BaseRecyclerViewAdapter
import com.b.w.mobile.ui.core.R

/** The strip of the current block's levels: done, being played, or still ahead; reward levels in bold. */
class CrosswordLevelAdapter(context: Context) : BaseRecyclerViewAdapter<LevelState, ViewBinding>(context) {

    override fun createItemBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        val size = context.resources.getDimensionPixelSize(R.dimen.crossword_level_size)
        val cell = TextView(context)
        cell.gravity = Gravity.CENTER
        cell.layoutParams = ViewGroup.LayoutParams(size, size)
        return ViewBinding { cell }
    }

    override fun bindItem(viewBinding: ViewBinding, item: LevelState) {
        val cell = viewBinding.root as TextView
        cell.text = item.levelInt.toString()
        cell.setTypeface(null, if (item.reward) Typeface.BOLD else Typeface.NORMAL)
        cell.setBackgroundResource(
            when (item.levelStatus) {
                CellState.UNANSWERED -> R.drawable.crossword_level_unanswered
                CellState.CURRENT -> R.drawable.crossword_level_current
                CellState.ANSWERED -> R.drawable.crossword_level_answered
            }
        )
    }
}
