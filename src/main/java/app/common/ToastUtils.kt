/*
 * Shows toasts: text and string resources go through ErrorReporter, which the initializer sets up
 * with a ToastListener and a top gravity offset from resources, while showView inflates a layout
 * into a plain centered Toast. The first call must come after AppContext.init.
 */
package app.common

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast
import com.b.w.mobile.ui.core.R
import report.ErrorReporter
import toaststyle.ToastListener

object ToastUtils {
    init {
        ErrorReporter.setListener(ToastListener())
        ErrorReporter.setGravity(
            Gravity.TOP, 0,
            AppContext.requireContext().resources.getDimension(R.dimen.toast_offset_y).toInt(),
            0f, 0f
        )
    }

    fun showText(textRes: Int) {
        ErrorReporter.show(textRes)
    }

    fun showMessage(text: String?) {
        ErrorReporter.show(text)
    }

    fun showView(context: Context, resId: Int) {
        Toast(context).apply {
            view = LayoutInflater.from(context).inflate(resId, null)
            setGravity(Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL, 0, 0)
        }.show()
    }
}
