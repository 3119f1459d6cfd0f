/*
 * Lays out two words as crossing lines of square letter cells in a grid four cells wide and
 * animates the answer reveal. setWords builds one TextView per letter, finds the first letter the
 * two words share and puts an animated crossing cell in that spot; it stores the crossing position
 * in crossColumn and crossRow, which onLayout and showAnswer later read. onLayout places cells,
 * found by resource identifiers built from their index, along the crossing row and the crossing
 * column. showAnswer highlights cells outward from the crossing and then notifies the listener, so
 * setWords must run before it and before startAnswerAnimation.
 */
package com.b.w.mobile.ui.crossword

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.BounceInterpolator
import android.widget.TextView
import app.animation.ShakeAnimations
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.logging.Logger
import ad.config.TextAppender
import text.FieldAppenders
import app.util.StringDecoder
import kotlin.math.abs

class CrosswordView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * crossColumn and crossRow hold the grid position of the crossing cell, with -1 meaning no
     * crossing has been found; setWords writes them and onLayout multiplies them by the cell
     * pitch.
     */
    private var crossColumn = -1
    private var crossRow = -1
    var crossLetter = ""
        private set

    /**
     * Both sizes are read from resources in pixels on every call, and onMeasure, onLayout and the
     * child measure calls all depend on them.
     */
    fun getCellSize() = resources.getDimension(com.b.w.mobile.ui.core.R.dimen.Ll51ll6llL)
    fun getCellGap() = resources.getDimension(com.b.w.mobile.ui.core.R.dimen.Lrr885rLrr8)

    /**
     * Called once per showAnswer, after the ring animation plus an extra wait.
     */
    private var answerListener : OnAnswerRightAnimEndListener? = null

    fun interface OnAnswerRightAnimEndListener {
        fun onAnswerRightAnimEnd()
    }

    fun setOnAnswerRightAnimEndListener(onAnswerRightAnimEndListener: OnAnswerRightAnimEndListener) {
        answerListener = onAnswerRightAnimEndListener
    }

    /**
     * Builds a plain letter cell with a fixed background; the cell's id is assigned by the caller,
     * because onLayout finds cells only by id.
     */
    fun createLetterView(textStr: String): TextView {
        return TextView(context).apply {
            gravity = Gravity.CENTER
            text = textStr
            includeFontPadding = false
            setTextColor(Color.parseColor(StringDecoder.decode("", "")))
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX, resources.getDimension(com.b.w.mobile.ui.core.R.dimen.DwwwDww8544)
            )
            background = resources?.getDrawable(R.drawable.A6aa180aAaa,null)
            clipToPadding = false
            clipChildren = false

            gravity = Gravity.CENTER

            // onMeasure never measures children, so this exact square measure at creation is the
            // only measure pass a cell gets here.
            measure(
                MeasureSpec.makeMeasureSpec(getCellSize().toInt(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getCellSize().toInt(), MeasureSpec.EXACTLY)
            )
        }
    }

    /**
     * Precondition: setWords must have created the crossing cell, since the result of findViewById
     * is used without a null check.
     */
    fun showAnswer(answer: String, scope: CoroutineScope) {
        val cell = findViewById<TextView>(R.id.A3ppp407pAp)
        cell.background = resources?.getDrawable(R.drawable.A3408pppppA,null)
        cell.text = answer
        // Largest distance from the crossing cell to an edge of the 4x4 grid
        var largestAxis = listOf(
            crossColumn - 0,
            abs(crossColumn - 3),
            crossRow - 0,
            abs(crossRow - 3)
        ).sortedDescending()[0]
        // Example: with crossColumn 1 and crossRow 2 the candidates are 1, 2, 2 and 1, so
        // largestAxis is 2 and rings 0, 1 and 2 are animated.
        scope.launch {
            // Highlight the cells ring by ring, moving outwards from the crossing cell
            if (largestAxis >= 0)
                // Ring i gathers the cells at distance i on each side of the crossing, above,
                // below, left and right; ring 0 is only the crossing cell itself.
                for (i in 0..largestAxis) {
                    val list = mutableListOf<View>()
                    if(i==0) {
                        list.add(findViewById<View>(R.id.A3ppp407pAp))
                    }else{
                        // If an identifier lookup finds no view, for example past an edge of the
                        // grid, the safe call skips it, so a ring can hold fewer than four cells.
                        findViewById<View>(
                            resources.getIdentifier(
                                "${StringDecoder.decode("", "")}${crossRow - i}",
                                StringDecoder.decode("", ""),
                                context.packageName
                            )
                        )?.apply {
                            list.add(this)
                        }
                        findViewById<View>(
                            resources.getIdentifier(
                                "${StringDecoder.decode("", "")}${crossRow + i}",
                                StringDecoder.decode("", ""),
                                context.packageName
                            )
                        )?.apply {
                            list.add(this)
                        }
                        findViewById<View>(
                            resources.getIdentifier(
                                "${StringDecoder.decode("", "")}${crossColumn - i}",
                                StringDecoder.decode("", ""),
                                context.packageName
                            )
                        )?.apply {
                            list.add(this)
                        }
                        findViewById<View>(
                            resources.getIdentifier(
                                "${StringDecoder.decode("", "")}${crossColumn + i}",
                                StringDecoder.decode("", ""),
                                context.packageName
                            )
                        )?.apply {
                            list.add(this)
                        }
                    }
                    // Each cell in the ring gets the highlight background and grows to 1.2 times
                    // its size and back over 300 ms, with a bounce.
                    for (item in list) {
                        item.background = resources?.getDrawable(R.drawable.A3408pppppA,null)
                        ValueAnimator.ofFloat(1f, 1.2f, 1f).apply {
                            duration = 300
                            interpolator = BounceInterpolator()
                            addUpdateListener {
                                item.scaleX = animatedValue as Float
                                item.scaleY = animatedValue as Float
                            }
                        }.start()
                    }
                    // Rings start 150 ms apart, so their bounces overlap.
                    delay(150)
                }
            // Runs after the ring loop ends. For example, with largestAxis 2 the loop waits 3 ×
            // 150 = 450 ms, then this waits (2 − 1) × 300 = 300 ms more, so the listener fires
            // about 750 ms after the start.
            scope.launch {
                delay((largestAxis - 1) * 300L)
                answerListener?.onAnswerRightAnimEnd()
            }
        }
    }

    /**
     * Shakes the crossing cell; as in showAnswer, the crossing cell must already exist.
     */
    fun startAnswerAnimation(){
        val cell: View = findViewById(R.id.A3ppp407pAp)
        ShakeAnimations.shakeHorizontal(cell).start()
    }

    /**
     * Example: word0 "CAT" and word1 "ACT". When i is 0, word1's 'A' becomes a letter cell and 'C'
     * matches, so the crossing is at column 1, row 0. The loop then adds 'T', word0's 'C' is
     * skipped, and word0's 'A' and 'T' are added.
     */
    fun setWords(word0: String, word1: String) {
        removeAllViews()
        crossColumn = -1
        crossRow = -1
        var needWordView = true
        for ((i, char0) in word0.withIndex()) {
            // After a crossing is found, crossColumn is no longer negative, so word1 is only
            // scanned again while no match exists, and only the match branch can fire once i is
            // past 0.
            if (crossColumn < 0) for ((j, char1) in word1.withIndex()) {
                if (char0 == char1 && needWordView) {
                    crossLetter = char0.toString()
                    crossColumn = j
                    crossRow = i
                    // Only the first matching pair makes a crossing; needWordView blocks any later
                    // match in the same scan.
                    val cell = createAnimatedCell()
                    cell.id = R.id.A3ppp407pAp
                    val builder = StringBuilder()
                    builder.append(StringDecoder.decode("", ""))
                    builder.append(char0)
                    builder.append(StringDecoder.decode("", ""))
                    FieldAppenders.appendValue(builder, crossColumn, "", "")
                    Logger.log(builder.append(crossRow).toString())
                    addView(cell)
                    // Removes the view found under the identifier for index j, so that the
                    // crossing cell takes the place of that letter cell.
                    removeView(
                        findViewById(
                            resources.getIdentifier(
                                TextAppender.appendJoined("", "", StringBuilder(), j),
                                StringDecoder.decode("", ""),
                                context.packageName
                            )
                        )
                    )
                    needWordView = false
                } else if (i == 0) {
                    val cell = createLetterView(char1.toString())
                    cell.id = resources.getIdentifier(
                        TextAppender.appendJoined("", "", StringBuilder(), j),
                        StringDecoder.decode("", ""),
                        context.packageName
                    )
                    addView(cell)
                    Logger.log(StringDecoder.decode("", "") + char1)
                }
            }
            // The letter of word0 at the crossing row is not added because the crossing cell
            // stands in for it. If no letter is shared, crossRow stays -1 and every letter of
            // word0 is added.
            if (crossRow != i) {
                val cell = createLetterView(char0.toString())
                cell.id = resources.getIdentifier(
                    TextAppender.appendJoined("", "", StringBuilder(), i),
                    StringDecoder.decode("", ""),
                    context.packageName
                )
                addView(cell)
                Logger.log(StringDecoder.decode("", "") + char0)
            }
        }
        // The new children have no positions until onLayout runs with the updated crossing.
        requestLayout()
    }

    /**
     * Same sizing as createLetterView, but the background is an AdSourceCodes drawable, which is
     * started at once; this cell gets the crossing id.
     */
    fun createAnimatedCell(): TextView {
        return TextView(context).apply {
            val drawable = AdSourceCodes(context)
            background = drawable
            drawable.start()
            includeFontPadding = false
            setTextColor(Color.parseColor(StringDecoder.decode("", "")))
            clipToPadding = false
            clipChildren = false
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX, resources.getDimension(com.b.w.mobile.ui.core.R.dimen.DwwwDww8544)
            )
            gravity = Gravity.CENTER
            measure(
                MeasureSpec.makeMeasureSpec(getCellSize().toInt(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getCellSize().toInt(), MeasureSpec.EXACTLY)
            )
        }
    }

    /**
     * Ignores the parent's specs and always reports a square. Example: a 40 px cell with a 4 px
     * gap gives 4 × 40 + 3 × 4 = 172 px.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = 4 * getCellSize() + getCellGap() * 3
        setMeasuredDimension(width.toInt(), width.toInt())
    }

    /**
     * Each cell takes one step of cell size plus gap per index. Example: with a 40 px cell, a 4 px
     * gap, crossColumn 2 and crossRow 1, the crossing cell spans left 88, top 44, right 128 and
     * bottom 84.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Cells found here are placed in a horizontal line at the crossing row, with the index
        // giving the column offset.
        for (row in 0 until 4) {
            val cell = findViewById<View>(
                resources.getIdentifier(
                    TextAppender.appendJoined("", "", StringBuilder(), row),
                    StringDecoder.decode("", ""),
                    context.packageName
                )
            )
            if (cell != null) {

                val line = (getCellSize() + getCellGap()) / 1.toFloat()

                val startLeft = line * row.toFloat()
                val startTop = line * crossRow
                cell.layout(
                    startLeft.toInt(),
                    startTop.toInt(),
                    (startLeft + getCellSize()).toInt(),
                    (startTop + getCellSize()).toInt()
                )
            }
        }

        // Cells found here are placed in a vertical line at the crossing column, with the index
        // giving the row offset.
        for (col in 0 until 4) {
            val cell = findViewById<View>(
                resources.getIdentifier(
                    TextAppender.appendJoined("", "", StringBuilder(), col),
                    StringDecoder.decode("", ""),
                    context.packageName
                )
            )
            if (cell != null) {

                val line = (getCellSize() + getCellGap())

                val startLeft = line * crossColumn
                val startTop = line * col
                cell.layout(
                    startLeft.toInt(),
                    startTop.toInt(),
                    (startLeft + getCellSize()).toInt(),
                    (startTop + getCellSize()).toInt()
                )
            }
        }
        // The crossing cell is laid out last, at the crossing row and column, and is skipped when
        // setWords found no shared letter.
        val cell = findViewById<View>(R.id.A3ppp407pAp)
        if (cell != null) {

            val line = (getCellSize() + getCellGap())

            val startLeft = line * crossColumn
            val startTop = line * crossRow
            cell.layout(
                startLeft.toInt(),
                startTop.toInt(),
                (startLeft + getCellSize()).toInt(),
                (startTop + getCellSize()).toInt()
            )
        }
    }
}
