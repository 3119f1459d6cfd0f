/*
 * Button whose background is a ShiningDrawable kept in step with the button state through setMode:
 * 1 when enabled and released, 2 while touched, 3 when disabled. The shine animation starts and
 * stops only through the public methods, except that disabling or hiding the button stops it.
 * Setup also sets white text at 18sp after the superclass has applied XML attributes.
 */
package com.b.w.mobile.ui.core.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import ValraTor.ShiningDrawable

class ShiningButton : androidx.appcompat.widget.AppCompatButton {

    // 模式：1 正常，2 按下，3 禁用
    private var shine: ShiningDrawable = ShiningDrawable()

    constructor(context: Context) : super(context) {
        setup()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setup()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setup()
    }

    /**
     * 此处进行布置初始化
     */
    private fun setup() {
        background = shine
        // The initial mode follows the enabled state already applied by the superclass
        // constructor.
        val mode = if (isEnabled) 1 else 3
        shine.setMode(mode)
        this.setTextColor(Color.WHITE)
        this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
    }

    /**
     * 开始闪动
     */
    fun startShine() {
        shine.start()
    }

    /**
     * 停止闪动
     */
    fun stopShine() {
        shine.stop()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (isEnabled) {
            // Any action other than ACTION_UP, such as DOWN or MOVE, selects pressed mode.
            if (event?.action == MotionEvent.ACTION_UP) {
                shine.setMode(1)
            } else {
                shine.setMode(2)
            }
        }
        return super.onTouchEvent(event)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // 父类构造期间调用时字段尚未初始化
        if (shine == null) {
            return
        }
        if (enabled) {
            shine.setMode(1)
        } else {
            shine.setMode(3)
            // Disabling also stops the animation, and enabling again does not restart it.
            shine.stop()
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (shine == null) {
            return
        }
        // Only hiding stops a running shine; showing the button again does not restart it.
        if (shine.isRunning && (visibility == android.view.View.INVISIBLE || visibility == android.view.View.GONE)) {
            shine.stop()
        }
    }
}
