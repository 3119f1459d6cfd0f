package marquee

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import android.widget.ViewFlipper

// The lines a MarqueeView flips through, one text view each.
class MarqueeAdapterImpl<T>(private val context: Context) {
    private val items = ArrayList<T>()

    fun setItems(list: List<T>) {
        items.clear()
        items.addAll(list)
    }

    fun createViews(): List<TextView> = items.map { item -> TextView(context).apply { text = item.toString() } }
}

// A ViewFlipper that shows an adapter's lines in turn.
class MarqueeView(context: Context, attrs: AttributeSet? = null) : ViewFlipper(context, attrs) {
    fun setMarqueeAdapter(adapter: MarqueeAdapterImpl<*>) {
        removeAllViews()
        adapter.createViews().forEach { addView(it) }
    }
}
