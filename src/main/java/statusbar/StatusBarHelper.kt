package statusbar

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

/**
 * 状态栏: 高度, 颜色, 透明, 显示/隐藏, 图标深浅 (light 为 true 时图标为深色)
 */
object StatusBarHelper {

    @SuppressLint("InternalInsetResource", "DiscouragedApi")
    fun getStatusBarHeight(context: Context): Int {
        val resId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resId > 0) context.resources.getDimensionPixelSize(resId) else 0
    }

    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    fun setLightStatusBar(activity: Activity, light: Boolean) {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView)
            ?.isAppearanceLightStatusBars = light
    }

    fun setTransparent(activity: Activity, light: Boolean) {
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
        activity.window.statusBarColor = Color.TRANSPARENT
        setLightStatusBar(activity, light)
    }

    fun setStatusBarVisible(activity: Activity, visible: Boolean) {
        val controller = WindowCompat.getInsetsController(activity.window, activity.window.decorView) ?: return
        if (visible) controller.show(WindowInsetsCompat.Type.statusBars())
        else controller.hide(WindowInsetsCompat.Type.statusBars())
    }

    fun setStatusBarColor(activity: Activity, color: Int, light: Boolean? = null) {
        activity.window.statusBarColor = color
        light?.let { setLightStatusBar(activity, it) }
    }

    fun setStatusBarColor(activity: Activity, color: Int, alpha: Int, light: Boolean) {
        setStatusBarColor(activity, ColorUtils.setAlphaComponent(color, alpha), light)
    }
}
