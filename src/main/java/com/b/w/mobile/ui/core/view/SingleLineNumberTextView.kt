/*
 * Single-line text view that chooses its typeface at construction. An explicit numberFont asset
 * path wins; otherwise numberFontStyle 1, 2 or 3 picks a decoded asset path, and any other value,
 * including the default 0, picks the fallback path.
 */
package com.b.w.mobile.ui.core.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import com.b.w.mobile.ui.core.R
import app.util.StringDecoder

class SingleLineNumberTextView : SingleLineTextView {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // apply reads the attributes, and the array is recycled after the block, once both reads
        // are done.
        context.obtainStyledAttributes(attrs, R.styleable.AggA0854ggg).apply {
            // Import font style
            val numberFont = getString(R.styleable.AggA0854ggg_numberFont)
            if (numberFont != null) {
                val typeface = Typeface.createFromAsset(context.assets, numberFont)
                setTypeface(typeface)
            } else {
                // The branches only choose the path; the single createFromAsset call below loads
                // it.
                val font = when (getInt(R.styleable.AggA0854ggg_numberFontStyle, 0)) {
                    1 -> StringDecoder.decode("", "")
                    2 -> StringDecoder.decode("", "")
                    3 -> StringDecoder.decode("", "")
                    else -> {
                        StringDecoder.decode("", "")
                    }
                }
                setTypeface(Typeface.createFromAsset(context.assets, font))
            }

        }.recycle()
    }
}
