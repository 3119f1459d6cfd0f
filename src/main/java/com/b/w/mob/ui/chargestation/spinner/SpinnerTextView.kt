/*
 * A text view that behaves like a dropdown: tapping it opens a PopupWindow holding a vertical
 * RecyclerView fed by a SpinnerTextViewBaseAdapter, and tapping again or outside closes it. The
 * constructors read styled attributes to set sizes, backgrounds and an optional right-hand arrow,
 * then build the list and the popup. Opening and closing swap the background resource and, unless
 * locked, animate the arrow. Choosing an item stores its position, shows its title, tells the
 * adapter to hide that index and recomputes the popup height.
 */
package com.b.w.mob.ui.chargestation.spinner

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import util.StringResolver
import com.b.w.mob.ui.chargestation.R

/**
 * Custom TextView with a functionality of a spinner.
 * PopupWindow contains a recycler view with an adapter attached for the showing of data.
 */
class SpinnerTextView<DataType : Any> : AppCompatTextView {

    private var arrowDrawable: Drawable? = null
    private var popupBackground: Drawable? = null

    private var itemHeight = 0
    private var popupMaxHeight = 0

    /**
     * Set to true on construction and on each showPopup call.
     */
    private var expanded = true

    /**
     * When true, opening and closing no longer animate the arrow, and the dismiss listener also
     * leaves the background alone.
     */
    var locked = false

    var animateArrow = false
    var adapter: SpinnerTextViewBaseAdapter<DataType, *>? = null
    lateinit var recyclerView: RecyclerView
    lateinit var popupWindow: PopupWindow

    /**
     * Resource ids; -1 means the attribute was absent and the background is never swapped.
     */
    private var collapsedBackground = -1
    private var expandedBackground = -1

    /**
     * -1 until selectItem runs, so selectedItem is null because getItemAt rejects out-of-range
     * positions.
     */
    var selectedPosition = -1
        private set

    val selectedItem: DataType?
        get() = adapter?.getItemAt(selectedPosition)

    /**
     * Runs on every dismissal, including a tap outside the popup, so the arrow and background are
     * reset even when dismissPopup was not called.
     */
    private val dismissListener =
        PopupWindow.OnDismissListener {
            if (!locked) {
                rotateArrow(false)
                if (collapsedBackground != -1) {
                    setBackgroundResource(collapsedBackground)
                }
            }
        }

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    /**
     * Toggle indicator arrow
     */
    @SuppressLint("ObjectAnimatorBinding")
    fun rotateArrow(up: Boolean) {
        // Opening animates from 0 up to 10000 and closing animates back down. No animation runs
        // when no arrow drawable was set.
        val from = if (up) 0 else 10000
        val to = if (up) 10000 else 0
        arrowDrawable?.let {
            ObjectAnimator.ofInt(
                it,
                StringResolver.decode("", ""),
                from,
                to
            ).start()
        }
    }

    /**
     * calculate height of popupWindow based on itemHeight * size
     */
    private fun getPopupHeight(): Int {
        // Needs an attached adapter; with none the count is 0. Example: 6 items at 48px each give
        // 288, and a max height of 200 caps it to 200.
        val height = (adapter?.itemCount ?: 0) * itemHeight

        // -2 is the default when the maxHeight attribute is missing, and it leaves the height to
        // wrap the content.
        return if (popupMaxHeight != -2) {
            height.coerceAtMost(popupMaxHeight)
        } else {
            ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    fun dismissPopup() {
        // Unlike the dismiss listener, this restores the collapsed background even when locked.
        if (collapsedBackground != -1) {
            setBackgroundResource(collapsedBackground)
        }
        if (!locked) {
            rotateArrow(false)
        }
        popupWindow.dismiss()
    }

    /**
     * Create layout manager and set it as recycler view layout manager
     * @param context - context information
     * @return recycler view - RecyclerView
     */
    private fun createRecyclerView(context: Context): RecyclerView {
        val recyclerView = RecyclerView(context)
        // Disables the overscroll glow inside the popup.
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView.layoutManager = layoutManager
        return recyclerView
    }

    /**
     * Create popup window and set a dismiss listener on it
     * @param context - context information
     * @return popup window that will function as drop down
     */
    private fun createPopupWindow(context: Context): PopupWindow {
        val popupWindow = PopupWindow(context)
        popupWindow.contentView = recyclerView
        // Being focusable and outside-touchable lets a tap outside close the popup, which then
        // triggers dismissListener.
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true
        popupWindow.setOnDismissListener(dismissListener)
        // Without this attribute, the popup keeps the background that PopupWindow creates by
        // default.
        if (popupBackground != null) {
            popupWindow.setBackgroundDrawable(popupBackground)
        }
        return popupWindow
    }

    fun showPopup() {
        val size = adapter?.itemCount ?: 0
        // An empty or missing adapter leaves the popup closed and the background unchanged.
        if (size <= 0) {
            return
        }
        if (expandedBackground != -1) {
            setBackgroundResource(expandedBackground)
        }
        if (!locked) {
            rotateArrow(true)
        }
        expanded = true
        popupWindow.showAsDropDown(this)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        expanded = true
        // If the attribute set is null, every lookup falls back to its default.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SpinnerTextView)
        itemHeight =
            typedArray.getLayoutDimension(R.styleable.SpinnerTextView_itemHeight, ViewGroup.LayoutParams.WRAP_CONTENT)
        popupMaxHeight =
            typedArray.getDimensionPixelSize(R.styleable.SpinnerTextView_maxHeight, ViewGroup.LayoutParams.WRAP_CONTENT)
        collapsedBackground = typedArray.getResourceId(R.styleable.SpinnerTextView_collapsedBackground, -1)
        expandedBackground = typedArray.getResourceId(R.styleable.SpinnerTextView_expandedBackground, -1)

        if (typedArray.hasValue(R.styleable.SpinnerTextView_popupBackground)) {
            popupBackground = typedArray.getDrawable(R.styleable.SpinnerTextView_popupBackground)
        }
        if (typedArray.hasValue(R.styleable.SpinnerTextView_arrowDrawable)) {
            arrowDrawable = typedArray.getDrawable(R.styleable.SpinnerTextView_arrowDrawable)
            setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDrawable, null)
        }
        animateArrow = typedArray.getBoolean(R.styleable.SpinnerTextView_animateArrow, false)
        typedArray.recycle()

        // The order matters: createPopupWindow uses recyclerView as its content view, so the list
        // must exist first.
        recyclerView = createRecyclerView(context)
        popupWindow = createPopupWindow(context)
    }

    fun selectItem(title: String?, position: Int) {
        selectedPosition = position
        text = title

        dismissPopup()
        // Setting hiddenIndex makes the adapter refresh its whole data set, so the chosen entry
        // drops out of the list.
        adapter?.hiddenIndex = position

        updatePopupHeight()
    }

    private fun updatePopupHeight() {
        popupWindow.height = getPopupHeight()
    }

    /**
     * Display selected item in this spinner
     */
    fun updateSelection(selection: Int, title: String) {
        // Unlike selectItem, this leaves selectedPosition and the popup state unchanged.
        adapter?.hiddenIndex = selection
        text = title
        updatePopupHeight()
    }

    /**
     * Set an adapter on the recycler view of the dropdown
     * @param adapter - base recycler view adapter to attach
     */
    fun attachAdapter(adapter: SpinnerTextViewBaseAdapter<DataType, *>) {
        this.adapter = adapter
        recyclerView.adapter = adapter
    }

    fun addItemDecoration(itemDecoration: RecyclerView.ItemDecoration) {
        recyclerView.addItemDecoration(itemDecoration)
    }

    /**
     * Match the popup width to this view and refresh the popup height
     * @param widthMeasureSpec - width measure spec info from parent view
     * @param heightMeasureSpec - height measure spec info from parent view
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The popup matches the width this view is offered; for example, an exact 300px spec gives
        // a 300px popup.
        popupWindow.width = MeasureSpec.getSize(widthMeasureSpec)
        popupWindow.height = getPopupHeight()
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Only a finger lift on an enabled, clickable view toggles the popup. The event still goes
        // to super so normal click handling runs.
        if (event?.action == MotionEvent.ACTION_UP && this.isEnabled && this.isClickable) {
            if (!popupWindow.isShowing) {
                showPopup()
            } else {
                dismissPopup()
            }
        }
        return super.onTouchEvent(event)
    }
}
