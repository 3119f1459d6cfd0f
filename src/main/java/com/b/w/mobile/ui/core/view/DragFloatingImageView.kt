/*
 * Image view that follows the finger inside its parent and, on release, slides horizontally to
 * whichever side edge is nearer. Touch-down records the raw pointer position and the parent size.
 * Each move shifts x and y by the pointer delta, clamped to the parent bounds. Touch-up calls
 * snapToEdge unless the view already sits on a side edge. While the view rests on an edge and is
 * not being dragged, onTouchEvent hands events to the normal image view handling, so clicks work
 * there.
 */
package com.b.w.mobile.ui.core.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import app.util.StringDecoder

/**
 * 可以拖拽和吸附的控件
 */
class DragFloatingImageView : androidx.appcompat.widget.AppCompatImageView {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Last pointer position in screen coordinates, updated after each applied move so every move
     * adds only the delta since the previous one.
     */
    private var lastRawY = 0
    private var lastRawX = 0
    /**
     * Parent size is read on ACTION_DOWN and stays 0 until the first touch, so moves do nothing
     * before then.
     */
    private var parentWidth = 0
    private var parentHeight = 0

    /**
     * True only when not dragging and x is exactly 0 or exactly parentWidth - width; for example,
     * parent 1080 and view 200 give edges at 0 and 880.
     */
    fun isAtEdge(): Boolean {
        return !dragging && (x == 0f || x == (parentWidth - width).toFloat())
    }


    // 是否正在拖动
    private var dragging = false

    /**
     * The side is chosen from the raw screen x of the pointer, not the view's x: with parentWidth
     * 1080, a release at rawX 540 or more goes right. Both branches animate for 500 ms with
     * deceleration.
     */
    fun snapToEdge(rawX: Int) {
        if (rawX >= parentWidth / 2) {
            // 靠近右边。吸附到右边
            animate().setInterpolator(DecelerateInterpolator()).also {
                it.duration = 500
            }.also {
                val w1 = parentWidth - width
                // xBy moves by the remaining distance; for example, x 300 in parent 1080 with
                // width 200 moves by 580 to 880.
                it.xBy((w1 - x))
            }.start()
        } else {
            // 吸附到左边
            ObjectAnimator.ofFloat(this, StringDecoder.decode("", ""), x, 0f).also {
                it.interpolator = DecelerateInterpolator()
            }.also {
                it.duration = 500
            }.start()
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        var mY: Int
        var mX: Int
        var offsetLength: Int
        // A null event skips all tracking and only returns the edge-based result.
        event ?: return (isAtEdge().not()) || super.onTouchEvent(event)
        mX = event.rawX.toInt()
        mY = event.rawY.toInt()
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                isPressed = true
                dragging = false
                // Stops the parent from intercepting the rest of this gesture, so moves reach this
                // view.
                parent.requestDisallowInterceptTouchEvent(true)
                lastRawX = event.rawX.toInt()
                lastRawY = event.rawY.toInt()
                parent?.let {
                    parentHeight = (it as ViewGroup).height
                    parentWidth = (it as ViewGroup).width
                }
            }
            MotionEvent.ACTION_MOVE -> {
                dragging = parentHeight > 0.2f && parentWidth > 0.2f
                if (dragging) {
                    // 阈值
                    val l = mX - lastRawX
                    val l1 = mY - lastRawY
                    // A zero-distance move leaves dragging false, so isAtEdge can still be true
                    // for that event.
                    offsetLength = Math.sqrt((l * l + l1 * l1).toDouble()).toInt()
                    if (offsetLength == 0) {
                        dragging = false
                    }
                }
                if (dragging) {

                    var x0: Float = x + (mX - lastRawX)
                    var y0: Float = y + (mY - lastRawY)
                    //拖动超出边界
                    x0 = if (x0 < 0) 0f else if (x0 > (parentWidth - width).toFloat()) (parentWidth - width).toFloat() else x0
                    y0 = if (y0 < 0) 0f else if ((y0 + height) > parentHeight) (parentHeight - height).toFloat() else y0
                    x = x0
                    y = y0
                    lastRawX = mX
                    lastRawY = mY // 记录位置
                }
            }
            MotionEvent.ACTION_UP -> {
                if (isAtEdge().not()) {
                    // 抬起、判断贴边
                    isPressed = false
                    snapToEdge(mX)
                }
            }
        }
        // Returning true consumes the event while the view is off an edge; on an edge the normal
        // handling decides, which is where clicks are delivered.
        return (isAtEdge().not()) || super.onTouchEvent(event)
    }


}
