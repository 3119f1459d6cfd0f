/*
 * Wraps a PopupWindow built from an inflated layout, shows it below an anchor view or at a
 * centered or top-centered spot, and dismisses it. The Context is held weakly, so window changes
 * stop once it is collected. dimWindow lowers the host Activity window's alpha, and because the
 * helper registers itself as the dismiss listener, onDismiss restores full alpha however the popup
 * closes. Every show method does nothing while the popup is already showing, and the dropdown
 * variants first shrink a MATCH_PARENT height to the space below the anchor.
 */
package app.activitytracking

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import java.lang.ref.WeakReference

/**
 *
 * 控制弹窗的显示、大小、消失
 */
class PopupWindowHelper(
    context: Context,
    width: Int,
    heigth: Int,
    layoutId: Int
) : ValueAnimator.AnimatorUpdateListener, PopupWindow.OnDismissListener {
    /**
     * 弹窗视图
     */
    @JvmField
    var contentView: View

    /**
     * popupwindow
     */
    @JvmField
    var popupWindow: PopupWindow

    /**
     * 弹窗所属Context的弱引用
     */
    @JvmField
    var contextRef: WeakReference<Context> = WeakReference(context)

    /**
     * Yields null after the Context is collected; dimWindow and onDismiss then skip their window
     * changes.
     */
    private val context: Context?
        get() = contextRef.get()

    /**
     * 构造函数初始化PopupWindow属性
     */
    init {
        // Inflated with a null root, so the popup's size comes from width and heigth rather than
        // the layout's root params.
        this.contentView = LayoutInflater.from(context).inflate(layoutId, null)
        this.popupWindow = PopupWindow(contentView, width, heigth)
        this.popupWindow.isFocusable = true
        this.popupWindow.isOutsideTouchable = true
        // This registration is what lets onDismiss undo dimWindow on every close.
        this.popupWindow.setOnDismissListener(this)
    }

    /**
     * Safe to call repeatedly; a hidden popup is left untouched.
     */
    fun dismiss() {
        // 如果当前显示着，则直接消失
        if (popupWindow.isShowing) {
            popupWindow.dismiss()
        }
    }

    fun getPopupWindow(): PopupWindow? {
        return popupWindow
    }

    fun getContentView(): View? {
        return contentView
    }

    /**
     * 在指定视图下方显示popupwindow
     * @param parent
     */
    fun showAsDropDown(parent: View) {
        if (!popupWindow.isShowing) {
            // Height must be adjusted before showing so the first display already uses the reduced
            // height.
            this.adjustHeightToView(parent)
            popupWindow.showAsDropDown(parent)
        }
    }

    /**
     * 在指定视图下方显示popupwindow,同时指定偏移量
     * @param parent
     * @param width
     * @param height
     */
    fun showAsDropDownAt(parent: View, width: Int, height: Int) {
        if (!popupWindow.isShowing) {
            this.adjustHeightToView(parent)
            popupWindow.showAsDropDown(parent, width, height)
        }
    }

    /**
     * 居中显示
     */
    fun showAtCenter(parent: View, width: Int, height: Int) {
        if (!popupWindow.isShowing) {
            // 清除弹窗背景
            popupWindow.setBackgroundDrawable(null)
            // Here width and height are passed as x and y offsets from the centered position, not
            // as a size.
            popupWindow.showAtLocation(parent, Gravity.CENTER, width, height)
        }
    }

    /**
     * 顶部居中显示
     */
    fun showAtTop(parent: View, width: Int, height: Int) {
        if (!popupWindow.isShowing) {
            // 清除弹窗背景
            popupWindow.setBackgroundDrawable(null)
            // Anchored to the top edge and centered horizontally, with the same x and y offset
            // meaning as showAtCenter.
            popupWindow.showAtLocation(parent, Gravity.TOP or Gravity.CENTER_HORIZONTAL, width, height)
        }
    }

    /**
     * 动画更新时不做处理
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
    }

    /**
     * 背景变暗
     */
    fun dimWindow() {
        // Any exception from window access is swallowed, leaving the window unchanged.
        try {
            val context = this.context
            // Only an Activity Context has a window to change; other Contexts fall through with no
            // effect.
            val activity = if (context is Activity) context else null
            if (activity != null) {
                val window = activity.window
                val attributes = window.attributes
                // This alpha is the whole Activity window's opacity, making it translucent at 0.4.
                attributes.alpha = 0.4f
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                activity.window.attributes = attributes
            }
        } catch (_: Exception) {
        }
    }

    /**
     * 关闭消失的时候调用
     */
    override fun onDismiss() {
        try {
            val context = this.context
            val activity = if (context is Activity) context else null
            if (activity != null) {
                val window = activity.window
                val attributes = window.attributes
                // Resets opacity to 1 so the window returns to normal after dimWindow.
                attributes.alpha = 1f
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                activity.window.attributes = attributes
            }
        } catch (_: Exception) {
        }
    }

    // 全屏高度的弹窗改为只占视图下方剩余的屏幕高度
    fun adjustHeightToView(view: View) {
        // Runs only on API 24 and above, and only while the height is still MATCH_PARENT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && popupWindow.height == ViewGroup.LayoutParams.MATCH_PARENT) {
            val rect = Rect()
            view.getGlobalVisibleRect(rect)

            val screenHeight = view.resources.displayMetrics.heightPixels
            // Example: with a 2000px screen and an anchor bottom at 300, the height becomes 1700;
            // the value is now fixed, so later calls skip the adjustment.
            popupWindow.height = screenHeight - rect.bottom
        }
    }

}
