package report

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.Toast
import app.common.ToastUtils
import toaststyle.ToastListener

/**
 * 提示框: 文字或字符串资源以 Toast 显示, 位置由 [setGravity] 设定
 */
object ErrorReporter {

    private var application: Context? = null

    private var listener: ToastListener? = null

    private var gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
    private var xOffset = 0
    private var yOffset = 0
    private var horizontalMargin = 0f
    private var verticalMargin = 0f

    fun setup(context: Context) {
        application = context.applicationContext
    }

    fun setListener(listener: ToastListener) {
        this.listener = listener
    }

    fun setGravity(gravity: Int, xOffset: Int, yOffset: Int, horizontalMargin: Float, verticalMargin: Float) {
        this.gravity = gravity
        this.xOffset = xOffset
        this.yOffset = yOffset
        this.horizontalMargin = horizontalMargin
        this.verticalMargin = verticalMargin
    }

    fun show(textRes: Int) {
        show(application?.getString(textRes))
    }

    fun show(text: CharSequence?) {
        val context = application ?: return
        if (text.isNullOrEmpty()) return
        listener?.onShow(text)
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).apply {
                setGravity(gravity, xOffset, yOffset)
                setMargin(horizontalMargin, verticalMargin)
            }.show()
        }
    }

    @JvmStatic
    fun report(text: String?) = ToastUtils.showMessage(text)

    fun report(textRes: Int) = ToastUtils.showText(textRes)

    fun reportError(text: String) = ToastUtils.showMessage(text)

    fun showError(textRes: Int) = ToastUtils.showText(textRes)
}
