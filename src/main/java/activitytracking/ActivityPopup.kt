package activitytracking

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow

/** A popup window of [width] x [height] (-1: match the parent) holding the layout [layoutId]. */
class ActivityPopup(context: Context, width: Int, height: Int, layoutId: Int) {
    val contentView: View? = LayoutInflater.from(context).inflate(layoutId, null)
    val popupWindow: PopupWindow? = PopupWindow(contentView, width, height)

    /** Shows the popup at the top of the window that holds [anchorView]. */
    fun showAtTop(anchorView: View, x: Int, y: Int) {
        popupWindow?.showAtLocation(anchorView, Gravity.TOP, x, y)
    }

    fun dismiss() {
        popupWindow?.dismiss()
    }
}
