package toaststyle

import android.util.Log

/**
 * 提示框监听: 记下每条显示的提示
 */
class ToastListener {

    fun onShow(text: CharSequence) {
        Log.i(ToastListener::class.java.simpleName, text.toString())
    }
}
