/*
 * Helpers for Android UI code: visibility toggles that tolerate null, dp and sp conversion, a
 * window-focus Flow, touch-area expansion, animator builders, text span styling, activity
 * launching and result registration, and two activity helpers that use reflection. The functions
 * share no state and do not depend on each other. The animator builders return animators that the
 * caller must start. The span helpers replace a TextView's text with a new spannable built from
 * its current text. The reflective helpers catch and print any Exception instead of throwing it.
 */
package app.common

import android.annotation.SuppressLint
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.TouchDelegate
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.util.StringDecoder
import com.b.w.mobile.ui.core.SpacingItemDecoration
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun View.isVisible(): Boolean {
    return (this.visibility == View.VISIBLE)
}

fun View.isGone(): Boolean {
    return (this.visibility == View.GONE)
}

/**
 * The receiver is nullable so callers can pass an optional view reference without a check. A null
 * view is simply ignored; the same holds for setInvisible and setGone.
 */
fun View?.setVisible() {
    if (this == null) return
    this.visibility = View.VISIBLE
}

fun View?.setInvisible() {
    if (this == null) return
    this.visibility = View.INVISIBLE
}

fun View?.setGone() {
    if (this == null) return
    this.visibility = View.GONE
}

@JvmName("setVisibleOf")
fun setVisible(view: View?) = view.setVisible()

@JvmName("setInvisibleOf")
fun setInvisible(view: View?) = view.setInvisible()

@JvmName("setGoneOf")
fun setGone(view: View?) = view.setGone()

/**
 * Adding 0.5 before the truncating toInt rounds positive results to the nearest pixel. For
 * example, 10 dp at density 2.0 gives 20.5, which becomes 20. This uses the system display
 * metrics, not a Context.
 */
fun Int.dpToPxInt() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
/**
 * Adds the same 0.5 offset but keeps the fractional part, so 10f at density 2.0 gives 20.5f.
 */
fun Float.dpToPxFloat() = this * Resources.getSystem().displayMetrics.density + 0.5f

fun Float.pxToSp(context: Context) = this / context.resources.displayMetrics.scaledDensity + 0.5f
fun Float.spToPx(context: Context) = this * context.resources.displayMetrics.scaledDensity + 0.5f

/**
 * The listener is registered only when a collector starts, and awaitClose removes it when the
 * collector is cancelled. Without that removal, the ViewTreeObserver would keep the listener after
 * collection ends.
 */
fun View.windowFocusFlow(): Flow<Boolean> = callbackFlow {

    val listener = ViewTreeObserver.OnWindowFocusChangeListener { hasWindowFocus ->

        trySend(hasWindowFocus)
    }

    viewTreeObserver.addOnWindowFocusChangeListener(listener)

    awaitClose {

        viewTreeObserver.removeOnWindowFocusChangeListener(listener)
    }
}

/**
 * The parent must be a non-null View, or the cast throws. The default of 20 px turns a 40x40 hit
 * rect into 80x80. A parent holds only one touchDelegate, so expanding a second child replaces the
 * first.
 */
fun View.expandHitArea(touchExtensionPx: Int = 20) {
    val parentView = this.parent as View
    // Posting defers the work until after the pending layout pass, so getHitRect reads laid-out
    // bounds in parent coordinates.
    parentView.post {
        val rect = Rect()
        this.getHitRect(rect)
        rect.top -= touchExtensionPx
        rect.bottom += touchExtensionPx
        rect.left -= touchExtensionPx
        rect.right += touchExtensionPx
        parentView.touchDelegate = TouchDelegate(rect, this)
    }
}

/**
 * The same pixel spacing is used on both axes, with edges excluded. Each call adds another
 * decoration, so repeated calls stack.
 */
fun RecyclerView.addGridSpacing(spanCount: Int, spacingPx: Int) {

    addItemDecoration(
        SpacingItemDecoration(
            spanCount = spanCount,
            xSpacing = spacingPx,
            ySpacing = spacingPx,
            includeEdge = false
        )
    )
}

fun View.createRotateAnimator(
    isRepeatingAnimation: Boolean = true
): ValueAnimator {

    // Each update writes the view's rotation directly. One full turn takes 1500 ms. When
    // isRepeatingAnimation is false, it plays a single turn.
    val rotationAnimator = ValueAnimator.ofFloat(0f, 360f).apply {

        duration = 1500
        interpolator = LinearInterpolator()

        if (isRepeatingAnimation) {

            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.RESTART
        }
    }

    rotationAnimator.addUpdateListener { animator ->

        rotation = animator.animatedValue as Float
    }

    return rotationAnimator
}

fun View.createPulseAnimator(
    isRepeatingAnimation: Boolean = true, animDuration: Long = 2000
): ValueAnimator {

    // The four segments between the five keyframes split the duration evenly, so the default 2000
    // ms gives 500 ms per segment.
    val scaleAnimator = ValueAnimator.ofFloat(1.0f, 1.05f, 1.0f, 0.95f, 1.0f).apply {

        duration = animDuration
        interpolator = LinearInterpolator()

        if (isRepeatingAnimation) {

            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.RESTART
        }
    }

    // Both axes get the same value, so the view scales uniformly.
    scaleAnimator.addUpdateListener { animator ->

        scaleX = animator.animatedValue as Float
        scaleY = animator.animatedValue as Float
    }

    return scaleAnimator
}

fun View.createShakeAnimator(): ValueAnimator {

    val animatorID = StringDecoder.decode(
        "",
        ""
    )
    // This animates the property named by the decoded string through the keyframes -10, 0, 10, 0.
    // repeatCount 1 plays the sequence twice, about 1000 ms in total.
    val shakeAnimator = ObjectAnimator.ofFloat(this, animatorID, -10f, 0f, 10f, 0f).apply {

        duration = 500
        interpolator = AccelerateDecelerateInterpolator()
        repeatCount = 1
        repeatMode = ObjectAnimator.RESTART
    }

    return shakeAnimator
}

fun View.createSpinAnimator(isRepeatingAnimation: Boolean = true): ObjectAnimator {

    val animatorID = StringDecoder.decode(
        "",
        ""
    )
    // Unlike createRotateAnimator, this returns an ObjectAnimator that drives the named property
    // itself instead of using an update listener.
    val animator = ObjectAnimator.ofFloat(this, animatorID, 0f, 360f).apply {

        duration = 1500
        interpolator = LinearInterpolator()

        if (isRepeatingAnimation) {

            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.RESTART
        }
    }

    return animator
}

fun TextView.underlineText(targetText: String) {

    // Converting to String drops any existing spans, so only the new underline remains.
    val originalText = this.text.toString()

    // Returns without changes when either text is empty or the target is absent.
    if (originalText.isEmpty() || originalText.contains(targetText).not()
        || targetText.isEmpty()
    ) return

    val spannableString = SpannableString(originalText)

    // Only the first occurrence is underlined.
    val startPosition = originalText.indexOf(targetText)
    val endPosition = startPosition + targetText.length

    spannableString.setSpan(UnderlineSpan(), startPosition, endPosition, 0)

    this.text = spannableString
}

fun highlightBetween(

    originalText: String, startText: String, endText: String,
    @ColorInt color: Int
): SpannableStringBuilder {

    // The span starts just after the first startText and ends before the last endText. For
    // example, with "Pay [now] please", "[" and "]", startIndex is 4 + 1 = 5 and endIndex is 8,
    // which covers "now".
    val startIndex = originalText.indexOf(startText) + startText.length
    val endIndex = originalText.lastIndexOf(endText)

    val spannableText = SpannableStringBuilder(originalText)

    // Set foreground color span for the substring between start and end texts
    spannableText.setSpan(
        ForegroundColorSpan(color), startIndex, endIndex,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    // Set bold style span for the substring between start and end texts
    spannableText.setSpan(
        StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    return spannableText
}

fun TextView.applyStrikethrough() {

    val originalText = this.text
    // The strikethrough spans the whole text, from 0 to its length.
    val spannableString = SpannableString(originalText)

    spannableString.setSpan(
        StrikethroughSpan(), 0, originalText.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    this.text = spannableString
}

fun DialogFragment.showDialogIfHost(tag: String = StringDecoder.decode("", "")) {

    val context = this.context

    // The dialog is shown only when the fragment's context is an AppCompatActivity. Otherwise
    // nothing happens.
    if (context != null && context is AppCompatActivity) {

        this.show(context.supportFragmentManager, tag)
    }
}

/**
 * The reified type parameter lets the Intent target come from the type argument, which is why
 * these functions must be inline.
 */
inline fun <reified T : AppCompatActivity> AppCompatActivity.launchActivityFromActivity() {

    val intent = Intent(this, T::class.java)
    startActivity(intent)
}

inline fun <reified T : AppCompatActivity> Context.launchActivityFromContext() {

    val intent = Intent(this, T::class.java)
    startActivity(intent)
}

inline fun <reified T : AppCompatActivity> Fragment.launchActivityFromFragment() {

    // requireContext throws IllegalStateException if the fragment is not attached.
    val context = requireContext()

    val intent = Intent(context, T::class.java)
    startActivity(intent)
}

fun AppCompatActivity.registerResultCallbackActivity(

    onResultCallback: (result: ActivityResult) -> Unit
): ActivityResultLauncher<Intent> {

    // registerForActivityResult must be called before the activity reaches STARTED, typically
    // during its initialization. Otherwise it throws.
    val resultLauncher = registerForActivityResult(

        ActivityResultContracts.StartActivityForResult()
    ) { result ->

        onResultCallback.invokeResultCallback(result)
    }

    return resultLauncher
}

fun Fragment.registerResultCallbackFragment(

    onResultCallback: (result: ActivityResult) -> Unit
): ActivityResultLauncher<Intent> {

    // The same rule applies here: the fragment must register before it is started.
    val resultLauncher = registerForActivityResult(

        ActivityResultContracts.StartActivityForResult()
    ) { result ->

        onResultCallback.notifyResultCallback(result)
    }

    return resultLauncher
}

fun ((ActivityResult) -> Unit).invokeResultCallback(result: ActivityResult) {

    this.invoke(result)
}

fun ((ActivityResult) -> Unit).notifyResultCallback(result: ActivityResult) {

    this.invoke(result)
}

fun Context.getCompatColor(@ColorRes colorID: Int): Int {

    // From API 23, the theme-aware overload resolves themed colors. The older call ignores the
    // theme.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

        resources.getColor(colorID, theme)

    } else {

        @Suppress("DEPRECATION")
        resources.getColor(colorID)
    }
}

// Resets the orientation held in the activity's private ActivityInfo field via reflection.
@SuppressLint("SoonBlockedPrivateApi")
fun Activity.unlockScreenOrientation() {

    try {

        // The field is looked up by the decoded name and must hold an ActivityInfo, or the cast
        // throws and the exception is caught below.
        val activityInfoField = Activity::class.java
            .getDeclaredField(StringDecoder.decode("", ""))

        activityInfoField.isAccessible = true

        val activityInfoValue = activityInfoField.get(this) as ActivityInfo

        // This writes the orientation value on the object directly, rather than going through
        // setRequestedOrientation.
        activityInfoValue.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        activityInfoField.isAccessible = false

    } catch (e: Exception) {

        e.printStackTrace()
    }
}

// Reads a boolean flag from the activity's styled attributes through a reflected static ActivityInfo method.
@SuppressLint("SoonBlockedPrivateApi")
fun Activity.readStyleFlag(): Boolean {

    // Stays false whenever any reflective step fails.
    var flagValue = false

    try {

        // The class and static field are named by decoded strings. The field must hold an IntArray
        // of attribute IDs for obtainStyledAttributes.
        val styleableClass = Class
            .forName(StringDecoder.decode("", ""))
            .getField(StringDecoder.decode("", "")).get(null) as IntArray

        val flagsArray = obtainStyledAttributes(styleableClass)

        val methodName = ActivityInfo::class.java
            .getMethod(StringDecoder.decode("", ""), TypedArray::class.java)

        methodName.isAccessible = true
        // The method is static, so it is invoked with a null receiver. Its result must be a
        // Boolean.
        flagValue = methodName.invoke(null, flagsArray) as Boolean
        methodName.isAccessible = false

    } catch (e: Exception) {

        e.printStackTrace()
    }

    return flagValue
}
