package com.b.w.mobile.ui.crossword

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import androidx.core.content.ContextCompat
import com.b.w.mobile.ui.core.R

/** The hidden crossing cell's background: it blinks until the answer is shown. */
class AdSourceCodes(context: Context) : AnimationDrawable() {
    init {
        addFrame(ContextCompat.getDrawable(context, R.drawable.crossword_cell_blink_on)!!, 500)
        addFrame(ContextCompat.getDrawable(context, R.drawable.crossword_cell_blink_off)!!, 500)
        isOneShot = false
    }
}
