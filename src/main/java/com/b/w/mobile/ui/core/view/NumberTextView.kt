/*
 * Text view that picks its typeface from an asset file when constructed. The numberFont attribute,
 * when given, is used as the asset path; otherwise numberFontStyle 1, 2 or 3 selects one of the
 * decoded asset paths, and 0 or any other value takes the last one.
 */
package com.b.w.mobile.ui.core.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import com.b.w.mobile.ui.core.R
import app.util.StringDecoder

class NumberTextView : androidx.appcompat.widget.AppCompatTextView {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val newTypeface2 = context.obtainStyledAttributes(attrs, R.styleable.AggA0854ggg)
        val stringTypeface = newTypeface2.getString(R.styleable.AggA0854ggg_numberFont)
        if (stringTypeface != null) {
            setTypeface(Typeface.createFromAsset(context.assets, stringTypeface))
        } else {
            setTypeface(when (newTypeface2.getInt(R.styleable.AggA0854ggg_numberFontStyle, 0)) {
                1 -> Typeface.createFromAsset(context.assets, StringDecoder.decode("", ""))
                2 -> Typeface.createFromAsset(context.assets, StringDecoder.decode("", ""))
                3 -> Typeface.createFromAsset(context.assets, StringDecoder.decode("", ""))
                else -> Typeface.createFromAsset(context.assets, StringDecoder.decode("", ""))
            })
        }
        // recycle returns the styled attributes to the pool, so it must come after the last read
        // above.
        newTypeface2.recycle()
    }
}
